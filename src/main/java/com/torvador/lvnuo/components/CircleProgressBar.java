/*
 * Draws a circular progress indicator: a shadowed ring and filled disc, a faint full-circle track,
 * and a progress arc from the top sweeping clockwise through progress/max of 360 degrees. An
 * optional bitmap is drawn at the center, and an optional completion bitmap with text beside it.
 * onMeasure fixes a square size and computes center, which onDraw uses for every shape. Most
 * setters store a value and redraw; progress and max are kept across state saves through
 * SavedState.
 */
package com.torvador.lvnuo.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dorriza.base.util.DensityUtils;

public class CircleProgressBar extends View {

    private int max = 100;

    private Paint backgroundPaint;

    private Paint progressPaint;

    private Paint textPaint;

    private Paint bitmapPaint;


    private Bitmap completeBitmap;

    private Bitmap normalBitmap = null;

    private int circleBackgroundColor = Color.WHITE;


    private int progressColor = Color.RED;

    /**
     * Field initializers run after View's constructor, so getContext() is available here;
     * setProgressWidth later takes raw pixels.
     */
    private int strokeWidth = DensityUtils.dpToPx(getContext(), 5);

    /**
     * No setter changes the radius; onMeasure asks for twice this plus 10 px.
     */
    private int radius = DensityUtils.dpToPx(getContext(), 30);

    private int progress = 0;

    /**
     * Set only in onMeasure, to half the smaller side.
     */
    private int center;

    private String text = "";


    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setDither(false);
        backgroundPaint.setAntiAlias(true);
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setDither(false);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setStrokeWidth(1);
        textPaint.setDither(false);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        // The size is in raw pixels, not scaled by density.
        textPaint.setTextSize(20);
        // completeBitmap and text are drawn with this paint, so it is kept fully opaque.
        textPaint.setAlpha(255);
        textPaint.setStyle(Style.FILL);

        bitmapPaint = new Paint();
        bitmapPaint.setStrokeWidth(1);
        bitmapPaint.setDither(false);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.BLACK);
        bitmapPaint.setTextSize(20);
        bitmapPaint.setStyle(Style.FILL);
    }

    public void setCircleBackgroudColor(int color) {
        this.circleBackgroundColor = color;
        this.invalidate();
    }


    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        this.invalidate();
    }

    public void setProgressWidth(int progressWidth) {
        // Read in onDraw, which reapplies it to progressPaint and uses it to inset the arc
        // rectangle.
        this.strokeWidth = progressWidth;
        this.invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        this.invalidate();
    }

    public int getMax() {
        return this.max;
    }

    public void setProgress(int progress) {
        this.progress = progress;

        // Values above max reset to 0; for example, with max 100, 101 becomes 0, while 100 draws a
        // full circle.
        if (progress > max) {
            this.progress = 0;
        }

        // View.post queues the redraw on the UI thread, so this setter can be called from another
        // thread.
        this.post(() -> CircleProgressBar.this.invalidate());
    }

    public void setNormal(Bitmap normal) {
        this.normalBitmap = normal;
        this.invalidate();
    }

    public void setCompleteBitmap(Bitmap completeBitmap) {
        this.completeBitmap = completeBitmap;
        this.invalidate();
    }

    public void setText(String text) {
        // The text is not redrawn at once, and it appears only while completeBitmap is set.
        this.text = text;
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {


        Parcelable superState = super.onSaveInstanceState();

        SavedState ss = new SavedState(superState);

        // With progress 0 the plain superState is returned, and onRestoreInstanceState passes it
        // straight through.
        if (progress > 0) {
            ss.progress = this.progress;
            ss.max = this.max;
            return ss;
        }

        return superState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        progress = ss.progress;
        max = ss.max;


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // setShadowLayer on shapes other than text needs a software layer when hardware
        // acceleration is on.
        setLayerType(LAYER_TYPE_SOFTWARE, backgroundPaint);
        backgroundPaint.setColor(Color.parseColor("#d7d7d7"));
        backgroundPaint.setStyle(Style.STROKE);
        backgroundPaint.setShadowLayer(3, 1, 3, Color.parseColor("#7f000000"));
        canvas.drawCircle(center, center, radius, backgroundPaint);
        backgroundPaint.setColor(this.circleBackgroundColor);
        backgroundPaint.setStyle(Style.FILL);
        canvas.drawCircle(center, center, radius - 1, backgroundPaint);

        //画进度条背景
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#0c393939"));

        // Inset by one stroke width on each side, so the arc stays inside the disc. Example:
        // radius 90 and stroke 15 give a square from center-75 to center+75.
        RectF rectF = new RectF(center - radius + strokeWidth, center - radius + strokeWidth,
                center + radius - strokeWidth, center + radius - strokeWidth);

        canvas.drawArc(rectF, -90, 360, false, progressPaint);


        progressPaint.setColor(progressColor);

        canvas.drawArc(rectF, -90, getAngle(), false, progressPaint);

        if (normalBitmap != null) {
            int left = center - normalBitmap.getWidth() / 2;

            int top = center - normalBitmap.getHeight() / 2;

            canvas.drawBitmap(normalBitmap, left, top, bitmapPaint);
        }


        if (completeBitmap != null) {

            // The right edge sits 10 px left of center, and the text starts at center, so the
            // bitmap and text sit side by side.
            int left = center - completeBitmap.getWidth() - 10;

            int top = center - completeBitmap.getHeight() / 2;

            canvas.drawBitmap(completeBitmap, left, top, textPaint);
            canvas.drawText(text, center, center + 5, textPaint);
        }


    }

    public int getProgress() {
        return this.progress;
    }

    private int getAngle() {
        // Example: progress 33 of 100 gives 118.8, truncated to 118 degrees.
        float angle = progress * 1.0f / max * 360;
        return (int) angle;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // resolveSize keeps the wanted size unless the parent's spec is smaller (AT_MOST) or fixed
        // (EXACTLY).
        int width = resolveSize(radius * 2 + 10, widthMeasureSpec);

        int height = resolveSize(radius * 2 + 10, heightMeasureSpec);

        // The smaller side wins so the view stays square; for example, 200 by 150 gives 150 by 150
        // with center 75.
        int min = width > height ? height : width;

        center = min / 2;

        setMeasuredDimension(min, min);
    }


    public static class SavedState extends BaseSavedState {
        int progress;

        int max;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {

                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };


        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The order here, progress then max, must match the reads in the Parcel constructor.
            out.writeInt(progress);
            out.writeInt(max);
        }


        private SavedState(Parcel in) {
            super(in);
            this.progress = in.readInt();
            this.max = in.readInt();
        }
    }
}
