/*
 * Declares the typed view holder for the view_item_help_publicity layout. It keeps final
 * references to eight views and two bindable variables: an EventInfo named user and a
 * HelpPublicityFormatter. Callers get an instance from the static inflate or bind factories, which
 * pass the layout id to DataBindingUtil, and then assign the variables through the abstract
 * setters. In HelpPublicityBindingImpl those setters schedule a rebind; the getters here only read
 * the fields back and never cause binding.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.EventInfo;
import com.torvador.lvnuo.protection.help.publicity.HelpPublicityFormatter;

public abstract class HelpPublicityBinding extends ViewDataBinding {


    /**
     * Source of the avatar, name, date and amount. Null is allowed, and HelpPublicityBindingImpl
     * then binds null strings and a time and amount of 0.
     */
    @Nullable
    @Bindable
    protected EventInfo user;
    /**
     * Used only to turn user.amount into the amount text. When it is null, the amount view gets
     * null text.
     */
    @Nullable
    @Bindable
    protected HelpPublicityFormatter formatter;

    /**
     * localFieldCount is the number of observable fields the subclass watches. The views arrive
     * already located and cast, in this parameter order, from the subclass's bindings array.
     */
    protected HelpPublicityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , @NonNull ImageView actionNext
            , @NonNull ImageView avatar
            , @NonNull TextView date
            , @NonNull TextView dateLabel
            , @NonNull TextView amount
            , @NonNull TextView receiveMoneyLabel
            , @NonNull TextView name
            , @NonNull TextView userNameLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionNext = actionNext;
        this.avatar = avatar;
        this.date = date;
        this.dateLabel = dateLabel;
        this.amount = amount;
        this.receiveMoneyLabel = receiveMoneyLabel;
        this.name = name;
        this.userNameLabel = userNameLabel;
    }

    /**
     * The implementation stores the value and marks it dirty. The views change on the next
     * executeBindings pass, not inside this call.
     */
    public abstract void setUser(@Nullable EventInfo user);

    @Nullable
    public EventInfo getUser() {
        return user;
    }

    public abstract void setFormatter(@Nullable HelpPublicityFormatter formatter);

    @Nullable
    public HelpPublicityFormatter getFormatter() {
        return formatter;
    }

    // views
    @NonNull
    public final ImageView actionNext;
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView date;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView receiveMoneyLabel;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView userNameLabel;

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * parameters for the inflated view.
     */
    @NonNull
    public static HelpPublicityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HelpPublicityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_item_help_publicity, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static HelpPublicityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach, so the root view gets no container layout
     * parameters until it is added to one.
     */
    @NonNull
    public static HelpPublicityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_item_help_publicity,
                null, false, bindingComponent);
    }

    public static HelpPublicityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from view_item_help_publicity.
     */
    public static HelpPublicityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (HelpPublicityBinding) bind(bindingComponent, view, R.layout.view_item_help_publicity);
    }
}
