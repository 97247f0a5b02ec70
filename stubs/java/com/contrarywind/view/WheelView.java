/*
 * Stand-in for the wheelview library's WheelView: shows its adapter's entries as a column, the
 * selected one in the middle (with the label after it) and two above and below. Dragging moves
 * the selection by one entry per row height, and tapping a row above or below moves to it; when
 * the selection changed, the OnItemSelectedListener is told.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /**
     * This stub shows five rows, fixed and drawn flat. In the library's WheelView the number of
     * visible rows can be set and the rows are drawn on a curved wheel.
     */
    private static final int VISIBLE_ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private int shownItem;
    private boolean cyclic;
    private String label;
    private int textXOffset;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(17);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public void setCurrentItem(int index) {
        currentItem = normalize(index);
        shownItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = (int) (textXOffset * getResources().getDisplayMetrics().density);
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int normalize(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float rowHeight = rowHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f + textXOffset;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paint);
        for (int row = -VISIBLE_ROWS / 2; row <= VISIBLE_ROWS / 2 && count > 0; row++) {
            int index = shownItem + row;
            if (!cyclic && (index < 0 || index >= count)) {
                continue;
            }
            String text = String.valueOf(adapter.getItem(normalize(index)));
            if (row == 0 && label != null) {
                text += label;
            }
            paint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
            float baseline = centerY + row * rowHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The selection follows the finger only by whole rows and stops on release. The
                // library scrolls smoothly and keeps moving after a fling.
                shownItem = normalize(currentItem - Math.round((event.getY() - downY) / rowHeight()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < rowHeight() / 2) {
                    shownItem = normalize(currentItem + Math.round((event.getY() - getHeight() / 2f) / rowHeight()));
                }
                select(shownItem);
                return true;
            case MotionEvent.ACTION_CANCEL:
                select(shownItem);
                return true;
            default:
                return true;
        }
    }

    private void select(int index) {
        boolean changed = index != currentItem;
        setCurrentItem(index);
        if (changed && listener != null) {
            listener.onItemSelected(currentItem);
        }
    }
}
