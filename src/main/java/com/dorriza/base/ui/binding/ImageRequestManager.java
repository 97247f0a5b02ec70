/*
 * A RequestManager whose builders are all ImageRequestBuilder and whose options are always
 * ImageRequestOptions. The as() override creates the builder type. The asX, load, download and
 * asFile overrides only narrow the return type by casting what the superclass returns.
 * setRequestOptions wraps any plain RequestOptions before storing them, so later builders start
 * from the custom options type.
 */
package com.dorriza.base.ui.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Each method below overrides its RequestManager counterpart so callers get typed
 * ImageRequestBuilder results. The methods cast what the superclass returns, and the cast
 * throws ClassCastException if the superclass returns anything else.
 */
public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed builder in this class starts here. The new builder shares this manager's
        // glide and context, and this manager owns its requests. The casts below depend on the
        // superclass building its results through this method.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    public ImageRequestManager applyDefaultRequestOptions(@NonNull RequestOptions options) {
        // The cast succeeds only if the superclass returns an ImageRequestManager, such as this same
        // instance, which keeps calls chainable.
        return (ImageRequestManager) super.applyDefaultRequestOptions(options);
    }

    @Override
    @NonNull public ImageRequestManager setDefaultRequestOptions(@NonNull RequestOptions options) {
        // Like applyDefaultRequestOptions, this returns the cast superclass result so calls can
        // keep chaining on this type.
        return (ImageRequestManager) super.setDefaultRequestOptions(options);
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<Bitmap> asBitmap() {
        // asBitmap, asGif and asDrawable each fix the resource type before any model is given. The
        // generic cast is unchecked, so a wrong type would only fail later, where the builder is
        // used.
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<GifDrawable> asGif() {
        return (ImageRequestBuilder<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>)super.asDrawable();
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload goes from the model to a Drawable builder. A null model is accepted,
        // as the annotation allows, and is passed straight to the superclass.
        return (ImageRequestBuilder<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> load(@Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<Drawable> load(@Nullable File file) {
        return (ImageRequestBuilder<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return  (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }


    @Deprecated
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable URL url) {
        // Marked deprecated, but it still forwards the URL to the superclass like the other
        // overloads.
        return (ImageRequestBuilder<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }


    @CheckResult
    @NonNull public ImageRequestBuilder<Drawable> load(@Nullable Object model) {
        // The Object overload catches any model type not matched by a more specific overload
        // above.
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<File> downloadOnly() {
        // downloadOnly, download and asFile all give builders whose result is a File rather than a
        // decoded image.
        return (ImageRequestBuilder<File>)super.downloadOnly();
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<File> download(@Nullable Object model) {
        return (ImageRequestBuilder<File>)super.download(model);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>)super.asFile();
    }

    // Options that are not ImageRequestOptions are wrapped in one before being applied
    @Override
    protected void setRequestOptions(@NonNull RequestOptions responseOption) {
        // Options that are already ImageRequestOptions are stored as given. Otherwise a fresh
        // ImageRequestOptions with the given options applied on top is stored, so the stored
        // options are always the custom type.
        if(responseOption instanceof ImageRequestOptions) {
            super.setRequestOptions(responseOption);
        } else {
            super.setRequestOptions(new ImageRequestOptions().apply(responseOption));
        }
    }
}
