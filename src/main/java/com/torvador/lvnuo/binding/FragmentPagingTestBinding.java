/*
 * Typed view holder for the fragment_test_pagging layout: it exposes the layout's
 * SwipeRefreshLayout and offers static factories that either inflate the layout or attach to a
 * view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component to its twin. The twins hand the layout id to the data
 * binding library and cast the result to this type.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvador.lvnuo.R;

public abstract class FragmentPagingTestBinding extends ViewDataBinding  {

    @NonNull
    public final SwipeRefreshLayout refresh;

    /**
     * Subclasses pass the refresh view they found in the layout; the count of observed local
     * fields goes straight to ViewDataBinding.
     */
    protected FragmentPagingTestBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout refresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
    }

    @NonNull
    public static FragmentPagingTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPagingTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If a parent is given, the inflater builds the root's layout params from it, and
        // attachToRoot decides whether the root is also added to that parent.
        return (FragmentPagingTestBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_test_pagging, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPagingTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPagingTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the root comes back detached and the caller must add
        // it to a view tree.
        return (FragmentPagingTestBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_test_pagging, null, false, bindingComponent);
    }
    public static FragmentPagingTestBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPagingTestBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id picks the binding for the view, so the view must come from
        // fragment_test_pagging for the cast to hold.
        return (FragmentPagingTestBinding)bind(bindingComponent, view, R.layout.fragment_test_pagging);
    }
}
