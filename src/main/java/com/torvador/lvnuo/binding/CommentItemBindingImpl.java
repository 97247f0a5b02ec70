/*
 * Concrete binding that copies a CommentInfo and a position into the comment row. Each setter
 * stores its value, ORs a bit into dirtyFlags (0x1 for the comment, 0x2 for the position) and
 * requests a rebind, while invalidateAll sets 0x4 to mean everything. executeBindings takes and
 * clears the flags under the lock and derives display values: like text and icon, hot badge and
 * reply panel state. It then writes only the view groups whose bits are set, so a position-only
 * change touches just the content button's text scale.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.dorriza.base.ui.binding.TextViewBindingAdapter;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.adapter.TextScaleAdapter;
import com.torvador.lvnuo.components.DynamicLinearLayout;
import com.torvador.lvnuo.model.CommentInfo;
import com.torvador.lvnuo.model.ReplyInfo;
import com.torvador.lvnuo.model.UserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommentItemBindingImpl extends CommentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Only R.id.secondary is looked up by id, into slot 10; the other slots are filled by
        // mapBindings from views that carry binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.secondary, 10);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind runs.
     */
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView hotIcon;
    @NonNull
    private final LinearLayout replyPanel;
    @NonNull
    private final View divider;

    public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (RadioButton) bindings[6]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (DynamicLinearLayout) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Binding tags are cleared once each view has been taken from the array.
        this.contentButton.setTag(null);
        this.avatar.setTag(null);
        this.likeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hotIcon = (ImageView) bindings[4];
        this.hotIcon.setTag(null);
        this.replyPanel = (LinearLayout) bindings[7];
        this.replyPanel.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        this.moreRepliesText.setTag(null);
        this.timeText.setTag(null);
        this.nicknameText.setTag(null);
        // Associates this binding with the root view so a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x4 already falls in both masks 0x5 and 0x6, so every view
            // gets written.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 goes to setComment and 34 to setPosition; any other id returns false so the caller
        // knows this layout lacks that variable.
        if (3 == variableId) {
            setComment((CommentInfo) variable);
        } else if (34 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable CommentInfo Comment) {
        this.comment = Comment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls can be handled in one pass.
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock the setters use means a bit set during binding
        // waits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommentInfo Comment = this.comment;
        int Position = this.position;

        String textLikeCount = null;
        boolean booleanIsHotJavaLangObjectNull = false;
        String nicknameText = null;
        String contentText = null;
        String avatar = null;
        long commentCreateTime = 0;
        Drawable likeViewAndroidDrawableIcPraiseGrayLikeViewAndroidDrawableIcPraise = null;
        boolean repliesIsNull = false;
        int repliesSize = 0;
        boolean repliesSizeBigger3 = false;

        // 0x5 matches a changed comment (0x1) or a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            UserProfile userProfile = null;
            int userIsLike = 0;
            int commentLikeCount = 0;
            int commentHot = 0;
            ArrayList<ReplyInfo> commentReplies = null;

            // A null comment keeps the defaults: like text "0", gray icon, hot badge off, and
            // replies treated as null so noReplies ends up true.
            if (Comment != null) {
                userProfile = Comment.user;
                userIsLike = Comment.isLike;
                commentCreateTime = Comment.createTime;
                commentLikeCount = Comment.likeCount;
                commentHot = Comment.hot;
                contentText = Comment.content;
                commentReplies = Comment.replies;
            }

            if (userProfile != null) {
                avatar = userProfile.avatar;
                nicknameText = userProfile.nickname;
            }
            // Only isLike 0 counts as not liked and picks ic_praise_gray; any other value, such as
            // 1, picks ic_praise.
            boolean likeViewAndroidDrawableIcPraiseGrayCommentIsLikeAndroidDrawableIcPraiseGray = userIsLike == 0;

            textLikeCount = String.valueOf(commentLikeCount);

            // Only a hot value of exactly 1 turns the badge on; 2 would leave it off.
            booleanIsHotJavaLangObjectNull = commentHot == 1;

            repliesIsNull = commentReplies == null;
            // These bits are ORed into the local copy only, so they shape this pass and never
            // reach the next one.
            if (((dirtyFlags & 0x5L) != 0)) {
                if (likeViewAndroidDrawableIcPraiseGrayCommentIsLikeAndroidDrawableIcPraiseGray) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // 0x8 marks that the reply list exists and its size has to be checked
            if (((dirtyFlags & 0x5L) != 0)) {
                if (repliesIsNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            repliesSize = (commentReplies != null) ? commentReplies.size() : 0;

            likeViewAndroidDrawableIcPraiseGrayLikeViewAndroidDrawableIcPraise = likeViewAndroidDrawableIcPraiseGrayCommentIsLikeAndroidDrawableIcPraiseGray
                    ? getDrawableFromResource(this.likeView, R.drawable.ic_praise_gray)
                    : getDrawableFromResource(this.likeView, R.drawable.ic_praise);

            // With 4 replies this is true and both the divider and the more-replies text are bound
            // visible; with 3 it is false.
            repliesSizeBigger3 = (repliesSize) > (3);
        }

        boolean repliesEmpty = false;

        // 0x8 is set only for a non-null list, so a null list leaves repliesEmpty false and relies
        // on repliesIsNull instead.
        if ((dirtyFlags & 0x8L) != 0) {
            repliesEmpty = repliesSize == 0;
        }
        // no reply list at all, or an empty one
        boolean noReplies = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a null list gives true, an empty list gives true, and two replies give
            // false, so bindGone gets false for the panel.
            noReplies = (repliesIsNull) ? (true) : (repliesEmpty);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentButton, contentText);
            // The same ic_touxiang drawable is given as placeholder and error image; a null avatar
            // URL is passed on as is.
            ImageBindingAdapter.loadImageWithError(this.avatar, avatar, getDrawableFromResource(this.avatar, R.drawable.ic_touxiang), getDrawableFromResource(this.avatar, R.drawable.ic_touxiang));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.likeView, likeViewAndroidDrawableIcPraiseGrayLikeViewAndroidDrawableIcPraise);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeView, textLikeCount);
            ViewBindingAdapter.bindVisible(this.hotIcon, booleanIsHotJavaLangObjectNull);
            ViewBindingAdapter.bindGone(this.replyPanel, noReplies);
            // Divider and more-replies text share one condition, more than three replies, so they
            // always change together.
            ViewBindingAdapter.bindVisible(this.divider, repliesSizeBigger3);
            ViewBindingAdapter.bindVisible(this.moreRepliesText, repliesSizeBigger3);
            // The raw createTime long is handed over; formatting is left to bindTime.
            TextViewBindingAdapter.bindTime(this.timeText, commentCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, nicknameText);
        }
        // 0x6 matches a position change (0x2) or a full invalidate; a comment-only update does not
        // reapply the text scale.
        if ((dirtyFlags & 0x6L) != 0) {
            TextScaleAdapter.setTextScale(this.contentButton, Position);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is nothing to react to.
        return false;
    }
}
