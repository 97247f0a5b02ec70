/*
 * Declares the base binding for the activity_search_result layout. It exposes back, search and
 * searchButton as public final fields and a bindable ResultViewModel. A subclass supplies the
 * three views through the constructor and implements setViewModel, which writes the protected
 * field that getViewModel returns. The static inflate and bind overloads delegate to
 * DataBindingUtil with this layout's id, using either the given component or the default one, and
 * cast the result.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.home.search.ResultViewModel;

public abstract class SearchResultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final EditText search;
    @NonNull
    public final TextView searchButton;
    @Bindable
    protected ResultViewModel viewModel;

    protected SearchResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView back
        , EditText search
        , TextView searchButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.search = search;
        this.searchButton = searchButton;
    }

    /**
     * An implementation should store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable ResultViewModel viewModel);
    @Nullable
    public ResultViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
        @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
        @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast needs activity_search_result to map to a subclass of this type.
        return (SearchResultBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.activity_search_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent, so the caller must add the root view to a
        // container.
        return (SearchResultBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.activity_search_result, null, false, bindingComponent);
    }
    public static SearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SearchResultBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view that was inflated from activity_search_result.
        return (SearchResultBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.activity_search_result);
    }
}
