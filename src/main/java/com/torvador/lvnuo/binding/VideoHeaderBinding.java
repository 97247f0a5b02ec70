/*
 * Declares the video header's view handles and the static entry points that create a binding for
 * that layout. Inflate builds a new view tree from the layout resource, with or without a parent,
 * while bind adopts an existing tree. Overloads without a component use the library default. There
 * are no bindable values, so only the views are exposed.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorriza.base.ui.components.FixedViewPager;
import com.torvador.lvnuo.R;

public abstract class VideoHeaderBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final RecyclerView tabBar;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final FixedViewPager videoPager;

    /**
     * The subclass supplies each view from its mapped slot, in this parameter order.
     */
    protected VideoHeaderBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView searchIcon
        , RecyclerView tabBar
        , LinearLayout topBar
        , FixedViewPager videoPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchIcon = searchIcon;
        this.tabBar = tabBar;
        this.topBar = topBar;
        this.videoPager = videoPager;
    }
    @NonNull
    public static VideoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout resource decides which concrete binding the library builds, so the cast holds
        // for this layout.
        return (VideoHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_header_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and not attached, so the caller adds the returned root view itself.
        return (VideoHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_header_video, null, false, bindingComponent);
    }
    public static VideoHeaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view of this layout instead of creating new views.
     */
    public static VideoHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (VideoHeaderBinding)bind(bindingComponent, view, R.layout.view_header_video);
    }
}
