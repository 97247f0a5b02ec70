/*
 * Declares the typed view handle for the view_item_collect_text_and_video row layout. It holds
 * nine view references, including a play icon and a summary text, plus two bindable inputs, an
 * ArticleInfo item and an int position. The subclass implements the setters for both inputs. The
 * inflate overloads build the layout through DataBindingUtil and cast to this type. The bind
 * overloads wrap a view already inflated from it. Variants without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), so every entry point ends in one DataBindingUtil call.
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

public abstract class CollectTextAndVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView deleteButton;

  /**
   * Located by id and not written by the subclass's bindings; its look comes from the layout
   * alone.
   */
  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  /**
   * Filled from the article's summary field; it is null when the item is null.
   */
  @NonNull
  public final TextView summaryText;

  /**
   * The article rendered by this row; it is set through setItem so a rebind is flagged, and it may
   * be null.
   */
  @Bindable
  protected ArticleInfo item;

  /**
   * The caller's row index, used to scale the text views; it is 0 until it is set.
   */
  @Bindable
  protected int position;

  /**
   * Stores the nine views the subclass pulled from its bindings array; every field is final.
   */
  protected CollectTextAndVideoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView scoreText, ImageView coverImage, ImageView deleteButton,
      ImageView playIcon, TextView nicknameText, Space spaceView, TextView titleText,
      TextView timeText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreText = scoreText;
    this.coverImage = coverImage;
    this.deleteButton = deleteButton;
    this.playIcon = playIcon;
    this.nicknameText = nicknameText;
    this.spaceView = spaceView;
    this.titleText = titleText;
    this.timeText = timeText;
    this.summaryText = summaryText;
  }

  @Nullable
  public ArticleInfo getItem() {
    return item;
  }

  public int getPosition() {
    return position;
  }

  /**
   * Implementations must store the value and request a rebind, or the views keep showing the
   * previous article.
   */
  public abstract void setItem(@Nullable ArticleInfo item);

  public abstract void setPosition(int position);

  @NonNull
  public static CollectTextAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectTextAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes this layout maps to this binding type; with attachToRoot true the row is
    // added to root before it is returned.
    return (CollectTextAndVideoBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_collect_text_and_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CollectTextAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectTextAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is used, so the row comes back detached and without layout params from a
    // container.
    return (CollectTextAndVideoBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_collect_text_and_video, null, false, bindingComponent);
  }

  public static CollectTextAndVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CollectTextAndVideoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Requires a view inflated from view_item_collect_text_and_video; a view from any other layout
    // makes the cast fail.
    return (CollectTextAndVideoBinding) bind(bindingComponent, view, R.layout.view_item_collect_text_and_video);
  }
}
