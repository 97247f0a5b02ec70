package com.dorriza.base.ui.binding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.d.a.f_2;
import com.d.a.g_2;

import java.io.File;

/**
 * A static-only facade. The private constructor prevents instances.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * Both cache-dir lookups are declared nullable, so callers must handle a missing directory.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return f_2.a(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return f_2.a(context, cacheName);
    }

    @NonNull
    public static f_2 getGlide(@NonNull Context context) {
        return f_2.b(context);
    }

    /**
     * Deprecated in favour of the context-and-builder overload below.
     */
    @Deprecated
    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void init(f_2 glide) {
        f_2.a(glide);
    }

    /**
     * Test hooks. SuppressLint silences the lint warning raised when production code calls a
     * VisibleForTesting member.
     */
    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull g_2 builder) {
        f_2.a(context, builder);
    }

    @SuppressLint({"VisibleForTests"})
    @VisibleForTesting
    public static void resetGlide() {
        f_2.a();
    }

    /**
     * Each with overload casts the result to ImageRequestManager. This holds only while the
     * returned manager really is that type.
     */
    @NonNull
    public static ImageRequestManager with(@NonNull Context context) {
        return (ImageRequestManager) f_2.c(context);
    }

    @NonNull
    public static ImageRequestManager with(@NonNull Activity activity) {
        return (ImageRequestManager) f_2.a(activity);
    }

    @NonNull
    public static ImageRequestManager with(@NonNull FragmentActivity activity) {
        return (ImageRequestManager) f_2.a(activity);
    }

    @NonNull
    public static ImageRequestManager with(@NonNull Fragment fragment) {
        return (ImageRequestManager) f_2.a(fragment);
    }

    @Deprecated
    @NonNull
    public static ImageRequestManager with(@NonNull android.app.Fragment fragment) {
        return (ImageRequestManager) f_2.a(fragment);
    }

    @NonNull
    public static ImageRequestManager with(@NonNull View view) {
        return (ImageRequestManager) f_2.a(view);
    }
}
