/*
 * Contract for touch-driven scrolling with fling: decide interception, handle touches, step an
 * active fling, and release tracking.
 */
package com.dorriza.uicomponents.scroll;

import android.view.MotionEvent;
import android.view.ViewGroup;

public interface FlingScrollController {
    void setTargetProvider(TargetProvider targetProvider);

    boolean shouldIntercept(MotionEvent event);

    boolean handleTouch(MotionEvent event);

    void continueScroll();
    void cancel();

    interface TargetProvider {
        ViewGroup getTarget();
    }
}
