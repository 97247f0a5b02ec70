/*
 * Connects the activity_main layout to a MainViewModel, keeping final references to its view pager
 * and its left and right navigation layouts. The model sits in a bindable field that getViewModel
 * reads. setViewModel is abstract, so the concrete subclass decides how a new model reaches the
 * views. The inflate overloads build a new view tree and the bind overloads wrap one that already
 * exists; the overloads without a component fall back to DataBindingUtil's default component.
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
import android.widget.LinearLayout;

import com.dorriza.base.ui.components.FixedViewPager;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.home.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FixedViewPager viewPager;
    @NonNull
    public final LinearLayout navLeft;
    @NonNull
    public final LinearLayout navRight;
    @Bindable
    protected MainViewModel viewModel;

    /**
     * The views arrive already resolved from the layout and are stored once; localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , FixedViewPager viewPager
            , LinearLayout navLeft
            , LinearLayout navRight
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.viewPager = viewPager;
        this.navLeft = navLeft;
        this.navRight = navRight;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false the parent only supplies layout parameters; the cast relies on
        // DataBindingUtil returning the binding type tied to activity_main.
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // There is no parent and no attaching, so the caller must add the returned root view to a
        // container itself.
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
