/*
 * Gives typed access to the action button and subject text of the view_discovery_mission_child
 * layout and holds one bindable value, item, typed as Object. Callers create it with the inflate
 * or bind factories, which delegate to DataBindingUtil, and assign item through the subclass's
 * setItem. getItem just returns the stored reference.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvador.lvnuo.R;

public abstract class ViewDiscoveryMissionChildBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final com.dorriza.uicomponents.button.JButton action;

  @NonNull
  public final android.widget.TextView subject;

  /**
   * Protected for the implementing subclass, which assigns it in setItem; it is null until set.
   */
  @android.databinding.Bindable
  protected Object item;

  /**
   * Stores the two views found by the subclass; as final fields they keep pointing at those views.
   */
  protected ViewDiscoveryMissionChildBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
      int _localFieldCount, com.dorriza.uicomponents.button.JButton action,
      android.widget.TextView subject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.subject = subject;
  }

  @Nullable
  public Object getItem() {
    return item;
  }

  public abstract void setItem(@Nullable Object item);

  /**
   * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
   * fuller overload.
   */
  @NonNull
  public static ViewDiscoveryMissionChildBinding inflateDiscoveryMissionChild(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateDiscoveryMissionChild(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDiscoveryMissionChildBinding inflateDiscoveryMissionChild(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ViewDiscoveryMissionChildBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_discovery_mission_child, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewDiscoveryMissionChildBinding inflateDiscoveryMissionChild(@NonNull LayoutInflater inflater) {
    return inflateDiscoveryMissionChild(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and attachToRoot false return a detached root view for the caller to add.
   */
  @NonNull
  public static ViewDiscoveryMissionChildBinding inflateDiscoveryMissionChild(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ViewDiscoveryMissionChildBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_discovery_mission_child, null, false, bindingComponent);
  }

  public static ViewDiscoveryMissionChildBinding bindDiscoveryMissionChild(@NonNull View view) {
    return bindDiscoveryMissionChild(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already-inflated view_discovery_mission_child view using the given component.
   */
  public static ViewDiscoveryMissionChildBinding bindDiscoveryMissionChild(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ViewDiscoveryMissionChildBinding)bind(bindingComponent, view, R.layout.view_discovery_mission_child);
  }
}
