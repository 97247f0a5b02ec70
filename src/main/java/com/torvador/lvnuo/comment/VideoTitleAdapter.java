/*
 * Binds every ArticleInfo to one title-in-video layout and forwards taps on the container and on
 * the badge to a click listener and a shield listener, together with the position captured at bind
 * time. Ad articles at every fourth position hand adLayout and container to the ad object instead
 * of getting the container listener. Either listener may be absent, and its taps are then dropped.
 */
package com.torvador.lvnuo.comment;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dorriza.base.ui.adapter.HeaderFooterAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.TitleInVideoItemBinding;
import com.torvador.lvnuo.model.ArticleInfo;

public class VideoTitleAdapter extends HeaderFooterAdapter<ArticleInfo> {
    private ShieldListener shieldListener;
    private ClickListener clickListener;

    @Override
    protected int getItemType(int position) {
        return R.layout.view_item_title_in_video;
    }

    @Override
    protected void bindItem(ViewDataBinding binding, ArticleInfo item, int position) {
        super.bindItem(binding, item, position);
        TitleInVideoItemBinding titleInVideoItemBinding = (TitleInVideoItemBinding) binding;
        // Position 7 gives 8, a multiple of 4, so the ad registers; position 6 gives 7, and an ad
        // there gets the ordinary container listener.
        if (item.isAd && (position+1)%4 == 0){
            item.ad.registerViewForInteraction(titleInVideoItemBinding.adLayout,titleInVideoItemBinding.container,null);
        }else {
            titleInVideoItemBinding.container.setOnClickListener(view -> onItemClick2(position, view));

        }
        // The badge is wired on every row, ads included, and always reports to the shield
        // listener.
        titleInVideoItemBinding.nonAdBadge.setOnClickListener(view -> onShieldClick(position, view));
    }

    private void onItemClick2(int position, View view) {
        if (clickListener != null){
            clickListener.onClick(view,position);
        }
    }

    private void onShieldClick(int position, View view) {
        if (shieldListener != null){
            shieldListener.onShieldListener(view,position);
        }
    }

    /**
     * Sets click listener.
     *
     * @param clickListener the click listener
     */
    public void setClickListener(ClickListener clickListener) {
        // Null is ignored, so these setters cannot clear a listener already set.
        if(clickListener != null){
            this.clickListener = clickListener;
        }
    }

    /**
     * Sets on item long click listener.
     *
     * @param shieldListener the shield listener
     */
    public void setOnItemLongClickListener(ShieldListener shieldListener) {
        if(shieldListener != null){
            this.shieldListener = shieldListener;
        }
    }

    /**
     * The interface Shield listener.
     */
    public interface ShieldListener{
        /**
         * On shield listener.
         *
         * @param view     the view
         * @param position the position
         */
        void onShieldListener(View view, int position);
    }

    /**
     * The interface Click listener.
     */
    public interface ClickListener{
        /**
         * On click.
         *
         * @param view     the view
         * @param position the position
         */
        void onClick(View view, int position);
    }
}
