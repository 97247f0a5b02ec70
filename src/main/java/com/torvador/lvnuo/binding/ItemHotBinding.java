/*
 * Gives typed access to the view_item_hot layout: two public views, a bindable ArticleInfo item
 * and a bindable Integer number, and static factories for inflating or binding that layout. The
 * setters are abstract, so a subclass such as ItemHotBindingImpl turns item and number into view
 * text. Each factory casts the binding that DataBindingUtil or the inherited bind returns for this
 * layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;

public abstract class ItemHotBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout hotLayout;
    @NonNull
    public final TextView countText;

    @android.databinding.Bindable
    protected ArticleInfo item;
    /**
     * Boxed, so unlike an int it can hold null; a subclass passes it on as given.
     */
    @android.databinding.Bindable
    protected Integer number;

    /**
     * Only two views are exposed here; a subclass may hold further views of the layout privately.
     */
    protected ItemHotBinding(DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout hotLayout
        , android.widget.TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotLayout = hotLayout;
        this.countText = countText;
    }
    public abstract void setItem(@Nullable ArticleInfo Item);

    @Nullable
    public ArticleInfo getItem() {
        return item;
    }
    /**
     * Accepts null; what happens to a null number is left to the subclass.
     */
    public abstract void setNumber(@Nullable Integer Number);

    @Nullable
    public Integer getNumber() {
        return number;
    }


    @NonNull
    public static ItemHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHotBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_hot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching.
        return (ItemHotBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_hot, null, false, bindingComponent);
    }
    public static ItemHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Valid only for a view inflated from view_item_hot; the result is cast to this type.
        return (ItemHotBinding)bind(bindingComponent, view, R.layout.view_item_hot);
    }
}
