/*
 * Holds the RecyclerView and the included toolbar binding for the fragment_assitance_publicity
 * layout. Static factories inflate that layout or bind an existing view through DataBindingUtil,
 * using the default component when none is given. It declares no bindable variables, and a
 * subclass must pass both views to the constructor.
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

public abstract class AssistancePublicityBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LayoutToolbarBinding toolbar;

  protected AssistancePublicityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , RecyclerView recyclerView
      , LayoutToolbarBinding toolbar
  ) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    // Registers the toolbar as a child binding, so its rebind requests go through this one.
    setContainedBinding(this.toolbar);
  }
  @NonNull
  public static AssistancePublicityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AssistancePublicityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which binding DataBindingUtil creates, and the cast expects an
    // AssistancePublicityBinding.
    return (AssistancePublicityBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_assitance_publicity, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AssistancePublicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AssistancePublicityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach: the view comes back detached and gets no layout params from a
    // parent.
    return (AssistancePublicityBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_assitance_publicity, null, false, bindingComponent);
  }
  public static AssistancePublicityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static AssistancePublicityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from fragment_assitance_publicity, with the layout id
    // selecting the binding to create.
    return (AssistancePublicityBinding)bind(bindingComponent, view, R.layout.fragment_assitance_publicity);
  }
}
