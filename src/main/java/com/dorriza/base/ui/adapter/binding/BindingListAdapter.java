package com.dorriza.base.ui.adapter.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorriza.base.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Desc: ListAdapter for binding
 */

public abstract class BindingListAdapter<T> extends BaseAdapter {


    private List<T> items = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     *
     * @param position position of item
     * @param baseType default type from {@link BaseAdapter#getItemViewType(int)}
     * @return layout id used to inflate the item
     */
    protected abstract int getItemType(int position, int baseType);


    public BindingListAdapter(){

    }

    /**
     * The given list is used by reference, not copied.
     */
    public BindingListAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item =getItem(position);
        // The returned layout id is passed directly to DataBindingUtil.inflate.
        int type = getItemType(position,getItemViewType(position));
        ViewDataBinding binding;
        if (convertView == null){
            binding = createBinding(parent, type);
            convertView = binding.getRoot();
            // The binding is stored on the root view's tag so a recycled convertView can reuse it.
            convertView.setTag(binding);
        }else {
            binding = (ViewDataBinding) convertView.getTag();
        }
        bindItem(binding,item,position);
        return convertView;
    }

    private ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        if (inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater,viewType,parent,false);
        return binding;
    }

    protected void bindItem(ViewDataBinding binding,T item ,int position){
        binding.setVariable(BR.item,item);
        binding.executePendingBindings();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Sends no notification; call refresh() afterwards.
     */
    public void addAll(List<T> data){
        this.items.addAll(data);
    }
    public void add(T item){
        items.add(item);
        refresh();
    }

    public void addFirst(T item){
        // Inserting at 0 shifts every existing position by one.
        items.add(0,item);
        refresh();
    }

    public void replaceAll(List<T> items){
        if (this.items != items) {
            this.items.clear();
        }
        // The old list is cleared first unless it is the same instance, which also empties a list the caller passed in earlier.
        // The new list is then adopted by reference.
        this.items=items;
        /**
         * 由于这里的做法是吧所有的数据移除，刷新操作还是使用
         * notifyDataChange 比较友好
         */
        notifyDataSetChanged();
    }

    public void refresh(){
        notifyDataSetChanged();
    }
}
