/*
 * Pager adapter that shows each image string as a zoomable PhotoView and forwards taps and long
 * presses on a page to the activity's ClickHandler.
 */
package com.dorriza.base.ui.activies.image;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorriza.base.R;
import com.dorriza.base.ui.adapter.binding.BindingPagerAdapter;
import com.dorriza.base.ui.binding.ImageLoader;

public class ImageViewerAdapter extends BindingPagerAdapter<String> {
    private ImageViewerActivity.ClickHandler clickHandler;

    @Override
    protected int getItemLayout(int position) {
        return R.layout.view_item_viewer_item;
    }

    @Override
    protected void bindItem(ViewDataBinding binding, String raw, int position) {
        // The item layout's root view must be a PhotoView, or this cast fails.
        PhotoView photoView = (PhotoView) binding.getRoot();

        ImageLoader.with(photoView).load(raw).into(photoView);

        photoView.setOnClickListener(this::onItemClick);
        // Each page's listener captures its own raw string, so a long press reports the image on
        // that page.
        photoView.setOnLongClickListener((v)-> onItemLongClick(raw, v));
    }

    private void onItemClick(View target) {
        clickHandler.onClose(target);
    }

    /**
     * Returning true consumes the long press, so the view does not also fire its click and close
     * the viewer.
     */
    private boolean onItemLongClick(String raw, View target) {
        clickHandler.onImageLongClick(target, raw);

        return true;
    }

    public void setClickHandler(ImageViewerActivity.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }
}
