/*
 * Base type for the details screen's bottom bar. It exposes the comment bar, edit button, collect,
 * share, more and plain icons, the action bar container and the count text, and holds the bound
 * ArticleInfo. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * the full forms, which inflate or wrap R.layout.view_item_details_footer and cast the result.
 * setDetails is abstract, so the subclass decides how a new article reaches the views.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;

public abstract class DetailsFooterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout commentBar;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Set through setDetails in the subclass and returned unchanged by getDetails; it may be null.
   */
  @Bindable
  protected ArticleInfo details;

  /**
   * Called with eight views already pulled from the inflated layout, each kept in a public final
   * field so callers can attach behavior to them.
   */
  protected DetailsFooterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout commentBar, TextView editButton, ImageView collectIcon,
      ImageView icon, LinearLayout actionBar, ImageView moreIcon, TextView countText,
      ImageView shareIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentBar = commentBar;
    this.editButton = editButton;
    this.collectIcon = collectIcon;
    this.icon = icon;
    this.actionBar = actionBar;
    this.moreIcon = moreIcon;
    this.countText = countText;
    this.shareIcon = shareIcon;
  }

  /**
   * Implementations store the article and schedule a rebind; null is accepted.
   */
  public abstract void setDetails(@Nullable ArticleInfo details);

  @Nullable
  public ArticleInfo getDetails() {
    return details;
  }

  @NonNull
  public static DetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the bar is added to root; the binding is returned in both
    // cases.
    return (DetailsFooterBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_details_footer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent, so getRoot() of the returned binding must be placed by the caller.
    return (DetailsFooterBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_details_footer, null, false, bindingComponent);
  }

  public static DetailsFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DetailsFooterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from view_item_details_footer; the layout id picks the binding.
    return (DetailsFooterBinding)bind(bindingComponent, view, R.layout.view_item_details_footer);
  }
}
