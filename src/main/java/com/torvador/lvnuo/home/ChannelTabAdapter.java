/*
 * Binds channel tabs in one fixed row layout, with the title drawn bold when the channel's
 * isSelect flag is set. Title clicks and selectTab calls both go to the subclass's onTabSelected.
 * The selection state lives on the Channel objects, so a subclass must clear and set isSelect
 * itself.
 */
package com.torvador.lvnuo.home;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.VideoTabItemBinding;
import com.torvador.lvnuo.model.Channel;

public abstract class ChannelTabAdapter extends BindingRecyclerAdapter<Channel> {

    @Override
    protected void bindItem(ViewDataBinding binding, Channel item, int position) {
        super.bindItem(binding, item, position);
        VideoTabItemBinding itemBinding = (VideoTabItemBinding) binding;
        // Both branches set the flag because rows are reused, and a reused row would otherwise
        // keep the bold state of its last channel.
        if (item.isSelect) {
            itemBinding.titleText.getPaint().setFakeBoldText(true);
        } else {
            itemBinding.titleText.getPaint().setFakeBoldText(false);
        }

        itemBinding.titleText.setOnClickListener(v -> onTabClick(item, position, v));
    }

    private void onTabClick(Channel item, int position, View v) {
        onTabSelected(item, position);
    }

    public void selectTab(int position) {
        onTabSelected(getItems().get(position), position);
    }

    public abstract void onTabSelected(Channel item, int position);

    @Override
    protected int getItemType(int position) {
        return R.layout.view_tab_item_video;
    }
}
