/*
 * Declares the typed view handle for the view_item_comment_ad layout: an avatar, a nickname, a
 * title, a content text, an ad image and the root ConstraintLayout, all fixed at construction. Its
 * one bindable input is an ArticleInfo item, whose setter the subclass implements. Unlike the
 * collect rows, it takes no position. The inflate overloads build the layout through
 * DataBindingUtil and cast to this type, and the bind overloads wrap an existing view of that
 * layout. The variants without a component use DataBindingUtil.getDefaultComponent().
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CommentAdBinding extends ViewDataBinding {
  /**
   * A CircleImageView from the de.hdodenhof library, held with that type so callers get its API
   * without a cast.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView adImage;

  /**
   * Unlike the collect rows, the root layout is exposed here as a public final field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * The only bindable input here; it is set through setItem so a rebind is flagged, and null is
   * allowed.
   */
  @Bindable
  protected ArticleInfo item;

  /**
   * Takes the six views found by the subclass and stores them in final fields, so they cannot be
   * swapped later.
   */
  protected CommentAdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, TextView nicknameText, ImageView adImage,
      ConstraintLayout rootLayout, TextView titleText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.adImage = adImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Nullable
  public ArticleInfo getItem() {
    return item;
  }

  /**
   * Implementations must store the item and request a rebind; a direct field write leaves the
   * views showing the old data.
   */
  public abstract void setItem(@Nullable ArticleInfo item);

  @NonNull
  public static CommentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the layout maps to this binding; with attachToRoot true the view is added
    // to root before it is returned.
    return (CommentAdBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_comment_ad, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned view has no layout params from a container.
    return (CommentAdBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_comment_ad, null, false, bindingComponent);
  }

  public static CommentAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommentAdBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be inflated from view_item_comment_ad, or the binding returned is of another
    // type and the cast fails.
    return (CommentAdBinding) bind(bindingComponent, view, R.layout.view_item_comment_ad);
  }
}
