/*
 * Declares the data binding for the tab layout, which holds only a bindable title string and no
 * public view fields. Every inflate overload routes to DataBindingUtil.inflate with view_item_tab,
 * using the default component when none is given, and bind wraps an already inflated view.
 * TabItemBindingImpl supplies setTitle and pushes the title into its text view.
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

import com.torvador.lvnuo.R;

/**
 * <p>Inflated from layout/view_item_tab.xml file.</p>
 */
public abstract class TabItemBinding extends ViewDataBinding {

  /**
   * Null until setTitle is called; getTitle returns it exactly as stored.
   */
  @Bindable
  protected String title;

  /**
   * Passes no views, because TabItemBindingImpl holds the container and the title text view
   * privately.
   */
  protected TabItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (TabItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_tab, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the tab view comes back unattached.
    return (TabItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_tab, null, false, bindingComponent);
  }

  public static TabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TabItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (TabItemBinding)bind(bindingComponent, view, R.layout.view_item_tab);
  }
}
