/*
 * Declares the typed handle for the view_item_assistance_stuff_picture layout: a picture
 * ImageView, a title TextView and one bindable ImageInfo item. Static inflate and bind factories
 * fill in DataBindingUtil.getDefaultComponent() when no component is given, then cast the
 * DataBindingUtil result to this type. setItem is abstract, so a subclass decides how a new item
 * reaches the two views; getItem returns the stored reference.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvador.lvnuo.model.ImageInfo;

abstract public class AssistanceStuffPictureBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView picture;
    @NonNull
    public final android.widget.TextView title;
    /**
     * The item may be null; the getter returns whatever reference was last stored.
     */
    @android.databinding.Bindable
    protected ImageInfo item;
    /**
     * Both views must be passed in this order; each is stored once in a final field and cannot be
     * replaced.
     */
    protected AssistanceStuffPictureBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView picture
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picture = picture;
        this.title = title;
    }
    public abstract void setItem(@Nullable ImageInfo Item);
    @Nullable
    public ImageInfo getItem() {
        return item;
    }
    @NonNull
    public static AssistanceStuffPictureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AssistanceStuffPictureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AssistanceStuffPictureBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_assistance_stuff_picture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AssistanceStuffPictureBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent and attachToRoot false: the caller must place the returned root view itself.
     */
    @NonNull
    public static AssistanceStuffPictureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AssistanceStuffPictureBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_assistance_stuff_picture, null, false, bindingComponent);
    }
    public static AssistanceStuffPictureBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from the picture layout.
     */
    public static AssistanceStuffPictureBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AssistanceStuffPictureBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.view_item_assistance_stuff_picture);
    }
}
