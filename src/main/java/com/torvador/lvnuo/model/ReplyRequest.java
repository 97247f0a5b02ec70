/*
 * Reply request holding articleId, replyId and nullable content, with images as one string.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

public class ReplyRequest extends BaseEntity {
    public long articleId;
    public long replyId;
    @Nullable
    public String content;
    @Nullable
    public String images;

}
