/*
 * Concrete binding that writes a ReplyInfo into a reply row: content, avatar, nickname, time, like
 * count and icon, hot badge, and a floor label with an optional end icon. setReply sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings clears the flags under the lock and rebinds
 * everything when either is set. Within a pass it ORs extra bits into its local copy to pick which
 * floor string to format and whether to test for floor 2, so only the string and drawable actually
 * used are loaded.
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
import com.dorriza.base.ui.binding.TextViewBindingAdapter;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ReplyInfo;
import com.torvador.lvnuo.model.UserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplyItemBindingImpl extends ReplyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // No view is looked up by id; every slot comes from views carrying binding tags.
        viewsWithIds = null;
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView hotIcon;

    public ReplyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ReplyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadioButton) bindings[7]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        this.contentButton.setTag(null);
        this.avatar.setTag(null);
        this.likeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hotIcon = (ImageView) bindings[4];
        this.hotIcon.setTag(null);
        this.floorText.setTag(null);
        this.timeText.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls in mask 0x3, so a full invalidate rebinds every view.
            dirtyFlags = 0x2L;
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
        // Only id 3 is handled, by setReply; other ids return false.
        if (3 == variableId) {
            setReply((ReplyInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReply(@Nullable ReplyInfo Reply) {
        this.reply = Reply;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing under the lock keeps a setReply made during binding for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReplyInfo Reply = this.reply;

        int targetFloor = 0;
        long replyCreateTime = 0;
        int floor = 0;
        String replyContent = null;
        String replyAvatar = null;
        String replyNickname = null;
        boolean floorToZero = false;
        boolean floorIsOne = false;
        String textLikeCount = null;
        boolean booleanIsHotJavaLangObjectNull = false;
        Drawable likeViewAndroidDrawableIcPraiseGrayLikeViewAndroidDrawableIcPraise = null;

        if ((dirtyFlags & 0x3L) != 0) {
            UserProfile userProfile = null;
            int replyIsLike = 0;
            int replyLikeCount = 0;
            int replyHot = 0;

            // With a null reply, floor and targetFloor stay 0, so the label is the plain floor
            // string formatted with 0 and no floor icon is set.
            if (Reply != null) {
                userProfile = Reply.user;
                targetFloor = Reply.targetFloor;
                replyIsLike = Reply.isLike;
                replyCreateTime = Reply.createTime;
                floor = Reply.floor;
                replyLikeCount = Reply.likeCount;
                replyHot = Reply.hot;
                replyContent = Reply.content;
            }

            if (userProfile != null) {
                replyAvatar = userProfile.avatar;
                replyNickname = userProfile.nickname;
            }
            floorToZero = targetFloor == 0;
            // isLike 0 means not liked and selects ic_praise_gray; any other value selects
            // ic_praise.
            boolean notLike = replyIsLike == 0;
            floorIsOne = floor == 1;

            textLikeCount = String.valueOf(replyLikeCount);

            // Only hot == 1 shows the badge.
            booleanIsHotJavaLangObjectNull = replyHot == 1;
            // 0x20 / 0x10 select the floor text, 0x40 asks for the bench check below
            if (((dirtyFlags & 0x3L) != 0)) {
                if (floorToZero) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (((dirtyFlags & 0x3L) != 0)) {
                if (notLike) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if (((dirtyFlags & 0x3L) != 0)) {
                // Floor 1 sets 0x80 and skips the floor-2 test below, since it already gets the
                // sofa icon.
                if (floorIsOne) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            likeViewAndroidDrawableIcPraiseGrayLikeViewAndroidDrawableIcPraise = notLike
                    ? getDrawableFromResource(this.likeView, R.drawable.ic_praise_gray)
                    : getDrawableFromResource(this.likeView, R.drawable.ic_praise);
        }

        Drawable benchDrawable = null;

        // Reached only when floor is not 1: floor 2 gives ic_bench and any other floor, such as 5,
        // gives null.
        if ((dirtyFlags & 0x40L) != 0) {
            boolean floorIsTwo = floor == 2;
            if (((dirtyFlags & 0x40L) != 0)) {
                if (floorIsTwo) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            benchDrawable = floorIsTwo
                    ? getDrawableFromResource(this.floorText, R.drawable.ic_bench)
                    : null;
        }

        String floorOnly = null;
        if ((dirtyFlags & 0x20L) != 0) {
            // Example: floor 3 with targetFloor 0 formats R.string.floor with 3.
            floorOnly = this.floorText.getResources().getString(R.string.floor, floor);
        }

        String floorLabel = null;
        if ((dirtyFlags & 0x10L) != 0) {
            // Example: floor 12 with targetFloor 7 formats R.string.floorTo with 12 then 7; this
            // string is built only when targetFloor is not 0.
            floorLabel = this.floorText.getResources().getString(R.string.floorTo, floor, targetFloor);
        }

        Drawable floorDrawable = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Exactly one of floorOnly and floorLabel was formatted, chosen by targetFloor, and
            // this picks it.
            if (floorToZero) {
                floorLabel = floorOnly;
            }
            // Floor 1 gets ic_sofa, floor 2 gets ic_bench from above, and other floors get null.
            floorDrawable = floorIsOne ? getDrawableFromResource(this.floorText, R.drawable.ic_sofa) : benchDrawable;
        } else {
            floorLabel = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentButton, replyContent);
            ImageBindingAdapter.loadImageWithError(this.avatar, replyAvatar, getDrawableFromResource(this.avatar, R.drawable.ic_touxiang), getDrawableFromResource(this.avatar, R.drawable.ic_touxiang));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.likeView, likeViewAndroidDrawableIcPraiseGrayLikeViewAndroidDrawableIcPraise);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeView, textLikeCount);
            ViewBindingAdapter.bindVisible(this.hotIcon, booleanIsHotJavaLangObjectNull);
            // A null drawable removes any end icon left from an earlier bind of this row.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.floorText, floorDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.floorText, floorLabel);
            // createTime is handed over raw; bindTime does the formatting.
            TextViewBindingAdapter.bindTime(this.timeText, replyCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, replyNickname);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }
}
