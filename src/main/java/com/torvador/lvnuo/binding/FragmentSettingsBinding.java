/*
 * Typed view holder for the fragment_settings layout, exposing fifteen members: six TextViews, six
 * ImageViews, a JButton, a divider view and the binding of an included toolbar layout. Each
 * inflate or bind overload without a component argument fills in DataBindingUtil's default
 * component. Every path hands R.layout.fragment_settings to the data binding library and casts
 * what it returns to this type.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.uicomponents.button.JButton;
import com.torvador.lvnuo.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding  {

    @NonNull
    public final TextView aboutUs;
    @NonNull
    public final TextView accountManager;
    @NonNull
    public final TextView feedback;
    @NonNull
    public final ImageView icAboutUs;
    @NonNull
    public final ImageView icAccountManager;
    @NonNull
    public final ImageView icFeedback;
    @NonNull
    public final ImageView icOffer;
    @NonNull
    public final ImageView icQa;
    @NonNull
    public final ImageView icUpdate;
    /**
     * Binding of the included toolbar layout, rebound through this binding rather than on its own.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;
    /**
     * The subclass casts the view mapped for logout to JButton, so that view must be a JButton.
     */
    @NonNull
    public final JButton logout;
    @NonNull
    public final TextView offer;
    @NonNull
    public final TextView qa;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView update;

    /**
     * The subclass passes each member from its slot array in this parameter order. Swapping two
     * arguments of the same type, such as two TextViews, passes every cast, so take care when
     * editing.
     */
    protected FragmentSettingsBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView aboutUs, TextView accountManager, TextView feedback, ImageView icAboutUs, ImageView icAccountManager, ImageView icFeedback, ImageView icOffer, ImageView icQa, ImageView icUpdate, LayoutToolbarBinding toolbar, JButton logout, TextView offer, TextView qa, View topDivider, TextView update) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUs = aboutUs;
        this.accountManager = accountManager;
        this.feedback = feedback;
        this.icAboutUs = icAboutUs;
        this.icAccountManager = icAccountManager;
        this.icFeedback = icFeedback;
        this.icOffer = icOffer;
        this.icQa = icQa;
        this.icUpdate = icUpdate;
        this.toolbar = toolbar;
        // Registers the toolbar as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbar);
        this.logout = logout;
        this.offer = offer;
        this.qa = qa;
        this.topDivider = topDivider;
        this.update = update;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, the inflater builds the root's layout params from it, and attachToRoot
        // decides whether the root is also added to that parent.
        return (FragmentSettingsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached: no parent and no attach, so the caller must add the root to a
        // container.
        return (FragmentSettingsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_settings, null, false, bindingComponent);
    }
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from fragment_settings.
        return (FragmentSettingsBinding)bind(bindingComponent, view, R.layout.fragment_settings);
    }
}
