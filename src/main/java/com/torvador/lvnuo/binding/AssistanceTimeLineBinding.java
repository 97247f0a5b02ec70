/*
 * Declares the typed handle for the view_item_assistance_time_line layout: a divider view, summary
 * and title text views, and one bindable EventInfo item. Static inflate and bind factories supply
 * DataBindingUtil.getDefaultComponent() when no component is passed, then cast the DataBindingUtil
 * result to this type. setItem is abstract, leaving it to a subclass to move the item into the
 * views, while getItem just returns the stored reference.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract public class AssistanceTimeLineBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView summary;
    @NonNull
    public final android.widget.TextView title;
    @android.databinding.Bindable
    protected com.torvador.lvnuo.model.EventInfo item;
    /**
     * Views arrive in the order divider, summary, title and are held in final fields.
     */
    protected AssistanceTimeLineBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.TextView summary
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.summary = summary;
        this.title = title;
    }
    /**
     * The EventInfo may be null; how that is shown is up to the implementing subclass.
     */
    public abstract void setItem(@Nullable com.torvador.lvnuo.model.EventInfo Item);
    @Nullable
    public com.torvador.lvnuo.model.EventInfo getItem() {
        return item;
    }
    @NonNull
    public static AssistanceTimeLineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AssistanceTimeLineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AssistanceTimeLineBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_assistance_time_line, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AssistanceTimeLineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the caller must attach the returned root view.
     */
    @NonNull
    public static AssistanceTimeLineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AssistanceTimeLineBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_assistance_time_line, null, false, bindingComponent);
    }
    public static AssistanceTimeLineBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that already exists; the cast assumes it came from the time-line layout.
     */
    public static AssistanceTimeLineBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AssistanceTimeLineBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.view_item_assistance_time_line);
    }
}
