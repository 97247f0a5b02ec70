/*
 * Gives typed access to the empty-item layout. The abstract binding exposes its description
 * TextView and a bindable desc string. Its static factories either inflate view_item_empty or wrap
 * a view that is already inflated. Every overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with the same layout id, and uses the default DataBindingComponent when
 * none is given. The concrete subclass the library returns supplies setDesc.
 */
package com.dorriza.base.binding;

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

import com.dorriza.base.AppResources;

public abstract class EmptyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descText;

  @Bindable
  protected String desc;

  /**
   * The view comes in already resolved by the subclass, which looks it up once during
   * construction, so later access costs no findViewById.
   */
  protected EmptyItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
  }

  /**
   * Subclasses decide how desc is kept; getDesc only returns what the last setDesc left in the
   * protected field, which is null until then.
   */
  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return desc;
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (EmptyItemBinding)DataBindingUtil.inflate(inflater, AppResources.Layout.view_item_empty, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached for the caller to add.
    return (EmptyItemBinding)DataBindingUtil.inflate(inflater, AppResources.Layout.view_item_empty, null, false, bindingComponent);
  }

  public static EmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EmptyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from view_item_empty; the layout id selects the binding class,
    // so the cast holds only for that layout.
    return (EmptyItemBinding)bind(bindingComponent, view, AppResources.Layout.view_item_empty);
  }
}
