/*
 * Gives typed access to the two text views of the view_pop_dialog layout. Its inflate and bind
 * entry points route through DataBindingUtil and use the default binding component unless one is
 * passed.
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
import android.widget.TextView;

import com.torvador.lvnuo.R;

public abstract class PopDialogBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    /**
     * Subclasses pass in the views they located; localFieldCount is the number of observable slots
     * the subclass tracks.
     */
    protected PopDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView cancelText
        , TextView confirmText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @NonNull
    public static PopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the binding DataBindingUtil builds for
        // view_pop_dialog is not a PopDialogBinding. With attachToRoot false, root only supplies
        // layout parameters.
        return (PopDialogBinding)DataBindingUtil.inflate(inflater, R.layout.view_pop_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false, so the view comes back detached and without
        // parent layout parameters.
        return (PopDialogBinding)DataBindingUtil.inflate(inflater, R.layout.view_pop_dialog, null, false, bindingComponent);
    }
    public static PopDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated view_pop_dialog view instead of inflating a new one.
        return (PopDialogBinding)bind(bindingComponent, view, R.layout.view_pop_dialog);
    }
}
