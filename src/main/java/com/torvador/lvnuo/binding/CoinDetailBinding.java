/*
 * Declares the binding for view_item_coin_detail, holding its amount, time and title TextViews and
 * a bindable RedeemInfo that getRedeemInfo returns. The static inflate and bind overloads delegate
 * to DataBindingUtil with that layout id. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setRedeemInfo is left to the generated subclass, which
 * stores the value and schedules the rebind.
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
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.RedeemInfo;

public abstract class CoinDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected RedeemInfo mRedeemInfo;

  protected CoinDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  public abstract void setRedeemInfo(@Nullable RedeemInfo redeemInfo);

  @Nullable
  public RedeemInfo getRedeemInfo() {
    return mRedeemInfo;
  }

  @NonNull
  public static CoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CoinDetailBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_coin_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with attachToRoot false produces a detached view, which the caller must place
    // into a parent through getRoot().
    return (CoinDetailBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_coin_detail, null, false, component);
  }

  public static CoinDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CoinDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Builds the binding around a view already inflated from view_item_coin_detail rather than
    // inflating a new one; the cast relies on that layout id resolving to this binding type.
    return (CoinDetailBinding)bind(component, view, R.layout.view_item_coin_detail);
  }
}
