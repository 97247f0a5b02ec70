/*
 * Typed handle over the channel-management layout. It exposes the layout's single RecyclerView and
 * offers static ways to get an instance, either by inflating the layout or by attaching to a view
 * already inflated from it. The overloads without a binding component pass DataBindingUtil's
 * default one.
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

import com.torvador.lvnuo.R;

public abstract class ActivityChannelManagementBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView channelList;

  /**
   * Takes the list view from the caller; the field is final, so it cannot be swapped after
   * construction.
   */
  protected ActivityChannelManagementBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RecyclerView channelList) {
    super(bindingComponent, root, localFieldCount);
    this.channelList = channelList;
  }

  @NonNull
  public static ActivityChannelManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any custom binding adapters must be registered there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChannelManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because this layout resource is backed by this binding type. With
    // attachToRoot true the tree is added to root; with false root only supplies layout
    // parameters.
    return (ActivityChannelManagementBinding)DataBindingUtil.inflate(inflater, R.layout.activity_channel_management, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChannelManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChannelManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the tree is inflated detached and without parent-derived layout
    // parameters.
    return (ActivityChannelManagementBinding)DataBindingUtil.inflate(inflater, R.layout.activity_channel_management, null, false, bindingComponent);
  }

  public static ActivityChannelManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChannelManagementBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to a view already inflated from this layout instead of inflating a new tree.
    return (ActivityChannelManagementBinding)bind(bindingComponent, view, R.layout.activity_channel_management);
  }
}
