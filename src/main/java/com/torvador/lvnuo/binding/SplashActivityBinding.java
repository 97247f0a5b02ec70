/*
 * Gives typed access to the activity_splash views, namely imageView14, imageView2, oneLove and the
 * splashAd FrameLayout, and provides the inflate and bind entry points for that layout. Each
 * overload that omits a DataBindingComponent forwards with DataBindingUtil.getDefaultComponent().
 * As a result, the two full inflate overloads and the full bind do all the actual work.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torvador.lvnuo.R;

public abstract class SplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView oneLove;

  @NonNull
  public final FrameLayout splashAd;

  /**
   * Only stores references; the implementation decides which mapped slot feeds each parameter.
   */
  protected SplashActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView14, ImageView imageView2, ImageView oneLove, FrameLayout splashAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView14 = imageView14;
    this.imageView2 = imageView2;
    this.oneLove = oneLove;
    this.splashAd = splashAd;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot true, the splash tree is added to root as it is
    // inflated.
    return (SplashActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attaches nothing, so the caller places the returned root itself.
    return (SplashActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false, bindingComponent);
  }

  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SplashActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for a tree already inflated from activity_splash.
    return (SplashActivityBinding)bind(bindingComponent, view, R.layout.activity_splash);
  }
}
