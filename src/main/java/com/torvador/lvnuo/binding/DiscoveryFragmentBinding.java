/*
 * Gives typed access to the views of the fragment_discovery layout: a RecyclerView and an included
 * toolbar binding. The static inflate overloads fill in the default DataBindingComponent, and a
 * null parent where the caller leaves it out, then hand the layout id to DataBindingUtil. The bind
 * overloads attach to a view that is already inflated. The class is abstract, so a concrete
 * subclass supplies the views and does the rebinding.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvador.lvnuo.R;

public abstract class DiscoveryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    /**
     * Both view fields are final and set only here. localFieldCount is passed through to
     * ViewDataBinding and tells it how many observed fields to track.
     */
    protected DiscoveryFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , LayoutToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        // Marks the included toolbar binding as contained in this one, so it is tied to this
        // parent rather than standing alone.
        setContainedBinding(this.toolbar);
    }
    @NonNull
    public static DiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form is the one to use when a parent is known: the parent supplies
        // layout params and decides whether the view is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DiscoveryFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root view comes back unattached, and its
        // layout params from the XML are not applied.
        return (DiscoveryFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, null, false, bindingComponent);
    }
    public static DiscoveryFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiscoveryFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts whatever ViewDataBinding.bind returns for the discovery layout id, so the view
        // must have been inflated from that layout.
        return (DiscoveryFragmentBinding)bind(bindingComponent, view, R.layout.fragment_discovery);
    }
}
