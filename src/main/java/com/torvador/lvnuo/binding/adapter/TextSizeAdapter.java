/*
 * Handles the size binding attribute by passing the requested size through
 * TextSizeHelper.scaleTextSize and applying the result in pixels.
 */
package com.torvador.lvnuo.binding.adapter;

import android.databinding.BindingAdapter;
import android.util.TypedValue;
import android.widget.TextView;

import com.torvador.lvnuo.util.TextSizeHelper;

public class TextSizeAdapter {

    @BindingAdapter("size")
    public static void setSize(TextView view, float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextSizeHelper.scaleTextSize(view, size));
    }
}
