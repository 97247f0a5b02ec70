package com.dorriza.base.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp 转 px
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
