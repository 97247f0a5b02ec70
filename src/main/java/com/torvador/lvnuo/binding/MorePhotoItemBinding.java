/*
 * Exposes the eleven views of the photo row layout view_item_more_photo and two bindable inputs,
 * an ArticleInfo and an int position. The constructor receives the views in slot order and keeps
 * them in public final fields, so callers can reach them directly. The setters are abstract and
 * left to a concrete subclass. All static inflate and bind overloads go through DataBindingUtil
 * with this layout and cast the result to this type.
 */
package com.torvador.lvnuo.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class MorePhotoItemBinding extends ViewDataBinding {
    /**
     * Protected so the implementing subclass can assign it in setPhoto; getPhoto returns null
     * until then.
     */
    @Bindable
    protected com.torvador.lvnuo.model.ArticleInfo photo;
    /**
     * A primitive, so it reads 0 until setPosition runs, and that cannot be told apart from a real
     * first position.
     */
    @Bindable
    protected int position;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView timeText;
    /**
     * The parameter order differs from the order of the field declarations. Several parameters
     * share a type, so swapping two ImageViews or TextViews here would compile but bind the wrong
     * view.
     */
    protected MorePhotoItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout container
        , TextView nameText
        , ImageView coverImage
        , TextView timeText
        , ConstraintLayout contentLayout
        , View divider
        , ImageView playIcon
        , ImageView moreIcon
        , ImageView closeIcon
        , TextView countText
        , TextView descText
        ) {
        // localFieldCount is forwarded to the base class, which sizes its observed-field table
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.nameText = nameText;
        this.coverImage = coverImage;
        this.timeText = timeText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.playIcon = playIcon;
        this.moreIcon = moreIcon;
        this.closeIcon = closeIcon;
        this.countText = countText;
        this.descText = descText;
    }
    public abstract void setPhoto(@Nullable com.torvador.lvnuo.model.ArticleInfo photo);
    @Nullable
    public com.torvador.lvnuo.model.ArticleInfo getPhoto() {
        return photo;
    }

    public abstract void setPosition(int position);
    public int getPosition() {
        return position;
    }

    @NonNull
    public static MorePhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root , boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MorePhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MorePhotoItemBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_more_photo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MorePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MorePhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied to the root view.
        return (MorePhotoItemBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_more_photo, null, false, bindingComponent);
    }
    public static MorePhotoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MorePhotoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reuses a view already inflated from view_item_more_photo; the cast assumes that layout
        // maps to this class.
        return (MorePhotoItemBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.view_item_more_photo);
    }
}
