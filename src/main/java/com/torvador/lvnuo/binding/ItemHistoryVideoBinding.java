/*
 * Gives typed access to the view_item_history_video layout: eight public view references, two
 * bindable values (an ArticleInfo item and an int position), and static factories for inflating or
 * binding that layout. The setters are abstract, so a subclass such as ItemHistoryVideoBindingImpl
 * decides how item and position reach the views. Each factory casts what DataBindingUtil or the
 * inherited bind returns for this layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.Space;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;

public abstract class ItemHistoryVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView score;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView summary;

    /**
     * Nullable; a subclass stores it in setItem and getItem returns it unchanged.
     */
    @android.databinding.Bindable
    protected com.torvador.lvnuo.model.ArticleInfo item;
    /**
     * A primitive int, so it reads 0 until setPosition is called and can never be null.
     */
    @android.databinding.Bindable
    protected int position;

    /**
     * The parameter order fixes which located view lands in which field; a subclass must cast its
     * slots in exactly this order.
     */
    protected ItemHistoryVideoBinding(DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView score
        , android.widget.ImageView cover
        , android.widget.ImageView playIcon
        , android.widget.TextView nickname
        , android.widget.Space spacer
        , android.widget.TextView title
        , android.widget.TextView time
        , android.widget.TextView summary
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.score = score;
        this.cover = cover;
        this.playIcon = playIcon;
        this.nickname = nickname;
        this.spacer = spacer;
        this.title = title;
        this.time = time;
        this.summary = summary;
    }
    public abstract void setItem(@Nullable ArticleInfo Item);

    @Nullable
    public ArticleInfo getItem() {
        return item;
    }
    /**
     * Takes a primitive, so a binding call that passes a boxed null fails at unboxing before this
     * method is entered.
     */
    public abstract void setPosition(int Position);

    public int getPosition() {
        return position;
    }


    @NonNull
    public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHistoryVideoBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_history_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHistoryVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; the caller is expected to add the root to
        // a parent later.
        return (ItemHistoryVideoBinding)DataBindingUtil.inflate(inflater, R.layout.view_item_history_video, null, false, bindingComponent);
    }
    public static ItemHistoryVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHistoryVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only for a view inflated from view_item_history_video; the result is cast to this
        // type.
        return (ItemHistoryVideoBinding)bind(bindingComponent, view, R.layout.view_item_history_video);
    }
}
