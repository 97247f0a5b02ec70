/*
 * Declares the view fields and the bindable checked flag for the fragment_apply_help layout, with
 * static factories that either inflate that layout or bind an existing view through
 * DataBindingUtil. A subclass supplies the views to the constructor and implements setChecked, and
 * getChecked reads the value back from mChecked.
 */
package com.torvador.lvnuo.binding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Each view field is final and assigned once in the constructor. toolbar is the included layout's
 * own binding, not a view.
 */
public abstract class ApplyHelpBinding extends android.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.ImageView chooseIcon;
  @NonNull
  public final com.dorriza.uicomponents.button.JButton applyButton;
  @NonNull
  public final android.widget.ImageView background;
  @NonNull
  public final android.support.constraint.Barrier barrierLabel;
  @NonNull
  public final android.widget.EditText cardId;
  @NonNull
  public final android.widget.TextView cardIdLabel;
  @NonNull
  public final android.view.View dividerUserId;
  @NonNull
  public final android.view.View dividerUserName;
  @NonNull
  public final android.view.View dividerUserPhone;
  @NonNull
  public final android.widget.TextView protocol;
  @NonNull
  public final android.widget.TextView remark;
  @NonNull
  public final com.dorriza.uicomponents.button.JButton requestSmsCode;
  @NonNull
  public final android.widget.EditText smsCode;
  @NonNull
  public final android.widget.TextView smsCodeLabel;
  @NonNull
  public final android.widget.Space spaceFormBottom;
  @NonNull
  public final LayoutToolbarBinding toolbar;
  @NonNull
  public final android.widget.EditText userName;
  @NonNull
  public final android.widget.TextView userNameLabel;
  @NonNull
  public final android.widget.EditText userPhone;
  @NonNull
  public final android.widget.TextView userPhoneLabel;
  @Bindable
  protected boolean mChecked;

  /**
   * localFieldCount is the number of observable fields the subclass tracks. The views arrive in a
   * fixed order, and the subclass must pass them in that order.
   */
  protected ApplyHelpBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
    , android.widget.ImageView chooseIcon
      , com.dorriza.uicomponents.button.JButton applyButton
      , android.widget.ImageView background
      , android.support.constraint.Barrier barrierLabel
      , android.widget.EditText cardId
      , android.widget.TextView cardIdLabel
      , android.view.View dividerUserId
      , android.view.View dividerUserName
      , android.view.View dividerUserPhone
      , android.widget.TextView protocol
      , android.widget.TextView remark
      , com.dorriza.uicomponents.button.JButton requestSmsCode
      , android.widget.EditText smsCode
      , android.widget.TextView smsCodeLabel
      , android.widget.Space spaceFormBottom
      , LayoutToolbarBinding toolbar
      , android.widget.EditText userName
      , android.widget.TextView userNameLabel
      , android.widget.EditText userPhone
      , android.widget.TextView userPhoneLabel
  ) {
    super(bindingComponent, root, localFieldCount);
    this.chooseIcon = chooseIcon;
    this.applyButton = applyButton;
    this.background = background;
    this.barrierLabel = barrierLabel;
    this.cardId = cardId;
    this.cardIdLabel = cardIdLabel;
    this.dividerUserId = dividerUserId;
    this.dividerUserName = dividerUserName;
    this.dividerUserPhone = dividerUserPhone;
    this.protocol = protocol;
    this.remark = remark;
    this.requestSmsCode = requestSmsCode;
    this.smsCode = smsCode;
    this.smsCodeLabel = smsCodeLabel;
    this.spaceFormBottom = spaceFormBottom;
    this.toolbar = toolbar;
    // Registers the toolbar as a child binding, so its rebind requests are handled through this
    // binding.
    setContainedBinding(this.toolbar);
    this.userName = userName;
    this.userNameLabel = userNameLabel;
    this.userPhone = userPhone;
    this.userPhoneLabel = userPhoneLabel;
  }
  /**
   * ApplyHelpBindingImpl stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setChecked(boolean checked);
  public boolean getChecked() {
    return mChecked;
  }
  @NonNull
  public static ApplyHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ApplyHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast expects fragment_apply_help to produce an ApplyHelpBinding. The inflated view is
    // attached to root only when attachToRoot is true.
    return (ApplyHelpBinding)android.databinding.DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.fragment_apply_help, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ApplyHelpBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ApplyHelpBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and never attaches, so no parent supplies layout params.
    return (ApplyHelpBinding)android.databinding.DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.fragment_apply_help, null, false, bindingComponent);
  }
  public static ApplyHelpBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ApplyHelpBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout id tells the base bind call which binding to create for an already inflated view.
    return (ApplyHelpBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.fragment_apply_help);
  }
}
