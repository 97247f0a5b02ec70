/*
 * Binds the activity_big_photo layout and exposes its one FixedViewPager as a final field. Callers
 * either inflate the layout through a static inflate overload or wrap an already inflated view
 * with bind. Overloads without a DataBindingComponent use DataBindingUtil's default component. The
 * class declares no bindable variables, so the view pager reference is the only state it holds.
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

import com.dorriza.base.ui.components.FixedViewPager;
import com.torvador.lvnuo.R;

public abstract class ActivityBigPhotoBinding extends ViewDataBinding {

  @NonNull
  public final FixedViewPager viewPager;

  protected ActivityBigPhotoBinding(DataBindingComponent component, View root, int localFieldCount, FixedViewPager viewPager) {
    super(component, root, localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityBigPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever DataBindingUtil returns for activity_big_photo, so the layout must map to this
   * binding class or the cast fails at runtime.
   */
  @NonNull
  public static ActivityBigPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityBigPhotoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_big_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is detached and the
   * caller must place it in a hierarchy.
   */
  @NonNull
  public static ActivityBigPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return (ActivityBigPhotoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_big_photo, null, false, component);
  }

  public static ActivityBigPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBigPhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityBigPhotoBinding)bind(component, view, R.layout.activity_big_photo);
  }
}
