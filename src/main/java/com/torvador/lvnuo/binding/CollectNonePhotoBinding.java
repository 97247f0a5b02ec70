/*
 * Declares the typed view handle for the view_item_collect_none_photo row layout: six view
 * references fixed at construction plus two bindable inputs, an ArticleInfo item and an int
 * position. The setters for those inputs are abstract, and the subclass supplies them. The inflate
 * overloads build that layout through DataBindingUtil and cast the result to this type. The bind
 * overloads wrap a view already inflated from the same layout. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(), so each path ends in the same
 * DataBindingUtil call with a component chosen.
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
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;

public abstract class CollectNonePhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  /**
   * The article shown by the row; it is set through setItem so the change is flagged for
   * rebinding, and null is allowed, so getItem may return null.
   */
  @Bindable
  protected ArticleInfo item;

  /**
   * The row index supplied by the caller; it stays 0 until setPosition is called.
   */
  @Bindable
  protected int position;

  /**
   * Receives views already located by the subclass; the fields are final, so each reference is
   * fixed for the life of the binding.
   */
  protected CollectNonePhotoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView scoreText, ImageView deleteButton, TextView nicknameText, Space spaceView,
      TextView titleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreText = scoreText;
    this.deleteButton = deleteButton;
    this.nicknameText = nicknameText;
    this.spaceView = spaceView;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Nullable
  public ArticleInfo getItem() {
    return item;
  }

  public int getPosition() {
    return position;
  }

  /**
   * Implementations must store the value and request a rebind; writing the field directly would
   * not mark the views stale.
   */
  public abstract void setItem(@Nullable ArticleInfo item);

  public abstract void setPosition(int position);

  @NonNull
  public static CollectNonePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectNonePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the layout resource maps to this binding type; with attachToRoot true the
    // row is added to root before it is returned.
    return (CollectNonePhotoBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_collect_none_photo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CollectNonePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectNonePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attachToRoot false, the returned row has no parent and no layout params
    // taken from a container.
    return (CollectNonePhotoBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_collect_none_photo, null, false, bindingComponent);
  }

  public static CollectNonePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CollectNonePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from the same layout resource; a view from another layout yields a
    // different binding type and the cast fails.
    return (CollectNonePhotoBinding) bind(bindingComponent, view, R.layout.view_item_collect_none_photo);
  }
}
