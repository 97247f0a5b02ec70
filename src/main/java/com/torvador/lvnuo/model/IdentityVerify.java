/*
 * Identity check input: phone and its sms code, plus name and id card, all nullable strings.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

public class IdentityVerify extends BaseEntity {

    @Nullable
    public String phone;

    @Nullable
    public String smsCode;

    @Nullable
    public String name;
    @Nullable
    public String idCard;
}
