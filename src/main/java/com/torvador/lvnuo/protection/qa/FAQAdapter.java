/*
 * Shows FAQ groups as collapsible categories, each with its list of question items. Group rows
 * come from categoryAdapter, which is loaded with the whole list. Child rows reuse the single
 * faqAdapter, which is refilled with a group's items each time one of that group's children is
 * bound. Item expansion is tracked in selectedIds by item id across all groups, and every toggle
 * rebinds the whole adapter.
 */
package com.torvador.lvnuo.protection.qa;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorriza.base.ui.adapter.HeaderFooterAdapter;
import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter.BindingViewHolder;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ViewItemQaBinding;
import com.torvador.lvnuo.components.adapter.CollapsibleAdapter;
import com.torvador.lvnuo.model.FaqGroup;

import java.util.HashSet;
import java.util.List;

public class FAQAdapter extends CollapsibleAdapter<BindingViewHolder,BindingViewHolder> {

    private BindingRecyclerAdapter<FaqGroup> categoryAdapter;
    private BindingRecyclerAdapter<FaqGroup.FaqItem> faqAdapter;
    private List<FaqGroup> faqList;
    /**
     * The set is empty at start, so every item begins expanded. Because ids are shared across
     * groups, two items with the same id expand and collapse together.
     */
    private HashSet<Long> selectedIds = new HashSet<>();

    public FAQAdapter(List<FaqGroup> list) {
        this.categoryAdapter = new HeaderFooterAdapter<FaqGroup>() {
            @Override
            protected int getItemType(int position) {
                return R.layout.view_item_q_a_category;
            }
        };
        this.faqAdapter =  new HeaderFooterAdapter<FaqGroup.FaqItem>() {
            @Override
            protected void bindItem(ViewDataBinding binding, FaqGroup.FaqItem item, int position) {
                super.bindItem(binding, item, position);
                final ViewItemQaBinding itemBinding = (ViewItemQaBinding) binding;
                // items whose id is in the set are shown collapsed
                if (selectedIds.contains(item.id)){
                    itemBinding.setExpanded(false);
                }else {
                    itemBinding.setExpanded(true);
                }
                itemBinding.getRoot().setOnClickListener(v -> toggleSelection(item,v));
            }

            private void toggleSelection(FaqGroup.FaqItem item, View v) {
                if (selectedIds.contains(item.id)){
                    selectedIds.remove(item.id);
                }else {
                    selectedIds.add(item.id);
                }
                // Notifies the outer adapter, not faqAdapter, because the rows on screen are bound
                // through FAQAdapter.
                FAQAdapter.this.notifyDataSetChanged();
            }

            @Override
            protected int getItemType(int position) {
                return R.layout.view_item_q_a;
            }
        };
        this.faqList = list;
        this.categoryAdapter.replaceAll(faqList);
    }

    @NonNull
    @Override
    protected RecyclerView.Adapter<BindingViewHolder> getGroupAdapter() {
        return categoryAdapter;
    }

    @NonNull
    @Override
    protected RecyclerView.Adapter<BindingViewHolder> getChildAdapter() {
        return faqAdapter;
    }

    @Override
    protected int getChildCount(int parentPosition) {
        // The count comes from categoryAdapter, while bindChildHolder reads faqList. Both hold the
        // same groups, because the constructor loads categoryAdapter from that list.
        return categoryAdapter.getItems().get(parentPosition).faq.size();
    }

    @Override
    protected void bindChildHolder(BindingViewHolder holder, int parentPosition, int childPosition) {
        //faqAdapter替换父分组下的子组列表
        faqAdapter.replaceAll(faqList.get(parentPosition).faq);
        //绑定子ViewHolder
        faqAdapter.bindViewHolder(holder,childPosition);
    }

}
