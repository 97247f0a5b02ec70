package com.dorriza.base.ui.binding;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageBindingAdapter extends com.d.a.f.a_2 {
    /**
     * The single-attribute and two-attribute adapters all go through loadImageWithError, passing
     * null for the drawables they lack.
     */
    @BindingAdapter(value = "imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        loadImageWithError(imageView, url, null, null);
    }

    @BindingAdapter(value = "thumbUrl")
    public static void loadThumb(ImageView imageView, String url) {
        // The fixed query suffix is appended as-is, so url should not already contain a query
        // string.
        loadImageWithError(imageView, url + "?x-oss-process=image/resize,h_124", null, null);
    }

    @BindingAdapter(value = {"imageUrl", "placeHolder"})
    public static void loadImageWithPlaceholder(ImageView imageView, String url, Drawable placeholder) {
        loadImageWithError(imageView, url, null, placeholder);
    }

    @BindingAdapter(value = {"imageUrl", "error", "placeHolder"})
    public static void loadImageWithError(ImageView imageView, String url,
                                          Drawable error, Drawable placeholder) {
        // Error and placeholder are set only when given, and null leaves the builder's defaults.
        ImageRequestBuilder builder = ImageLoader.with(imageView.getContext())
                .load(url);
        if(error != null) {
            builder = builder.e(error);
        }
        if(placeholder != null) {
            builder = builder.c(placeholder);
        }
        builder.i().a(imageView);
    }

    @BindingAdapter(value = "preview")
    public static void loadPreview(ImageView imageView, String url) {
        // This path skips ImageLoader and sets no error or placeholder drawable.
        com.d.a.f_2.c(imageView.getContext()).b(url).a(imageView);
    }

    @BindingAdapter(value = "android:src")
    public static void setImageSrc(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
