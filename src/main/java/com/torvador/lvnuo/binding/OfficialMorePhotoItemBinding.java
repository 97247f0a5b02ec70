/*
 * Abstract base for the official multi-photo article row binding. It holds the row's views, three
 * photo views among them, plus the bound ArticleInfo. Its static inflate and bind overloads tie a
 * view to the view_item_official_more_photo layout and cast the result to this type. setArticle is
 * left to a subclass, which must store the article in mArticle for getArticle to return it.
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

public abstract class OfficialMorePhotoItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView timeView;

    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final TextView nicknameView;

    /**
     * Typed as a ConstraintLayout, so a layout holding any other view type under this slot fails
     * at the subclass's cast.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    /**
     * The three photo views are separate fields, each passed in its own constructor argument.
     */
    @NonNull
    public final ImageView photoView1;

    @NonNull
    public final ImageView photoView2;

    @NonNull
    public final ImageView photoView3;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView titleView;

    /**
     * Protected and bindable, so the subclass can write it and getArticle reads it back.
     */
    @Bindable
    protected ArticleInfo mArticle;

    protected OfficialMorePhotoItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView timeView
        , ImageView avatarView
        , TextView nicknameView
        , ConstraintLayout contentLayout
        , View dividerView
        , ImageView photoView1
        , ImageView photoView2
        , ImageView photoView3
        , TextView contentView
        , TextView titleView
    ) {
        // Hands the root and local field count to ViewDataBinding before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.timeView = timeView;
        this.avatarView = avatarView;
        this.nicknameView = nicknameView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.photoView1 = photoView1;
        this.photoView2 = photoView2;
        this.photoView3 = photoView3;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    //getters
    @Nullable
    public ArticleInfo getArticle() {
        return mArticle;
    }


    //setters
    public abstract void setArticle(@Nullable ArticleInfo article);

    /**
     * Uses the default DataBindingComponent and delegates to the four-argument overload.
     */
    @NonNull
    public static OfficialMorePhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OfficialMorePhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OfficialMorePhotoItemBinding)DataBindingUtil
            .inflate(inflater, com.torvador.lvnuo.R.layout.view_item_official_more_photo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OfficialMorePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, so the caller must add the root view to a
     * hierarchy.
     */
    @NonNull
    public static OfficialMorePhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (OfficialMorePhotoItemBinding)DataBindingUtil
            .inflate(inflater, com.torvador.lvnuo.R.layout.view_item_official_more_photo, null, false, bindingComponent);
    }
    /**
     * Uses the default DataBindingComponent for a view that was already inflated.
     */
    public static OfficialMorePhotoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast expects a view built from view_item_official_more_photo.
     */
    public static OfficialMorePhotoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (OfficialMorePhotoItemBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.view_item_official_more_photo);
    }

}
