/*
 * Provides a typed holder for the question row inflated from view_item_question, with one title
 * TextView and a bindable String content. The static inflate and bind overloads create or attach
 * the binding and cast it to this type, and a concrete subclass supplies setContent.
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

public abstract class QuestionItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    /**
     * Holds the last value given to setContent; getContent returns exactly that value, or null if
     * none was given.
     */
    @Bindable
    protected String content;

    protected QuestionItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * Subclasses decide how a new content value reaches the row.
     */
    public abstract void setContent(@Nullable String content);

    @Nullable
    public String getContent() {
        return content;
    }

    @NonNull
    public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the inflated row is added to root or whether root only supplies
     * layout parameters.
     */
    @NonNull
    public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (QuestionItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent with attachToRoot false, so the caller places the returned root view in
     * a hierarchy.
     */
    @NonNull
    public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (QuestionItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_question, null, false, bindingComponent);
    }

    public static QuestionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must already come from view_item_question for the cast to this binding type to
     * match.
     */
    public static QuestionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (QuestionItemBinding)bind(bindingComponent, view, R.layout.view_item_question);
    }
}
