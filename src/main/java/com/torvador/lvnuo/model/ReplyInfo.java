/*
 * Reply held in CommentInfo.replies; its images field is one nullable string, not a list, and
 * targetFloor is an int stored next to floor.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

/**
 * 回复
 */
public class ReplyInfo extends BaseEntity {
    public int floor;
    public int targetFloor;
    @Nullable
    public String content;
    @Nullable
    public String images;
    public int hot;
    @Nullable
    public UserProfile user;
    public int isLike;
    public int likeCount;
}
