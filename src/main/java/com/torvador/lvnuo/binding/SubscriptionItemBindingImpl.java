/*
 * Turns one UserSummary into a subscription row. The avatar image comes from the avatar URL and
 * descText shows the nickname. nameText gets a follow-state label, start icon, colour and
 * background, the badge is driven by the valid field, and a status line is chosen from the same
 * field. setUser sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings copies and clears
 * the mask under the lock and derives two booleans: isFollow equal to 1, and valid not equal to 1.
 * It records which valid branch applies as local bit 0x4 or 0x8, so only the field the status line
 * needs is read. Every view is rewritten whenever bit 0x1 or 0x2 is present.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SubscriptionItemBindingImpl extends SubscriptionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SubscriptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, avatar 1, descText 2, statusText 3, nameText 4, badge 5. The
        // constructor below takes them in that slot order, not in the parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SubscriptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            );
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText.setTag(null);
        this.statusText.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass style the row even before any user is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable this row accepts; any other id returns false.
        if (3 == variableId) {
            setUser((com.torvador.lvnuo.model.UserSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.torvador.lvnuo.model.UserSummary User) {
        this.user = User;
        synchronized(this) {
            // The bit is OR-ed in, so repeated setUser calls before a pass collapse into one pass
            // that uses the last user.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvador.lvnuo.model.UserSummary user = this.user;
        // user.isFollow
        int userIsFollowDiscoveryFollow = 0;
        String userNickname = null;
        String userValidDescription = null;
        String userAvatar = null;
        // user.isFollow == 1 ? R.drawable.bg_un_follow_button
        // :R.drawable.bg_follow_button
        int userIsFollowDiscoveryFollowRDrawableBgUnFollowButtonRDrawableBgF = 0;
        // user.isFollow == 1 ? nameText.getResources().getString(R.string.follow)
        // :nameText.getResources().getString(R.string.unFollow)
        String userIsFollowDiscoveryFollowNameTextGetResourcesGetStringRStrin = null;
        // user.isFollow == 1 ? null
        // :R.drawable.ic_add_follow
        android.graphics.drawable.Drawable userIsFollowDiscoveryFollowNullCContextRDrawableIcA = null;
        // user.isFollow == 1 ? R.color.colorTextDark
        // :R.color.colorForeground
        int userIsFollowDiscoveryFollowGoneNameTextNameTex = 0;
        String stringFormatStatusTextStatusTextFormareValidSt = null;
        String userBio = null;
        // user.isFollow == 1
        boolean discoveryFollow = false;
        // user.valid
        int userValid = 0;
        // user.isFollow == 1
        boolean userIsFollowInt1 = false;
        // user.valid != 1
        boolean userValidInt1 = false;
        // user.valid != 1
        boolean validBadgeValid = false;

        // Everything below depends on bit 0x1 or 0x2; a pass with neither bit leaves every view as
        // it is.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null user keeps isFollow and valid at 0, so the row gets the not-followed
                // style and the bio branch, with bio itself null.
                if (user != null) {
                    // read user.nickname
                    userNickname = user.nickname;
                    // read user.avatar
                    userAvatar = user.avatar;
                    // read user.isFollow
                    userIsFollowDiscoveryFollow = user.isFollow;
                    // read user.valid
                    userValid = user.valid;
                }


                // read user.isFollow == 1
                userIsFollowInt1 = (userIsFollowDiscoveryFollow) == (1);
                // read user.valid != 1
                userValidInt1 = (userValid) != (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(userIsFollowInt1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
                discoveryFollow = userIsFollowInt1;
            // Example: valid 0 makes the test true and sets 0x8, so only bio is read below; valid
            // 1 sets 0x4, so only validDescription is read.
            if((dirtyFlags & 0x3L) != 0) {
                if(userValidInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                validBadgeValid = userValidInt1;
                // A followed row gets no start drawable; any other row gets ic_add_follow,
                // resolved through nameText's resources.
                userIsFollowDiscoveryFollowNullCContextRDrawableIcA = ((discoveryFollow) ? (null) : (getDrawableFromResource(this.nameText, R.drawable.ic_add_follow)));
                // The three choices below all follow the same flag. Followed gives colorTextDark,
                // the follow string and bg_un_follow_button; not followed gives colorForeground,
                // the unFollow string and bg_follow_button.
                if (discoveryFollow) {
                     userIsFollowDiscoveryFollowGoneNameTextNameTex = getColorFromResource(this.nameText, R.color.colorTextDark);
                }
                else {
                     userIsFollowDiscoveryFollowGoneNameTextNameTex = getColorFromResource(this.nameText, R.color.colorForeground);
                }
                if (discoveryFollow) {
                     userIsFollowDiscoveryFollowNameTextGetResourcesGetStringRStrin = this.nameText.getResources().getString(R.string.follow);
                }
                else {
                     userIsFollowDiscoveryFollowNameTextGetResourcesGetStringRStrin = this.nameText.getResources().getString(R.string.unFollow);
                }
                // Only the resource id is kept here; it becomes a drawable when the background is
                // set.
                if (discoveryFollow) {
                     userIsFollowDiscoveryFollowRDrawableBgUnFollowButtonRDrawableBgF = R.drawable.bg_un_follow_button;
                }
                else {
                     userIsFollowDiscoveryFollowRDrawableBgUnFollowButtonRDrawableBgF = R.drawable.bg_follow_button;
                }
        }
        // In a pass triggered by 0x1 or 0x2, exactly one of 0x4 and 0x8 has just been set, so only
        // one of these two reads runs.
        if ((dirtyFlags & 0x4L) != 0) {
            if (user != null) {
                // read user.validDescription
                userValidDescription = user.validDescription;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (user != null) {
                // read user.bio
                userBio = user.bio;
            }
        }
        // A valid value other than 1 shows bio, and valid equal to 1 shows validDescription.
        if ((dirtyFlags & 0x3L) != 0) {

            // read user.valid != 1 ? user.bio : user.validDescription
            stringFormatStatusTextStatusTextFormareValidSt = ((validBadgeValid) ? (userBio) : (userValidDescription));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL, null included, goes to an external image-loading adapter.
            com.dorriza.base.ui.binding.ImageBindingAdapter.loadImage(this.avatar, userAvatar);
            TextViewBindingAdapter.setDrawableStart(this.nameText, userIsFollowDiscoveryFollowNullCContextRDrawableIcA);
            TextViewBindingAdapter.setText(this.nameText, userIsFollowDiscoveryFollowNameTextGetResourcesGetStringRStrin);
            this.nameText.setTextColor(userIsFollowDiscoveryFollowGoneNameTextNameTex);
            // getDrawableFromResource turns the chosen id into a drawable using nameText's
            // context.
            ViewBindingAdapter.setBackground(this.nameText, getDrawableFromResource(this.nameText, userIsFollowDiscoveryFollowRDrawableBgUnFollowButtonRDrawableBgF));
            TextViewBindingAdapter.setText(this.descText, userNickname);
            // The badge receives the same valid-not-1 boolean through an external bindGone
            // adapter.
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindGone(this.badge, (validBadgeValid));
            TextViewBindingAdapter.setText(this.statusText, stringFormatStatusTextStatusTextFormareValidSt);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setUser and invalidateAll cause rebinds.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
        flag 2 (0x4L): user.valid != 1 is false
        flag 3 (0x8L): user.valid != 1 is true
        flag 4 (0x10L) to flag 11 (0x800L): user.isFollow == 1, odd flags when true, even flags when false
    flag mapping end*/
}
