/*
 * Declares the binding for the view_item_assistance_stuff2 layout, which exposes a header text
 * view and a RecyclerView list and has no bindable variables. Its inflate and bind overloads pass
 * the layout id to DataBindingUtil and cast the result to this type. When no component is given,
 * they substitute DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.torvador.lvnuo.R;

public abstract class AssistanceStuff2Binding extends ViewDataBinding {
  /**
   * Exposed so that callers can attach an adapter and a layout manager; the binding sets neither.
   */
  @NonNull
  public final RecyclerView stuffList;

  @NonNull
  public final TextView headerText;

  protected AssistanceStuff2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView stuffList, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stuffList = stuffList;
    this.headerText = headerText;
  }

  @NonNull
  public static AssistanceStuff2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistanceStuff2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root may be null when attachToRoot is false; the cast assumes the layout resolves to this
    // binding type.
    return (AssistanceStuff2Binding)DataBindingUtil.inflate(inflater, R.layout.view_item_assistance_stuff2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AssistanceStuff2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistanceStuff2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return (AssistanceStuff2Binding)DataBindingUtil.inflate(inflater, R.layout.view_item_assistance_stuff2, null, false, bindingComponent);
  }

  public static AssistanceStuff2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AssistanceStuff2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout.
    return (AssistanceStuff2Binding)bind(bindingComponent, view, R.layout.view_item_assistance_stuff2);
  }
}
