package com.dorriza.base.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * The request builder ImageRequestManager hands out. Each option method applies its option to
 * this request and returns the same builder, so calls chain with the ImageRequestBuilder type.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    ImageRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        apply(RequestOptions.placeholderOf(resourceId));
        return this;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        apply(RequestOptions.placeholderOf(drawable));
        return this;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        apply(RequestOptions.errorOf(drawable));
        return this;
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> fitCenter() {
        apply(RequestOptions.fitCenterTransform());
        return this;
    }
}
