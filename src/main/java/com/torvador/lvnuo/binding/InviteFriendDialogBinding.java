/*
 * Typed holder for the views of the dialog_invite_friend layout, built on the data binding
 * library. The inflate overloads inflate that layout, and bind wraps a view already inflated from
 * it; each returns this abstract type, which the library creates as its concrete subclass. The
 * seven public fields are set once at construction and give direct access to the two backgrounds,
 * two icons, two labels and the guideline.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;

public abstract class InviteFriendDialogBinding extends ViewDataBinding {
    @NonNull
    public final View bgQq;
    @NonNull
    public final View bgWechat;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView icQq;
    @NonNull
    public final ImageView icWechat;
    @NonNull
    public final TextView qq;
    @NonNull
    public final TextView wechat;

    /**
     * Receives views already located by the subclass, in this argument order; swapping two
     * arguments of the same type would silently swap the fields.
     */
    protected InviteFriendDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View bgQq, View bgWechat, Guideline guideline, ImageView icQq, ImageView icWechat, TextView qq, TextView wechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgQq = bgQq;
        this.bgWechat = bgWechat;
        this.guideline = guideline;
        this.icQq = icQq;
        this.icWechat = icWechat;
        this.qq = qq;
        this.wechat = wechat;
    }

    @NonNull
    public static InviteFriendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component; with attachToRoot true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InviteFriendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (InviteFriendDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_invite_friend, root, attachToRoot, component);
    }

    @NonNull
    public static InviteFriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout parameters are not resolved
        // against a container and the caller adds the view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InviteFriendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (InviteFriendDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_invite_friend, null, false, component);
    }

    /**
     * For a view that is already inflated; the layout id passed on selects which generated binding
     * wraps the view.
     */
    public static InviteFriendDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InviteFriendDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (InviteFriendDialogBinding)bind(component, view, R.layout.dialog_invite_friend);
    }
}
