/*
 * Comment entity with its author, like state, nested ReplyInfo replies and related articles.
 * replies and article may be null, while extra has no annotation.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 评论
 */
public class CommentInfo extends BaseEntity {
    public int floor;
    public int hot;
    @Nullable
    public String content;
    @Nullable
    public UserProfile user;
    public int isLike;
    public int likeCount;
    public boolean isOpen;
    public boolean isExtra;
    public ArticleInfo extra;
    @Nullable
    public ArrayList<ReplyInfo> replies;
    @Nullable
    public ArticleInfo article;
    public int targetFloor;
}
