/*
 * Exposes the two text rows of the fragment_about layout as public fields and offers static ways
 * to get the binding. The inflate overloads build the view tree from the layout, while bind wraps
 * a view tree that has already been inflated. The overloads without a DataBindingComponent pass
 * the default one from DataBindingUtil. FragmentAboutBindingImpl fills these fields from the views
 * it maps by id.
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

import com.torvador.lvnuo.R;

/**
 * Holder for R.layout.fragment_about. Its two rows open the about page and the recruiting form.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView offer;

  /**
   * localFieldCount is the number of observable fields the binding tracks, and the subclass passes
   * 0 because this layout binds no data.
   */
  protected FragmentAboutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView aboutUs, TextView offer) {
    super(bindingComponent, root, localFieldCount);
    this.aboutUs = aboutUs;
    this.offer = offer;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the caller
    // adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentAboutBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_about, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and without attaching, so the caller must place the returned
    // root view in a container.
    return (FragmentAboutBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_about, null, false, bindingComponent);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an inflated fragment_about layout, and the layout id
    // is handed to the library so it can build the matching binding.
    return (FragmentAboutBinding)bind(bindingComponent, view, R.layout.fragment_about);
  }
}
