/*
 * Result wrapper holding an int code and nullable message text.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

public class ResponseResult extends BaseEntity {
    public int code;
    @Nullable
    public String message;
}
