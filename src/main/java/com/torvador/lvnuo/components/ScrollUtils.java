/*
 * Static checks on app bar offsets and RecyclerView scroll positions.
 */
package com.torvador.lvnuo.components;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;

/**
 * UI滚动工具类
 */
public class ScrollUtils {

    public static boolean isExpanded(int offset){
        // AppBarLayout offsets run from 0 down to minus the total scroll range, so 0 means fully
        // expanded.
        return offset >= 0;
    }
    public static boolean isAtTop(RecyclerView recyclerView){
        return recyclerView.computeVerticalScrollOffset() <= 0;
    }
    public static boolean isScrolledToBottom(RecyclerView recyclerView){
        if(recyclerView == null){
            return false;
        }
        int offset = recyclerView.computeVerticalScrollOffset();
        int extent = recyclerView.computeVerticalScrollExtent();
        int range = recyclerView.computeVerticalScrollRange();
        // Example: offset 700, extent 300 and range 1000 reach the end, so the result is true.
        return offset + extent >= range;
    }
    public static boolean isCollapsed(AppBarLayout abl, int offset){
        int range = abl.getTotalScrollRange();
        // Example: range 200 at offset -200 is collapsed; a bar with range 0 at offset 0 counts as
        // both expanded and collapsed.
        boolean collapse = range == Math.abs(offset);
        return collapse;
    }


}
