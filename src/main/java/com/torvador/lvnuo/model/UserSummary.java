/*
 * Lighter user summary that shares nickname, contact and counter fields with UserProfile. It adds
 * valid with validDescription, likeCount and bio, and has no linked account ids.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

/**
 * 创作者概要
 */
public class UserSummary extends BaseEntity {

    @Nullable
    public String nickname;
    @Nullable
    public String phone;
    @Nullable
    public String avatar;
    @Nullable
    public String pushToken;
    public int type;
    public int lastLoginTime;
    public int fav;
    public int fans;
    public int valid;
    public String validDescription;
    public int isFollow;
    public int likeCount;
    public String bio;
}
