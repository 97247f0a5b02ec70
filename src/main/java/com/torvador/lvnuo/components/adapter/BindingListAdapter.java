/*
 * Base RecyclerView adapter on ListAdapter, so list updates are diffed with the given item
 * callback, whose rows are data-binding layouts. The layout resource id returned by getLayoutType
 * is also the view type, so onCreateViewHolder can inflate it straight from viewType.
 * onBindViewHolder then hands the holder's binding and the item at that position to the subclass's
 * bindItem.
 */
package com.torvador.lvnuo.components.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BindingListAdapter<T, V extends ViewDataBinding> extends ListAdapter {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder<V>) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public static class BindingViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final V binding;

        public BindingViewHolder(@NonNull V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    protected BindingListAdapter(@NonNull DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @NonNull
    public BindingViewHolder<V> inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is used as a layout resource id; the view is not attached to parent because
        // RecyclerView adds row views itself.
        V binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new BindingViewHolder<>(binding);
    }

    public void bindHolder(@NonNull BindingViewHolder<V> holder, int position) {
        bindItem(holder.binding, (T) getItem(position), position);
    }

    /**
     * Final, so the view type always equals the layout id that inflateViewHolder inflates.
     */
    @Override
    public final int getItemViewType(int position) {
        return getLayoutType(position);
    }

    /**
     * @return layout resource id
     */
    protected abstract int getLayoutType(int position);

    /**
     * user need to implement this method
     */
    protected abstract void bindItem(V binding, T item, int position);
}
