package com.dorriza.base.ui.binding;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options ImageRequestManager keeps for its requests.
 */
public class ImageRequestOptions extends RequestOptions {

    @Override
    @CheckResult
    @NonNull
    public ImageRequestOptions apply(@NonNull RequestOptions other) {
        return (ImageRequestOptions) super.apply(other);
    }
}
