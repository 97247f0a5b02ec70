/*
 * Adapter that always shows exactly one row, inflated from the data-binding layout given by
 * getLayoutId, which is also its view type. setItem stores the single item and refreshes the row,
 * and binding passes that item to the subclass's bindItem. The item stays null until setItem is
 * first called.
 */
package com.torvador.lvnuo.components.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class SingleItemAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter {

    private T item = null;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((SingleItemViewHolder<V>) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutId();
    }

    @Override
    public int getItemCount() {
        // The count stays 1 even before setItem, so bindItem must accept a null item.
        return 1;
    }

    static class SingleItemViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
        V binding;

        SingleItemViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @NonNull
    public SingleItemViewHolder<V> inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used, since every row uses the one layout.
        V binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutId(), parent, false);
        return new SingleItemViewHolder<>(binding);
    }

    public void bindHolder(@NonNull SingleItemViewHolder<V> holder, int position) {
        bindItem(holder.binding, item);
    }


    public void setItem(T item) {
        this.item = item;
        // A full refresh is enough because there is only one row.
        notifyDataSetChanged();
    }

    /**
     * @return layout resource id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * user need to implement this method
     */
    protected abstract void bindItem(V binding, T item);
}
