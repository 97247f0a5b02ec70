/*
 * Exposes the four text rows of the fragment_about_us layout as public fields and provides static
 * factories. inflate builds the view tree from the layout, and bind wraps a view tree that already
 * exists. Overloads without a DataBindingComponent fall back to the default one from
 * DataBindingUtil. FragmentAboutUsBindingImpl supplies the rows, located by their ids.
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
 * Holder for R.layout.fragment_about_us. Its four rows open the official links and the user agreement.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the bindings array, which the implementation fills through R.id.contact.
   * The other three rows come from slots 2 to 4 by id in the same way.
   */
  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView protocolText;

  protected FragmentAboutUsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView contactText, TextView websiteText, TextView copyrightText, TextView protocolText) {
    super(bindingComponent, root, localFieldCount);
    this.contactText = contactText;
    this.websiteText = websiteText;
    this.copyrightText = copyrightText;
    this.protocolText = protocolText;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the caller
    // adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentAboutUsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and does not attach, so the caller places the root view.
    return (FragmentAboutUsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, null, false, bindingComponent);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an inflated fragment_about_us layout. The layout id
    // is passed so the library can build the matching binding.
    return (FragmentAboutUsBinding)bind(bindingComponent, view, R.layout.fragment_about_us);
  }
}
