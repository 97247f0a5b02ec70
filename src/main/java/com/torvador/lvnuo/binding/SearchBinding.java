/*
 * Declares the base binding for the activity_search layout. It holds ten views as public final
 * fields and has no bindable variables. A subclass supplies every view through the constructor, in
 * the constructor's parameter order. The static inflate and bind overloads delegate to
 * DataBindingUtil with R.layout.activity_search, using either the given component or the default
 * one, and cast the result to this type.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvador.lvnuo.components.DynamicLinearLayout;

public abstract class SearchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final LinearLayout clearLayout;
    @NonNull
    public final TextView clearHistory;
    @NonNull
    public final TextView historyTitle;
    @NonNull
    public final TextView hotPointTitle;
    @NonNull
    public final ConstraintLayout layout;
    /**
     * historyList and hotList are DynamicLinearLayout instances; the binding only holds them, and
     * it is up to callers to fill them.
     */
    @NonNull
    public final DynamicLinearLayout historyList;
    @NonNull
    public final DynamicLinearLayout hotList;
    @NonNull
    public final EditText search;
    @NonNull
    public final TextView searchButton;

    /**
     * localFieldCount is passed straight to ViewDataBinding; the field assignments below follow
     * the parameter order.
     */
    protected SearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView back
        , LinearLayout clearLayout
        , TextView clearHistory
        , TextView historyTitle
        , TextView hotPointTitle
        , ConstraintLayout layout
        , DynamicLinearLayout historyList
        , DynamicLinearLayout hotList
        , EditText search
        , TextView searchButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.clearLayout = clearLayout;
        this.clearHistory = clearHistory;
        this.historyTitle = historyTitle;
        this.hotPointTitle = hotPointTitle;
        this.layout = layout;
        this.historyList = historyList;
        this.hotList = hotList;
        this.search = search;
        this.searchButton = searchButton;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater,
        @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater,
        @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The returned binding is cast to SearchBinding, so activity_search must map to a subclass
        // of it.
        return (SearchBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and does not attach, so the caller must add the root view to a
        // container.
        return (SearchBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.activity_search, null, false, bindingComponent);
    }
    public static SearchBinding bind(@NonNull View view) {
        // Binds an existing view hierarchy inflated from activity_search, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SearchBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Calls ViewDataBinding's static bind with the layout id so the matching binding class is
        // created for the view.
        return (SearchBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.activity_search);
    }
}
