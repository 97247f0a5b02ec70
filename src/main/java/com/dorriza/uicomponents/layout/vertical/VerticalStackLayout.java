/*
 * Stacks a host's children in a single column from the top, giving every child the same exact
 * width. onMeasure resolves the width first, from the width spec and the provider's size. It then
 * picks child heights by mode: an equal split of the spec height, each child's natural height, or
 * natural heights only when they fill the spec height and an equal split otherwise. Finally it
 * clamps the host height by the height mode. onLayout places children edge to edge from the
 * top-left corner, ignoring padding.
 */
package com.dorriza.uicomponents.layout.vertical;

import android.view.View;
import com.dorriza.uicomponents.layout.spec.LayoutCallback;

public class VerticalStackLayout implements LayoutCallback {


    public static final int MODE_AT_LEAST = 0;
    public static final int MODE_EQUAL_SPLIT = 1;
    public static final int MODE_WRAP_CONTENT = 2;
    private int mode = MODE_AT_LEAST;
    private LayoutHost children;
    private AvailableSizeProvider availableSizeProvider;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int width;

        // Gives the width outright when the spec is UNSPECIFIED, and caps it when the spec is
        // AT_MOST.
        int availableWidth = availableSizeProvider.getAvailableSize();
        int realWidth;
        // Width is resolved before height because children are measured at this exact width in
        // every mode.
        switch (widthMode) {
            case View.MeasureSpec.UNSPECIFIED:
                realWidth = availableWidth;
                width = realWidth;
                break;
            case View.MeasureSpec.AT_MOST:
                realWidth = Math.min(availableWidth, specWidth);
                width = realWidth;
                break;
            case View.MeasureSpec.EXACTLY:
                realWidth = specWidth;
                width = specWidth;
                break;
            default:
                realWidth = 0;
                width = 0;
                break;
        }


        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        int height;
        switch (mode) {
            case MODE_EQUAL_SPLIT:
                // The spec height size is used even when its mode is UNSPECIFIED, where that size
                // may be 0.
                height = measureEqualHeights(realWidth, specHeight);
                break;
            case MODE_AT_LEAST:
                height = measureAtLeast(realWidth, specHeight);
                break;
            case MODE_WRAP_CONTENT:
                height = measureWrapHeight(realWidth);
                break;
            default:
                height = 0;
                break;
        }


        int measuredHeight = 0;

        switch (heightMode) {
            case View.MeasureSpec.UNSPECIFIED:
                measuredHeight = height;
                break;
            case View.MeasureSpec.AT_MOST:
                measuredHeight = Math.min(height, specHeight);
                break;
            case View.MeasureSpec.EXACTLY:
                measuredHeight = specHeight;
                break;
            default:
                measuredHeight = 0;
                break;
        }


        children.setMeasuredDimension(width, measuredHeight);
    }


    private int measureEqualHeights(int specWidth, int specHeight) {
        int count = children.getChildCount();
        if (count == 0) {
            return specHeight;
        }
        // Integer division: 1000 px over 3 children gives 333 each; the host still reports 1000,
        // so the last pixel stays empty.
        int height = specHeight / count;
        measureChildren(specWidth, height, View.MeasureSpec.EXACTLY);

        return specHeight;
    }

    private int measureWrapHeight(int specWidth) {
        // Size 0 with UNSPECIFIED lets each child report its natural height at the fixed width.
        measureChildren(specWidth, 0, View.MeasureSpec.UNSPECIFIED);

        return sumChildHeights();
    }

    private int measureAtLeast(int specWidth, int specHeight) {

        int wrapContentHeight = measureWrapHeight(specWidth);
        // Natural heights of 200 + 300 = 500 against a spec of 1000 trigger a second pass at 500
        // each; a natural total of 1200 is kept and clamped only by the height mode.
        if (wrapContentHeight < specHeight) {
            return measureEqualHeights(specWidth, specHeight);
        } else {
            return wrapContentHeight;
        }
    }


    private int sumChildHeights() {

        int count = children.getChildCount();
        int measuredHeight = 0;
        View child;
        for (int index = 0; index < count; index++) {
            child = children.getChild(index);
            measuredHeight += child.getMeasuredHeight();

        }

        return measuredHeight;
    }

    private void measureChildren(int width, int specHeight, int heightExactly) {
        View child;

        int childCount = children.getChildCount();
        for (int index = 0; index < childCount; index++) {
            child = children.getChild(index);
            child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(specHeight, heightExactly));

        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = children.getChildCount();
        View child;
        int left = 0;
        int top = 0;
        for (int i = 0; i < count; i++) {
            child = children.getChild(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());


            // No gap is added, so each child starts where the previous one ends.
            top += child.getMeasuredHeight();
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setHost(LayoutHost callback) {
        children = callback;
    }

    /**
     * Must be set before onMeasure, which reads it on every pass.
     */
    public void setAvailableSizeProvider(AvailableSizeProvider availableSizeProvider) {
        this.availableSizeProvider = availableSizeProvider;
    }

    public interface AvailableSizeProvider {
        int getAvailableSize();
    }
}
