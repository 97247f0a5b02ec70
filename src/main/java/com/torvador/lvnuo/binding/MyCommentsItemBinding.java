/*
 * Abstract base for the my-comments row binding: it holds the row's views and the current
 * CommentInfo. Its static inflate and bind overloads tie a view to the view_item_my_comments
 * layout and cast the result to this type. The subclass in this document stores setComment's
 * argument in mComment and schedules the rebind.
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

import com.torvador.lvnuo.model.CommentInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MyCommentsItemBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final ImageView coverImageView;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final TextView nicknameView;

    /**
     * Protected and bindable, so the subclass writes it in setComment and getComment reads it
     * back.
     */
    @Bindable
    protected CommentInfo mComment;

    protected MyCommentsItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarView
        , TextView contentView
        , TextView dateView
        , ImageView coverImageView
        , View backgroundView
        , TextView titleView
        , Space bottomSpace
        , TextView nicknameView
    ) {
        // The local field count tells the base class how many observable fields to track; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.contentView = contentView;
        this.dateView = dateView;
        this.coverImageView = coverImageView;
        this.backgroundView = backgroundView;
        this.titleView = titleView;
        this.bottomSpace = bottomSpace;
        this.nicknameView = nicknameView;
    }

    //getters
    @Nullable
    public CommentInfo getComment() {
        return mComment;
    }


    //setters
    public abstract void setComment(@Nullable CommentInfo comment);

    /**
     * Uses the default DataBindingComponent; the four-argument overload does the inflation.
     */
    @NonNull
    public static MyCommentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyCommentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil returns the binding registered for this layout.
        return (MyCommentsItemBinding)DataBindingUtil
            .inflate(inflater, com.torvador.lvnuo.R.layout.view_item_my_comments, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes no parent and never attaches, so the caller must add the returned root view to a
     * hierarchy.
     */
    @NonNull
    public static MyCommentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (MyCommentsItemBinding)DataBindingUtil
            .inflate(inflater, com.torvador.lvnuo.R.layout.view_item_my_comments, null, false, bindingComponent);
    }
    public static MyCommentsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that was already inflated; the cast expects a view built from
     * view_item_my_comments.
     */
    public static MyCommentsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MyCommentsItemBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.view_item_my_comments);
    }

}
