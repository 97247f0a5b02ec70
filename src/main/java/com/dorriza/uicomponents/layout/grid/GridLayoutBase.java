/*
 * Arranges a host's children in a grid with a fixed number of columns, where every child gets the
 * same cell size. onMeasure asks the subclass's computeLayout for the cell size and spacing, which
 * come back through setLayoutSizes. It then measures each child exactly at that cell size and
 * sizes the host. onLayout places children row by row from the same stored sizes. setHost must be
 * called before measuring or laying out, because both read the host's children.
 */
package com.dorriza.uicomponents.layout.grid;

import android.view.View;
import android.view.ViewGroup;
import com.dorriza.uicomponents.layout.spec.LayoutCallback;

abstract class GridLayoutBase implements LayoutCallback {
    /**
     * Cells per row; also the divisor for the row count and the wrap point in onLayout, so it must
     * be positive.
     */
    private int columnCount = 4;
    private ViewGroup group;
    private LayoutHost children;
    private int measuredWidth;
    private int measuredHeight;
    private int horizontalSpacing;
    private int verticalSpacing;

    GridLayoutBase(ViewGroup group) {
        this.group = group;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children the host collapses to zero size and computeLayout is never called.
        if (children.getChildCount() == 0) {
            children.setMeasuredDimension(0, 0);
            return;
        }

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        // Only the spec size is used for width, whatever its mode, and the host always reports
        // this full width.
        int contentWidth = widthSize - group.getPaddingStart() - group.getPaddingEnd();
        // Must run before computeContentHeight and measureChildren, which read the cell size and
        // spacing it stores.
        computeLayout(contentWidth);

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        int height;
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
                height = Math.min(heightSize, computeContentHeight());

                break;
            case View.MeasureSpec.UNSPECIFIED:
                height = computeContentHeight();

                break;
            default:
                height = 0;
                break;
        }

        measureChildren(measuredWidth, measuredHeight);
        children.setMeasuredDimension(widthSize, height);
    }


    private int computeContentHeight() {
        // Ceiling division: 10 children in 4 columns give 9 / 4 + 1 = 3 rows.
        int rows = (children.getChildCount() - 1) / columnCount + 1;
        int gap = verticalSpacing * (rows - 1);

        // Spacing is counted only between rows, while the inset is added once at the top and once
        // at the bottom.
        return rows * measuredHeight + group.getPaddingTop() + group.getPaddingBottom() + getVerticalInset() * 2 + gap;
    }

    /**
     * Space before the first column and above the first row; subclasses override it to add an edge
     * inset.
     */
    protected int getHorizontalInset() {
        return 0;
    }

    protected int getVerticalInset() {
        return 0;
    }

    private void measureChildren(int width, int height) {
        int count = children.getChildCount();
        for (int index = 0; index < count; ++index) {
            children.getChild(index).measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = group.getPaddingTop() + getVerticalInset();
        int left = group.getPaddingLeft() + getHorizontalInset();
        int count = children.getChildCount();
        for (int index = 0; index < count; ++index) {
            View child = children.getChild(index);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth() + horizontalSpacing;
            // After every columnCount-th child the row wraps, moving down by that child's height
            // plus the vertical spacing; with 4 columns this happens after indices 3, 7 and 11.
            if ((index + 1) % columnCount == 0) {
                left = group.getPaddingLeft() + getHorizontalInset();
                top += (child.getMeasuredHeight() + verticalSpacing);
            }
        }
    }


    @Override
    public void setHost(LayoutHost host) {
        children = host;
    }

    protected abstract void computeLayout(int contentWidth);


    /**
     * Called from computeLayout to store the cell size used to measure children and the gaps
     * placed between cells.
     */
    protected void setLayoutSizes(int childWidth, int childHeight, int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.measuredWidth = childWidth;
        this.measuredHeight = childHeight;
    }

    protected ViewGroup getGroup() {
        return group;
    }

    protected LayoutHost getChildren() {
        return children;
    }

    protected int getColumnCount() {
        return columnCount;
    }
}
