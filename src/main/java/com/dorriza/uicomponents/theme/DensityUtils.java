package com.dorriza.uicomponents.theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp and sp sizes to whole pixels for the current display.
 */
public class DensityUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Follows the user's font scale as well as the density.
     */
    public static int spToPx(Context context, int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
