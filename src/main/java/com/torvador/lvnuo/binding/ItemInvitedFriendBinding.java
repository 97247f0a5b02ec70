/*
 * Gives typed access to the view_item_invited_friend layout: four public views (avatar, divider,
 * name, status), a bindable GiftInfo item, and static factories that inflate that layout or bind
 * an already inflated view. setItem is abstract, so a subclass decides how the GiftInfo fills the
 * views. Each factory casts what DataBindingUtil or the inherited bind returns for this layout id,
 * and overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.GiftInfo;

public abstract class ItemInvitedFriendBinding extends ViewDataBinding {
    /**
     * Typed as a TextView, not an ImageView, despite its name.
     */
    @NonNull
    public final TextView avatar;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView status;

    /**
     * Nullable; getItem returns whatever setItem last stored, or null before that.
     */
    @android.databinding.Bindable
    protected GiftInfo item;

    /**
     * A subclass must pass the located views in this order: avatar, divider, name, status.
     */
    protected ItemInvitedFriendBinding(DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView avatar
        , android.view.View divider
        , android.widget.TextView name
        , android.widget.TextView status
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.divider = divider;
        this.name = name;
        this.status = status;
    }
    /**
     * Abstract, so storing the value, marking it dirty and requesting a rebind all fall to the
     * subclass.
     */
    public abstract void setItem(@Nullable GiftInfo Item);

    @Nullable
    public GiftInfo getItem() {
        return item;
    }


    @NonNull
    public static ItemInvitedFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInvitedFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemInvitedFriendBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_invited_friend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInvitedFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInvitedFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching.
        return (ItemInvitedFriendBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_invited_friend, null, false, bindingComponent);
    }
    public static ItemInvitedFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInvitedFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Valid only for a view inflated from view_item_invited_friend; the result is cast to this
        // type.
        return (ItemInvitedFriendBinding)bind(bindingComponent, view, R.layout.view_item_invited_friend);
    }
}
