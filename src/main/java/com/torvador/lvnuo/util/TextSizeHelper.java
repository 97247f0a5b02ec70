/*
 * Saves a text size level in the "textSizeInfo" preferences file and turns a base size into a
 * scaled one by adding 12 per level. The three constants name levels 0 to 2, but saveScale stores
 * any int it is given.
 */
package com.torvador.lvnuo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

public class TextSizeHelper {

    public static final int SIZE_LEVEL_SMALL = 0;
    public static final int SIZE_LEVEL_MEDIUM = 1;
    public static final int SIZE_LEVEL_LARGE = 2;

    public static void saveScale(Context context, int scale){
        SharedPreferences  preferences = context.getApplicationContext().getSharedPreferences("textSizeInfo",Context.MODE_PRIVATE);
        preferences.edit().putInt("scale", scale).apply();
    }

    public static float scaleTextSize(TextView view, float textSize){
        int scale = getScale(view.getContext());
        return computeTextSize(textSize,scale);

    }

    public static int getScale(Context context){
        SharedPreferences  preferences = context.getApplicationContext().getSharedPreferences("textSizeInfo",Context.MODE_PRIVATE);
        // An unset level reads as 0, the small level, which leaves sizes unchanged.
        return preferences.getInt("scale", 0);
    }

    public static float computeTextSize(float textSize, int scale){
        // The unit is whatever the caller passes in. Example: 14 at level 2 gives 14 + 24 = 38,
        // and level 0 returns 14.
        return textSize+12*scale;
    }
}
