/*
 * Binds the view_item_progress layout through eight final view references. These cover the root
 * constraint layout, a MyRelativeLayout, a frame layout, a CircleProgressBar, the gold and loading
 * icons, and two text views. It declares no bindable variables. The inflate overloads create the
 * view tree, under a parent or standalone, and the bind overloads wrap an existing one, each
 * falling back to DataBindingUtil's default component.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.components.CircleProgressBar;
import com.torvador.lvnuo.components.MyRelativeLayout;

public abstract class ViewItemProgressBinding extends ViewDataBinding {
    @NonNull
    public final CircleProgressBar circleBar;
    @NonNull
    public final FrameLayout progressLayout;
    @NonNull
    public final TextView getGoldText;
    @NonNull
    public final ImageView goldIcon;
    @NonNull
    public final TextView hideText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView loadingIcon;
    @NonNull
    public final MyRelativeLayout rLayout;

    /**
     * Each view arrives already resolved and is assigned once, so the references stay fixed for
     * the life of the binding.
     */
    protected ViewItemProgressBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , CircleProgressBar circleBar
            , FrameLayout progressLayout
            , TextView getGoldText
            , ImageView goldIcon
            , TextView hideText
            , ConstraintLayout rootLayout
            , ImageView loadingIcon
            , MyRelativeLayout rLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.circleBar = circleBar;
        this.progressLayout = progressLayout;
        this.getGoldText = getGoldText;
        this.goldIcon = goldIcon;
        this.hideText = hideText;
        this.rootLayout = rootLayout;
        this.loadingIcon = loadingIcon;
        this.rLayout = rLayout;
    }

    @NonNull
    public static ViewItemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewItemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false the parent only supplies layout parameters; with true the
        // inflated tree is also added to it.
        return (ViewItemProgressBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_progress, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewItemProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the layout parameters declared on the root are dropped when
        // inflating.
        return (ViewItemProgressBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_progress, null, false, component);
    }

    public static ViewItemProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemProgressBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ViewItemProgressBinding) bind(component, view, R.layout.view_item_progress);
    }
}
