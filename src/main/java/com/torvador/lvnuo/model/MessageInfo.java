/*
 * Message entry with an int type, a string messageType, a targetId, and nullable title and
 * content.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

public class MessageInfo extends BaseEntity {
    public int type;
    public long targetId;
    public String messageType;
    @Nullable
    public String title;
    @Nullable
    public String content;
}
