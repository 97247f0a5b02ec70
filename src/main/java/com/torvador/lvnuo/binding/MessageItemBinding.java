/*
 * Holds the four views of the message row layout view_item_messages and two bindable inputs: the
 * MessageInfo to show and a MessageIconProvider that supplies its icon. All static inflate and
 * bind overloads go through DataBindingUtil with that layout and cast the result to this type. The
 * setters are abstract, so a concrete subclass decides how a change marks the views for rebinding.
 * The getters return the last value set, which is null until a setter runs.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MessageItemBinding extends ViewDataBinding {
    /**
     * Protected so the implementing subclass can store the value in its setter before scheduling a
     * rebind.
     */
    @Bindable
    protected com.torvador.lvnuo.model.MessageInfo message;
    @Bindable
    protected com.torvador.lvnuo.diacovery.message.MessageIconProvider messageHelper;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    /**
     * localFieldCount is passed to the base class, which sizes its table of observed fields from
     * it.
     */
    protected MessageItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CircleImageView avatar
        , TextView title
        , TextView content
        , TextView time
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.title = title;
        this.content = content;
        this.time = time;
    }
    public abstract void setMessage(@Nullable com.torvador.lvnuo.model.MessageInfo message);
    @Nullable
    public com.torvador.lvnuo.model.MessageInfo getMessage() {
        return message;
    }

    public abstract void setMessageHelper(@Nullable com.torvador.lvnuo.diacovery.message.MessageIconProvider messageHelper);
    @Nullable
    public com.torvador.lvnuo.diacovery.message.MessageIconProvider getMessageHelper() {
        return messageHelper;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root , boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MessageItemBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_messages, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container; use the root-taking overload when parent sizing matters.
        return (MessageItemBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_messages, null, false, bindingComponent);
    }
    public static MessageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MessageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to a view already inflated from view_item_messages; the cast assumes that
        // layout maps to this class.
        return (MessageItemBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.view_item_messages);
    }
}
