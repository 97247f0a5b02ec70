/*
 * Abstract base for the photo-less article row binding: it holds the row's views plus the bound
 * ArticleInfo and an int position. Its static inflate and bind overloads tie a view to the
 * view_item_none_photo layout and cast it to this type. The subclass in this document fills the
 * views from the article alone; position is stored and read back but drives no view.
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
import android.widget.TextView;

import com.torvador.lvnuo.model.ArticleInfo;

public abstract class NonePhotoItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateView;

    @NonNull
    public final ImageView adBadgeView;

    @NonNull
    public final TextView nicknameView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView scoreView;

    @NonNull
    public final TextView titleView;

    /**
     * Written by the subclass in setArticle and returned by getArticle.
     */
    @Bindable
    protected ArticleInfo mArticle;
    /**
     * A primitive, so it reads 0 until setPosition is called.
     */
    @Bindable
    protected int mPosition;

    protected NonePhotoItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView dateView
        , ImageView adBadgeView
        , TextView nicknameView
        , ConstraintLayout contentLayout
        , View dividerView
        , TextView scoreView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.adBadgeView = adBadgeView;
        this.nicknameView = nicknameView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.scoreView = scoreView;
        this.titleView = titleView;
    }

    //getters
    @Nullable
    public ArticleInfo getArticle() {
        return mArticle;
    }

    public int getPosition() {
        return mPosition;
    }

    //setters
    public abstract void setArticle(@Nullable ArticleInfo article);

    /**
     * The subclass only stores the value; it raises no dirty bit.
     */
    public abstract void setPosition(int position);

    @NonNull
    public static NonePhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NonePhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NonePhotoItemBinding)DataBindingUtil
            .inflate(inflater, com.torvador.lvnuo.R.layout.view_item_none_photo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NonePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, so the caller must place the root view itself.
     */
    @NonNull
    public static NonePhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (NonePhotoItemBinding)DataBindingUtil
            .inflate(inflater, com.torvador.lvnuo.R.layout.view_item_none_photo, null, false, bindingComponent);
    }
    public static NonePhotoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that was already inflated; the cast expects a view built from
     * view_item_none_photo.
     */
    public static NonePhotoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NonePhotoItemBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.view_item_none_photo);
    }

}
