/*
 * Declares the subscription header's view handles, including the binding of an included toolbar
 * layout, and its static inflate and bind entry points. The header has no bindable values of its
 * own; the subclass drives the toolbar binding. Inflate builds a fresh view tree from the layout
 * resource, and bind adopts one already inflated. Overloads without a component use the library
 * default.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;

public abstract class SubscriptionHeaderBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final View divider;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView labelIcon;
    @NonNull
    public final View moreSubscribe;
    /**
     * The root layout is a public handle here, filled from slot 0.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The included toolbar is held as its own binding rather than as a plain view.
     */
    @NonNull
    public final com.torvador.lvnuo.binding.LayoutToolbarBinding toolbar;

    protected SubscriptionHeaderBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View divider
        , TextView label
        , ImageView labelIcon
        , View moreSubscribe
        , ConstraintLayout rootLayout
        , com.torvador.lvnuo.binding.LayoutToolbarBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.label = label;
        this.labelIcon = labelIcon;
        this.moreSubscribe = moreSubscribe;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        // Registers the toolbar as a child binding, so the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);

    }
    @NonNull
    public static SubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout resource decides which concrete binding the library builds, so the cast holds
        // for this layout.
        return (SubscriptionHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_header_subscription, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and not attached, so the caller adds the returned root view itself.
        return (SubscriptionHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_header_subscription, null, false, bindingComponent);
    }
    public static SubscriptionHeaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view of this layout instead of creating new views.
     */
    public static SubscriptionHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SubscriptionHeaderBinding)bind(bindingComponent, view, R.layout.view_header_subscription);
    }
}
