/*
 * Gives typed access to the titleText view and the Channel variable of the view_tab_item_video
 * layout, and leaves setViewModel for a subclass. Its inflate and bind entry points route through
 * DataBindingUtil and use the default binding component unless one is given.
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
import com.torvador.lvnuo.model.Channel;

public abstract class VideoTabItemBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected Channel viewModel;
    /**
     * Subclasses pass the title view they located and their observable slot count; viewModel stays
     * null until something assigns it.
     */
    protected VideoTabItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    //getters
    @Nullable
    public Channel getViewModel() {
        // Returns the protected field as it stands, which is null until something assigns it.
        return viewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable Channel viewModel);


    @NonNull
    public static VideoTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the binding built for view_tab_item_video is of
        // another type. With attachToRoot false, a non-null root only supplies its layout
        // parameters.
        return (VideoTabItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_tab_item_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VideoTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached and has no parent layout parameters.
        return (VideoTabItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_tab_item_video, null, false, bindingComponent);
    }
    public static VideoTabItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VideoTabItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view_tab_item_video view instead of inflating a new one.
        return (VideoTabItemBinding)bind(bindingComponent, view, R.layout.view_tab_item_video);
    }
}
