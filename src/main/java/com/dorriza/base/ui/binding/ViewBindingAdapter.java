/*
 * Maps boolean attributes to View visibility in three ways. "visible" false gives INVISIBLE, which
 * keeps the view's space. "gone" true gives GONE. "show" false gives GONE. "background" sets a
 * drawable resource id.
 */
package com.dorriza.base.ui.binding;

import android.databinding.BindingAdapter;
import android.view.View;

public class ViewBindingAdapter {
    @BindingAdapter(value = "visible")
    public static void bindVisible(View view, boolean b) {
        view.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter(value = "gone")
    public static void bindGone(View view, boolean b) {
        view.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter(value = "show")
    public static void bindShow(View view, boolean b) {
        view.setVisibility(b ? View.VISIBLE : View.GONE);
    }


    @BindingAdapter(value = "background")
    public static void bindBackground(View view, int resId) {
        // setBackgroundResource with 0 removes the background.
        view.setBackgroundResource(resId);
    }

}
