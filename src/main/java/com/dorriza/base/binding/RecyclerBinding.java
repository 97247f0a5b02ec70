/*
 * Gives typed access to the recycler screen layout view_recycler. The abstract binding holds final
 * references to a RecyclerView inside a pull-to-refresh container, top and bottom FrameLayout
 * slots, an empty-state FrameLayout and a RelativeLayout named order. Its static overloads either
 * inflate the layout or wrap a view already inflated from it, and use the default component unless
 * one is passed. The library's concrete subclass is returned cast to RecyclerBinding. No bindable
 * variables exist, so it serves only as a view holder.
 */
package com.dorriza.base.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.dorriza.base.AppResources;

public abstract class RecyclerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyLayout;
  @NonNull
  public final FrameLayout flBottom;
  @NonNull
  public final FrameLayout flTop;
  @NonNull
  public final RelativeLayout order;
  @NonNull
  public final PtrClassicFrameLayout pullRefresh;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view parameters follow the alphabetical order of the field names, so the subclass has to
   * pass every view from the slot that matches its id.
   */
  protected RecyclerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyLayout, FrameLayout flBottom, FrameLayout flTop, RelativeLayout order,
      PtrClassicFrameLayout pullRefresh, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.order = order;
    this.pullRefresh = pullRefresh;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so all inflate paths end in the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the tree to root; false uses root only for layout params; a null root
    // gives neither.
    return (RecyclerBinding)DataBindingUtil.inflate(inflater, AppResources.Layout.view_recycler, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Equivalent to passing a null parent with attachToRoot false, so the caller attaches the
    // returned root itself.
    return (RecyclerBinding)DataBindingUtil.inflate(inflater, AppResources.Layout.view_recycler, null, false, bindingComponent);
  }

  public static RecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecyclerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class, so the cast succeeds only for a view inflated from
    // view_recycler.
    return (RecyclerBinding)bind(bindingComponent, view, AppResources.Layout.view_recycler);
  }
}
