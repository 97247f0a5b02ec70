/*
 * Gives typed access to the viewer item layout view_item_viewer_item. The abstract binding exposes
 * no views, only a bindable desc string read back through getDesc. Its static overloads inflate
 * the layout or wrap an existing view, with the default component filled in when none is passed.
 * Each returns the library's concrete subclass, which supplies setDesc.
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

import com.dorriza.base.AppResources;

public abstract class ViewerItemBinding extends ViewDataBinding {

  @Bindable
  protected String desc;

  /**
   * Passes no views up, since the subclass keeps its only view privately.
   */
  protected ViewerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses decide how desc is kept; getDesc returns the protected field, which is null until a
   * value is set.
   */
  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return desc;
  }

  @NonNull
  public static ViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the tree to root; false lets root supply only layout params.
    return (ViewerItemBinding)DataBindingUtil.inflate(inflater, AppResources.Layout.view_item_viewer_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is used, so the returned root is unattached and has no container layout params.
    return (ViewerItemBinding)DataBindingUtil.inflate(inflater, AppResources.Layout.view_item_viewer_item, null, false, bindingComponent);
  }

  public static ViewerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // view_item_viewer_item.
    return (ViewerItemBinding)bind(bindingComponent, view, AppResources.Layout.view_item_viewer_item);
  }
}
