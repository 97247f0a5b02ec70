/*
 * Declares the data binding for the text-and-video list item. It exposes nine views as final
 * fields and keeps two bindable inputs, an ArticleInfo and an int rating. Every inflate overload
 * routes to DataBindingUtil.inflate with view_item_text_and_video, using the default component
 * when none is given, and bind wraps an existing view. TextAndVideoItemBindingImpl implements both
 * setters, each storing its value and requesting a rebind. It fills the views from the article,
 * while the rating goes to the title's text scale.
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
import com.torvador.lvnuo.model.ArticleInfo;

/**
 * <p>Inflated from layout/view_item_text_and_video.xml file.</p>
 */
public abstract class TextAndVideoItemBinding extends ViewDataBinding {

  /**
   * Null until setVideo is called. A null video leaves the bound strings null and the numbers at 0
   * in the binding pass.
   */
  @Bindable
  protected ArticleInfo video;

  /**
   * Being a primitive, it holds 0 until setRating is called.
   */
  @Bindable
  protected int rating;
  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView title;

  /**
   * The subclass passes these from slots 5, 2, 9, 4, 8, 0, 7, 6 and 1 of its bindings array, in
   * this parameter order.
   */
  protected TextAndVideoItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , TextView commentCountText, ImageView cover,
      ImageView deleteButton, TextView authorName, TextView label,
      ConstraintLayout container, ImageView playButton,
      TextView createTime, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCountText = commentCountText;
    this.cover = cover;
    this.deleteButton = deleteButton;
    this.authorName = authorName;
    this.label = label;
    this.container = container;
    this.playButton = playButton;
    this.createTime = createTime;
    this.title = title;
  }

  public abstract void setVideo(@Nullable ArticleInfo video);

  @Nullable
  public ArticleInfo getVideo() {
    return video;
  }

  /**
   * Implemented in TextAndVideoItemBindingImpl, which setVariable reaches with id 34.
   */
  public abstract void setRating(int rating);

  public int getRating() {
    return rating;
  }

  @NonNull
  public static TextAndVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextAndVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (TextAndVideoItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_text_and_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TextAndVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextAndVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the item view comes back unattached.
    return (TextAndVideoItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_text_and_video, null, false, bindingComponent);
  }

  public static TextAndVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TextAndVideoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (TextAndVideoItemBinding)bind(bindingComponent, view, R.layout.view_item_text_and_video);
  }
}
