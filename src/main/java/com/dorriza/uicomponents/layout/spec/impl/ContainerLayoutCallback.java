/*
 * Sizes a container from its measure specs and fills it with its first child, inset by the
 * container's padding. With EXACTLY the spec size is used as given; with AT_MOST or UNSPECIFIED
 * the size comes from the width or height provider, and that value is used as is even if it
 * exceeds the AT_MOST limit. The child is then measured EXACTLY to the padded-in size and the
 * result is reported through the host. onLayout places the child at the padding's top-left corner.
 * The providers are consulted only in the non-EXACTLY modes.
 */
package com.dorriza.uicomponents.layout.spec.impl;

import android.view.View;
import android.view.ViewGroup;

import com.dorriza.uicomponents.layout.spec.LayoutCallback;

public class ContainerLayoutCallback implements LayoutCallback {

    private LayoutHost host;
    private WidthProvider widthProvider;

    private HeightProvider heightProvider;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int mWidth;

        switch (widthSpecMode) {
            case View.MeasureSpec.UNSPECIFIED:
                mWidth = getWidthProvider().getWidth();
                break;
            case View.MeasureSpec.AT_MOST:
                mWidth = getWidthProvider().getWidth();
                break;
            case View.MeasureSpec.EXACTLY:
                mWidth = widthSpecSize;
                break;
            default:
                mWidth = 0;
                break;
        }

        final int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int mHeight;

        switch (heightSpecMode) {
            case View.MeasureSpec.UNSPECIFIED:
                mHeight = getHeightProvider().getHeight();
                break;
            case View.MeasureSpec.AT_MOST:
                mHeight = getHeightProvider().getHeight();
                break;
            case View.MeasureSpec.EXACTLY:
                mHeight = heightSpecSize;
                break;
            default:
                mHeight = 0;
                break;
        }
        // Only child 0 is measured and laid out; the null check covers a host that returns null
        // when there is no child.
        View child = host.getChild(0);
        if (child != null) {
            ViewGroup container = host.getContainer();
            // For example, a width of 300 with left and right padding of 16 each gives the child
            // an exact width of 268.
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(mWidth - container.getPaddingLeft() - container.getPaddingRight(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(mHeight - container.getPaddingTop() - container.getPaddingBottom(), View.MeasureSpec.EXACTLY));
        }
        host.setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = host.getChild(0);
        ViewGroup container = host.getContainer();
        if (child != null) {
            // The child is placed at its measured size from the padding origin, so the right and
            // bottom insets come from the measure pass, and the bounds passed to this method are
            // not read.
            child.layout(container.getPaddingLeft(), container.getPaddingTop(),
                    container.getPaddingLeft() + child.getMeasuredWidth(),
                    container.getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public void setHost(LayoutHost layoutHost) {
        this.host = layoutHost;
    }

    public HeightProvider getHeightProvider() {
        return heightProvider;
    }

    public void setHeightProvider(HeightProvider heightProvider) {
        this.heightProvider = heightProvider;
    }

    public WidthProvider getWidthProvider() {
        return widthProvider;
    }

    public void setWidthProvider(WidthProvider widthProvider) {
        this.widthProvider = widthProvider;
    }

    public interface WidthProvider {
        int getWidth();
    }

    public interface HeightProvider {
        int getHeight();
    }
}
