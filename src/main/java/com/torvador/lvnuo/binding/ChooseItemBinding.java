/*
 * Declares the binding for the view_item_choose layout, exposing its picture ImageView and a
 * bindable SelectableItem that getItem returns. The static inflate and bind overloads all reach
 * DataBindingUtil with that layout id. The overloads that take no DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). setItem is left to the generated subclass, which stores
 * the item in mItem and schedules the rebind.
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

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.SelectableItem;

public abstract class ChooseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView picture;

  @Bindable
  protected SelectableItem mItem;

  protected ChooseItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView picture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
  }

  public abstract void setItem(@Nullable SelectableItem item);

  @Nullable
  public SelectableItem getItem() {
    return mItem;
  }

  @NonNull
  public static ChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ChooseItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null root and attachToRoot false, the view is created detached, so the caller must
    // add getRoot() to a parent itself.
    return (ChooseItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_choose, null, false, component);
  }

  public static ChooseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChooseItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from view_item_choose instead of inflating a new one; the cast
    // relies on that layout id resolving to this binding type.
    return (ChooseItemBinding)bind(component, view, R.layout.view_item_choose);
  }
}
