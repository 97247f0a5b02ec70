/*
 * Declares the binding for the dialog_shield layout. It holds final references to three choice
 * buttons, two text views, a LinearLayout and five included item bindings, plus four bindable
 * variables. The getters only read the protected fields. The setters are abstract, so a subclass
 * decides how a new value marks the views for rebinding. Static inflate and bind overloads create
 * or attach the binding, using DataBindingUtil's default component when none is given.
 */
package com.torvador.lvnuo.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.dialog.shield.ShieldDialogFragment;
import com.torvador.lvnuo.model.ArticleInfo;

public abstract class DialogShieldBinding extends ViewDataBinding {

  @NonNull
  public final TextView authorButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView contentButton;

  @NonNull
  public final NonePhotoItemBinding nonePhotoItem;

  @NonNull
  public final TitleInVideoItemBinding titleInVideoItem;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final ViewItemOnePhotoBinding onePhotoItem;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextAndVideoItemBinding textAndVideoItem;

  @NonNull
  public final MorePhotoItemBinding morePhotoItem;

  /**
   * Selects the preview slot; the subclass in this document unboxes it with safeUnbox, so a null
   * value behaves like zero.
   */
  @Bindable
  protected Integer position;
  /**
   * An observable whose current value picks the highlighted button; in the subclass, changing its
   * value triggers a rebind, not only replacing the object.
   */
  @Bindable
  protected ObservableInt mediaType;
  /**
   * Article handed to the preview items, with the more-photo item receiving it only for the
   * matching position.
   */
  @Bindable
  protected ArticleInfo comment;
  /**
   * Receives the button clicks; when it is null the subclass clears the three buttons' listeners,
   * and title clicks do nothing.
   */
  @Bindable
  protected ShieldDialogFragment.ShieldActions callback;

  /**
   * Each included item binding is passed to setContainedBinding right after its field is assigned,
   * which links it to this binding as its container; plain views are only stored.
   */
  protected DialogShieldBinding(DataBindingComponent component, View root, int localFieldCount, TextView authorButton, TextView cancelButton, TextView contentButton, NonePhotoItemBinding nonePhotoItem, TitleInVideoItemBinding titleInVideoItem, LinearLayout videoLayout, ViewItemOnePhotoBinding onePhotoItem, TextView titleText, TextView countText, TextAndVideoItemBinding textAndVideoItem, MorePhotoItemBinding morePhotoItem) {
    super(component, root, localFieldCount);
    this.authorButton = authorButton;
    this.cancelButton = cancelButton;
    this.contentButton = contentButton;
    this.nonePhotoItem = nonePhotoItem;
    setContainedBinding(this.nonePhotoItem);
    this.titleInVideoItem = titleInVideoItem;
    setContainedBinding(this.titleInVideoItem);
    this.videoLayout = videoLayout;
    this.onePhotoItem = onePhotoItem;
    setContainedBinding(this.onePhotoItem);
    this.titleText = titleText;
    this.countText = countText;
    this.textAndVideoItem = textAndVideoItem;
    setContainedBinding(this.textAndVideoItem);
    this.morePhotoItem = morePhotoItem;
    setContainedBinding(this.morePhotoItem);
  }

  @Nullable
  public Integer getPosition() {
    return position;
  }

  /**
   * In the implementation shown here, setting this stores the value, marks a dirty bit and
   * requests a rebind; assigning the field alone would leave the views unchanged.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public ObservableInt getMediaType() {
    return mediaType;
  }

  public abstract void setMediaType(@Nullable ObservableInt mediaType);

  @Nullable
  public ArticleInfo getComment() {
    return comment;
  }

  public abstract void setComment(@Nullable ArticleInfo comment);

  @Nullable
  public ShieldDialogFragment.ShieldActions getCallback() {
    return callback;
  }

  public abstract void setCallback(@Nullable ShieldDialogFragment.ShieldActions callback);

  @NonNull
  public static DialogShieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates dialog_shield into the optional parent; the cast fails at runtime if the layout maps
   * to a different binding class.
   */
  @NonNull
  public static DialogShieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogShieldBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_shield, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Uses a null parent and no attachment, so the caller has to add the returned root to a view
    // hierarchy.
    return (DialogShieldBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_shield, null, false, component);
  }

  public static DialogShieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from dialog_shield instead of inflating a new one.
   */
  public static DialogShieldBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogShieldBinding)bind(component, view, R.layout.dialog_shield);
  }
}
