/*
 * Typed handle for the view_empty_normal layout, exposing its description TextView. Each inflate
 * and bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.view_empty_normal. The overloads use the default binding component when none is passed
 * and cast the result.
 */
package com.dorriza.base.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorriza.base.R;

public abstract class ViewEmptyNormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  /**
   * Only stores the located TextView and hands _localFieldCount to ViewDataBinding.
   */
  protected ViewEmptyNormalBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static ViewEmptyNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root is used only
    // for layout params when it is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEmptyNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds because the mapper turns this layout, tagged "layout/view_empty_normal_0",
    // into a ViewEmptyNormalBindingImpl.
    return (ViewEmptyNormalBinding)DataBindingUtil.inflate(inflater, R.layout.view_empty_normal, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewEmptyNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEmptyNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ViewEmptyNormalBinding)DataBindingUtil.inflate(inflater, R.layout.view_empty_normal, null, false, bindingComponent);
  }

  public static ViewEmptyNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewEmptyNormalBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from this layout with its tag intact, or the mapper throws.
    return (ViewEmptyNormalBinding)bind(bindingComponent, view, R.layout.view_empty_normal);
  }
}
