/*
 * Concrete binding that fills the video details header from an ArticleInfo and a theme color. The
 * setters record which value changed in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears the flags under the lock and derives the title, formatted date, author
 * avatar, nickname and follow-button look from the video. It also passes the theme color to
 * TextScaleAdapter for the title. Video views update when bit 0x2 or 0x4 is set and the title
 * scaling when 0x1 or 0x4 is set, so changing one value leaves the other's views alone.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.dorriza.base.util.DateUtils2;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.adapter.TextScaleAdapter;
import com.torvador.lvnuo.components.DynamicLinearLayout;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoDetailsHeaderBindingImpl extends VideoDetailsHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids line and orderItem are placed at slots 6 and 7 of the bindings array, so
        // mapBindings fills those slots even though no binding expression uses those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.orderItem, 7);
    }

    /**
     * The root ConstraintLayout from slot 0 is kept privately so its tag can be cleared; it is not
     * exposed like the other views.
     */
    @NonNull
    private final ConstraintLayout m_rootTag;

    // 0x1: themeColor changed, 0x2: video changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public VideoDetailsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indexes 0 to 7, covering the root, six bound views and the two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VideoDetailsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameters: 5 followButton, 2 avatarView, 6
        // lineView, 3 nicknameText, 7 orderItemLayout, 4 dateText, 1 titleText. A mismatch would
        // throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0, (TextView) bindings[5], (CircleImageView) bindings[2], (View) bindings[6], (TextView) bindings[3], (DynamicLinearLayout) bindings[7], (TextView) bindings[4], (TextView) bindings[1]);
        this.followButton.setTag(null);
        this.avatarView.setTag(null);
        this.m_rootTag = (ConstraintLayout) bindings[0];
        this.m_rootTag.setTag(null);
        this.nicknameText.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is included in both masks used by executeBindings (0x5 and 0x6), so one
            // invalidate refreshes every bound view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 34 routes to setThemeColor and 39 to setVideo; a value of the wrong type
        // throws ClassCastException, and an unknown id returns false.
        if (34 == variableId) {
            setThemeColor((Integer) variable);
        } else if (39 == variableId) {
            setVideo((ArticleInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeColor(@Nullable Integer themeColor) {
        super.themeColor = themeColor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setVideo(@Nullable ArticleInfo video) {
        super.video = video;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer themeColor = super.themeColor;
        ArticleInfo video = super.video;

        int videoThemeColor = 0;
        if ((dirtyFlags & 0x5L) != 0) {

            // safeUnbox turns a null themeColor into 0, so an unset color reaches TextScaleAdapter
            // as 0 instead of throwing NullPointerException.
            videoThemeColor = safeUnbox(themeColor);
        }
        String titleTextVideoTitle = null;
        String dateTextVideoCreateTime = null;
        Drawable followButtonBackground = null;
        int followButtonTextColor = 0;
        String followButtonText = null;
        String videoAuthorNickname = null;
        String videoAuthorAvatar = null;

        if ((dirtyFlags & 0x6L) != 0) {
            String dateFormat = DateUtils2.SLASH_DATE_TIME_FORMAT;
            long videoCreateTime;
            UserProfile videoAuthor;
            if (video != null) {
                videoCreateTime = video.createTime;
                titleTextVideoTitle = video.title;
                videoAuthor = video.author;
            } else {
                // Without a video the title stays null and the timestamp falls back to 0, so the
                // date view still receives a formatted string.
                videoCreateTime = 0L;
                videoAuthor = null;
            }

            dateTextVideoCreateTime = DateUtils2.formatTimestamp(videoCreateTime, dateFormat);

            int videoAuthorIsFollow = 0;
            if (videoAuthor != null) {

                videoAuthorAvatar = videoAuthor.avatar;
                videoAuthorIsFollow = videoAuthor.isFollow;
                videoAuthorNickname = videoAuthor.nickname;
            }
            // Any isFollow value other than 0 counts as following. A missing author leaves it at 0
            // and therefore shows the not-following look.
            boolean notFollowing = videoAuthorIsFollow == 0;

            if ((dirtyFlags & 0x6L) != 0) {
                if (notFollowing) {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L;
                }
            }

            // For isFollow 0 the button gets unfollow_bg, white text and the unFollow string; for
            // isFollow 1 it gets follow_bg, list_title_color and the follow string. All three
            // resources are looked up through the button itself.
            followButtonBackground = notFollowing ? getDrawableFromResource(this.followButton, R.drawable.unfollow_bg) : getDrawableFromResource(this.followButton, R.drawable.follow_bg);
            followButtonTextColor = notFollowing ? getColorFromResource(this.followButton, R.color.white) : getColorFromResource(this.followButton, R.color.list_title_color);
            followButtonText = notFollowing ? this.followButton.getResources().getString(R.string.unFollow)
                    : this.followButton.getResources().getString(R.string.follow);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.followButton, followButtonText);
            this.followButton.setTextColor(followButtonTextColor);

            ViewBindingAdapter.setBackground(this.followButton, followButtonBackground);

            // These views are set together even when the author is null, so stale avatar,
            // nickname, date and title from a previous video are overwritten with null or default
            // values.
            ImageBindingAdapter.loadImage(this.avatarView, videoAuthorAvatar);
            TextViewBindingAdapter.setText(this.nicknameText, videoAuthorNickname);
            TextViewBindingAdapter.setText(this.dateText, dateTextVideoCreateTime);
            TextViewBindingAdapter.setText(this.titleText, titleTextVideoTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Title scaling runs after the title text is set, so when both values changed in one
            // pass the scaling applies to the new text.
            TextScaleAdapter.setTextScale(this.titleText, videoThemeColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never cause a
        // rebind.
        return false;
    }

}
