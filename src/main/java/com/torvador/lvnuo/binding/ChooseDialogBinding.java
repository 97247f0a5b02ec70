/*
 * Exposes the title, openGride and submit views of the dialog_choose layout, plus the usual ways
 * to get a binding for it: inflating the layout or binding an existing tree. Overloads lacking a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() on to the fuller overload, so
 * they differ only in where the new tree ends up.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorriza.base.ui.components.OpenGridView;
import com.torvador.lvnuo.R;

public abstract class ChooseDialogBinding extends ViewDataBinding {
  @NonNull
  public final OpenGridView openGride;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  /**
   * Stores views that the implementation has already pulled out of the mapped tree; nothing is
   * looked up here.
   */
  protected ChooseDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      OpenGridView openGride, TextView submit, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openGride = openGride;
    this.submit = submit;
    this.title = title;
  }

  @NonNull
  public static ChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot true, the inflated dialog is added to root straight
    // away.
    return (ChooseDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_choose, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Root is null and attachToRoot is false, so the returned tree has no parent.
    return (ChooseDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_choose, null, false, bindingComponent);
  }

  public static ChooseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChooseDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for a tree already inflated from dialog_choose.
    return (ChooseDialogBinding)bind(bindingComponent, view, R.layout.dialog_choose);
  }
}
