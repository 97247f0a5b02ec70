/*
 * Exposes the activity_tab_fragment layout's ViewPager, its TextTab and the binding of its
 * included toolbar layout, together with the inflate and bind entry points. The overloads without
 * a component add DataBindingUtil.getDefaultComponent() and forward to the full ones.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.uicomponents.tab.TextTab;
import com.torvador.lvnuo.R;

public abstract class TabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager container;

  /**
   * A binding rather than a view, because the toolbar comes from an included layout that has its
   * own binding.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextTab tabTitles;

  protected TabFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ViewPager container, LayoutToolbarBinding toolbar, TextTab tabTitles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    // Links toolbar as a binding contained in this one, so the toolbar's rebind requests go
    // through this binding.
    setContainedBinding(this.toolbar);
    this.tabTitles = tabTitles;
  }

  @NonNull
  public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot true, the tab screen is added to root during
    // inflation.
    return (TabFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_tab_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned tree is detached.
    return (TabFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_tab_fragment, null, false, bindingComponent);
  }

  public static TabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TabFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding, including the toolbar's, for a tree already inflated from
    // activity_tab_fragment.
    return (TabFragmentBinding)bind(bindingComponent, view, R.layout.activity_tab_fragment);
  }
}
