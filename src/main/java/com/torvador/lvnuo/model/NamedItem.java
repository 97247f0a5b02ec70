/*
 * BaseEntity with only a nullable name.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

public class NamedItem extends BaseEntity {
    @Nullable
    public String name;


}
