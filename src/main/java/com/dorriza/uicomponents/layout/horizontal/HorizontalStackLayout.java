/*
 * Lays out a host's children in a single row from the left, using the provider's size as every
 * child's exact height. onMeasure picks child widths by mode: an equal split of the spec width,
 * each child's natural width, or natural widths only when they fill the spec width and an equal
 * split otherwise. It then clamps the host size according to the spec modes. onLayout places
 * children edge to edge at their measured widths, starting at the top-left corner and ignoring
 * padding.
 */
package com.dorriza.uicomponents.layout.horizontal;

import android.view.View;
import com.dorriza.uicomponents.layout.spec.LayoutCallback;

public class HorizontalStackLayout implements LayoutCallback {

    private AvailableSizeProvider availableSizeProvider;



    public static final int MODE_AT_LEAST = 0;
    public static final int MODE_EQUAL_SPLIT = 1;
    public static final int MODE_WRAP_CONTENT = 2;
    private int mode = MODE_AT_LEAST;

    private LayoutHost children;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);


        int width;
        int height;

        // Despite its name, this value becomes every child's exact height, and the host height
        // before the height spec is applied.
        int availableWidth = availableSizeProvider.getAvailableSize();

        switch (mode) {
            case MODE_EQUAL_SPLIT:
                width = measureEqualWidths(specWidth, availableWidth);

                break;
            case MODE_AT_LEAST:
                width = measureAtLeast(specWidth, availableWidth);
                break;
            case MODE_WRAP_CONTENT:
                width = measureWrapWidth(availableWidth);
                break;
            default:
                width = 0;
                break;
        }


        // Children are already measured at this point, so clamping changes only the host's size,
        // not the children's.
        switch (widthMode) {
            case View.MeasureSpec.UNSPECIFIED:
                width = width;
                break;
            case View.MeasureSpec.AT_MOST:
                width = Math.min(width, specWidth);
                break;
            case View.MeasureSpec.EXACTLY:
                width = specWidth;
                break;
            default:
                width = 0;
                break;
        }


        switch (heightMode) {
            case View.MeasureSpec.UNSPECIFIED:
                height = availableWidth;
                break;
            case View.MeasureSpec.AT_MOST:
                height = Math.min(availableWidth, specHeight);
                break;
            case View.MeasureSpec.EXACTLY:
                height = specHeight;
                break;
            default:
                height = 0;
                break;
        }

        children.setMeasuredDimension(width, height);
    }


    private int measureEqualWidths(int specWidth, int specHeight) {
        int count = children.getChildCount();
        if (count == 0) {
            return specWidth;
        }
        // Integer division: 1000 px over 3 children gives 333 each; the 1 px remainder stays empty
        // while the host still reports 1000.
        int width = specWidth / count;
        measureChildren(width, View.MeasureSpec.EXACTLY, specHeight);

        return specWidth;
    }

    private int measureWrapWidth(int specHeight) {

        // Size 0 with UNSPECIFIED lets each child report its natural width.
        measureChildren(0, View.MeasureSpec.UNSPECIFIED, specHeight);

        return sumChildWidths();
    }

    private int measureAtLeast(int specWidth, int specHeight) {


        int wrapContentWidth = measureWrapWidth(specHeight);
        // When natural widths are narrower than the spec width, children are measured again at
        // equal widths; for example 200 + 300 = 500 < 1000 gives 500 each. Otherwise the larger
        // natural total is returned, and the width mode may clamp it while the children keep their
        // natural widths.
        if (wrapContentWidth < specWidth) {
            return measureEqualWidths(specWidth, specHeight);
        } else {
            return wrapContentWidth;
        }
    }


    private int sumChildWidths() {

        int count = children.getChildCount();
        int measuredWidth = 0;
        View child;

        for (int index = 0; index < count; index++) {
            child = children.getChild(index);
            measuredWidth += child.getMeasuredWidth();

        }

        return measuredWidth;
    }

    private void measureChildren(int specWidth, int exactly, int specHeight) {
        View child;
        int childCount = children.getChildCount();
        for (int index = 0; index < childCount; index++) {
            child = children.getChild(index);
            child.measure(View.MeasureSpec.makeMeasureSpec(specWidth, exactly), View.MeasureSpec.makeMeasureSpec(specHeight, View.MeasureSpec.EXACTLY));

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
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public void setHost(LayoutHost callback) {
        children = callback;
    }

    public void setMode(int mode) {
        this.mode = mode;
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
