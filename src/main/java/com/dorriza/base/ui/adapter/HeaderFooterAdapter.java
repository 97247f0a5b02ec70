/*
 * Wraps a BindingRecyclerAdapter's items with an optional header view at position 0 and an
 * optional footer view at the last position. getItemCount adds one for each view that is present.
 * The negative view types make createBindingViewHolder wrap the stored views directly. Binding
 * skips those positions and shifts the others down by one when a header exists, before passing
 * them to the superclass.
 */
package com.dorriza.base.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chanven.lib.cptr.loadmore.RecyclerViewHandler;
import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;

public abstract class HeaderFooterAdapter<T> extends BindingRecyclerAdapter<T> implements RecyclerViewHandler.HeaderFooter {

    private View header;
    private View footer;


    /**
     * The constants are negative so they stay distinct from the layout resource ids the superclass
     * uses as view types.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BindingViewHolder) holder,position);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent,viewType);
    }

    @Override
    public void setHeaderView(View v) {
        this.header = v;
        notifyDataSetChanged();
    }

    @Override
    public void removeHeaderView(View v) {
        header = null;
        // The argument is ignored. The stored header is cleared and position 0 is reported as
        // removed.
        notifyItemRemoved(0);
    }

    @Override
    public void setFooterView(View v) {
        this.footer = v;
        notifyDataSetChanged();
    }

    @Override
    public void removeFooterView(android.view.View v) {
        this.footer = null;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        if (header != null) {
            count += 1;
        }
        if (footer != null) {
            count += 1;
        }
        return count;
    }


    @Override
    public BindingViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER){
            // Header and footer holders have no binding. bindViewHolder returns before the
            // superclass would use it.
            return new BindingViewHolder(header);
        }else if (viewType == TYPE_FOOTER){
            return new BindingViewHolder(footer);
        }
        return super.createBindingViewHolder(parent,viewType);
    }

    @Override
    public void bindViewHolder(BindingViewHolder holder, int position) {
        // This uses the same position arithmetic as getItemViewType, so each header or footer
        // position is skipped and never bound.
        int count = getItemCount();
        if (header != null){
            count-=1;
            if (position==0){
                //头部的话不作处理
                return;
            }
            position-=1;
        }
        if (footer != null){
            count--;
            if (position==count){
                return;
            }
        }
        super.bindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 items, a header and a footer, the count is 5. Position 4 gives count
        // 4 and position 3 after the header shift, then count 3 after the footer check. Since 3
        // equals 3, it is TYPE_FOOTER. Position 2 maps to item 1.
        int count = getItemCount();
        if (header != null){
            count-=1;
            if (position==0){
                return TYPE_HEADER;
            }
            position-=1;
        }

        if (footer != null){
            count-=1;
            if (position==count){
                return TYPE_FOOTER;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getHeaderView() {
        return header;
    }

    @Override
    public View getFooterView() {
        return footer;
    }
}
