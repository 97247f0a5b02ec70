/*
 * Vertical form of the fling handler: it reads Y positions and velocities and scrolls along Y. The
 * scroll is limited to the content length minus the target height, and the content provider that
 * gives this length must be set before touch handling.
 */
package com.dorriza.uicomponents.scroll.fling;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;
import android.widget.Scroller;

public class VerticalFlingHandler extends FlingHandler {
    private VerticalFlingHandler.ContentLengthProvider contentProvider;


    public VerticalFlingHandler(Context context) {
        super(context);

    }

    @Override
    protected int getScrollRange() {
        // Content of 2400 px in an 800 px target gives a range of 1600; a range of zero or less
        // makes handleTouch ignore touches.
        return contentProvider.getContentLength() - getTargetProvider().getTarget().getHeight();
    }


    @Override
    protected float getTouchPosition(MotionEvent event) {
        return event.getY();
    }

    @Override
    protected int getScrollPosition(ViewGroup viewGroup) {
        return viewGroup.getScrollY();
    }

    @Override
    protected float getVelocity(VelocityTracker velocityTracker) {
        return velocityTracker.getYVelocity();
    }

    @Override
    protected void scrollByDelta(ViewGroup viewGroup, int b) {
        viewGroup.scrollBy(0, b);
    }

    @Override
    protected void fling(Scroller target, int v, int scrollWidth, int vx) {
        // Keeps the current horizontal scroll and lets the fling move Y only between 0 and the
        // range.
        target.fling(getTargetProvider().getTarget().getScrollX(), v, 0, vx, 0, 0, 0, scrollWidth);

    }


    public void setContentProvider(VerticalFlingHandler.ContentLengthProvider contentProvider) {
        this.contentProvider = contentProvider;

    }


    public interface ContentLengthProvider {
        int getContentLength();


    }

}
