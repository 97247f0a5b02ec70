/*
 * Gives each RecyclerView item a 12 dp bottom gap, converted to pixels on every call, and no space
 * on the other three sides.
 */
package com.torvador.lvnuo.protection.wallet;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorriza.base.util.DensityUtils;

public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int bottom = DensityUtils.dpToPx(parent.getContext(), 12.0F);
        outRect.set(0, 0, 0, bottom);
    }
}
