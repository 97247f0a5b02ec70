/*
 * Typed handle over the home header layout. It exposes an icon, title and subtitle texts, a
 * marquee, a banner image, a paging banner, an indicator container, an entry list and a divider.
 * It declares no bindable variables, so callers fill these views directly. Static overloads
 * inflate the layout or attach to an existing view, using the default binding component when none
 * is given.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorriza.base.ui.components.FixedViewPager;
import com.torvador.lvnuo.R;
import com.sunfusheng.marqueeview.MarqueeView;

public abstract class ViewHeaderHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final FixedViewPager bannerPager;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final RecyclerView entryList;

  @NonNull
  public final View headerDivider;

  /**
   * A subclass must pass the views in exactly this order. The two ImageView and two TextView
   * parameters can be swapped without a compile error.
   */
  protected ViewHeaderHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText, MarqueeView marqueeView,
      ImageView bannerImage, FixedViewPager bannerPager, LinearLayout indicatorContainer,
      RecyclerView entryList, View headerDivider) {
    super(bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.marqueeView = marqueeView;
    this.bannerImage = bannerImage;
    this.bannerPager = bannerPager;
    this.indicatorContainer = indicatorContainer;
    this.entryList = entryList;
    this.headerDivider = headerDivider;
  }

  @NonNull
  public static ViewHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the home header; attachToRoot decides whether the tree joins root or only borrows
    // its layout parameters.
    return (ViewHeaderHomeBinding)DataBindingUtil.inflate(inflater, R.layout.view_header_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent for layout parameters.
    return (ViewHeaderHomeBinding)DataBindingUtil.inflate(inflater, R.layout.view_header_home, null, false, bindingComponent);
  }

  public static ViewHeaderHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHeaderHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view inflated from this layout rather than creating one.
    return (ViewHeaderHomeBinding)bind(bindingComponent, view, R.layout.view_header_home);
  }
}
