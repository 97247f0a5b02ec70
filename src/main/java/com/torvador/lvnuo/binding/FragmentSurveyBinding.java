/*
 * Typed view holder for the fragment_survey layout, exposing its RecyclerView and the binding of
 * an included toolbar layout. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil's default one. Every path passes R.layout.fragment_survey to the data binding
 * library and casts the result to this type.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvador.lvnuo.R;

public abstract class FragmentSurveyBinding extends ViewDataBinding  {

    @NonNull
    public final RecyclerView container;
    /**
     * Binding of the included toolbar layout, not a view; it is rebound as part of this binding.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    protected FragmentSurveyBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView container, LayoutToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
        // Registers the toolbar as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbar);
    }

    @NonNull
    public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, the inflater builds the root's layout params from it, and attachToRoot
        // decides whether the root is also added to that parent.
        return (FragmentSurveyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_survey, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false return the root detached, so the caller must add it to a
        // container.
        return (FragmentSurveyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_survey, null, false, bindingComponent);
    }
    public static FragmentSurveyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSurveyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast succeeds only for a view inflated from fragment_survey.
        return (FragmentSurveyBinding)bind(bindingComponent, view, R.layout.fragment_survey);
    }
}
