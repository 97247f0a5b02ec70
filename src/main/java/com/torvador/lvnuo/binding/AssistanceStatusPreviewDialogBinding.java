/*
 * Holds typed references to the views of the dialog_assistance_statues_preview layout and offers
 * the usual ways to obtain them: the inflate overloads build a new view tree from that layout,
 * while bind attaches to a tree that already exists. Each overload without a DataBindingComponent
 * fills in DataBindingUtil.getDefaultComponent() and delegates to its fuller sibling, so only two
 * inflate bodies and one bind body do real work. AssistanceStatusPreviewDialogBindingImpl supplies
 * the view lookup and the rebinding.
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

import com.dorriza.uicomponents.button.JButton;
import com.torvador.lvnuo.R;

public abstract class AssistanceStatusPreviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final JButton confirm;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView38;

  /**
   * Receives the ten views already resolved by the caller and only stores them; _localFieldCount
   * is the number of observable slots the base class reserves, and the implementation passes 0.
   */
  protected AssistanceStatusPreviewDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, JButton confirm, TextView textView18, TextView textView19,
      TextView textView20, TextView textView21, TextView textView22, TextView textView23,
      TextView textView24, TextView textView25, TextView textView38) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView38 = textView38;
  }

  @NonNull
  public static AssistanceStatusPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistanceStatusPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Casts what DataBindingUtil returns for this layout; with a non-null root and attachToRoot
    // true, the new tree is also added to root.
    return (AssistanceStatusPreviewDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_assistance_statues_preview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AssistanceStatusPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AssistanceStatusPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the tree comes back detached and the root's layout attributes
    // are not resolved against any container until the caller adds it.
    return (AssistanceStatusPreviewDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_assistance_statues_preview, null, false, bindingComponent);
  }

  public static AssistanceStatusPreviewDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AssistanceStatusPreviewDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's protected bind helper with this layout's id to build the binding for
    // a view tree that is already inflated.
    return (AssistanceStatusPreviewDialogBinding)bind(bindingComponent, view, R.layout.dialog_assistance_statues_preview);
  }
}
