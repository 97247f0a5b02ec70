/*
 * Data-binding adapters that load image URLs into ImageView attributes. Most URL attributes go
 * through loadImageWithError, which starts a request from ImageLoader, adds an error and
 * placeholder drawable when given, and always applies fitCenter. The "preview" attribute calls
 * Glide directly, and "android:src" sets a resource id.
 */
package com.dorriza.base.ui.binding;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.module.AppGlideModule;

public class ImageBindingAdapter extends AppGlideModule {
    @BindingAdapter(value = "imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        loadImageWithError(imageView, url, null, null);
    }

    @BindingAdapter(value = "thumbUrl")
    public static void loadThumb(ImageView imageView, String url) {
        // The resize query is appended to the URL exactly as given. The result is a separate URL
        // from the full image, loaded the same way as "imageUrl".
        loadImageWithError(imageView, url + "?x-oss-process=image/resize,h_124", null, null);
    }

    @BindingAdapter(value = {"imageUrl", "placeHolder"})
    public static void loadImageWithPlaceholder(ImageView imageView, String url, Drawable placeholder) {
        loadImageWithError(imageView, url, null, placeholder);
    }

    @BindingAdapter(value = {"imageUrl", "error", "placeHolder"})
    public static void loadImageWithError(ImageView imageView, String url,
                                          Drawable error, Drawable placeholder) {
        // Each builder call may return a new builder, so the result is reassigned. A null error or
        // placeholder leaves the builder's defaults in place.
        ImageRequestBuilder builder = ImageLoader.with(imageView.getContext())
                .load(url);
        if(error != null) {
            builder = builder.error(error);
        }
        if(placeholder != null) {
            builder = builder.placeholder(placeholder);
        }
        // fitCenter is applied on every path through this method, whichever drawables were set.
        builder.fitCenter().into(imageView);
    }

    @BindingAdapter(value = "preview")
    public static void loadPreview(ImageView imageView, String url) {
        // Unlike the other URL attributes, this takes no fitCenter, error or placeholder, so
        // Glide's defaults decide how the image is scaled.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    @BindingAdapter(value = "android:src")
    public static void setImageSrc(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
