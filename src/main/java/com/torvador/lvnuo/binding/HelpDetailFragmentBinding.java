/*
 * Gives typed access to the views of the fragment_help_detail layout: 23 view fields, including an
 * included toolbar binding, plus two bindable variables. The variables are a VerificationRecord
 * and a HelpDetailFormatter, and their setters are left abstract, so a subclass decides how a new
 * value marks the layout for rebinding. The static inflate overloads fill in the default
 * DataBindingComponent and a null parent when these are left out. The bind overloads attach to a
 * view that is already inflated from this layout.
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
import android.widget.Space;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.VerificationRecord;
import com.torvador.lvnuo.protection.help.detail.HelpDetailFormatter;

/**
 * Only the toolbar is a nested binding; every other field is a plain view, so listeners and text
 * are set on them directly.
 */
public abstract class HelpDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final View sideDivider;
    @NonNull
    public final View lineDivider;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView actionText;
    /**
     * Holds the record shown by the layout. It is read back through getHelpInfo and changed only
     * through the abstract setter, whose subclass version is where a rebind gets requested.
     */
    @Bindable
    protected VerificationRecord helpInfo;
    /**
     * Holds the formatter that the layout's expressions use. It is set only through the abstract
     * setter, and it may be null.
     */
    @Bindable
    protected HelpDetailFormatter helpDetailViewModel;
    /**
     * Each argument is stored in its field of the same name, so a subclass must pass the views in
     * exactly this order. For example, the 19th argument is the toolbar binding, not a TextView.
     */
    protected HelpDetailFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View topDivider
        , TextView titleText
        , TextView subtitleText
        , TextView contentText
        , TextView timeText
        , TextView sourceText
        , TextView authorText
        , TextView countText
        , View bottomDivider
        , View middleDivider
        , View footerDivider
        , View sideDivider
        , View lineDivider
        , ImageView coverImage
        , TextView linkText
        , ImageView iconImage
        , TextView dateText
        , TextView statusText
        , LayoutToolbarBinding toolbar
        , TextView remarkText
        , TextView noteText
        , Space spacer
        , TextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.sourceText = sourceText;
        this.authorText = authorText;
        this.countText = countText;
        this.bottomDivider = bottomDivider;
        this.middleDivider = middleDivider;
        this.footerDivider = footerDivider;
        this.sideDivider = sideDivider;
        this.lineDivider = lineDivider;
        this.coverImage = coverImage;
        this.linkText = linkText;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.statusText = statusText;
        this.toolbar = toolbar;
        // Marks the toolbar as a binding contained in this one as soon as it is stored; the
        // remaining view fields follow after this call.
        setContainedBinding(this.toolbar);
        this.remarkText = remarkText;
        this.noteText = noteText;
        this.spacer = spacer;
        this.actionText = actionText;
    }
    /**
     * Implementations store the value in helpInfo. Passing null is allowed by the annotation.
     */
    public abstract void setHelpInfo(@Nullable VerificationRecord helpInfo);
    @Nullable
    public VerificationRecord getHelpInfo() {
        return helpInfo;
    }
    /**
     * Implementations store the value in helpDetailViewModel. A null value is allowed by the
     * annotation.
     */
    public abstract void setHelpDetailViewModel(@Nullable HelpDetailFormatter helpDetailViewModel);
    @Nullable
    public HelpDetailFormatter getHelpDetailViewModel() {
        return helpDetailViewModel;
    }
    @NonNull
    public static HelpDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HelpDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Any parent given here supplies the layout params, and attachToRoot decides whether the
        // inflated view is added to it.
        return (HelpDetailFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_help_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HelpDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HelpDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the view comes back detached, and its root layout
        // params are not applied.
        return (HelpDetailFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_help_detail, null, false, bindingComponent);
    }
    public static HelpDetailFragmentBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent, which may be null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HelpDetailFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the result for the help detail layout id, so the view must come from that layout.
        return (HelpDetailFragmentBinding)bind(bindingComponent, view, R.layout.fragment_help_detail);
    }
}
