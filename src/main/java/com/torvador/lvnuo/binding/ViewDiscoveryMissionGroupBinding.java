/*
 * Typed handle over the mission-group row layout. It exposes the divider, gold text, two icons,
 * background image and title, and holds one bindable data object. The abstract setData leaves it
 * to a subclass to decide whether a new value reaches the views, and getData reads the stored
 * field back. Static inflate and bind overloads create or attach an instance, falling back to the
 * default binding component when none is passed.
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
import android.widget.TextView;

import com.torvador.lvnuo.R;

public abstract class ViewDiscoveryMissionGroupBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView goldReceived;

  @NonNull
  public final ImageView icGold;

  @NonNull
  public final ImageView idcExpand;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView title;

  @Bindable
  protected Object data;

  /**
   * A subclass must pass the views in exactly this order. The three ImageView and two TextView
   * parameters can be swapped without a compile error.
   */
  protected ViewDiscoveryMissionGroupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      View divider, TextView goldReceived, ImageView icGold, ImageView idcExpand,
      ImageView background, TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
    this.goldReceived = goldReceived;
    this.icGold = icGold;
    this.idcExpand = idcExpand;
    this.background = background;
    this.title = title;
  }

  /**
   * The implementing class decides whether setting the value also marks the binding dirty.
   */
  public abstract void setData(@Nullable Object data);

  @Nullable
  public Object getData() {
    return data;
  }

  @NonNull
  public static ViewDiscoveryMissionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDiscoveryMissionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the mission-group layout; attachToRoot decides whether the new tree joins root or
    // only borrows its layout parameters.
    return (ViewDiscoveryMissionGroupBinding)DataBindingUtil.inflate(inflater, R.layout.view_discovery_mission_group, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewDiscoveryMissionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDiscoveryMissionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent for layout parameters.
    return (ViewDiscoveryMissionGroupBinding)DataBindingUtil.inflate(inflater, R.layout.view_discovery_mission_group, null, false, bindingComponent);
  }

  public static ViewDiscoveryMissionGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewDiscoveryMissionGroupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view inflated from this layout rather than creating one.
    return (ViewDiscoveryMissionGroupBinding)bind(bindingComponent, view, R.layout.view_discovery_mission_group);
  }
}
