/*
 * Declares the data binding for the view_item_title_in_video layout, exposing eleven views as
 * final fields and one bindable ArticleInfo. The root view is the AdRelativeLayout exposed as
 * adLayout. Every inflate overload routes to DataBindingUtil.inflate with that layout, using the
 * default component when none is given, and bind wraps an existing view.
 * TitleInVideoItemBindingImpl implements setVideo and fills the views from the article, switching
 * several of them on the article's ad flag.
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
import com.torvador.lvnuo.components.AdRelativeLayout;
import com.torvador.lvnuo.model.ArticleInfo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>Inflated from layout/view_item_title_in_video.xml file.</p>
 */
public abstract class TitleInVideoItemBinding extends ViewDataBinding {

  /**
   * Null until setVideo is called. A null video is bound as a non-ad item with both counts shown
   * as "0".
   */
  @Bindable
  protected ArticleInfo video;
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AdRelativeLayout adLayout;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView nonAdBadge;

  /**
   * thumbnail and container are found by id in TitleInVideoItemBindingImpl and get no values from
   * its binding pass.
   */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView viewCountText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView authorName;

  /**
   * The subclass fills these from bindings-array slots 4, 0, 1, 7, 11, 10, 9, 2, 3, 8 and 5, in
   * parameter order.
   */
  protected TitleInVideoItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , CircleImageView avatar, AdRelativeLayout adLayout,
      ImageView cover, ImageView nonAdBadge, ImageView thumbnail,
      ConstraintLayout container, TextView viewCountText, TextView title,
      TextView summary, TextView commentCountText, TextView authorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.adLayout = adLayout;
    this.cover = cover;
    this.nonAdBadge = nonAdBadge;
    this.thumbnail = thumbnail;
    this.container = container;
    this.viewCountText = viewCountText;
    this.title = title;
    this.summary = summary;
    this.commentCountText = commentCountText;
    this.authorName = authorName;
  }

  /**
   * Implemented in TitleInVideoItemBindingImpl, which setVariable reaches with id 3.
   */
  public abstract void setVideo(@Nullable ArticleInfo video);

  @Nullable
  public ArticleInfo getVideo() {
    return video;
  }

  @NonNull
  public static TitleInVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleInVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (TitleInVideoItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_title_in_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TitleInVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleInVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the item view comes back unattached.
    return (TitleInVideoItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_title_in_video, null, false, bindingComponent);
  }

  public static TitleInVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TitleInVideoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (TitleInVideoItemBinding)bind(bindingComponent, view, R.layout.view_item_title_in_video);
  }
}
