/*
 * A RecyclerView adapter built on data binding. The subclass's getItemType value serves both as
 * the view type and as the layout id inflated in createBindingViewHolder. Each bind first resets
 * the click listeners, then sets the item into BR.item. The adapter owns a final list: replaceAll
 * copies into it and addAll2 appends to it, and neither notifies, so refresh must follow.
 */
package com.dorriza.base.ui.adapter.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.BR;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingRecyclerAdapter<T>
        extends RecyclerView.Adapter {


    @NonNull
    private final List<T> items = new ArrayList<>();

    private LayoutInflater inflater;


    private BindingRecyclerAdapter.OnItemClickListener itemClickListener;
    private BindingRecyclerAdapter.OnItemLongClickListener itemLongClickListener;


    /**
     * The returned value is inflated as a layout resource id, so it must be a layout id.
     */
    protected abstract int getItemType(int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        bindViewHolder((BindingViewHolder) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        return createBindingViewHolder(parent,viewType);
    }


    @NonNull
    public BindingViewHolder createBindingViewHolder(@NonNull ViewGroup parent, int viewType){
        if (inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        // attachToParent is false because RecyclerView attaches the item view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater,viewType,parent,false);
        return new BindingViewHolder(binding, null);
    }

    public void bindViewHolder(@NonNull BindingViewHolder holder, int position){
        T item = getItem(position);
        // Listeners are set again on every bind, so a recycled view never keeps a listener from an
        // earlier position. A null listener clears the old one.
        setListeners(holder.itemView,position);
        bindItem(holder.binding, item,position);
    }

    protected void bindItem(ViewDataBinding binding, T item, int position){
        binding.setVariable(BR.item,item);
        binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position){
        return getItemType(position);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    public T getItem(int position){
        return items.get(position);
    }

    public void setOnItemClickListener(BindingRecyclerAdapter.OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(BindingRecyclerAdapter.OnItemLongClickListener itemLongClickListener){
        this.itemLongClickListener = itemLongClickListener;
    }

    public void addAll2(List<T> data){
        this.items.addAll(data);
    }

    public void refresh(){
        notifyDataSetChanged();
    }

    private void setListeners(View itemView, int position){
        if (itemClickListener != null){
            // The position is captured at bind time. The click reports that bind-time position
            // even if items move without a rebind.
            itemView.setOnClickListener(v -> dispatchItemClick(BindingRecyclerAdapter.this, v, position));
        }else{
            itemView.setOnClickListener(null);
        }
        if (itemLongClickListener != null){
            // The listener's return value becomes onLongClick's result, and true consumes the
            // event.
            itemView.setOnLongClickListener(v -> dispatchItemLongClick(BindingRecyclerAdapter.this, v, position));
        }else{
            itemView.setOnLongClickListener(null);
        }
    }

    private void dispatchItemClick(BindingRecyclerAdapter adapter, View v, int position){
        itemClickListener.onItemClick(adapter, v, position);
    }

    private boolean dispatchItemLongClick(BindingRecyclerAdapter adapter, View v, int position){
        return itemLongClickListener.onItemLongClick(adapter, v, position);
    }

    public void replaceAll(@Nullable List<T> list){
        // A null list leaves the adapter empty.
        items.clear();
        if (list != null){
            items.addAll(list);
        }
    }

    public List<T> getItems(){
        return items;
    }

    public interface OnItemClickListener{
        void onItemClick(BindingRecyclerAdapter<?> adapter, View v, int position);
    }

    public interface OnItemLongClickListener{
        boolean onItemLongClick(BindingRecyclerAdapter<?> adapter, View v, int position);
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public BindingViewHolder(View itemView){
            super(itemView);
        }

        public BindingViewHolder(ViewDataBinding binding, View itemView){
            // When binding is null, the given itemView becomes the holder's view.
            // HeaderFooterAdapter uses this path through the single-argument constructor.
            this(binding != null ? binding.getRoot() : itemView);
            this.binding = binding;
        }
    }

    public LayoutInflater getInflater(){
        return inflater;
    }

    // Header view; none by default
    public View getHeaderView(){
        // Returns null, meaning the adapter has no header.
        return null;
    }

    // Footer view; none by default
    public View getFooterView(){
        return null;
    }
}
