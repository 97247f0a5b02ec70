/*
 * Binds the view_item_q_a layout for one question-and-answer entry through final references to the
 * question and answer texts, the answer container, an arrow icon and a header divider. Two
 * bindable inputs drive it, a FaqGroup.FaqItem and an expanded flag, with abstract setters and
 * plain getters over protected fields. The inflate overloads build the view tree, under a parent
 * or standalone, and the bind overloads wrap an existing one, defaulting to DataBindingUtil's
 * default component.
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
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.FaqGroup;

public abstract class ViewItemQaBinding extends ViewDataBinding {
    @NonNull
    public final TextView answerText;
    @NonNull
    public final View answerLayout;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView questionText;
    /**
     * False until setExpanded is called.
     */
    @Bindable
    protected boolean expanded;
    /**
     * Null until setQuestionAnswer is called, so getQuestionAnswer may return null.
     */
    @Bindable
    protected FaqGroup.FaqItem questionAnswer;

    /**
     * The five views are assigned once here; the root layout itself is not among them.
     */
    protected ViewItemQaBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , TextView answerText
            , View answerLayout
            , View headerDivider
            , ImageView arrowIcon
            , TextView questionText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.answerText = answerText;
        this.answerLayout = answerLayout;
        this.headerDivider = headerDivider;
        this.arrowIcon = arrowIcon;
        this.questionText = questionText;
    }

    public abstract void setExpanded(boolean expanded);

    public boolean isExpanded() {
        return expanded;
    }

    public abstract void setQuestionAnswer(@Nullable FaqGroup.FaqItem questionAnswer);

    @Nullable
    public FaqGroup.FaqItem getQuestionAnswer() {
        return questionAnswer;
    }

    @NonNull
    public static ViewItemQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewItemQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Attaches the new tree to the parent only when attachToRoot is true; otherwise the parent
        // just supplies layout parameters.
        return (ViewItemQaBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_q_a, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewItemQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the root's own layout parameters are not applied on inflation.
        return (ViewItemQaBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_q_a, null, false, component);
    }

    public static ViewItemQaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewItemQaBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an already inflated view as this layout.
        return (ViewItemQaBinding) bind(component, view, R.layout.view_item_q_a);
    }
}
