/*
 * Declares the views of R.layout.fragment_login and a bindable ad variable of type TTFeedAd, with
 * static helpers that inflate or bind that layout. The constructor only stores the views. Storing
 * a new ad and refreshing views from it is left to a subclass through setAd, while getAd reads the
 * protected field.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dorriza.uicomponents.button.JButton;
import com.torvador.lvnuo.R;

public abstract class LoginBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected TTFeedAd ad;

    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView eyeIcon;
    @NonNull
    public final JButton loginButton;
    @NonNull
    public final ImageView thirdPartyIcon;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView textHint;
    /**
     * Views are stored in parameter order, and several neighbours share a type (ImageViews, Views,
     * TextViews), so a subclass must pass them in exactly this order.
     */
    protected LoginBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView logoImage, View dividerOne, View dividerTwo, ImageView closeIcon
        , TextView titleText, TextView subtitleText, ImageView eyeIcon, JButton loginButton
        , ImageView thirdPartyIcon, TextView textLabel, TextView textHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.eyeIcon = eyeIcon;
        this.loginButton = loginButton;
        this.thirdPartyIcon = thirdPartyIcon;
        this.textLabel = textLabel;
        this.textHint = textHint;
    }
    //getters
    @Nullable
    public TTFeedAd getAd() {
        return ad;
    }
    /**
     * Each concrete subclass decides how a new ad is stored and which views it refreshes.
     */
    public abstract void setAd(@Nullable TTFeedAd ad);
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return LoginBinding.inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LoginBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return LoginBinding.inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates the root with no parent, so the caller adds it to a hierarchy.
     */
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return (LoginBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_login, null, false, component);
    }
    public static LoginBinding bind(@NonNull View view) {
        return LoginBinding.bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the base bind result for fragment_login to this type.
     */
    public static LoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (LoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
