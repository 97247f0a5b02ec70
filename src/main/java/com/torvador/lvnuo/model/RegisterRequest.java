/*
 * Registration data. Optional wxOpenid and qqOpenid, phone with sms code, and unionId sit side by
 * side. inviteUerId is an int that stays 0 unless set.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

public class RegisterRequest extends BaseEntity {
    @Nullable
    public String nickname;
    @Nullable
    public String avatar;
    @Nullable
    public String wxOpenid;
    @Nullable
    public String qqOpenid;
    @Nullable
    public String phone;
    @Nullable
    public String smsCode;
    public String unionId;
    public int inviteUerId;
}
