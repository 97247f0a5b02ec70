package com.dorriza.uicomponents.tabbar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of TabBarItems of which one is checked at a time.
 */
public class TabBar extends LinearLayout {

    public TabBar(Context context) {
        super(context);
    }

    public TabBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Checks item and unchecks every other item of this bar.
     */
    public void selectItem(TabBarItem item, boolean fromUser) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TabBarItem) {
                ((TabBarItem) child).setChecked(child == item);
            }
        }
    }
}
