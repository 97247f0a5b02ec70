/*
 * Base type for the comment-details header row. It holds the like button, avatar, like count, time
 * and nickname views and the bound CommentInfo, and offers static inflate and bind entry points.
 * The overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() on to
 * the matching full form. Those full forms inflate or wrap
 * R.layout.view_item_comment_details_header and cast the result. setComment is abstract, so the
 * subclass decides how a new comment reaches the views.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.CommentInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CommentDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton likeButton;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nicknameText;

  /**
   * Written by setComment in the subclass and returned unchanged by getComment; it may be null.
   */
  @Bindable
  protected CommentInfo comment;

  /**
   * The subclass passes in views it has already pulled out of the inflated layout, and they are
   * kept in public final fields so callers can reach them directly.
   */
  protected CommentDetailsHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RadioButton likeButton, CircleImageView avatar, TextView likeCount,
      TextView timeText, TextView nicknameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeButton = likeButton;
    this.avatar = avatar;
    this.likeCount = likeCount;
    this.timeText = timeText;
    this.nicknameText = nicknameText;
  }

  /**
   * Implementations store the comment and schedule a rebind rather than updating views at once;
   * null is accepted.
   */
  public abstract void setComment(@Nullable CommentInfo comment);

  @Nullable
  public CommentInfo getComment() {
    return comment;
  }

  /**
   * Uses the default binding component, so any binding adapters resolve the same way as in the
   * four-argument form called with getDefaultComponent().
   */
  @NonNull
  public static CommentDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; the binding is returned in both
    // cases.
    return (CommentDetailsHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_comment_details_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommentDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() of the returned
    // binding to a hierarchy itself.
    return (CommentDetailsHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_comment_details_header, null, false, bindingComponent);
  }

  public static CommentDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommentDetailsHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from view_item_comment_details_header; the layout id tells the
    // base bind helper which binding to build.
    return (CommentDetailsHeaderBinding)bind(bindingComponent, view, R.layout.view_item_comment_details_header);
  }
}
