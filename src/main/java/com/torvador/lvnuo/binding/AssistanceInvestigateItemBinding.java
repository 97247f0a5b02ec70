/*
 * Declares the binding for the view_item_assistance_investigate layout, exposing a divider, a
 * title and a conclusion text view, plus a bindable EventInfo whose setter a subclass supplies.
 * Every inflate and bind overload passes that layout id to DataBindingUtil and casts the result to
 * this type. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.EventInfo;

public abstract class AssistanceInvestigateItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView conclusion;

  @NonNull
  public final TextView title;

  /**
   * May be null. AssistanceInvestigateItemBindingImpl reads only its conclusion field when
   * binding.
   */
  @Bindable
  protected EventInfo assistance;

  protected AssistanceInvestigateItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView conclusion, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.conclusion = conclusion;
    this.title = title;
  }

  /**
   * Implementations keep the value, mark it dirty and schedule a refresh of the conclusion text.
   */
  public abstract void setAssistance(@Nullable EventInfo assistance);

  @Nullable
  public EventInfo getAssistance() {
    return assistance;
  }

  @NonNull
  public static AssistanceInvestigateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistanceInvestigateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root may be null when attachToRoot is false; when attachToRoot is true, the inflated view is
    // added to root.
    return (AssistanceInvestigateItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_assistance_investigate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AssistanceInvestigateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistanceInvestigateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return (AssistanceInvestigateItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_assistance_investigate, null, false, bindingComponent);
  }

  public static AssistanceInvestigateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AssistanceInvestigateItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (AssistanceInvestigateItemBinding)bind(bindingComponent, view, R.layout.view_item_assistance_investigate);
  }
}
