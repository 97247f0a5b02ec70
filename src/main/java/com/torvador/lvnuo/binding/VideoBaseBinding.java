/*
 * Exposes the activity_video_base layout's FrameLayout content, MotionLayout motion and
 * RelativeLayout top, plus the inflate and bind entry points for that layout. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent() and forward to the full
 * overloads. Those full overloads differ only in where the inflated tree ends up.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.motion.MotionLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.torvador.lvnuo.R;

public abstract class VideoBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final MotionLayout motion;

  @NonNull
  public final RelativeLayout top;

  /**
   * Only stores the views the implementation has already resolved from the mapped tree.
   */
  protected VideoBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, MotionLayout motion, RelativeLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.motion = motion;
    this.top = top;
  }

  @NonNull
  public static VideoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot true, the video layout is added to root as it is
    // inflated.
    return (VideoBaseBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video_base, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VideoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned tree is not attached anywhere.
    return (VideoBaseBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video_base, null, false, bindingComponent);
  }

  public static VideoBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VideoBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for a tree already inflated from activity_video_base.
    return (VideoBaseBinding)bind(bindingComponent, view, R.layout.activity_video_base);
  }
}
