/*
 * Declares the binding for the view_item_answer layout, holding the answer text, icon and
 * container views and a bindable selected flag whose setter a subclass supplies. Every inflate
 * overload ends in DataBindingUtil.inflate with that layout, and every bind overload ends in
 * ViewDataBinding.bind; each casts the result to this type. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.torvador.lvnuo.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;

public abstract class AnswerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerText;

  @NonNull
  public final ImageView answerIcon;

  @NonNull
  public final ConstraintLayout answerContainer;

  /**
   * AnswerItemBindingImpl writes this in setSelected; isSelected reads it back without scheduling
   * any rebind.
   */
  @Bindable
  protected boolean selected;

  protected AnswerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView answerText, ImageView answerIcon, ConstraintLayout answerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerText = answerText;
    this.answerIcon = answerIcon;
    this.answerContainer = answerContainer;
  }

  /**
   * Implementations store the flag and schedule the icon and container to be refreshed from it.
   */
  public abstract void setSelected(boolean selected);

  public boolean isSelected() {
    return selected;
  }

  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the layout resolves to a binding of this type. root may be null when
    // attachToRoot is false.
    return (AnswerItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_answer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (AnswerItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_answer, null, false, bindingComponent);
  }

  public static AnswerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AnswerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (AnswerItemBinding)bind(bindingComponent, view, R.layout.view_item_answer);
  }
}
