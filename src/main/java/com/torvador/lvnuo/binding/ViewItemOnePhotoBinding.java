/*
 * Describes the binding for the view_item_one_photo list item through nine final view references:
 * the root and content layouts, the title, nickname, time and score texts, the avatar and ad
 * icons, and a divider. Two bindable inputs drive it, the ArticleInfo item and an int position;
 * their setters are abstract and the getters return the stored fields. The static inflate
 * overloads create the item's view tree, optionally under a parent, and the bind overloads wrap an
 * existing tree, each using DataBindingUtil's default component when none is given.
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

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;

public abstract class ViewItemOnePhotoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final ImageView adIcon;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    /**
     * Null until setItem is called, so getItem can return null.
     */
    @Bindable
    protected ArticleInfo item;
    /**
     * Defaults to 0 until setPosition is called.
     */
    @Bindable
    protected int position;

    /**
     * Each view is handed in already looked up by the caller and assigned once, so the references
     * never change for the life of the binding.
     */
    protected ViewItemOnePhotoBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RelativeLayout rootLayout
            , TextView scoreText
            , ImageView adIcon
            , TextView nicknameText
            , ConstraintLayout contentLayout
            , View divider
            , ImageView avatarImage
            , TextView timeText
            , TextView titleText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.scoreText = scoreText;
        this.adIcon = adIcon;
        this.nicknameText = nicknameText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable ArticleInfo item);

    @Nullable
    public ArticleInfo getItem() {
        return item;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    @NonNull
    public static ViewItemOnePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewItemOnePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The returned root is attached to the parent only when attachToRoot is true; otherwise
        // the parent just supplies layout parameters.
        return (ViewItemOnePhotoBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_one_photo, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemOnePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewItemOnePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the layout parameters declared on the layout's root are not
        // applied.
        return (ViewItemOnePhotoBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_one_photo, null, false, component);
    }

    public static ViewItemOnePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemOnePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view as this layout without inflating anything.
        return (ViewItemOnePhotoBinding) bind(component, view, R.layout.view_item_one_photo);
    }
}
