/*
 * Profile change request with optional name, avatar, phone, password and sms code, plus bio and
 * website. Its pictures list starts empty, so it is non-null from construction.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改个人信息请求内容
 */
public class ProfileUpdate extends BaseEntity {
    @Nullable
    public String name;
    @Nullable
    public String avatar;
    @Nullable
    public String phone;
    @Nullable
    public String password;
    @Nullable
    public String smsCode;
    public String bio;
    public String website;

    @NonNull
    public List<String> pictures = new ArrayList<>();

}
