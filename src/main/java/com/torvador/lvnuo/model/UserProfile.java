/*
 * User profile with contact fields, linked account ids, login time and social counters. helpState
 * is a plain int; the HELP_STATUS constants 0, 1 and 2 are defined beside it, but nothing here
 * enforces them.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

/**
 * 创作者概要
 */
public class UserProfile extends BaseEntity {
    /*
    未认证
     */
    public static final int HELP_STATUS_NONE = 0;
    /*
    已认证
     */
    public static final int HELP_STATUS_VERIFIED = 1;
    /*
    申请中
     */
    public static final int HELP_STATUS_WORKING = 2;

    @Nullable
    public String nickname;
    @Nullable
    public String phone;
    @Nullable
    public String avatar;
    @Nullable
    public String pushToken;
    public int type;
    public String wxOpenId;
    public String qqOpenid;
    public String unionId;
    /*
    互助审核状态
     */
    public int helpState;
    public String alipayId;

    /**
     * lastLoginTime is an int here, unlike the long time in ActionLog.
     */
    public int lastLoginTime;
    public int fav;
    public int fans;
    public int isFollow;
    public int liked;


}
