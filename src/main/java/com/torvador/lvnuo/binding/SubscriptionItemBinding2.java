/*
 * Declares the data binding for the subscription row layout. It exposes the avatar, divider,
 * nickname, description and verify icon views as final fields and keeps one bindable UserSummary.
 * Every inflate overload ends in DataBindingUtil.inflate with the view_item_subscription layout,
 * and the overloads without a component pass DataBindingUtil's default one. bind wraps a view that
 * is already inflated. setSubscription is left to SubscriptionItemBindingImpl2, which stores the
 * value and schedules a rebind.
 */
package com.torvador.lvnuo.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.UserSummary;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>Inflated from layout/view_item_subscription.xml file.</p>
 */
public abstract class SubscriptionItemBinding2 extends ViewDataBinding {

  /**
   * Holds the last value handed to setSubscription and is null until then. getSubscription and the
   * binding pass read it back.
   */
  @Bindable
  protected UserSummary subscription;
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView verifyIcon;

  /**
   * The subclass looks these view references up in the inflated tree before passing them in, and
   * the local field count goes straight to ViewDataBinding.
   */
  protected SubscriptionItemBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , CircleImageView avatar, View divider, TextView nickname,
      TextView description, ImageView verifyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.divider = divider;
    this.nickname = nickname;
    this.description = description;
    this.verifyIcon = verifyIcon;
  }

  public abstract void setSubscription(@Nullable UserSummary subscription);

  @Nullable
  public UserSummary getSubscription() {
    return subscription;
  }

  @NonNull
  public static SubscriptionItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (SubscriptionItemBinding2)DataBindingUtil.inflate(inflater, R.layout.view_item_subscription, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SubscriptionItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the row comes back unattached and no parent
    // layout params are applied to its root.
    return (SubscriptionItemBinding2)DataBindingUtil.inflate(inflater, R.layout.view_item_subscription, null, false, bindingComponent);
  }

  public static SubscriptionItemBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SubscriptionItemBinding2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind builds the binding for this layout id over the existing view rather
    // than inflating a new one.
    return (SubscriptionItemBinding2)bind(bindingComponent, view, R.layout.view_item_subscription);
  }
}
