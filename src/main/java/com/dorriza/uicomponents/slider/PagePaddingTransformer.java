/*
 * Insets each ViewPager page at top and bottom by up to a tenth of its height, growing linearly
 * with its distance from the centre position, so the centred page has no inset and its neighbours
 * look shorter.
 */
package com.dorriza.uicomponents.slider;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 修改页面间padding，类似效果
 * 当前页面不显示padding，其他页面显示上下padding
 */

class PagePaddingTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages more than one page away get the same maximum inset as a page exactly one away.
        if (position > 1)
            position = 1;
        if (position < -1)
            position = -1;

        //获取页面上下padding
        double scaleVertical = 0.1;
        // E.g. height 300 gives padding 30; a page at position 0.5 or -0.5 gets 15 pixels at top
        // and bottom.
        long padding = Math.round(page.getHeight() * scaleVertical);
        if (position > 0) {
            //右侧页面按位置设置上下padding
            int offset = Math.round(position * padding);
            page.setPadding(0, offset, 0, offset);
        } else if (position < 0) {
            //左侧页面按位置设置上下padding
            int offset = Math.round(-position * padding);
            page.setPadding(0, offset, 0, offset);
        } else {
            page.setPadding(0, 0, 0, 0);
        }
    }

}
