/*
 * Declares the base binding for the view_top_information layout: seven views as public final
 * fields plus a bindable ArticleInfo called post. A subclass passes the views in through the
 * constructor and implements setPost, which writes the protected field that getPost returns. The
 * static inflate and bind overloads all end in DataBindingUtil with this layout's id, using either
 * the given component or the default one, and cast the result to this type.
 */
package com.torvador.lvnuo.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.model.ArticleInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PostBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView follow;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView fans;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView nickname;
    @Bindable
    protected ArticleInfo post;

    /**
     * The parameter order differs from the field order, with toolbar first, so a subclass must
     * pass views in exactly this order.
     */
    protected PostBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Toolbar toolbar
        , ImageView back
        , TextView follow
        , CircleImageView avatar
        , ConstraintLayout layout
        , TextView fans
        , TextView nickname
    ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.follow = follow;
        this.avatar = avatar;
        this.layout = layout;
        this.fans = fans;
        this.toolbar = toolbar;
        this.nickname = nickname;
    }

    /**
     * An implementation should store the post, mark it dirty and request a rebind so the views
     * pick up the new author.
     */
    public abstract void setPost(@Nullable ArticleInfo post);
    @Nullable
    public ArticleInfo getPost() {
        return post;
    }

    @NonNull
    public static PostBinding inflate(@NonNull LayoutInflater inflater,
        @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostBinding inflate(@NonNull LayoutInflater inflater,
        @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot,
        @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding class registered for view_top_information, and the
        // cast fails if that layout maps to a class outside this hierarchy.
        return (PostBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_top_information, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (PostBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_top_information, null, false, bindingComponent);
    }
    public static PostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PostBinding bind(@NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated, which must come from view_top_information.
        return (PostBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.view_top_information);
    }
}
