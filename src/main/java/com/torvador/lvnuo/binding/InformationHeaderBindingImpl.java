/*
 * Concrete binding for the information header: it locates the header's views, tracks which bound
 * values changed in a bit mask, and copies article and author data into those views when pending
 * bindings run. Each setter records a bit and requests a rebind. executeBindings takes and clears
 * the mask under the instance lock, then refreshes only the view groups whose bits are set. Bit
 * 0x1 marks position, 0x4 marks feed and 0x8 marks a full invalidation, so mask 0xc covers the
 * feed-driven views and mask 0x9 covers text scaling.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.dorriza.base.util.DateUtils2;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.adapter.TextScaleAdapter;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;

public class InformationHeaderBindingImpl extends InformationHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 1 to 6 are not listed here because they
     * are found through their binding tags, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.text, 7);
        viewsWithIds.put(R.id.orderItem, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public InformationHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, six tagged views, and the two views looked up by id (text at 7,
        // the container at 8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private InformationHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable object is watched. Each cast must match the slot
        // the view was mapped into.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.torvador.lvnuo.components.DynamicLinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.dorriza.xwebview.XWebView) bindings[6]
            );
        // Clears the binding tags on the views found by tag, once they are stored in fields.
        this.avatar.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.followButton.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickname.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the mask rather than OR-ing into it; 0x8 alone is enough because both refresh
        // checks include it.
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setPosition((Integer) variable);
        }
        else if (43 == variableId) {
            setBadgeCount((Integer) variable);
        }
        else if (39 == variableId) {
            setFeed((ArticleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(@Nullable Integer BadgeCount) {
        this.badgeCount = BadgeCount;
    }
    @Override
    public void setFeed(@Nullable ArticleInfo Feed) {
        this.feed = Feed;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting the mask inside the lock means a setter called during the pass
        // sets a bit for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String avatarUrl = null;
        // The pass works from a single read of each bound field.
        int position = this.position;
        java.lang.String builderTitle2 = null;
        java.lang.String timeMstTime = null;
        java.lang.String nicknameName = null;
        java.lang.String android_utilFollowButtonStrings = null;
        ArticleInfo feed = this.feed;
        int boolean0RGBBoolean0 = 0;
        Drawable android_utilFollowButtonBgResources = null;

        // Example: after setFeed alone the mask is 0x4. Since 0x4 & 0xc is nonzero, this block
        // runs; since 0x4 & 0x9 is zero, text scaling is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            long createTime = 0L;
            UserProfile feedAuthor = null;
            int builderIsFollow = 0;
            // With a null feed, the time is formatted from timestamp 0 and the title stays null,
            // so the title view is cleared.
            if (feed != null) {
                createTime = feed.createTime;
                builderTitle2 = feed.title;
                feedAuthor = feed.author;
            }
            timeMstTime = DateUtils2.formatTimestamp(createTime, DateUtils2.SLASH_DATE_TIME_FORMAT);

            if (feedAuthor != null) {
                avatarUrl = feedAuthor.avatar;
                builderIsFollow = feedAuthor.isFollow;
                nicknameName = feedAuthor.nickname;
            }
            // without an author the button is shown in its "not followed" state
            boolean boolean0 = builderIsFollow == 0;
            if ((dirtyFlags & 0xcL) != 0) {
                if (boolean0) {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L;
                }
            }
            // One flag picks the background, text color and string together, so all three stay
            // consistent.
            android_utilFollowButtonBgResources = getDrawableFromResource(this.followButton, boolean0 ? R.drawable.unfollow_bg : R.drawable.follow_bg);
            boolean0RGBBoolean0 = getColorFromResource(this.followButton, boolean0 ? R.color.white : R.color.list_title_color);
            android_utilFollowButtonStrings = this.followButton.getResources().getString(boolean0 ? R.string.unFollow : R.string.follow);
        }
        // Views are written only after every value is computed; with a null feed or author, these
        // adapters receive null values.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindingAdapter.loadImage(this.avatar, avatarUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeMstTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, builderTitle2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, android_utilFollowButtonStrings);
            this.followButton.setTextColor(boolean0RGBBoolean0);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, android_utilFollowButtonBgResources);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, nicknameName);
        }
        // A position change (0x1) or a full invalidation (0x8) reapplies the text scale to both
        // the title and the web view from the same position.
        if ((dirtyFlags & 0x9L) != 0) {
            TextScaleAdapter.setTextScale(this.title, position);
            TextScaleAdapter.setTextScale(this.webView, position);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
