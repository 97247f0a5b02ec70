/*
 * A PagerAdapter that inflates one data-bound page per position directly into the container and
 * returns the page's root view as its key. isViewFromObject compares by identity, and destroyItem
 * removes that view.
 */
package com.dorriza.base.ui.adapter.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.BR;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingPagerAdapter<T> extends PagerAdapter {


    private LayoutInflater inflater;
    private List<T> items=new ArrayList<>();

    public BindingPagerAdapter(){

    }

    public BindingPagerAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }



    public T getItem(int position){
        return items.get(position);
    }


    protected abstract int getItemLayout(int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int layout = getItemLayout(position);
        if (inflater == null){
            inflater = LayoutInflater.from(container.getContext());
        }
        // Passing true attaches the page to the container, which instantiateItem is expected to
        // do.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater,layout,container,true);
        bindItem(binding,getItem(position),position);
        return binding.getRoot();
    }

    protected void bindItem(ViewDataBinding binding, T item, int position){
        // executePendingBindings applies BR.item immediately rather than on the next frame.
        binding.setVariable(BR.item,item);
        binding.executePendingBindings();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @Nullable Object object) {
        container.removeView((View)object);
    }

    public void setItems(List<T> items) {
        // The list is adopted by reference without calling notifyDataSetChanged.
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }
}
