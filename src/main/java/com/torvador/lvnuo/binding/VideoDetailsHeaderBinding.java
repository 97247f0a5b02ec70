/*
 * Abstract binding for the video details header layout that exposes seven of its views as public
 * final fields and holds two bindable values, an ArticleInfo called video and an Integer
 * themeColor. The subclass passes the views to the constructor in parameter order and implements
 * both setters so that either change schedules a rebind. The inflate and bind overloads without a
 * component use DataBindingUtil's default one. They then pass the fixed layout id to the library,
 * which returns the concrete subclass.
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
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.components.DynamicLinearLayout;
import com.torvador.lvnuo.model.ArticleInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VideoDetailsHeaderBinding extends ViewDataBinding {

    /**
     * Both bindable values are null until their setters run, so the binding pass in the subclass
     * has to handle a missing video or theme color.
     */
    @android.databinding.Bindable
    protected ArticleInfo video;
    @android.databinding.Bindable
    protected Integer themeColor;


    /**
     * Each view field is assigned once in the constructor. Callers may use them directly, for
     * example to attach a click listener to followButton.
     */
    @NonNull
    public final TextView followButton;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final DynamicLinearLayout orderItemLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView titleText;


    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * tracks. The views are stored as given, so the subclass must pass them in this parameter
     * order.
     */
    protected VideoDetailsHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView followButton, CircleImageView avatarView, View lineView, TextView nicknameText, DynamicLinearLayout orderItemLayout, TextView dateText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.avatarView = avatarView;
        this.lineView = lineView;
        this.nicknameText = nicknameText;
        this.orderItemLayout = orderItemLayout;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    public abstract void setVideo(@Nullable ArticleInfo video);

    @Nullable
    public ArticleInfo getVideo() {
        return video;
    }

    @Nullable
    public Integer getThemeColor() {
        return themeColor;
    }

    public abstract void setThemeColor(@Nullable Integer themeColor);


    @NonNull
    public static VideoDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static VideoDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid only because the library maps view_item_video_details_header to a
        // subclass of this type.
        return (VideoDetailsHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_video_details_header, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static VideoDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static VideoDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false the header view comes back detached, and the
        // caller adds it to a container later.
        return (VideoDetailsHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_video_details_header, null, false, bindingComponent);
    }


    public static VideoDetailsHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static VideoDetailsHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from view_item_video_details_header; the layout id selects
        // the binding class.
        return (VideoDetailsHeaderBinding) bind(bindingComponent, view, R.layout.view_item_video_details_header);
    }
}
