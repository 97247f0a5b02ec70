/*
 * Exposes the views of the official details screen, such as the avatar images, the fan, favourite
 * and like counters, the follow label and button, the tab strip and the view pager, plus one
 * bindable UserSummary named official. Instances come from the inflate and bind factories, which
 * hand R.layout.official_details_activity to DataBindingUtil. The concrete subclass locates the
 * views and passes them to the constructor. It also implements setOfficial so that assigning a
 * summary refreshes the screen, while getOfficial only reads back the field that setter writes.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.UserSummary;

public abstract class OfficialDetailsActivityBinding extends android.databinding.ViewDataBinding {
  /**
   * Callers reach these views directly; being final, each field keeps referring to the view the
   * constructor received.
   */
  @NonNull
  public final android.widget.LinearLayout actionBar;

  @NonNull
  public final android.support.design.widget.AppBarLayout appBar;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView avatar;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.support.constraint.ConstraintLayout barLayout;

  @NonNull
  public final android.support.v4.view.ViewPager viewPager;

  @NonNull
  public final android.widget.TextView fansCount;

  @NonNull
  public final android.widget.TextView followLabel;

  @NonNull
  public final android.widget.TextView followButton;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView backgroundAvatar;

  @NonNull
  public final android.support.design.widget.CoordinatorLayout coordinator;

  @NonNull
  public final android.widget.TextView favCount;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView nickname;

  @NonNull
  public final android.widget.TextView likeCount;

  @NonNull
  public final android.support.constraint.ConstraintLayout topLayout;

  @NonNull
  public final android.widget.FrameLayout statusBar;

  @NonNull
  public final com.dorriza.uicomponents.tab.TextTab tab;

  @NonNull
  public final android.widget.TextView introduction;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView caption;

  @NonNull
  public final android.widget.TextView displayName;

  @NonNull
  public final android.widget.TextView certification;

  /**
   * Protected so the subclass's setOfficial can assign it and its rebind pass can read it; it
   * stays null until a summary is set.
   */
  @android.databinding.Bindable
  protected UserSummary official;

  /**
   * Takes the located views in a fixed parameter order and assigns each to its field unchanged.
   * The subclass must pass them in exactly this order: many neighbouring parameters share the
   * TextView type, so a swapped argument would still compile but would wire the wrong view to a
   * field.
   */
  protected OfficialDetailsActivityBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.LinearLayout actionBar,
      android.support.design.widget.AppBarLayout appBar, de.hdodenhof.circleimageview.CircleImageView avatar,
      android.widget.ImageView backButton, android.support.constraint.ConstraintLayout barLayout,
      android.support.v4.view.ViewPager viewPager, android.widget.TextView fansCount,
      android.widget.TextView followLabel, android.widget.TextView followButton,
      de.hdodenhof.circleimageview.CircleImageView backgroundAvatar,
      android.support.design.widget.CoordinatorLayout coordinator, android.widget.TextView favCount,
      android.view.View divider, android.widget.TextView nickname, android.widget.TextView likeCount,
      android.support.constraint.ConstraintLayout topLayout, android.widget.FrameLayout statusBar,
      com.dorriza.uicomponents.tab.TextTab tab, android.widget.TextView introduction,
      android.widget.TextView subtitle, android.widget.TextView caption, android.widget.TextView displayName,
      android.widget.TextView certification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.appBar = appBar;
    this.avatar = avatar;
    this.backButton = backButton;
    this.barLayout = barLayout;
    this.viewPager = viewPager;
    this.fansCount = fansCount;
    this.followLabel = followLabel;
    this.followButton = followButton;
    this.backgroundAvatar = backgroundAvatar;
    this.coordinator = coordinator;
    this.favCount = favCount;
    this.divider = divider;
    this.nickname = nickname;
    this.likeCount = likeCount;
    this.topLayout = topLayout;
    this.statusBar = statusBar;
    this.tab = tab;
    this.introduction = introduction;
    this.subtitle = subtitle;
    this.caption = caption;
    this.displayName = displayName;
    this.certification = certification;
  }

  @Nullable
  public UserSummary getOfficial() {
    return official;
  }

  /**
   * Abstract so the concrete binding can both store the summary and mark the screen for rebinding.
   */
  public abstract void setOfficial(@Nullable UserSummary official);

  /**
   * Uses the default DataBindingComponent from DataBindingUtil and forwards to the four-argument
   * overload.
   */
  @NonNull
  public static OfficialDetailsActivityBinding inflateOfficialDetails(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateOfficialDetails(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfficialDetailsActivityBinding inflateOfficialDetails(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (OfficialDetailsActivityBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.official_details_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OfficialDetailsActivityBinding inflateOfficialDetails(@NonNull LayoutInflater inflater) {
    return inflateOfficialDetails(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller receives a detached root view
   * and must add it to a hierarchy itself.
   */
  @NonNull
  public static OfficialDetailsActivityBinding inflateOfficialDetails(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (OfficialDetailsActivityBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.official_details_activity, null, false, bindingComponent);
  }

  /**
   * Attaches a binding to a view already inflated from official_details_activity, using the
   * default component.
   */
  public static OfficialDetailsActivityBinding bindOfficialDetails(@NonNull View view) {
    return bindOfficialDetails(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static OfficialDetailsActivityBinding bindOfficialDetails(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (OfficialDetailsActivityBinding)bind(bindingComponent, view, R.layout.official_details_activity);
  }
}
