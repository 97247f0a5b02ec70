/*
 * Redeem entry holding a nullable title and an int amount.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

public class RedeemInfo extends BaseEntity {
    @Nullable
    public String title;
    public int amount;
}
