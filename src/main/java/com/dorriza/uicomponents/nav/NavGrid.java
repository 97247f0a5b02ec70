/*
 * Arranges its children in a grid of square cells, columnCount per row, with a dividerWidth gap
 * before, between and after every cell. onMeasure derives itemWidth from the offered width and
 * measures each child to exactly that square. onLayout and drawDividers then walk the cells in the
 * same order with the same step, wrapping after every columnCount children, so both rely on
 * onMeasure having set itemWidth first. With the context-only constructor no attributes are read,
 * so dividerWidth stays 0, columnCount stays 3 and no dividers are drawn.
 */
package com.dorriza.uicomponents.nav;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.uicomponents.AppResources;
import com.dorriza.uicomponents.theme.DensityUtils;

/**
 * 宫格导航
 */

public class NavGrid extends ViewGroup {

    private boolean showDivider = false;
    // Divider绘制相关资源 /////////////////////////////////////////////////////
    private int dividerWidth; // 分割线宽度
    private Paint dividerPaint;
    ////////////////////////////////////////////////////////////////////////

    private int itemWidth; // Item 尺寸
    /**
     * 3 is kept only by the context-only constructor; readAttributes replaces it with the
     * navGridRowNumber attribute, which defaults to 4.
     */
    private int columnCount = 3;

    public NavGrid(Context context) {
        super(context);
        enableDrawing();
    }

    public NavGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableDrawing();
        readAttributes(context, attrs);
    }

    public NavGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enableDrawing();
        readAttributes(context, attrs);
    }

    private void enableDrawing(){
        // ViewGroup skips onDraw by default; without this the dividers painted from onDraw would
        // never appear.
        setWillNotDraw(false);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.NavGrid);
        showDivider = ta.getBoolean(AppResources.Styleable.NavGrid_navGridShowDivider, false);
        columnCount = ta.getInt(AppResources.Styleable.NavGrid_navGridRowNumber, 4);
        ta.recycle();
        // One dp in pixels; the same value sizes the gaps in measuring, layout and drawing, which
        // keeps them aligned.
        dividerWidth = DensityUtils.dpToPx(context, 1);
        dividerPaint = new Paint();
        dividerPaint.setColor(getResources().getColor(AppResources.Color2.colorBackground));
        dividerPaint.setStrokeWidth(dividerWidth);
        dividerPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int xPos = dividerWidth;  // 开始于分割线宽度
        int yPos = dividerWidth;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.layout(xPos, yPos, xPos + child.getMeasuredWidth(),yPos + child.getMeasuredHeight());
            // Steps by itemWidth rather than the child's own width; the two agree because
            // measureChildren gives every child exactly itemWidth.
            xPos += itemWidth + dividerWidth;
            // After every columnCount-th child, e.g. i = 3 with 4 columns, x returns to the first
            // gap and y moves down one cell plus one gap.
            if ((i + 1) % columnCount == 0) {
                xPos = dividerWidth;
                yPos += itemWidth + dividerWidth;  // 换行
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDividers(canvas, getChildCount());
    }

    private void drawDividers(Canvas canvas, int childCount) {
       if (!showDivider)
           return;
        // skip the outer divider
        float xPos = dividerWidth;
        float yPos = dividerWidth;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // The rectangle sits half a divider outside the cell, and a STROKE of width
            // dividerWidth centred on it spans from the cell edge out to the full gap; strokes of
            // neighbouring cells overlap in their shared gap.
            canvas.drawRect(
                    xPos - dividerWidth / 2f, yPos - dividerWidth / 2f,
                    xPos + child.getMeasuredWidth() + dividerWidth / 2f, yPos + child.getMeasuredHeight() + dividerWidth / 2f,
                    dividerPaint);
            xPos += itemWidth + dividerWidth;
            if ((i + 1) % columnCount == 0) {
                xPos = dividerWidth;
                yPos += itemWidth + dividerWidth;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth = 0;
        int measuredHeight = 0;
        // decrease the item size in order to keep the relationship between dividers and Items
        itemWidth = 0;
        // Every mode takes the spec size, so the grid takes the whole offered width.
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                measuredWidth = widthSize;
                break;
        }
        // Width minus columnCount + 1 gaps, split with integer division; e.g. width 403, gap 3, 4
        // columns: (403 - 15) / 4 = 97, giving cells at x = 3, 103, 203, 303 that end at 400
        // before the last 3-pixel gap. Any remainder stays unused at the right.
        itemWidth = (measuredWidth - dividerWidth * (columnCount + 1)) / columnCount;
        // Must come after the itemWidth calculation, since children are measured to that value.
        measureChildren();

        // Row count rounded up: 6 children in 4 columns give (6 - 1) / 4 + 1 = 2 rows; with no
        // children the division truncates to 0, so one row is still reserved.
        int desiredHeight = (getChildCount() - 1) / columnCount + 1;
        // Each row adds a cell and a gap, plus the top gap: 2 * (97 + 3) + 3 = 203.
        desiredHeight = desiredHeight * (itemWidth + dividerWidth) + dividerWidth;

        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                measuredHeight = desiredHeight;
                break;
            case MeasureSpec.AT_MOST:
                // AT_MOST caps the content height at the offered size; EXACTLY ignores the desired
                // height.
                measuredHeight = Math.min(desiredHeight, heightSize);
                break;
            case MeasureSpec.EXACTLY:
                measuredHeight = heightSize;
                break;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);

    }

    private void measureChildren() {
        // 子View 为正方形
        int specSide = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.measure(specSide, specSide);

        }
    }
}
