/*
 * Holds the views of the subscription page layout together with the toolbar's included binding,
 * and provides static inflate and bind methods for fragment_more_subscription. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and each result is cast to
 * SubscriptionBinding.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorriza.uicomponents.tab.TextTab;
import com.torvador.lvnuo.R;

public abstract class SubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final TextTab category;
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerHeader;
    @NonNull
    public final TextView search;
    @NonNull
    public final FrameLayout subscriptions;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    /**
     * toolbar is the fourth parameter, ahead of search, so a subclass must pass the included
     * binding in that position.
     */
    protected SubscriptionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextTab category, View divider, View dividerHeader, LayoutToolbarBinding toolbar,
        TextView search, FrameLayout subscriptions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.category = category;
        this.divider = divider;
        this.dividerHeader = dividerHeader;
        this.toolbar = toolbar;
        // Registering the toolbar as a contained binding makes this binding its parent, so rebind
        // requests from the toolbar go through this binding.
        setContainedBinding(this.toolbar);
        this.search = search;
        this.subscriptions = subscriptions;
    }
    @NonNull
    public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SubscriptionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_more_subscription, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and attachToRoot is false, so the inflated view is returned
        // unattached.
        return (SubscriptionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_more_subscription, null, false, bindingComponent);
    }
    public static SubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from fragment_more_subscription, or the cast fails.
        return (SubscriptionBinding)bind(bindingComponent, view, R.layout.fragment_more_subscription);
    }
}
