/*
 * Scroller that replaces the duration of every scroll with its own duration field and, when
 * constructed, puts itself into the given ViewPager's private mScroller field by reflection, so
 * page changes on that pager animate over that duration. If the field cannot be found or set, the
 * exception is ignored and the pager keeps its own scroller.
 */
package com.dorriza.uicomponents.slider;

import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 滑动时间控制
 */

class PagerScroller extends Scroller {

    /**
     * Milliseconds.
     */
    private int duration = 1200;

    PagerScroller(ViewPager pager) {
        super(pager.getContext());
        injectScroller(pager);
    }


    private void injectScroller(ViewPager pager) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(pager, this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration passed in is ignored in favour of the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public int getScrollDuration() {
        return duration;
    }

    /**
     * Only scrolls started after this call use the new value.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

}
