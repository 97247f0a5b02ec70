/*
 * Holds the pager state for the image viewer, namely the count, the current position and the "n /
 * count" indicator text. It also loads a full bitmap for saving and delivers it through LiveData.
 */
package com.dorriza.base.ui.activies.image;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorriza.base.viewmodel.UIViewModel;

public class ImageViewerViewModel extends UIViewModel {
    public MutableLiveData<String> pageIndicator = new MutableLiveData<>();

    /**
     * Zero-based index of the current page; setupPager reads it to pick the first page.
     */
    public int position;
    public int count;

    public ImageViewerViewModel(Application application) {
        super(application);
    }

    @Override
    public UIData getUiData() {
        return null;
    }

    @Override
    public void setUiData(UIData uiData) {

    }

    public void setCountAndPosition(int count, int position) {
        this.count = count;
        this.position = position;

        // The indicator is only shown when there is more than one image.
        if (count > 1) {
            // For example, count 3 and position 0 give "1 / 3"; with count 1 the indicator keeps
            // its unset value.
            pageIndicator.setValue(String.format("%s / %s", position + 1, count));
        }
    }

    public void onPageChanged(int position) {
        this.position = position;

        // Unlike setCountAndPosition, this method sets the text with no count check.
        pageIndicator.setValue(String.format("%s / %s", position + 1, count));
    }

    public LiveData<Bitmap> loadBitmap(String image) {
        final MutableLiveData<Bitmap> result = new MutableLiveData<>();

        // Loading uses the application context, so the request is not tied to the activity; the
        // result LiveData receives one value when Glide delivers the bitmap.
        Glide.with(getApplication()).asBitmap().load(image).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                result.setValue(resource);
            }
        });

        return result;
    }
}
