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

import com.d.a.e.m;
import com.d.a.o;
import com.d.a.p;

import java.io.File;
import java.net.URL;

/**
 * Each short-named override forwards to a named method below, so callers get typed
 * ImageRequestBuilder results. The named methods cast what the superclass returns, and the cast
 * throws ClassCastException if the superclass returns anything else.
 */
public class ImageRequestManager extends p {
    @Override
    @CheckResult
    @NonNull
    public o a(@NonNull Class aClass) {
        return asType(aClass);
    }

    /**
     * The a overloads are declared to return Object but still hand back the builder from the
     * matching load overload.
     */
    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Bitmap bitmap) {
        return load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Drawable drawable) {
        return load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Uri uri) {
        return load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable File file) {
        return load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable @DrawableRes @RawRes Integer integer) {
        return load(integer);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable Object o) {
        return load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable String s) {
        return load(s);
    }

    @Override
    @Deprecated
    @CheckResult
    public Object a(@Nullable URL url) {
        return load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@Nullable byte[] bytes) {
        return load(bytes);
    }

    /**
     * Forwarding to load is safe here: load calls super.b, so the superclass version runs instead
     * of this override, and the call never loops back.
     */
    @Override
    @CheckResult
    @NonNull
    public o b(@Nullable Bitmap o) {
        return load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public o b(@Nullable Drawable o) {
        return load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public o b(@Nullable Uri o) {
        return load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public o b(@Nullable File o) {
        return load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public o b(@Nullable @DrawableRes @RawRes Integer o) {
        return load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public o b(@Nullable Object o) {
        return load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public o b(@Nullable String o) {
        return load(o);
    }

    @Override
    @Deprecated
    @CheckResult
    public o b(@Nullable URL o) {
        return load(o);
    }

    @Override
    @CheckResult
    @NonNull
    public o b(@Nullable byte[] o) {
        return load(o);
    }

    /**
     * applyOptions and applyDefaultOptions call super.b and super.c, not these overrides, so there
     * is no recursion.
     */
    @Override
    @NonNull
    public p b(@NonNull com.d.a.h.g g) {
        return applyOptions(g);
    }


    @Override
    @CheckResult
    @NonNull
    public o c(@Nullable Object o) {
        return download(o);
    }

    @Override
    @NonNull
    public p c(@NonNull com.d.a.h.g g) {
        return applyDefaultOptions(g);
    }

    /**
     * The no-argument j, k, l, m and n overrides reach the superclass through the as and download
     * methods.
     */
    @Override
    @CheckResult
    @NonNull
    public o j() {
        return asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public o k() {
        return asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public o l() {
        return asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public o m() {
        return asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public o n() {
        return download();
    }

    public ImageRequestManager(@NonNull com.d.a.f_2 glide, @NonNull com.d.a.e.h lifecycle, @NonNull m treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> ImageRequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(a, this, resourceClass, b);
    }

    @NonNull
    public ImageRequestManager applyOptions(@NonNull com.d.a.h.g options) {
        // The cast succeeds only if super.b returns an ImageRequestManager, such as this same
        // instance, which keeps calls chainable.
        return (ImageRequestManager) super.b(options);
    }

    @NonNull public ImageRequestManager applyDefaultOptions(@NonNull com.d.a.h.g options) {
        return (ImageRequestManager) super.c(options);
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<Bitmap> asBitmap() {
        // The type argument is unchecked at runtime, and only the raw ImageRequestBuilder class is
        // verified. A builder of another resource type fails only where its result is used.
        return (ImageRequestBuilder<Bitmap>) super.j();
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<com.d.a.d.d.e.c_2> asGif() {
        return (ImageRequestBuilder<com.d.a.d.d.e.c_2>) super.k();
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>)super.l();
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (ImageRequestBuilder<Drawable>) super.b(bitmap);
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.b(drawable);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> load(@Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.b(string);
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.b(uri);
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<Drawable> load(@Nullable File file) {
        return (ImageRequestBuilder<Drawable>) super.b(file);
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return  (ImageRequestBuilder<Drawable>) super.b(resourceId);
    }


    @Deprecated
    @CheckResult
    public ImageRequestBuilder<Drawable> load(@Nullable URL url) {
        return (ImageRequestBuilder<Drawable>) super.b(url);
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (ImageRequestBuilder<Drawable>) super.b(model);
    }


    @CheckResult
    @NonNull public ImageRequestBuilder<Drawable> load(@Nullable Object model) {
        return (ImageRequestBuilder<Drawable>) super.b(model);
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>)super.m();
    }

    @CheckResult
    @NonNull public ImageRequestBuilder<File> download(@Nullable Object model) {
        return (ImageRequestBuilder<File>)super.c(model);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> download() {
        return (ImageRequestBuilder<File>)super.n();
    }

    // Options that are not ImageRequestOptions are wrapped in one before being applied
    @Override
    protected void a(@NonNull com.d.a.h.g responseOption) {
        // Options already of this type are passed through without allocating a wrapper.
        if(responseOption instanceof ImageRequestOptions) {
            super.a(responseOption);
        } else {
            // A new ImageRequestOptions is created on every call that needs wrapping.
            super.a(new ImageRequestOptions().b(responseOption));
        }
    }
}
