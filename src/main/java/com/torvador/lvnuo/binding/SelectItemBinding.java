/*
 * Provides a typed holder for the selectable channel row inflated from view_item_select, with an
 * icon ImageView and a label TextView. It carries two bindable inputs: the Channel item to show
 * and an ObservableBoolean checked flag. The static inflate and bind overloads return this type. A
 * concrete subclass implements both setters and watches checked so that the icon follows its
 * value.
 */
package com.torvador.lvnuo.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.Channel;

public abstract class SelectItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    /**
     * The channel shown by the row; the subclass reads its name and id for the label and for the
     * icon's visibility.
     */
    @Bindable
    protected Channel item;
    /**
     * An observable flag rather than a plain boolean, so later calls to set() on the same instance
     * can refresh the row without setChecked being called again.
     */
    @Bindable
    protected ObservableBoolean checked;

    protected SelectItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setItem(@Nullable Channel item);

    @Nullable
    public Channel getItem() {
        return item;
    }

    /**
     * Implementations must also observe the new instance, so that changes made through set() reach
     * the icon.
     */
    public abstract void setChecked(@Nullable ObservableBoolean checked);

    @Nullable
    public ObservableBoolean getChecked() {
        return checked;
    }

    @NonNull
    public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SelectItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (SelectItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_select, null, false, bindingComponent);
    }

    public static SelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must already come from view_item_select for the cast to succeed.
     */
    public static SelectItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SelectItemBinding)bind(bindingComponent, view, R.layout.view_item_select);
    }
}
