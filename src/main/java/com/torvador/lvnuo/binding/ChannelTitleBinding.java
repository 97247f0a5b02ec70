/*
 * Declares the typed handle for the view_item_channel_title layout: three tab text views and two
 * bindable values, a boxed selectedIndex and an ObservableBoolean selected. Static inflate and
 * bind factories supply DataBindingUtil.getDefaultComponent() when no component is given, then
 * cast the DataBindingUtil result to this type. Both setters are abstract, so storing a value and
 * updating the tabs is left to a subclass; the getters return the stored fields.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract public class ChannelTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tabAll;
    @NonNull
    public final android.widget.TextView tabHot;
    @NonNull
    public final android.widget.TextView tabNew;
    /**
     * A boxed Integer rather than an int, so it can be null when no index has been set.
     */
    @android.databinding.Bindable
    protected Integer selectedIndex;
    /**
     * Unlike the plain fields, an ObservableBoolean can change its own value after it has been
     * set; the reference itself may also be null.
     */
    @android.databinding.Bindable
    protected android.databinding.ObservableBoolean selected;
    /**
     * Tabs arrive in the order all, hot, new and are held in final fields.
     */
    protected ChannelTitleBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView tabAll
        , android.widget.TextView tabHot
        , android.widget.TextView tabNew
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabAll = tabAll;
        this.tabHot = tabHot;
        this.tabNew = tabNew;
    }
    public abstract void setSelectedIndex(@Nullable Integer SelectedIndex);
    @Nullable
    public Integer getSelectedIndex() {
        return selectedIndex;
    }
    public abstract void setSelected(@Nullable android.databinding.ObservableBoolean Selected);
    @Nullable
    public android.databinding.ObservableBoolean getSelected() {
        return selected;
    }
    @NonNull
    public static ChannelTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChannelTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ChannelTitleBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_channel_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChannelTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent and attachToRoot false: the caller must attach the returned root view.
     */
    @NonNull
    public static ChannelTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ChannelTitleBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_channel_title, null, false, bindingComponent);
    }
    public static ChannelTitleBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view; the cast assumes it was inflated from the channel title layout.
     */
    public static ChannelTitleBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ChannelTitleBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.view_item_channel_title);
    }
}
