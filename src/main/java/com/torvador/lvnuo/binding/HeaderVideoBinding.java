/*
 * Base type for the video-details header. It exposes a FixedViewPager and holds a
 * VideoDetailsViewModel. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the full forms, which inflate or wrap
 * R.layout.view_item_header_video and cast the result.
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

import com.dorriza.base.ui.components.FixedViewPager;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsViewModel;

public abstract class HeaderVideoBinding extends ViewDataBinding {
  @NonNull
  public final FixedViewPager pager;

  /**
   * Returned unchanged by getViewModel; the subclass setter writes it, and it may be null.
   */
  @Bindable
  protected VideoDetailsViewModel viewModel;

  /**
   * Receives the pager already found in the inflated layout.
   */
  protected HeaderVideoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FixedViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  /**
   * Implemented by the subclass; callers should not assume it refreshes any view.
   */
  public abstract void setViewModel(@Nullable VideoDetailsViewModel viewModel);

  @Nullable
  public VideoDetailsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static HeaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the header joins root; the binding is returned in both cases.
    return (HeaderVideoBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_header_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HeaderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated detached, so the caller places getRoot() into a parent.
    return (HeaderVideoBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_header_video, null, false, bindingComponent);
  }

  public static HeaderVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderVideoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from view_item_header_video.
    return (HeaderVideoBinding)bind(bindingComponent, view, R.layout.view_item_header_video);
  }
}
