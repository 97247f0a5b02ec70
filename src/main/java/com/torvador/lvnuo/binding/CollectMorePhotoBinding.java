/*
 * Declares the binding for view_item_collect_more_photo, a row with a title, author name, time, a
 * score line, three image slots, a delete button and a spacer. The row is bound to a bindable
 * ArticleInfo and an int position. The nine views are passed in by the generated subclass and kept
 * in public final fields. The static inflate and bind overloads all resolve to DataBindingUtil
 * with that layout id, using the default component when none is given. setArticle and setPosition
 * are implemented by the subclass, which stores the values that getArticle and getPosition return.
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

public abstract class CollectMorePhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView timeText;

  @Bindable
  protected ArticleInfo mArticle;

  /**
   * Stays 0 until setPosition runs; the subclass passes it to TextScaleAdapter.setTextScale for
   * the title.
   */
  @Bindable
  protected int mPosition;

  protected CollectMorePhotoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView scoreText, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      ImageView deleteButton, TextView authorName, Space space, TextView title,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scoreText = scoreText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.deleteButton = deleteButton;
    this.authorName = authorName;
    this.space = space;
    this.title = title;
    this.timeText = timeText;
  }

  public abstract void setArticle(@Nullable ArticleInfo article);

  @Nullable
  public ArticleInfo getArticle() {
    return mArticle;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static CollectMorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectMorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CollectMorePhotoBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_collect_more_photo, root, attachToRoot, component);
  }

  @NonNull
  public static CollectMorePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectMorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with attachToRoot false produces a detached view, which the caller must add to a
    // parent through getRoot().
    return (CollectMorePhotoBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_collect_more_photo, null, false, component);
  }

  public static CollectMorePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CollectMorePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from view_item_collect_more_photo; the cast relies on that
    // layout id resolving to this binding type.
    return (CollectMorePhotoBinding)bind(component, view, R.layout.view_item_collect_more_photo);
  }
}
