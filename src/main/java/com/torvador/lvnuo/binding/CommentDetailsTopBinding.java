/*
 * Base type for the comment-details top bar. It exposes the back button view and holds a nullable
 * comment count used for the title. The overloads without a DataBindingComponent pass the default
 * component on to the matching full form, which inflates or wraps
 * R.layout.view_item_comment_details_top and casts the result. The subclass implements
 * setCommentCount to refresh the title.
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

import com.torvador.lvnuo.R;

public abstract class CommentDetailsTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * A boxed Integer, so it can be null before any count is set; getCommentCount returns it
   * unchanged.
   */
  @Bindable
  protected Integer commentCount;

  /**
   * Receives the back button already found in the inflated layout.
   */
  protected CommentDetailsTopBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
  }

  /**
   * Implementations store the count and schedule a rebind rather than updating the title at once.
   */
  public abstract void setCommentCount(@Nullable Integer commentCount);

  @Nullable
  public Integer getCommentCount() {
    return commentCount;
  }

  @NonNull
  public static CommentDetailsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentDetailsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the view is added to root; the binding is returned in both cases.
    return (CommentDetailsTopBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_comment_details_top, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommentDetailsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentDetailsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent, so the caller must place getRoot() of the returned binding into a
    // hierarchy.
    return (CommentDetailsTopBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_comment_details_top, null, false, bindingComponent);
  }

  public static CommentDetailsTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommentDetailsTopBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from view_item_comment_details_top; the layout id picks which
    // binding is built.
    return (CommentDetailsTopBinding)bind(bindingComponent, view, R.layout.view_item_comment_details_top);
  }
}
