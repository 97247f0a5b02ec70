/*
 * Binds one reply to its row: comment text, avatar, nickname, like count with a liked or unliked
 * icon, a hot badge, and a floor label with an optional end drawable, plus a text scale that comes
 * from position. Each setter records its input as a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes a snapshot of those bits, clears them and derives every display value from
 * the current comment, then writes only the views whose inputs changed. Views that depend on the
 * comment refresh on bit 0x1 or on the full-refresh bit 0x4. The content's scale refreshes on bit
 * 0x2 or 0x4.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.adapter.TextScaleAdapter;
import com.torvador.lvnuo.model.ReplyInfo;
import com.torvador.lvnuo.model.UserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

public class SecondCommentItemBindingImpl extends SecondCommentItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The badge has no public field and is set only through this binding, from comment.hot.
     */
    @NonNull
    private final ImageView hotBadge;
    /**
     * Bit 0x1 marks a comment change, 0x2 marks a position change and 0x4 marks a full refresh.
     * Higher bits are added only to the local copy during executeBindings, to choose between
     * branches.
     */
    private long mDirtyFlags = -1L;

    public SecondCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 avatar, 2 nickname, 3 floor, 4 hot badge, 5 like count, 6
        // content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SecondCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments go in the order content, avatar, likeCount, floor, nickname, so
        // every index must match the slot order of the layout.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[6]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.content.setTag(null);
        this.avatar.setTag(null);
        this.likeCount.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hotBadge = (ImageView) bindings[4];
        this.hotBadge.setTag(null);
        this.floor.setTag(null);
        this.nickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone falls inside both the 0x5 and the 0x6 masks, so a full refresh rewrites
            // every view.
            mDirtyFlags = 4;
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
        // Id 3 routes to setComment and id 34 to setPosition; any other id returns false.
        if (3 == variableId) {
            setComment((ReplyInfo) variable);
        }
        else if (34 == variableId) {
            // The value is unboxed from an Integer, so a null under id 34 throws
            // NullPointerException.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable ReplyInfo comment) {
        this.comment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id passed to listeners matches the id that setVariable accepts for this input.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyInfo comment = this.comment;
        int position = this.position;
        java.lang.String commentContent = null;
        int commentTargetFloor = 0;
        int commentFloor = 0;
        java.lang.String commentUserAvatar = null;
        java.lang.String commentUserNickname = null;
        boolean commentTargetFloorEqual0 = false;
        boolean commentFloorEqual1 = false;
        java.lang.String commentLikeCountString = null;
        boolean commentIsHot = false;
        Drawable commentIsLikeDrawable = null;
        Drawable commentFloorEqual2Drawable = null;
        java.lang.String floorText = null;
        java.lang.String floorToText = null;
        java.lang.String commentFloorText = null;
        Drawable commentFloorDrawable = null;

        // With a null comment or a null user the defaults remain: floor 0, target 0, like count 0
        // and isLike 0. That gives the label floor text formatted with 0, no floor drawable, "0"
        // with the gray praise icon, a hidden badge, and null text and avatar URL.
        if ((dirtyFlags & 0x5L) != 0) {
                UserProfile commentUser = null;
                int commentIsLike = 0;
                int commentLikeCount = 0;
                int commentHot = 0;
                if (comment != null) {
                    commentUser = comment.user;
                    commentTargetFloor = comment.targetFloor;
                    commentIsLike = comment.isLike;
                    commentFloor = comment.floor;
                    commentLikeCount = comment.likeCount;
                    commentHot = comment.hot;
                    commentContent = comment.content;
                }
                if (commentUser != null) {
                    commentUserAvatar = commentUser.avatar;
                    commentUserNickname = commentUser.nickname;
                }

                // read comment.targetFloor == 0
                commentTargetFloorEqual0 = (commentTargetFloor) == (0);
                // read comment.isLike == 0
                boolean commentIsLikeEqual0 = (commentIsLike) == (0);
                // read comment.floor == 1
                commentFloorEqual1 = (commentFloor) == (1);
                // The count is converted to text, for example 12 becomes "12".
                commentLikeCountString = String.valueOf(commentLikeCount);
                // Only the value 1 yields true, so a hot value such as 2 passes false to bindShow.
                commentIsHot = commentHot == 1;
        // Bit 0x40 (target floor is 0) or 0x20 (any other target) decides which single floor
        // string is formatted below.
        if((dirtyFlags & 0x5L) != 0) {
            if(commentTargetFloorEqual0) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(commentIsLikeEqual0) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // Bit 0x100 is set for floor 1 and 0x80 for any other floor. Only 0x80 leads to the
        // floor-2 check, because floor 1 always takes the sofa drawable.
        if((dirtyFlags & 0x5L) != 0) {
            if(commentFloorEqual1) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
                // read comment.isLike == 0 ? @drawable/ic_praise_gray : @drawable/ic_praise
                if(commentIsLikeEqual0) {
                        // An isLike of 0 gives the gray praise icon; any non-zero value gives the
                        // regular one.
                        commentIsLikeDrawable = getDrawableFromResource(likeCount, R.drawable.ic_praise_gray);
                }
                else {
                        commentIsLikeDrawable = getDrawableFromResource(likeCount, R.drawable.ic_praise);
                }
        }
        // Reached only when the floor is not 1; for floor 2 the bench drawable is prepared, and
        // for other floors it stays null.
        if ((dirtyFlags & 0x80L) != 0) {
                // read comment.floor == 2
                boolean commentFloorEqual2 = (commentFloor) == (2);
                if((dirtyFlags & 0x80L) != 0) {
                    if(commentFloorEqual2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read comment.floor == 2 ? @drawable/ic_bench : null
                commentFloorEqual2Drawable = commentFloorEqual2 ? getDrawableFromResource(floor, R.drawable.ic_bench) : null;
        }
        // Target 0 uses the floor string with one argument; for example, floor 5 formats
        // R.string.floor with 5.
        if ((dirtyFlags & 0x40L) != 0) {
                floorText = this.floor.getResources().getString(R.string.floor, commentFloor);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // A non-zero target uses floorTo with two arguments; for example, floor 5 replying
                // to floor 3 formats R.string.floorTo with 5 and 3.
                floorToText = this.floor.getResources().getString(R.string.floorTo, commentFloor, commentTargetFloor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // read comment.targetFloor == 0 ? floor : floorTo
                commentFloorText = commentTargetFloorEqual0 ? floorText : floorToText;
                // read comment.floor == 1 ? @drawable/ic_sofa : bench drawable
                commentFloorDrawable = commentFloorEqual1 ? getDrawableFromResource(floor, R.drawable.ic_sofa) : commentFloorEqual2Drawable;
        }

            if((dirtyFlags & 0x5L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.content, commentContent);
                // The URL is null when the comment or its user is null; the same ic_touxiang
                // drawable is passed for both drawable arguments.
                ImageBindingAdapter.loadImageWithError(this.avatar,
                    commentUserAvatar, getDrawableFromResource(avatar, R.drawable.ic_touxiang), getDrawableFromResource(avatar, R.drawable.ic_touxiang));
                android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.likeCount, commentIsLikeDrawable);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, commentLikeCountString);
                ViewBindingAdapter.bindShow(this.hotBadge, commentIsHot);
                android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.floor, commentFloorDrawable);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.floor, commentFloorText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, commentUserNickname);
            }
            // The scale is applied on a position change or a full refresh, independently of
            // whether the comment changed.
            if((dirtyFlags & 0x6L) != 0) {
                TextScaleAdapter.setTextScale(this.content, position);
            }
    }
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
