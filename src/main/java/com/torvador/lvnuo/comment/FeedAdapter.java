/*
 * Binds a feed of ArticleInfo rows into one of four layouts, chosen from the article type and
 * image count, and sends taps on each row to two listeners: one for the row body and one for its
 * close or badge control. Ad articles at every fourth position give their views to the ad object
 * instead of getting a body listener. When the adapter is built with a SearchResultActivity, the
 * close or badge control is hidden in each of the four layouts. The item width reaches every row
 * through the binding.
 */
package com.torvador.lvnuo.comment;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dorriza.base.ui.adapter.HeaderFooterAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.MorePhotoItemBinding;
import com.torvador.lvnuo.binding.NonePhotoItemBinding;
import com.torvador.lvnuo.binding.TextAndVideoItemBinding;
import com.torvador.lvnuo.binding.ViewItemOnePhotoBinding;
import com.torvador.lvnuo.home.search.SearchResultActivity;
import com.torvador.lvnuo.model.ArticleInfo;

public class FeedAdapter extends HeaderFooterAdapter<ArticleInfo> {

    private ShieldListener shieldListener;
    private ItemClickListener itemClickListener;
    private int itemWidth;
    /**
     * Stays null with the no-argument constructor, so every SearchResultActivity check fails and
     * those controls stay visible.
     */
    private Activity activity = null;
    public FeedAdapter(){

    }

    public FeedAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected int getItemType(int position) {

        ArticleInfo info = getItems().get(position);

        // Type 1 picks by image count: 0 images gives the no-photo layout, 1 the one-photo layout
        // and 3 the multi-photo layout; any other type, such as 2, gets the text-and-video layout
        // whatever its images.
        if (info.type == 1) {

            //纯文本
            if (info.images.size() == 0) {
                return R.layout.view_item_none_photo;
            } else if (info.images.size() == 1) {
                return R.layout.view_item_one_photo;
            } else {
                return R.layout.view_item_more_photo;
            }
        } else {
            return R.layout.view_item_text_and_video;
        }
    }

    @Override
    protected void bindItem(ViewDataBinding binding, ArticleInfo item, int position) {
        super.bindItem(binding, item, position);
        // Every layout receives the item width under binding variable id 34, before the
        // type-specific wiring below.
        binding.setVariable(34, itemWidth);
        // The cases are the layout ids getItemType returns; any other view type keeps only the
        // base binding.
        switch (getItemViewType(position)) {
            case R.layout.view_item_more_photo:
                MorePhotoItemBinding morePhotoItemBinding = (MorePhotoItemBinding) binding;
                if (activity instanceof SearchResultActivity){
                    morePhotoItemBinding.closeIcon.setVisibility(View.GONE);
                }
                // Each lambda captures the position at bind time, and that value is what the
                // listener is later given.
                morePhotoItemBinding.closeIcon.setOnClickListener(view -> onMorePhotoShieldClick(position, view));

                // Ads register only where position+1 is a multiple of 4: position 3 gives 4 and
                // registers, while position 4 gives 5 and gets the ordinary body listener even
                // though isAd is true.
                if (item.isAd && (position+1)%4 == 0){
                    // The ad object takes over taps on these views, so contentLayout gets no click
                    // listener in this branch.
                    item.ad.registerViewForInteraction(morePhotoItemBinding.container,morePhotoItemBinding.contentLayout,null);
                }else {
                    morePhotoItemBinding.contentLayout.setOnClickListener(view -> onMorePhotoItemClick(position, view));

                }
                break;
            case R.layout.view_item_none_photo:
                NonePhotoItemBinding nonePhotoItemBinding = (NonePhotoItemBinding) binding;
                if (activity instanceof SearchResultActivity){
                    nonePhotoItemBinding.adBadgeView.setVisibility(View.GONE);
                }
                nonePhotoItemBinding.contentLayout.setOnClickListener(view -> onNonePhotoItemClick(position, view));
                // In this layout the badge view, not a close icon, reports to the shield listener,
                // and there is no ad branch at all.
                nonePhotoItemBinding.adBadgeView.setOnClickListener(view -> onNonePhotoShieldClick(position, view));
                break;
            case R.layout.view_item_one_photo:
                ViewItemOnePhotoBinding viewItemOnePhotoBinding = (ViewItemOnePhotoBinding) binding;
                if (activity instanceof SearchResultActivity){
                    viewItemOnePhotoBinding.adIcon.setVisibility(View.GONE);
                }
                viewItemOnePhotoBinding.adIcon.setOnClickListener(view -> onOnePhotoShieldClick(position, view));
                // Same every-fourth-position rule as the multi-photo layout, with rootLayout as
                // the ad container.
                if (item.isAd && (position+1)%4 == 0){
                    item.ad.registerViewForInteraction(viewItemOnePhotoBinding.rootLayout,viewItemOnePhotoBinding.contentLayout,null);
                }else {
                    viewItemOnePhotoBinding.contentLayout.setOnClickListener(view -> onOnePhotoItemClick(position, view));
                }
                break;
            case R.layout.view_item_text_and_video:
                TextAndVideoItemBinding textAndVideoItemBinding = (TextAndVideoItemBinding) binding;
                if (activity instanceof SearchResultActivity){
                    textAndVideoItemBinding.deleteButton.setVisibility(View.GONE);
                }
                textAndVideoItemBinding.deleteButton.setOnClickListener(view -> onTextVideoShieldClick(position, view));
                // Like the no-photo layout, this one has no ad branch, so the container always
                // gets the body listener.
                textAndVideoItemBinding.container.setOnClickListener(view -> onTextVideoItemClick(position, view));
                break;
            default:
                break;
        }


    }

