/*
 * Declares the base binding for the view_test layout. It holds eight views, two of them
 * MyGridLayout, as public final fields and has no bindable variables. A subclass supplies the
 * views through the constructor in parameter order. The static inflate and bind overloads delegate
 * to DataBindingUtil with R.layout.view_test, using either the given component or the default one,
 * and cast the result to this type.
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
import android.widget.TextView;

import com.torvador.lvnuo.components.MyGridLayout;

public abstract class TestViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView channelTitle;
    @NonNull
    public final TextView edit;
    @NonNull
    public final ConstraintLayout layout;
    /**
     * select and unSelect are both MyGridLayout; the binding only holds them, and callers decide
     * what goes into each.
     */
    @NonNull
    public final MyGridLayout select;
    @NonNull
    public final TextView textSecondary;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView title;
    @NonNull
    public final MyGridLayout unSelect;

    /**
     * The parameter order, which starts with channelTitle and edit, is the order a subclass must
     * pass its views in.
     */
    protected TestViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView channelTitle
        , TextView edit
        , ConstraintLayout layout
        , MyGridLayout select
        , TextView textSecondary
        , TextView textView4
        , TextView title
        , MyGridLayout unSelect
    ) {
        super(bindingComponent, root, localFieldCount);
        this.channelTitle = channelTitle;
        this.edit = edit;
        this.layout = layout;
        this.select = select;
        this.textSecondary = textSecondary;
        this.textView4 = textView4;
        this.title = title;
        this.unSelect = unSelect;
    }

    @NonNull
    public static TestViewBinding inflate(@NonNull LayoutInflater inflater,
        @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TestViewBinding inflate(@NonNull LayoutInflater inflater,
        @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast needs view_test to map to a subclass of TestViewBinding.
        return (TestViewBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_test, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TestViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TestViewBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container.
        return (TestViewBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_test, null, false, bindingComponent);
    }
    public static TestViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TestViewBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view that was inflated from view_test.
        return (TestViewBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.view_test);
    }
}
