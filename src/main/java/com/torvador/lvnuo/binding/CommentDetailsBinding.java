/*
 * Abstract data-binding holder for the activity_comment_details layout, exposing its RecyclerView
 * and FrameLayout as final fields set once by the constructor. The static inflate overloads build
 * a new view tree from that layout, and the bind overloads attach to a tree already inflated from
 * it. Overloads without a DataBindingComponent pass DataBindingUtil's default one. Each factory
 * casts the result to this type, so the layout must map to a subclass of it.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.torvador.lvnuo.R;

public abstract class CommentDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final FrameLayout container;

    /**
     * Called by a subclass with views it has already looked up; localFieldCount is handed
     * unchanged to ViewDataBinding.
     */
    protected CommentDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView commentList
            , FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.commentList = commentList;
        this.container = container;
    }

    @NonNull
    public static CommentDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the new tree is added to root; with a null root nothing is
        // attached.
        return (CommentDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_comment_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommentDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent and false means the inflated root gets no layout params from a
        // parent.
        return (CommentDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_comment_details, null, false, bindingComponent);
    }

    public static CommentDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CommentDetailsBinding) bind(bindingComponent, view, R.layout.activity_comment_details);
    }
}
