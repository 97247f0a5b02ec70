/*
 * Typed handle over the crystal-detail header layout. It exposes a background image, a value text
 * and a label text, plus one bindable Integer. The abstract setCrystal lets a subclass tie the
 * stored amount to a refresh of the value text, while getCrystal reads the field back and may
 * return null. Static overloads inflate the layout or bind to an existing view, falling back to
 * the default binding component.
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

public abstract class ViewHeaderCrystalDetailBinding extends ViewDataBinding {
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
  protected Integer crystal;

  /**
   * Views must arrive as background, value, label. The two TextView parameters can be swapped
   * without a compile error.
   */
  protected ViewHeaderCrystalDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView background, TextView value, TextView label) {
    super(bindingComponent, root, localFieldCount);
    this.background = background;
    this.value = value;
    this.label = label;
  }

  /**
   * The implementation must store the value and schedule the view update.
   */
  public abstract void setCrystal(@Nullable Integer crystal);

  @Nullable
  public Integer getCrystal() {
    return crystal;
  }

  @NonNull
  public static ViewHeaderCrystalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHeaderCrystalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the crystal-detail layout; attachToRoot decides whether the tree joins root.
    return (ViewHeaderCrystalDetailBinding)DataBindingUtil.inflate(inflater, R.layout.view_header_cystal_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewHeaderCrystalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHeaderCrystalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent for layout parameters.
    return (ViewHeaderCrystalDetailBinding)DataBindingUtil.inflate(inflater, R.layout.view_header_cystal_detail, null, false, bindingComponent);
  }

  public static ViewHeaderCrystalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHeaderCrystalDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view inflated from this layout rather than creating one.
    return (ViewHeaderCrystalDetailBinding)bind(bindingComponent, view, R.layout.view_header_cystal_detail);
  }
}
