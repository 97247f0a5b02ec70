/*
 * Typed holder for the dialog_more layout's six text views, plus a bindable position that selects
 * which of the three option views is highlighted. inflate and bind return the library-created
 * subclass, which implements setPosition and applies the value to the views; getPosition returns
 * the last stored value.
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
import android.widget.TextView;

import com.torvador.lvnuo.R;

public abstract class MoreDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView optionTwo;
    @NonNull
    public final TextView fontSize;
    @NonNull
    public final TextView like;
    @NonNull
    public final TextView optionOne;
    @NonNull
    public final TextView optionZero;
    @NonNull
    public final TextView unLike;

    @Bindable
    protected int position;

    /**
     * Argument order must match the subclass, which passes slots 3, 4, 5, 2, 1 and 6 for these six
     * views.
     */
    protected MoreDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView optionTwo, TextView fontSize, TextView like, TextView optionOne, TextView optionZero, TextView unLike) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionTwo = optionTwo;
        this.fontSize = fontSize;
        this.like = like;
        this.optionOne = optionOne;
        this.optionZero = optionZero;
        this.unLike = unLike;
    }
    /**
     * The generated subclass stores the value, notifies observers and schedules a rebind.
     */
    public abstract void setPosition(int position);
    public int getPosition() {
        return position;
    }

    @NonNull
    public static MoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (MoreDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_more, root, attachToRoot, component);
    }

    @NonNull
    public static MoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and attachToRoot false, so the caller adds the returned root view
        // itself.
        return (MoreDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_more, null, false, component);
    }

    public static MoreDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated dialog_more view; the layout id tells the library which binding
     * class to create.
     */
    public static MoreDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (MoreDialogBinding)bind(component, view, R.layout.dialog_more);
    }
}
