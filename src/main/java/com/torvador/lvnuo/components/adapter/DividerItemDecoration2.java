/*
 * Vertical-list divider decoration that draws its line in the app's light line colour in place of
 * the theme's default divider.
 */
package com.torvador.lvnuo.components.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.DividerItemDecoration;

import com.torvador.lvnuo.R;

public class DividerItemDecoration2 extends DividerItemDecoration {
    public DividerItemDecoration2(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The 1x1 size makes the line one pixel thick; the decoration stretches it across the list
        // width.
        gradientDrawable.setSize(1, 1);
        gradientDrawable.setColor(context.getResources().getColor(R.color.colorLineLight));
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        setDrawable(gradientDrawable.mutate());
    }
}
