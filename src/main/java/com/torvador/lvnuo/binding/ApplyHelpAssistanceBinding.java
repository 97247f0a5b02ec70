/*
 * Data-binding holder for the fragment_apply_help_assistance layout, giving typed access to its
 * included toolbar binding. Every static inflate and bind overload ends in a data-binding call
 * with this layout id, and the overloads without a component use the default one. Instances are
 * the concrete subclasses that data binding creates, returned here after a cast.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;

/**
 * Holder for R.layout.fragment_apply_help_assistance, the mutual-aid introduction. The constructor
 * takes the views in the order of their ids; only the toolbar is kept, the rest is fixed content.
 */
public abstract class ApplyHelpAssistanceBinding extends ViewDataBinding {
  /**
   * The included toolbar's own binding; the constructor registers this binding as its container
   * through setContainedBinding.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  protected ApplyHelpAssistanceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView imageView10, ImageView imageView11, ImageView imageView5, ImageView imageView6,
      ImageView imageView7, ImageView imageView8, ImageView imageView9, TextView textView26,
      TextView textView27, TextView textView28, TextView textView29, TextView textView30,
      TextView textView31, TextView textView32, TextView textView33, TextView title,
      LayoutToolbarBinding toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ApplyHelpAssistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ApplyHelpAssistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ApplyHelpAssistanceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_apply_help_assistance, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ApplyHelpAssistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ApplyHelpAssistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed, so the root view's layout parameters are not resolved against one until
    // the caller adds it somewhere.
    return (ApplyHelpAssistanceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_apply_help_assistance, null, false, bindingComponent);
  }

  public static ApplyHelpAssistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ApplyHelpAssistanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated fragment_apply_help_assistance, since the result is
    // cast to this type.
    return (ApplyHelpAssistanceBinding)bind(bindingComponent, view, R.layout.fragment_apply_help_assistance);
  }
}
