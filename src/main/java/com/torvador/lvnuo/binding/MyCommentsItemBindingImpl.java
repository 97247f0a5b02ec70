/*
 * Fills a my-comments row from a CommentInfo. setComment or invalidateAll set a bit in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, follows the comment to its
 * user and article, and writes avatar, nickname, content, relative date, article cover and title
 * into the views. Bit 0x1 marks a new comment and 0x2 a full refresh; either one passes the 0x3
 * mask and refreshes all views.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.CommentInfo;

public class MyCommentsItemBindingImpl extends MyCommentsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The background view and bottom space have no expressions but take slots 7 and 8 so the
        // base class can expose them.
        sViewsWithIds.put(R.id.news_bg, 7);
        sViewsWithIds.put(R.id.space_news_bottom, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public MyCommentsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the bound views at 1 through 6, and the two id-only views at
        // 7 and 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MyCommentsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.contentView.setTag(null);
        this.dateView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImageView.setTag(null);
        this.titleView.setTag(null);
        this.nicknameView.setTag(null);
        setRootTag(root);
        // Only bit 0x2 is left set, so the first pass binds everything even before a comment
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the comment variable here; other ids return false and change nothing.
        if (3 == variableId) {
            setComment((CommentInfo) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable CommentInfo Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // OR keeps a pending full refresh alive.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside CommentInfo is observed, so edits to its fields need another setComment
        // call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under one lock, so a setComment during the bind triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentArticleCover = null;
        com.torvador.lvnuo.model.UserProfile commentUser = null;
        boolean articleCoverEmpty = false;
        int articleCoverEmptyTitleViewLines21 = 0;
        long commentCreateTime = 0;
        java.lang.String userNickname = null;
        java.lang.String userAvatar = null;
        java.lang.String commentContent = null;
        java.lang.CharSequence articleCreateTimeRelativeTime = null;
        com.torvador.lvnuo.model.CommentInfo comment = mComment;
        java.lang.String articleTitle = null;
        com.torvador.lvnuo.model.ArticleInfo commentArticle = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // Each nested read is null-guarded: a null comment, user or article leaves the
                // values that depend on it null, and createTime 0.
                if (comment != null) {
                    // read comment.user
                    commentUser = comment.user;
                    // read comment.article
                    commentArticle = comment.article;
                    // read comment.createTime
                    commentCreateTime = comment.createTime;
                    // read comment.content
                    commentContent = comment.content;
                }


                if (commentUser != null) {
                    // read comment.user.avatar
                    userAvatar = commentUser.avatar;
                    // read comment.user.nickname
                    userNickname = commentUser.nickname;
                }
                if (commentArticle != null) {
                    // read comment.article.cover
                    commentArticleCover = commentArticle.cover;
                    // read comment.article.title
                    articleTitle = commentArticle.title;
                }

                // read DateUtils.getRelativeTimeSpanString(root.getContext(), comment.createTime)
                articleCreateTimeRelativeTime = DateUtils.getRelativeTimeSpanString(getRoot().getContext(), commentCreateTime);
                // A null cover leaves articleCoverEmpty false, so only an empty string, not a
                // missing one, takes the one-line branch.
                if (commentArticleCover != null) {
                    // read comment.article.cover.empty
                    articleCoverEmpty = commentArticleCover.isEmpty();
                }


            if((dirtyFlags & 0x3L) != 0) {
                if(articleCoverEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (comment.article.cover.empty) ? 1 : 2
                articleCoverEmptyTitleViewLines21 = ((articleCoverEmpty) ? (1) : (2));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorriza.base.ui.binding.ImageBindingAdapter.loadImage(this.avatarView, userAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, commentContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, articleCreateTimeRelativeTime);
            // Gets true for an empty cover and false for a null or non-empty one.
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindGone(this.coverImageView, articleCoverEmpty);
            com.dorriza.base.ui.binding.ImageBindingAdapter.loadImage(this.coverImageView, commentArticleCover);
            // setLines fixes the title at exactly the computed line count.
            this.titleView.setLines(articleCoverEmptyTitleViewLines21);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, userNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
