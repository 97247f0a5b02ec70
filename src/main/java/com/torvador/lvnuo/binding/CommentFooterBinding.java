/*
 * Base type for the comment-list footer layout. It declares no variables and no public views, and
 * only supplies inflate and bind entry points for R.layout.view_item_comment_footer. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the full forms.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvador.lvnuo.R;

public abstract class CommentFooterBinding extends ViewDataBinding {
  /**
   * Takes only the component, root and field count, because the layout exposes no views.
   */
  protected CommentFooterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the footer is added to root; the binding is returned in both cases.
    return (CommentFooterBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_comment_footer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated detached, so the caller adds getRoot() to a parent itself.
    return (CommentFooterBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_comment_footer, null, false, bindingComponent);
  }

  public static CommentFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommentFooterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from view_item_comment_footer.
    return (CommentFooterBinding)bind(bindingComponent, view, R.layout.view_item_comment_footer);
  }
}
