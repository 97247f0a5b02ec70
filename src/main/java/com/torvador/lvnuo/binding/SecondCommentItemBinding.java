/*
 * Provides a typed holder for the second-level comment row inflated from view_item_second_comment.
 * It exposes the row's content, avatar, like count, floor and nickname views, together with two
 * bindable inputs: a ReplyInfo comment and an int position. The static inflate and bind overloads
 * return this type. A concrete subclass implements both setters so that changes reach the views.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ReplyInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SecondCommentItemBinding extends ViewDataBinding {
    /**
     * Content is a RadioButton rather than a plain TextView, although it receives the comment text
     * like one.
     */
    @NonNull
    public final RadioButton content;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView floor;
    @NonNull
    public final TextView nickname;

    /**
     * The reply shown by the row. It supplies text, avatar, nickname, like state, hot state and
     * floor numbers to the subclass's binding pass.
     */
    @Bindable
    protected ReplyInfo comment;
    /**
     * Starts at 0 until setPosition is called; the subclass uses it for the content view's text
     * scale.
     */
    @Bindable
    protected int position;

    protected SecondCommentItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        RadioButton content, CircleImageView avatar, TextView likeCount, TextView floor,
        TextView nickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.avatar = avatar;
        this.likeCount = likeCount;
        this.floor = floor;
        this.nickname = nickname;
    }

    public abstract void setComment(@Nullable ReplyInfo comment);

    @Nullable
    public ReplyInfo getComment() {
        return comment;
    }

    /**
     * Implementations must mark the position as changed and request a rebind, or the text scale
     * keeps its old value.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    @NonNull
    public static SecondCommentItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the row to root; false uses root only for layout parameters.
     */
    @NonNull
    public static SecondCommentItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SecondCommentItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_second_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SecondCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent; the caller is responsible for attaching the returned root view.
     */
    @NonNull
    public static SecondCommentItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (SecondCommentItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_second_comment, null, false, bindingComponent);
    }

    public static SecondCommentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to a view that was already inflated from view_item_second_comment; the result is
     * cast to this type.
     */
    public static SecondCommentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SecondCommentItemBinding)bind(bindingComponent, view, R.layout.view_item_second_comment);
    }
}
