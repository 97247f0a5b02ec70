/*
 * Gives typed access to the list screen layout view_list. The abstract binding holds final
 * references to the root RelativeLayout, a pull-to-refresh container, the MyListView and three
 * FrameLayout slots for top, content and bottom. Its static factories inflate the layout or wrap
 * an existing view, falling back to the default component, and cast the library's concrete
 * subclass to ListBinding. It declares no bindable variables, so callers use it only to reach
 * those views.
 */
package com.dorriza.base.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.dorriza.base.AppResources;
import com.dorriza.base.ui.components.MyListView;

public abstract class ListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBottom;
  @NonNull
  public final FrameLayout flContent;
  @NonNull
  public final FrameLayout flTop;
  @NonNull
  public final MyListView listView;
  @NonNull
  public final PtrClassicFrameLayout pullRefresh;
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Views arrive in alphabetical order of field name, not tree order, so a subclass must pass each
   * view from its matching slot or the casts and fields will not line up.
   */
  protected ListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBottom, FrameLayout flContent, FrameLayout flTop, MyListView listView,
      PtrClassicFrameLayout pullRefresh, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottom = flBottom;
    this.flContent = flContent;
    this.flTop = flTop;
    this.listView = listView;
    this.pullRefresh = pullRefresh;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params, and a null root supplies neither.
   */
  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ListBinding)DataBindingUtil.inflate(inflater, AppResources.Layout.view_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Same as the three-argument form with a null parent and no attachment.
    return (ListBinding)DataBindingUtil.inflate(inflater, AppResources.Layout.view_list, null, false, bindingComponent);
  }

  public static ListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Works only on a view inflated from view_list; the layout id chooses which binding class
    // wraps it.
    return (ListBinding)bind(bindingComponent, view, AppResources.Layout.view_list);
  }
}
