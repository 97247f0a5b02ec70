/*
 * Declares the typed handle for the view_item_big_layout layout: a single PhotoView and one
 * bindable image URL string. Static inflate and bind factories fill in
 * DataBindingUtil.getDefaultComponent() when no component is given and cast the DataBindingUtil
 * result to this type. setImageUrl is abstract, so a subclass decides how the URL reaches the
 * photo view.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract public class BigLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.bm.library.PhotoView photo;
    /**
     * May be null; getImageUrl returns it unchanged.
     */
    @android.databinding.Bindable
    protected String imageUrl;
    protected BigLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.bm.library.PhotoView photo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
    }
    public abstract void setImageUrl(@Nullable String ImageUrl);
    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }
    @NonNull
    public static BigLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BigLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BigLayoutBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_big_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BigLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, leaving placement of the root to the caller.
     */
    @NonNull
    public static BigLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BigLayoutBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_big_layout, null, false, bindingComponent);
    }
    public static BigLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from view_item_big_layout.
     */
    public static BigLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BigLayoutBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.view_item_big_layout);
    }
}