    /**
     * All four shield handlers forward view and position unchanged; they differ only in which
     * layout wires them, as do the four body handlers.
     */
    private void onOnePhotoShieldClick(int position, View view) {

        if (shieldListener != null) {
            shieldListener.onShieldListener(view, position);
        }
    }

    private void onOnePhotoItemClick(int position, View view) {

        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, view, position);
        }
    }

    private void onMorePhotoShieldClick(int position, View view) {

        if (shieldListener != null) {
            shieldListener.onShieldListener(view, position);
        }
    }

    private void onMorePhotoItemClick(int position, View view) {

        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, view, position);
        }
    }

    private void onNonePhotoItemClick(int position, View view) {

        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, view, position);
        }

    }

    private void onNonePhotoShieldClick(int position, View view) {

        if (shieldListener != null) {
            shieldListener.onShieldListener(view, position);
        }
    }

    private void onTextVideoShieldClick(int position, View view) {
        if (shieldListener != null) {
            shieldListener.onShieldListener(view, position);
        }
    }

    private void onTextVideoItemClick(int position, View view) {

        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, view, position);
        }
    }

    /**
     * Sets item click listener.
     *
     * @param itemClickListener the item click listener
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        // Null is ignored, so once set a listener cannot be cleared through this setter.
        if (itemClickListener != null) {
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Sets on item long click listener.
     *
     * @param shieldListener the shield listener
     */
    public void setOnItemLongClickListener(ShieldListener shieldListener) {
        if (shieldListener != null) {
            this.shieldListener = shieldListener;
        }
    }

    /**
     * Sets item width.
     *
     * @param itemWidth the item width
     */
    public void setItemWidth(int itemWidth) {
        // The width is stored before refresh() so any rebinding it triggers reads the new value.
        this.itemWidth = itemWidth;
        refresh();
    }

    /**
     * The interface Shield listener.
     */
    public interface ShieldListener {
        /**
         * On shield listener.
         *
         * @param view     the view
         * @param position the position
         */
        void onShieldListener(View view, int position);
    }

    /**
     * The interface Item click listener.
     */
    public interface ItemClickListener {
        /**
         * On item click.
         *
         * @param adapter  the adapter
         * @param view     the view
         * @param position the position
         */
        void onItemClick(FeedAdapter adapter, View view, int position);
    }
}
