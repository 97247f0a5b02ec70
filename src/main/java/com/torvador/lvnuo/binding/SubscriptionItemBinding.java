/*
 * Holds the five views of the subscription row layout view_item_more_subscription and one bindable
 * UserSummary. The constructor only stores view references. The abstract setUser leaves change
 * tracking to the subclass, and getUser returns the last stored value or null. All inflate and
 * bind overloads go through DataBindingUtil with this layout and cast the result.
 */
package com.torvador.lvnuo.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SubscriptionItemBinding extends ViewDataBinding {
    /**
     * Protected so the implementing subclass can assign it in setUser before requesting a rebind.
     */
    @Bindable
    protected com.torvador.lvnuo.model.UserSummary user;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    /**
     * localFieldCount is forwarded to the base class, which sizes its observed-field table from
     * it.
     */
    protected SubscriptionItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CircleImageView avatar
        , TextView nameText
        , TextView descText
        , TextView statusText
        , ImageView badge
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.descText = descText;
        this.statusText = statusText;
        this.badge = badge;
    }
    public abstract void setUser(@Nullable com.torvador.lvnuo.model.UserSummary user);
    @Nullable
    public com.torvador.lvnuo.model.UserSummary getUser() {
        return user;
    }

    @NonNull
    public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root , boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SubscriptionItemBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_more_subscription, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root gets no container layout params.
        return (SubscriptionItemBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_more_subscription, null, false, bindingComponent);
    }
    public static SubscriptionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SubscriptionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to an existing view from view_item_more_subscription; the cast assumes that
        // layout maps to this class.
        return (SubscriptionItemBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.view_item_more_subscription);
    }
}
