/*
 * Gives typed access to the views of the fragment_binding_phoen layout: phone and SMS code
 * EditTexts, their labels, two JButtons, a constraint Barrier, spacing views and an included
 * toolbar binding. The static inflate overloads fill in the default DataBindingComponent, and a
 * null parent when it is left out, before handing the layout id to DataBindingUtil. The bind
 * overloads attach to a view already inflated from that layout. The class declares no bindable
 * variables, so user input is read straight from the view fields.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import com.dorriza.uicomponents.button.JButton;
import com.torvador.lvnuo.R;

public abstract class PhoneBindingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    /**
     * A ConstraintLayout Barrier is a helper positioned from other views; it is exposed so
     * constraints can be changed in code.
     */
    @NonNull
    public final Barrier barrierLabel;
    @NonNull
    public final JButton bindPhone;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelPhone;
    @NonNull
    public final TextView labelVerifiedCode;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    /**
     * The text entered by the user is read from phone and smsCode directly, since no variable or
     * two-way binding is declared here.
     */
    @NonNull
    public final EditText phone;
    @NonNull
    public final JButton sendSmsCode;
    @NonNull
    public final EditText smsCode;
    @NonNull
    public final Space spaceBottom;
    /**
     * The subclass must pass the views in this order. Each one is stored in its field of the same
     * name, and the toolbar is registered as contained right after it is stored.
     */
    protected PhoneBindingFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View background
        , Barrier barrierLabel
        , JButton bindPhone
        , View divider
        , TextView labelPhone
        , TextView labelVerifiedCode
        , LayoutToolbarBinding toolbar
        , EditText phone
        , JButton sendSmsCode
        , EditText smsCode
        , Space spaceBottom
    ) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.barrierLabel = barrierLabel;
        this.bindPhone = bindPhone;
        this.divider = divider;
        this.labelPhone = labelPhone;
        this.labelVerifiedCode = labelVerifiedCode;
        this.toolbar = toolbar;
        // Links the toolbar binding to this one as its container before the remaining fields are
        // assigned.
        setContainedBinding(this.toolbar);
        this.phone = phone;
        this.sendSmsCode = sendSmsCode;
        this.smsCode = smsCode;
        this.spaceBottom = spaceBottom;
    }
    @NonNull
    public static PhoneBindingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhoneBindingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is given it supplies layout params, and attachToRoot decides whether the
        // new view is added to it.
        return (PhoneBindingFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_binding_phoen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PhoneBindingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhoneBindingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view has no parent and is not attached, so the caller must add it
        // somewhere.
        return (PhoneBindingFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_binding_phoen, null, false, bindingComponent);
    }
    public static PhoneBindingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PhoneBindingFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the result for this layout id, so the view must have been inflated from
        // fragment_binding_phoen.
        return (PhoneBindingFragmentBinding)bind(bindingComponent, view, R.layout.fragment_binding_phoen);
    }
}
