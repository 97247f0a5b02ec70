/*
 * Reads the primary color and the dialog button texts and colors from the current theme through
 * obtainStyledAttributes, with a fallback when the theme leaves an attribute undefined. The
 * primary color falls back to a color resource, the OK and Cancel colors fall back to the primary
 * color, and the texts fall back to the platform's ok and cancel strings. Each TypedArray is
 * recycled before returning. createRipple wraps a drawable in a ripple on Lollipop and later, and
 * returns the content unchanged on older versions.
 */
package com.dorriza.uicomponents.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;

import com.dorriza.uicomponents.AppResources;

public class ThemeAttrs {

    @ColorInt
    public static int getPrimaryColor(Context context) {
        // The attribute array has a single entry, so index 0 in getColor refers to jColorPrimary.
        TypedArray a = context.obtainStyledAttributes(new int[]{AppResources.AttrIds.jColorPrimary});
        int primaryColor = a.getColor(0, ContextCompat.getColor(context, AppResources.Colors.jColorPrimary));
        a.recycle();
        return primaryColor;
    }


    public static CharSequence getOkText(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{AppResources.AttrIds.jDialogButtonOk});
        CharSequence okButtonText = a.getText(0);
        if (okButtonText == null) okButtonText = context.getText(android.R.string.ok);
        a.recycle();
        return okButtonText;
    }


    public static @ColorInt
    int getOkColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{AppResources.AttrIds.jDialogButtonOkColor});
        // The fallback goes through getPrimaryColor, which opens and recycles its own TypedArray,
        // so a theme that defines neither attribute ends at the color resource.
        int okButtonColor = a.getColor(0, getPrimaryColor(context));
        a.recycle();
        return okButtonColor;
    }


    public static CharSequence getCancelText(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{AppResources.AttrIds.jDialogButtonCancel});
        CharSequence cancelButtonText = a.getText(0);
        if (cancelButtonText == null) cancelButtonText = context.getText(android.R.string.cancel);
        a.recycle();
        return cancelButtonText;
    }


    @ColorInt
    public static int getCancelColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{AppResources.AttrIds.jDialogButtonCancelColor});
        int cancelButtonColor = a.getColor(0, getPrimaryColor(context));
        a.recycle();
        return cancelButtonColor;
    }

    /**
     * The same drawable serves as both content and mask, so the ripple is clipped to the
     * drawable's own shape.
     */
    public static Drawable createRipple(Context context, Drawable drawable) {
        return createRipple(context, drawable, drawable);
    }


    public static Drawable createRipple(Context context, Drawable content, Drawable mask) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The ripple color comes from a color resource rather than the theme.
            // ColorStateList.valueOf gives that one color for every state.
            int rippleColor = context.getResources().getColor(AppResources.Colors.colorTextDark);
            return new RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask);
        }
        return content;
    }
}
