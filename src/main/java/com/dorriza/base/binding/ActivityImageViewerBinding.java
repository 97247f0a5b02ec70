/*
 * Typed handle for the activity_image_viewer layout, exposing its container and paging view plus a
 * bindable ImageViewerViewModel. The static inflate and bind overloads route to
 * DataBindingUtil.inflate or ViewDataBinding.bind with this layout id, use the default binding
 * component when none is given, and cast the result. setViewModel is left to the subclass, which
 * marks the model as changed and schedules a rebind.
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
import android.widget.FrameLayout;

import com.dorriza.base.R;
import com.dorriza.base.ui.activies.image.ImageViewerViewModel;
import com.dorriza.base.ui.components.FixedViewPager;

public abstract class ActivityImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FixedViewPager viewPager;

  /**
   * Written by the subclass's setViewModel; it is protected so that subclass can read it in
   * executeBindings.
   */
  @Bindable
   protected ImageViewerViewModel viewModel;

  protected ActivityImageViewerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, FixedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable ImageViewerViewModel viewModel);

  @Nullable
  public ImageViewerViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated root is added to root; the cast relies on the mapper
    // choosing ActivityImageViewerBindingImpl.
    return (ActivityImageViewerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_image_viewer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned view is detached.
    return (ActivityImageViewerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_image_viewer, null, false, bindingComponent);
  }

  public static ActivityImageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityImageViewerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must carry this layout's tag, or the mapper throws.
    return (ActivityImageViewerBinding)bind(bindingComponent, view, R.layout.activity_image_viewer);
  }
}
