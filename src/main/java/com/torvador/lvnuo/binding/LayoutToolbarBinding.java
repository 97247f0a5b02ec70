/*
 * Exposes the views of the toolbar layout (an icon, a title text and the enclosing frame) together
 * with four bindable values: title, checked, collapsed and elevation. Callers get an instance from
 * the inflate or bind factories, which hand R.layout.layout_toolbar to DataBindingUtil. The
 * concrete subclass supplies the setters, which store each value and schedule the views to be
 * refreshed. The getters here only read back the protected fields that those setters write.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvador.lvnuo.R;

public abstract class LayoutToolbarBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.FrameLayout frame;

  /**
   * Protected so the implementing subclass can write it from setTitle; getTitle returns whatever
   * was last set, and null before any title is assigned.
   */
  @android.databinding.Bindable
  protected CharSequence title;

  @android.databinding.Bindable
  protected boolean checked;

  @android.databinding.Bindable
  protected boolean collapsed;

  @android.databinding.Bindable
  protected int elevation;

  /**
   * Receives views the subclass has already located and keeps them in final fields, so each field
   * refers to the same view for the whole life of the binding.
   */
  protected LayoutToolbarBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , android.widget.ImageView icon, android.widget.TextView titleView, android.widget.FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.frame = frame;
  }

  @Nullable
  public CharSequence getTitle() {
    return title;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  public boolean isChecked() {
    return checked;
  }

  public abstract void setChecked(boolean checked);

  public boolean isCollapsed() {
    return collapsed;
  }

  public abstract void setCollapsed(boolean collapsed);

  public int getElevation() {
    return elevation;
  }

  public abstract void setElevation(int elevation);

  /**
   * Each factory overload that takes no DataBindingComponent fills in
   * DataBindingUtil.getDefaultComponent() and forwards to its fuller twin, so both paths end in
   * the same DataBindingUtil call.
   */
  @NonNull
  public static LayoutToolbarBinding inflateToolbar(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateToolbar(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolbarBinding inflateToolbar(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (LayoutToolbarBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_toolbar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutToolbarBinding inflateToolbar(@NonNull LayoutInflater inflater) {
    return inflateToolbar(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is not attached to any
   * ViewGroup and the caller must add it to a hierarchy.
   */
  @NonNull
  public static LayoutToolbarBinding inflateToolbar(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (LayoutToolbarBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_toolbar, null, false, bindingComponent);
  }

  public static LayoutToolbarBinding bindToolbar(@NonNull View view) {
    return bindToolbar(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from layout_toolbar instead of inflating a new one,
   * using the given component.
   */
  public static LayoutToolbarBinding bindToolbar(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (LayoutToolbarBinding)bind(bindingComponent, view, R.layout.layout_toolbar);
  }
}
