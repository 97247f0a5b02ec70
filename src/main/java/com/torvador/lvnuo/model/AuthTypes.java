/*
 * Defines six type string constants beside the fields of one entry: type, an int verifyStatus,
 * title and content. Nothing here checks type against the constants.
 */
package com.torvador.lvnuo.model;

import com.dorriza.base.entity.BaseEntity;

public class AuthTypes extends BaseEntity  {
    public static final String FOLLOW_ME = "follow_me";
    public static final String EXCHANGE_WORK = "exchange_work";
    public static final String RECEIVE_GIFT = "receive_gift";
    public static final String WORK_AUTH = "work_auth";
    public static final String WITHDRAW_AUTH = "withdraw_auth";
    public static final String SINGER_AUTH = "singer_auth";
    public String type;
    public int verifyStatus;
    public String title;
    public String content;
}
