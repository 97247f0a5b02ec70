/*
 * Gives typed access to the three views of the fragment_dialog_task_loading layout: a background
 * view, a ProgressBar and a task detail TextView. There is no included binding and no bindable
 * variable, so callers drive the progress bar and text directly through the fields. The static
 * inflate overloads fill in the default DataBindingComponent, and a null parent, when they are
 * left out. The bind overloads attach to a view that is already inflated from the same layout.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvador.lvnuo.R;

public abstract class TaskLoadingDialogBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView taskDetail;
    /**
     * Stores the three views in argument order, so the subclass must pass background, then
     * progressBar, then taskDetail.
     */
    protected TaskLoadingDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View background
        , ProgressBar progressBar
        , TextView taskDetail
    ) {
        // localFieldCount is forwarded to ViewDataBinding, which uses it for the number of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.progressBar = progressBar;
        this.taskDetail = taskDetail;
    }
    @NonNull
    public static TaskLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TaskLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent given here supplies layout params, and attachToRoot chooses whether the view
        // is added to it.
        return (TaskLoadingDialogBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_task_loading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TaskLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TaskLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returns a detached root view, and root layout params from the XML are not applied
        // because there is no parent.
        return (TaskLoadingDialogBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_task_loading, null, false, bindingComponent);
    }
    public static TaskLoadingDialogBinding bind(@NonNull View view) {
        // Falls back to the default DataBindingComponent for the binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TaskLoadingDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the result for the task loading layout id, so the view must come from that layout.
        return (TaskLoadingDialogBinding)bind(bindingComponent, view, R.layout.fragment_dialog_task_loading);
    }
}
