/*
 * Binds one UserSummary to a follow-list row. The constructor finds the row's views by index.
 * invalidateAll and setUser raise bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock and writes the user's fields into the views.
 * Bit 0x1 marks a new user and bit 0x2 a full refresh; both pass the same 0x3 mask, so either one
 * rewrites every bound view.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.UserSummary;

public class FollowItemBindingImpl extends SubscriptionSearchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider has no binding expression but still needs a slot, so it takes index 6 of the
        // seven-slot array; index 0 is the root and indices 1 to 5 are the bound views.
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public FollowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array with the views found under root, and the private
        // constructor then casts them by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FollowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText.setTag(null);
        this.statusText.setTag(null);
        this.actionIcon.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first executeBindings fills every view even if setUser
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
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
        // Variable id 3 is the only one this binding accepts; any other id changes nothing and
        // returns false.
        if (3 == variableId) {
            setUser((UserSummary) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable UserSummary User) {
        this.user = User;
        synchronized(this) {
            // ORs rather than assigns, so a pending 0x2 full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of id 3 at once, but the views change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so edits inside a UserSummary
        // never trigger a rebind; only a new setUser call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and resets the field in one locked step, so a setUser that arrives during
        // the bind raises fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNickname = null;
        com.torvador.lvnuo.model.UserSummary user = this.user;
        android.graphics.drawable.Drawable nameTextBackground = null;
        android.graphics.drawable.Drawable nameTextDrawableRight = null;
        boolean userNotValid = false;
        java.lang.String userBio = null;
        java.lang.String userAvatar = null;
        java.lang.String userValidDescription = null;
        java.lang.String nameTextString = null;
        java.lang.String userNicknameUserBio = null;
        int nameTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                int userIsFollow = 0;
                int userValid = 0;
                // With a null user, isFollow and valid stay 0, so the row shows the not-followed
                // state and counts as not valid.
                if (user != null) {
                    // read user.nickname
                    userNickname = user.nickname;
                    // read user.avatar
                    userAvatar = user.avatar;
                    // read user.isFollow
                    userIsFollow = user.isFollow;
                    // read user.valid
                    userValid = user.valid;
                }

                // read user.isFollow == 1
                boolean userIsFollow1 = userIsFollow == 1;
                // read user.valid != 1
                userNotValid = userValid != 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(userIsFollow1) {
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
            // Bit 0x8 selects reading bio and 0x4 selects validDescription, so only the field the
            // status text will show is read below.
            if((dirtyFlags & 0x3L) != 0) {
                if(userNotValid) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Example: isFollow 1 gives bg_un_follow_button, the follow string, colorTextDark
                // and no right drawable; any other value gives bg_follow_button, the unFollow
                // string, colorForeground and the ic_add_follow icon.
                nameTextBackground = getDrawableFromResource(nameText, userIsFollow1 ? R.drawable.bg_un_follow_button : R.drawable.bg_follow_button);
                // read (user.isFollow == 1) ? @string/follow : @string/unFollow
                nameTextString = ((userIsFollow1) ? (nameText.getResources().getString(R.string.follow)) : (nameText.getResources().getString(R.string.unFollow)));
                nameTextColor = userIsFollow1 ? getColorFromResource(nameText, R.color.colorTextDark) : getColorFromResource(nameText, R.color.colorForeground);
                nameTextDrawableRight = userIsFollow1 ? null : getDrawableFromResource(nameText, R.drawable.ic_add_follow);
        }
        if ((dirtyFlags & 0x8L) != 0) {

                    // read (user != null) ? user.bio : null
                    if (user != null) {
                        // read user.bio
                        userBio = user.bio;
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                    // read (user != null) ? user.validDescription : null
                    if (user != null) {
                        // read user.validDescription
                        userValidDescription = user.validDescription;
                    }
        }
        // Example: valid 1 shows validDescription in statusText; valid 0 or a null user shows bio,
        // which is null when the user is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (user.valid != 1) ? user.bio : user.validDescription
                userNicknameUserBio = ((userNotValid) ? (userBio) : (userValidDescription));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorriza.base.ui.binding.ImageBindingAdapter.loadImage(this.avatar, userAvatar);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.nameText, nameTextBackground);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.nameText, nameTextDrawableRight);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextString);
            this.nameText.setTextColor(nameTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, userNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, userNicknameUserBio);
            // actionIcon gets userNotValid, so its visibility follows the valid flag in the same
            // pass as the texts.
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindGone(this.actionIcon, (userNotValid));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
