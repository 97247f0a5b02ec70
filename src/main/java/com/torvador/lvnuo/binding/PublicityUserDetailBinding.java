/*
 * Declares the binding for the view_item_assistance_publicity_user_detail layout. It holds eleven
 * view fields, nine of them text views for details such as name, status, amount and region, plus
 * two bindable inputs: an EventInfo and a HelpPublicityFormatter. The setters are abstract, and a
 * subclass turns both inputs into the label strings. All inflate and bind overloads hand the
 * layout id to DataBindingUtil and cast the result, using DataBindingUtil.getDefaultComponent()
 * when no component is passed.
 */
package com.torvador.lvnuo.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.EventInfo;
import com.torvador.lvnuo.protection.help.publicity.HelpPublicityFormatter;

public abstract class PublicityUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView regionText;

  @NonNull
  public final View divider;

  /**
   * Serves only as a layout anchor; neither this class nor its subclass writes to it.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView joinTimeText;

  @NonNull
  public final TextView participantsText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView birthDayText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  /**
   * The subclass uses only formatStatus, passing in the current assistance, so the status line
   * depends on both inputs.
   */
  @Bindable
  protected HelpPublicityFormatter publicityStatus;

  /**
   * May be null; the subclass then binds zero for the numeric values and null for the string
   * values it reads.
   */
  @Bindable
  protected EventInfo assistance;

  protected PublicityUserDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView regionText, View divider, Guideline centerGuideline, TextView joinTimeText,
      TextView participantsText, TextView unitText, TextView ageText, TextView birthDayText,
      TextView amountText, TextView statusText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regionText = regionText;
    this.divider = divider;
    this.centerGuideline = centerGuideline;
    this.joinTimeText = joinTimeText;
    this.participantsText = participantsText;
    this.unitText = unitText;
    this.ageText = ageText;
    this.birthDayText = birthDayText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.nameText = nameText;
  }

  /**
   * Implementations mark only the status line as dirty.
   */
  public abstract void setPublicityStatus(@Nullable HelpPublicityFormatter publicityStatus);

  @Nullable
  public HelpPublicityFormatter getPublicityStatus() {
    return publicityStatus;
  }

  /**
   * Implementations mark every detail line as dirty, including the status line, which also reads
   * this value.
   */
  public abstract void setAssistance(@Nullable EventInfo assistance);

  @Nullable
  public EventInfo getAssistance() {
    return assistance;
  }

  @NonNull
  public static PublicityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublicityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root may be null when attachToRoot is false.
    return (PublicityUserDetailBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_assistance_publicity_user_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PublicityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublicityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates unattached; the caller adds the returned root to a parent.
    return (PublicityUserDetailBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_assistance_publicity_user_detail, null, false, bindingComponent);
  }

  public static PublicityUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PublicityUserDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout.
    return (PublicityUserDetailBinding)bind(bindingComponent, view, R.layout.view_item_assistance_publicity_user_detail);
  }
}
