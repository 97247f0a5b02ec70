/*
 * Gives typed access to the view_item_history layout: three public view references, the bindable
 * SearchKeyword kept in history, and static factories that either inflate that layout or bind a
 * view already inflated from it. Each factory goes through DataBindingUtil or the inherited bind
 * and casts the result, so the cast holds only while that layout resolves to a subclass such as
 * ItemHistoryBindingImpl, which supplies setHistory and the real view updates. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(), so every path ends in a form
 * that takes a component.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.SearchKeyword;

public abstract class ItemHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView delete;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final TextView keyWord;

    /**
     * Written by setHistory in the subclass; getHistory hands it back as is, null until something
     * is set.
     */
    @android.databinding.Bindable
    protected SearchKeyword history;

    /**
     * Receives views the subclass has already located; _localFieldCount goes straight to
     * ViewDataBinding and is 0 from ItemHistoryBindingImpl.
     */
    protected ItemHistoryBinding(DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView delete
        , android.widget.LinearLayout historyLayout
        , android.widget.TextView keyWord
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.historyLayout = historyLayout;
        this.keyWord = keyWord;
    }
    public abstract void setHistory(@Nullable SearchKeyword History);

    @Nullable
    public SearchKeyword getHistory() {
        return history;
    }


    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // applied until a parent adds it.
        return (ItemHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_history, null, false, bindingComponent);
    }
    public static ItemHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding for a view that was already inflated from view_item_history, keyed
        // by that layout id.
        return (ItemHistoryBinding)bind(bindingComponent, view, R.layout.view_item_history);
    }
}
