/*
 * Typed view holder for the fragment_q_a layout, exposing its RecyclerView, a feedback TextView
 * and the binding of an included toolbar layout. Each inflate or bind overload without a component
 * argument fills in DataBindingUtil's default one. Every path hands R.layout.fragment_q_a to the
 * data binding library and casts what it returns to this type.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvador.lvnuo.R;

public abstract class FragmentQABinding extends ViewDataBinding  {

    @NonNull
    public final RecyclerView container;
    @NonNull
    public final TextView feedback;
    /**
     * Binding of the included toolbar layout, not a view; it is rebound as part of this binding.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    protected FragmentQABinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView container, TextView feedback, LayoutToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.feedback = feedback;
        this.toolbar = toolbar;
        // Registers the toolbar as a child, so its rebind requests are routed through this binding
        // instead of being scheduled on their own.
        setContainedBinding(this.toolbar);
    }

    @NonNull
    public static FragmentQABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentQABinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_q_a, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentQABinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQABinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false mean the root is returned detached, and the caller must add it
        // to a container.
        return (FragmentQABinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_q_a, null, false, bindingComponent);
    }
    public static FragmentQABinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentQABinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must have been inflated from fragment_q_a for the cast to succeed.
        return (FragmentQABinding)bind(bindingComponent, view, R.layout.fragment_q_a);
    }
}
