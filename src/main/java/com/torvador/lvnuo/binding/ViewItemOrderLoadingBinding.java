/*
 * Binds the view_item_order_loading layout, which exposes only its root LinearLayout and declares
 * no bindable variables. The inflate overloads create the view tree, under a parent or standalone.
 * The bind overloads wrap a tree that already exists. Each overload without a component uses
 * DataBindingUtil's default component.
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
import android.widget.LinearLayout;

import com.torvador.lvnuo.R;

public abstract class ViewItemOrderLoadingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The single view is stored once and never reassigned.
     */
    protected ViewItemOrderLoadingBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , LinearLayout rootLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ViewItemOrderLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewItemOrderLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // A parent, when given, supplies layout parameters and receives the new tree only if
        // attachToRoot is true; the cast assumes DataBindingUtil maps this layout to this binding
        // type.
        return (ViewItemOrderLoadingBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_order_loading, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemOrderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewItemOrderLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent, so the root's own layout parameters are not applied.
        return (ViewItemOrderLoadingBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_order_loading, null, false, component);
    }

    public static ViewItemOrderLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemOrderLoadingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view as this layout without inflating.
        return (ViewItemOrderLoadingBinding) bind(component, view, R.layout.view_item_order_loading);
    }
}
