/*
 * Binds the dialog_view_comment layout, holding final references to a title, a text input and a
 * submit button, plus one bindable CommentDialogViewModel. The getter returns the stored view
 * model. The setter is abstract, so a subclass decides how a new model reaches the views. Static
 * inflate overloads create the layout with or without a parent, and bind overloads wrap a view
 * already inflated from it. When no DataBindingComponent is given, DataBindingUtil's default is
 * used.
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
import android.widget.EditText;
import android.widget.TextView;

import com.dorriza.uicomponents.button.JButton;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.dialog.CommentDialogViewModel;

public abstract class DialogViewCommentBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final JButton submitButton;

  /**
   * Stays null until setViewModel is called, so getViewModel may return null.
   */
  @Bindable
  protected CommentDialogViewModel viewModel;

  protected DialogViewCommentBinding(DataBindingComponent component, View root, int localFieldCount, TextView titleText, EditText commentInput, JButton submitButton) {
    super(component, root, localFieldCount);
    this.titleText = titleText;
    this.commentInput = commentInput;
    this.submitButton = submitButton;
  }

  @Nullable
  public CommentDialogViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable CommentDialogViewModel viewModel);

  @NonNull
  public static DialogViewCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogViewCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes dialog_view_comment maps to this binding class; any other mapping fails at
    // runtime.
    return (DialogViewCommentBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_view_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogViewCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching, leaving the placement of the root view to
    // the caller.
    return (DialogViewCommentBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_view_comment, null, false, component);
  }

  public static DialogViewCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogViewCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogViewCommentBinding)bind(component, view, R.layout.dialog_view_comment);
  }
}
