/*
 * Typed view holder for the fragment_search_official layout, exposing eleven members: nine plain
 * views and the bindings of two included layouts, the toolbar and the empty item. Each inflate or
 * bind overload without a component argument fills in DataBindingUtil's default component. All of
 * them hand R.layout.fragment_search_official to the data binding library and cast what it returns
 * to this type.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;

public abstract class FragmentSearchOfficialBinding extends ViewDataBinding  {

    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageView clearSearch;
    @NonNull
    public final RecyclerView container;
    @NonNull
    public final View dividerHeader;
    /**
     * Binding of an included layout from another package; like toolbar, it is a child binding, not
     * a view.
     */
    @NonNull
    public final com.dorriza.base.binding.EmptyItemBinding emptyItem;
    @NonNull
    public final ImageView icSearch;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final EditText search;
    @NonNull
    public final View searchBackground;
    @NonNull
    public final View searchDivider;
    @NonNull
    public final TextView searchHint;

    /**
     * The subclass supplies every member from its mapped slot array in this parameter order, which
     * differs from the slot order.
     */
    protected FragmentSearchOfficialBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView cancel, ImageView clearSearch, RecyclerView container, View dividerHeader, com.dorriza.base.binding.EmptyItemBinding emptyItem, ImageView icSearch, LayoutToolbarBinding toolbar, EditText search, View searchBackground, View searchDivider, TextView searchHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.clearSearch = clearSearch;
        this.container = container;
        this.dividerHeader = dividerHeader;
        this.emptyItem = emptyItem;
        // Both included bindings are registered as children, so their rebind requests go through
        // this binding.
        setContainedBinding(this.emptyItem);
        this.icSearch = icSearch;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.search = search;
        this.searchBackground = searchBackground;
        this.searchDivider = searchDivider;
        this.searchHint = searchHint;
    }

    @NonNull
    public static FragmentSearchOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, the inflater builds the root's layout params from it, and attachToRoot
        // decides whether the root is also added to that parent.
        return (FragmentSearchOfficialBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_search_official, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearchOfficialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is detached, and the caller
        // adds it to a container.
        return (FragmentSearchOfficialBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_search_official, null, false, bindingComponent);
    }
    public static FragmentSearchOfficialBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchOfficialBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Succeeds only for a view inflated from fragment_search_official, because the cast
        // expects the binding mapped to that id.
        return (FragmentSearchOfficialBinding)bind(bindingComponent, view, R.layout.fragment_search_official);
    }
}
