/*
 * Declares the views of the R.layout.fragment_join_offical form as public final fields, along with
 * an included toolbar binding, and assigns them once in the constructor. Static inflate and bind
 * helpers create or attach the concrete binding for that layout, using DataBindingUtil's default
 * component when none is given. The class is abstract, so a subclass supplies the views and the
 * binding logic.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.dorriza.uicomponents.button.JButton;
import com.dorriza.uicomponents.gallery.Gallery;
import com.torvador.lvnuo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class JoinOfficialBinding extends ViewDataBinding {

    @NonNull
    public final TextView agreement;
    @NonNull
    public final JButton apply;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final View background;
    @NonNull
    public final View backgroundPictures;
    @NonNull
    public final View backgroundWebsite;
    @NonNull
    public final Barrier barrierLabel;
    @NonNull
    public final TextView certification;
    @NonNull
    public final View dividerAvatar;
    @NonNull
    public final View dividerName;
    @NonNull
    public final View dividerPhone;
    @NonNull
    public final View dividerVerifiedCode;
    @NonNull
    public final ImageView icAction;
    @NonNull
    public final TextView labelAvatar;
    @NonNull
    public final TextView labelName;
    @NonNull
    public final TextView labelPassword;
    @NonNull
    public final TextView labelPhone;
    @NonNull
    public final TextView labelSummary;
    @NonNull
    public final TextView labelVerifiedCode;
    @NonNull
    public final TextView labelWebsite;
    /**
     * Holds the binding of the included toolbar layout rather than a plain view; the constructor
     * registers it as contained.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText password;
    @NonNull
    public final EditText phone;
    @NonNull
    public final Gallery pictures;
    @NonNull
    public final TextView remark;
    @NonNull
    public final JButton sendSmsCode;
    @NonNull
    public final Space space2;
    @NonNull
    public final EditText summary;
    @NonNull
    public final EditText verifiedCode;
    @NonNull
    public final View view3;
    @NonNull
    public final EditText website;
    /**
     * Parameters are positional, and many neighbours share a type (several TextViews, EditTexts
     * and Views in a row). A subclass that swaps two of them still compiles but wires the wrong
     * view to the field.
     */
    protected JoinOfficialBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView agreement, JButton apply, CircleImageView avatar, View background, View backgroundPictures
        , View backgroundWebsite, Barrier barrierLabel, TextView certification, View dividerAvatar
        , View dividerName, View dividerPhone, View dividerVerifiedCode, ImageView icAction, TextView labelAvatar
        , TextView labelName, TextView labelPassword, TextView labelPhone, TextView labelSummary
        , TextView labelVerifiedCode, TextView labelWebsite, LayoutToolbarBinding toolbar, EditText name, EditText password
        , EditText phone, Gallery pictures, TextView remark, JButton sendSmsCode, Space space2
        , EditText summary, EditText verifiedCode, View view3, EditText website
        ) {
        // Passes the count straight to the base class; each view is then stored exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreement = agreement;
        this.apply = apply;
        this.avatar = avatar;
        this.background = background;
        this.backgroundPictures = backgroundPictures;
        this.backgroundWebsite = backgroundWebsite;
        this.barrierLabel = barrierLabel;
        this.certification = certification;
        this.dividerAvatar = dividerAvatar;
        this.dividerName = dividerName;
        this.dividerPhone = dividerPhone;
        this.dividerVerifiedCode = dividerVerifiedCode;
        this.icAction = icAction;
        this.labelAvatar = labelAvatar;
        this.labelName = labelName;
        this.labelPassword = labelPassword;
        this.labelPhone = labelPhone;
        this.labelSummary = labelSummary;
        this.labelVerifiedCode = labelVerifiedCode;
        this.labelWebsite = labelWebsite;
        this.toolbar = toolbar;
        // Makes this binding the container of the toolbar binding, linking the included layout to
        // this parent.
        setContainedBinding(this.toolbar);
        this.name = name;
        this.password = password;
        this.phone = phone;
        this.pictures = pictures;
        this.remark = remark;
        this.sendSmsCode = sendSmsCode;
        this.space2 = space2;
        this.summary = summary;
        this.verifiedCode = verifiedCode;
        this.view3 = view3;
        this.website = website;
    }
    /**
     * Inflates into root only when attachToRoot is true, and root may be null.
     */
    @NonNull
    public static JoinOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return JoinOfficialBinding.inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JoinOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (JoinOfficialBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_join_offical, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static JoinOfficialBinding inflate(@NonNull LayoutInflater inflater) {
        return JoinOfficialBinding.inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Always inflates without a parent, leaving the root view detached for the caller to add.
     */
    @NonNull
    public static JoinOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return (JoinOfficialBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_join_offical, null, false, component);
    }
    public static JoinOfficialBinding bind(@NonNull View view) {
        return JoinOfficialBinding.bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the base bind result for fragment_join_offical to this type.
     */
    public static JoinOfficialBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        return (JoinOfficialBinding)bind(component, view, R.layout.fragment_join_offical);
    }
}
