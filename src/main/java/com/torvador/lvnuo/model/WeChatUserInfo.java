/*
 * Plain holder for the nickName, avatar, unionId and wxOpenId strings.
 */
package com.torvador.lvnuo.model;

public class WeChatUserInfo {
    public String nickName;
    public String avatar;
    public String unionId;
    public String wxOpenId;
}
