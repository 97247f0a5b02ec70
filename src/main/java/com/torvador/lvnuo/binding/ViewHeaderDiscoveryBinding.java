/*
 * Typed handle over the discovery header layout. It exposes a navigation grid, eight grid items,
 * and the mission label with its two side lines and background view. It declares no bindable
 * variables, so it only hands views to callers. Static overloads inflate the layout or attach to
 * an existing view, using the default binding component when none is passed.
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
import android.widget.TextView;

import com.dorriza.uicomponents.nav.NavGrid;
import com.dorriza.uicomponents.nav.NavGridItem;
import com.torvador.lvnuo.R;

public abstract class ViewHeaderDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final NavGrid actionGrid;

  @NonNull
  public final View bgMission;

  @NonNull
  public final NavGridItem collection;

  @NonNull
  public final NavGridItem gameCenter;

  @NonNull
  public final NavGridItem history;

  @NonNull
  public final NavGridItem joinOfficial;

  @NonNull
  public final View labelLineLeftMission;

  @NonNull
  public final View labelLineRightMission;

  @NonNull
  public final TextView labelMission;

  @NonNull
  public final NavGridItem message;

  @NonNull
  public final NavGridItem myComment;

  @NonNull
  public final NavGridItem recommendedApp;

  @NonNull
  public final NavGridItem subscription;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. A subclass
   * must pass each view in its matching position: eight NavGridItem and three View parameters
   * share types, so a swap still compiles and silently mislabels views.
   */
  protected ViewHeaderDiscoveryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      NavGrid actionGrid, View bgMission, NavGridItem collection, NavGridItem gameCenter,
      NavGridItem history, NavGridItem joinOfficial, View labelLineLeftMission,
      View labelLineRightMission, TextView labelMission, NavGridItem message,
      NavGridItem myComment, NavGridItem recommendedApp, NavGridItem subscription) {
    super(bindingComponent, root, localFieldCount);
    this.actionGrid = actionGrid;
    this.bgMission = bgMission;
    this.collection = collection;
    this.gameCenter = gameCenter;
    this.history = history;
    this.joinOfficial = joinOfficial;
    this.labelLineLeftMission = labelLineLeftMission;
    this.labelLineRightMission = labelLineRightMission;
    this.labelMission = labelMission;
    this.message = message;
    this.myComment = myComment;
    this.recommendedApp = recommendedApp;
    this.subscription = subscription;
  }

  @NonNull
  public static ViewHeaderDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHeaderDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the discovery header; attachToRoot decides whether the tree joins root or only
    // borrows its layout parameters.
    return (ViewHeaderDiscoveryBinding)DataBindingUtil.inflate(inflater, R.layout.view_header_discovery, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewHeaderDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHeaderDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent for layout parameters.
    return (ViewHeaderDiscoveryBinding)DataBindingUtil.inflate(inflater, R.layout.view_header_discovery, null, false, bindingComponent);
  }

  public static ViewHeaderDiscoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHeaderDiscoveryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view inflated from this layout rather than creating one.
    return (ViewHeaderDiscoveryBinding)bind(bindingComponent, view, R.layout.view_header_discovery);
  }
}
