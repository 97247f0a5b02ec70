/*
 * Stand-in for Umeng's SHARE_MEDIA: the platforms the app signs in with or shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, SINA, WEIXIN, WEIXIN_CIRCLE
}
