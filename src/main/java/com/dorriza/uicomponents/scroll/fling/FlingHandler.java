/*
 * Turns touches along one axis into scrolling of a target view group, then keeps it moving after
 * release with a Scroller fling. Subclasses pick the axis by supplying the touch position, scroll
 * position, velocity, scroll-by and fling calls, and the scroll range. shouldIntercept and
 * handleTouch share the last touch position. handleTouch holds a VelocityTracker from its first
 * event until release or cancel, and continueScroll must be called repeatedly to step an active
 * fling. setTargetProvider must run before any touch handling, because that is where the target is
 * read.
 */
package com.dorriza.uicomponents.scroll.fling;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;
import com.dorriza.uicomponents.scroll.FlingScrollController;

abstract class FlingHandler implements FlingScrollController {
    private VelocityTracker velocityTracker;
    private float lastTouchPosition;
    private ViewGroup target;
    private TargetProvider targetProvider;
    private final ViewConfiguration viewConfig;
    private final Scroller scroller;


    FlingHandler(Context context) {
        this.viewConfig = ViewConfiguration.get(context);
        this.scroller = new Scroller(context);
    }

    @Override
    public boolean shouldIntercept(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling that is still running.
                scroller.forceFinished(true);
                lastTouchPosition = getTouchPosition(ev);

                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepts only once the finger moves past the touch slop; the stored position
                // is reset so that the first scroll is measured from here rather than from the
                // down point.
                if (Math.abs(getTouchPosition(ev) - lastTouchPosition) > viewConfig.getScaledTouchSlop()) {
                    lastTouchPosition = getTouchPosition(ev);
                    return true;
                }
        }

        return false;
    }

    @Override
    public boolean handleTouch(MotionEvent ev) {
        boolean b;

        int maxScrollDistance = getScrollRange();

        // When the content fits inside the target, events are declined and velocity tracking never
        // starts.
        if (maxScrollDistance <= 0) {
            return false;
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float nextScroll;
        int currentScroll = getScrollPosition(target);


        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchPosition = getTouchPosition(ev);
                b = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = getTouchPosition(ev) - lastTouchPosition;
                // Finger movement scrolls the opposite way: a scroll of 100 with the finger moving
                // +30 gives 70.
                nextScroll = currentScroll - delta;
                // Clamp the movement so the scroll position stays within [0, maxScrollDistance].
                if (nextScroll > maxScrollDistance) {
                    // With max 200, a scroll of 190 and a delta of -20 would give 210, so delta
                    // becomes -10 and the scroll lands exactly at 200.
                    delta = currentScroll - maxScrollDistance;
                } else if (nextScroll < 0) {
                    // The delta equals the whole current scroll, so the position lands exactly at
                    // 0.
                    delta = currentScroll;
                }

                scrollByDelta(target, -Math.round(delta));
                lastTouchPosition = getTouchPosition(ev);
                b = true;
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the system's maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, viewConfig.getScaledMaximumFlingVelocity());
                float velocityX = getVelocity(velocityTracker);


                if (Math.abs(velocityX) > viewConfig.getScaledMinimumFlingVelocity()) {
                    // Velocity is negated for the same reason as the drag delta; releases at or
                    // below the minimum fling velocity just stop without a fling.
                    fling(scroller, currentScroll, maxScrollDistance, -Math.round(velocityX));
                    target.postInvalidate();
                }
                recycleVelocityTracker();
                b = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                b = false;
                break;
            default:
                b = false;
                break;
        }

        return b;
    }

    @Override
    public void cancel() {
        recycleVelocityTracker();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }


    @Override
    public void continueScroll() {
        // computeScrollOffset returns false once the fling has ended, so further calls do nothing.
        if (scroller.computeScrollOffset()) {
            target.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            target.invalidate();
        }
    }

    @Override
    public void setTargetProvider(TargetProvider targetProvider) {
        this.targetProvider = targetProvider;
        // The target is read once here, and touch handling and continueScroll use this stored
        // reference.
        this.target = targetProvider.getTarget();
    }

    TargetProvider getTargetProvider() {
        return targetProvider;
    }

    protected abstract float getVelocity(VelocityTracker velocityTracker);

    protected abstract int getScrollPosition(ViewGroup viewGroup);

    protected abstract void scrollByDelta(ViewGroup viewGroup, int b);

    protected abstract void fling(Scroller target, int v, int scrollWidth, int vx);

    protected abstract float getTouchPosition(MotionEvent event);

    protected abstract int getScrollRange();
}
