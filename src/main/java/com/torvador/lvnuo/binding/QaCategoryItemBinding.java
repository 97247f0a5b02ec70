/*
 * Provides a typed holder for the question-and-answer category row that the data binding library
 * builds from the view_item_q_a_category layout. It exposes the row's title view and a bindable
 * FaqGroup variable. Its static inflate and bind overloads hand back an instance of a concrete
 * subclass, which must implement setCategory so that the title is refreshed.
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
import com.torvador.lvnuo.model.FaqGroup;

public abstract class QaCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    /**
     * The category last passed to setCategory, read by the subclass when it binds; getCategory
     * returns this field unchanged, null included.
     */
    @Bindable
    protected FaqGroup category;

    protected QaCategoryItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * Implementations must store the value and schedule a rebind, otherwise the title keeps
     * showing the previous group.
     */
    public abstract void setCategory(@Nullable FaqGroup category);

    @Nullable
    public FaqGroup getCategory() {
        return category;
    }

    @NonNull
    public static QaCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new row is added to root; with it false, root only supplies
     * layout parameters; the result is cast to this type.
     */
    @NonNull
    public static QaCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (QaCategoryItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_q_a_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static QaCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a hierarchy itself.
     */
    @NonNull
    public static QaCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (QaCategoryItemBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_q_a_category, null, false, bindingComponent);
    }

    public static QaCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from view_item_q_a_category; a view from another
     * layout does not match this binding.
     */
    public static QaCategoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (QaCategoryItemBinding)bind(bindingComponent, view, R.layout.view_item_q_a_category);
    }
}
