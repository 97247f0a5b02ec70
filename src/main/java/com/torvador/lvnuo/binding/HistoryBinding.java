/*
 * Holds typed references to a RecyclerView, an empty-state LinearLayout and a TextView from
 * R.layout.fragment_history. Static inflate and bind helpers create or attach the concrete binding
 * for that layout. Overloads without a component pass DataBindingUtil's default component.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvador.lvnuo.R;

public abstract class HistoryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView container;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final TextView descriptionView;
    /**
     * Only stores the views; _localFieldCount tells the base class how many observable fields the
     * subclass tracks.
     */
    protected HistoryBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView container
        , LinearLayout emptyView
        , TextView descriptionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyView = emptyView;
        this.descriptionView = descriptionView;
    }
    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return HistoryBinding.inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into root only when attachToRoot is true, and root may be null.
     */
    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (HistoryBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return HistoryBinding.inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Always inflates with no parent and attachToRoot false, so the caller must add the root view
     * to a hierarchy itself.
     */
    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return (HistoryBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_history, null, false, component);
    }
    public static HistoryBinding bind(@NonNull View view) {
        return HistoryBinding.bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Calls the base bind with fragment_history's layout id and casts the result to this type.
     */
    public static HistoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (HistoryBinding)bind(component, view, R.layout.fragment_history);
    }
}
