package com.torvador.lvnuo.binding.adapter;

import android.databinding.BindingAdapter;
import android.util.TypedValue;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvador.lvnuo.R;

/**
 * Binding adapters that scale text by a whole-number step, shared by plain text views and web
 * views under the same "textScale" attribute.
 */
public class TextScaleAdapter {

    @BindingAdapter("textScale")
    public static void setTextScale(TextView view, int scale) {
        // The first text size seen is kept in a tag, so every scale is applied to that base size
        float baseFontSize;
        if (view.getTag(R.id.fontSize) == null) {
            view.setTag(R.id.fontSize, view.getTextSize());
            baseFontSize = view.getTextSize();
        } else {
            baseFontSize = (float) view.getTag(R.id.fontSize);
        }
        // The scale is added in pixels, not multiplied: a 30px base with scale 4 gives 34px.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseFontSize + scale);
    }

    @BindingAdapter("textScale")
    public static void setTextScale(WebView webView, int scale) {
        // 16 is the base size that maps to a zoom of 100 percent
        float factor = 100 * ((16 + scale) / 16F);
        // Scale 4 gives 100 * 20 / 16 = 125 percent, and scale -16 gives 0.
        webView.getSettings().setTextZoom(Math.round(factor));
    }
}
