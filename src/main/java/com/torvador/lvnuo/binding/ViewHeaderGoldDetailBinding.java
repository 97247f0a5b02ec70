/*
 * Typed handle over the gold-detail header layout. It exposes a background image, a value text and
 * a label text, plus one bindable Integer amount. The abstract setGold lets a subclass connect a
 * new amount to a refresh of the value text, and getGold returns the stored field, which may be
 * null. Static overloads inflate the layout or attach to an existing view, defaulting the binding
 * component.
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

public abstract class ViewHeaderGoldDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView label;

  /**
   * Boxed, so it is null until a value is set.
   */
  @Bindable
  protected Integer gold;

  /**
   * Views must arrive as background, value, label. The two TextView parameters can be swapped
   * without a compile error.
   */
  protected ViewHeaderGoldDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView background, TextView value, TextView label) {
    super(bindingComponent, root, localFieldCount);
    this.background = background;
    this.value = value;
    this.label = label;
  }

  /**
   * The implementation must store the value and schedule the view update.
   */
  public abstract void setGold(@Nullable Integer gold);

  @Nullable
  public Integer getGold() {
    return gold;
  }

  @NonNull
  public static ViewHeaderGoldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHeaderGoldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the gold-detail layout; attachToRoot decides whether the tree joins root.
    return (ViewHeaderGoldDetailBinding)DataBindingUtil.inflate(inflater, R.layout.view_header_gold_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewHeaderGoldDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHeaderGoldDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent for layout parameters.
    return (ViewHeaderGoldDetailBinding)DataBindingUtil.inflate(inflater, R.layout.view_header_gold_detail, null, false, bindingComponent);
  }

  public static ViewHeaderGoldDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHeaderGoldDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view inflated from this layout rather than creating one.
    return (ViewHeaderGoldDetailBinding)bind(bindingComponent, view, R.layout.view_header_gold_detail);
  }
}
