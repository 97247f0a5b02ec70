/*
 * Binds every ArticleInfo to the one-photo layout and reports taps through two listeners that each
 * receive the article itself rather than a position. An ad article hands its root and content
 * views to the ad object in place of a content click listener, with no position rule, while the ad
 * icon is wired on every row. The stored width reaches each row through setPosition.
 */
package com.torvador.lvnuo.comment;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.ui.adapter.binding.BindingListAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ViewItemOnePhotoBinding;
import com.torvador.lvnuo.model.ArticleInfo;

public class OnePhotoAdapter extends BindingListAdapter<ArticleInfo> {


    private PhotoClickListener photoClickListener;
    private ClickListener itemClickListener;
    private int itemWidth;
    @Override
    protected int getItemType(int position, int viewType) {
        return R.layout.view_item_one_photo;
    }

    @Override
    protected void bindItem(ViewDataBinding binding, ArticleInfo item, int position) {

        super.bindItem(binding, item, position);
        ViewItemOnePhotoBinding viewItemOnePhotoBinding = (ViewItemOnePhotoBinding) binding;
        viewItemOnePhotoBinding.setPosition(itemWidth);
        // Unlike the feed adapters, every ad row registers, whatever its position.
        if (item.isAd){
            item.ad.registerViewForInteraction((ViewGroup) viewItemOnePhotoBinding.getRoot(),viewItemOnePhotoBinding.contentLayout,null);
        }else {
            viewItemOnePhotoBinding.contentLayout.setOnClickListener(view -> onPhotoClick(position, view));

        }
        // A tap on the ad icon goes to the item click listener, not the photo listener, for ads
        // and articles alike.
        viewItemOnePhotoBinding.adIcon.setOnClickListener(view -> onItemClick(position, view));
    }

    private void onPhotoClick(int position, View view) {
        if (photoClickListener != null) {
            // The article is looked up when the tap happens, using the position captured when the
            // row was bound.
            ArticleInfo item = getItems().get(position);
            photoClickListener.onClick(item);
        }
    }

    private void onItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(getItem(position));
        }
    }

    /**
     * Sets item width.
     *
     * @param itemWidth the item width
     */
    public void setItemWidth(int itemWidth) {
        // Stored before refresh() so any rebinding it triggers uses the new width.
        this.itemWidth = itemWidth;
        refresh();
    }

    /**
     * Sets photo click listener.
     *
     * @param photoClickListener the photo click listener
     */
    public void setPhotoClickListener(PhotoClickListener photoClickListener) {
        // Null is ignored, so a listener cannot be removed once set.
        if (photoClickListener != null) {
            this.photoClickListener = photoClickListener;
        }
    }

    /**
     * Sets item click listener.
     *
     * @param itemClickListener the item click listener
     */
    public void setItemClickListener(ClickListener itemClickListener) {
        if (itemClickListener != null) {
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * The interface Photo click listener.
     */
    public interface PhotoClickListener {
        /**
         * On click.
         *
         * @param item the clicked item
         */
        void onClick(ArticleInfo item);
    }

    /**
     * The interface Click listener.
     */
    public interface ClickListener {
        /**
         * On click.
         *
         * @param item the clicked item
         */
        void onClick(ArticleInfo item);
    }
}
