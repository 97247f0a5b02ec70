/*
 * Horizontal form of the fling handler: it reads X positions and velocities and scrolls along X.
 * The scroll is limited to the content length minus the target width, and the content provider
 * that gives this length must be set before touch handling.
 */
package com.dorriza.uicomponents.scroll.fling;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewGroup;
import android.widget.Scroller;

public class HorizontalFlingHandler extends FlingHandler {
    private ContentLengthProvider contentProvider;


    public HorizontalFlingHandler(Context context) {
        super(context);

    }


    @Override
    protected float getTouchPosition(MotionEvent event) {
        return event.getX();
    }

    @Override
    protected int getScrollPosition(ViewGroup viewGroup) {
        return viewGroup.getScrollX();
    }

    @Override
    protected void scrollByDelta(ViewGroup viewGroup, int b) {
        viewGroup.scrollBy(b, 0);
    }

    @Override
    protected void fling(Scroller target, int v, int scrollWidth, int vx) {
        // Keeps the current vertical scroll and lets the fling move X only between 0 and the
        // range.
        target.fling(v, getTargetProvider().getTarget().getScrollY(), vx, 0, 0, scrollWidth, 0, 0);
    }

    @Override
    protected float getVelocity(VelocityTracker velocityTracker) {
        return velocityTracker.getXVelocity();
    }

    @Override
    protected int getScrollRange() {
        // Content of 1500 px in a 1000 px target gives a range of 500; a range of zero or less
        // makes handleTouch ignore touches.
        return contentProvider.getContentLength() - getTargetProvider().getTarget().getWidth();
    }


    public void setContentProvider(ContentLengthProvider contentProvider) {
        this.contentProvider = contentProvider;
    }






    public interface ContentLengthProvider {
        int getContentLength();


    }
}
