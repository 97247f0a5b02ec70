/*
 * Draws a translucent filled wave in the theme's primary colour and scrolls it sideways forever.
 * readAttributes reads the horizon, crest height and phase as fractions and the loop time in
 * milliseconds. onMeasure turns these into pixel values. The animator started on attach rewrites
 * startX each frame and invalidates, and onDraw rebuilds the path from startX. The path is two
 * wavelengths long, each as wide as the view, so moving it left by up to one width still covers
 * the whole view.
 */
package com.dorriza.uicomponents.animate;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dorriza.uicomponents.AppResources;
import com.dorriza.uicomponents.theme.DensityUtils;
import com.dorriza.uicomponents.theme.ThemeAttrs;

/**
 * <p>
 * 水平循环平移的填充波浪View
 * <pre>
 *     amplitude : 波浪曲线振幅
 * </pre>
 * </p>
 */

public class WaveView extends View {

    /**
     * Fill colour is the primary colour at alpha 0x88, so content behind the wave shows through.
     */
    private Paint paint = new Paint();

    /**
     * Set in onMeasure as top times the height. It is the control-point offset of each quadratic
     * segment, so the drawn crest rises only half of it above the water line.
     */
    private float amplitude;// 振幅

    private Path path = new Path();

    /**
     * Left edge of the path in pixels, kept between minus one width and zero. onMeasure seeds it
     * from the phase, and the animator overwrites it on every frame.
     */
    private float startX;

    /**
     * Fraction of the height the water fills, counted from the bottom; it defaults to 0.5.
     */
    private float horizon;

    /**
     * Fraction of a wavelength added to the animated value, so views with different phases run out
     * of step.
     */
    private float phase;

    private float top;

    private float width;

    /**
     * y of the resting water line: with horizon 0.5 and height 200, (1 - 0.5) * 200 = 100.
     */
    private float horizonY;

    public static final int WAVE_COUNT = 2;
    private int duration;

    public WaveView(Context context) {
        super(context);
        paint.setColor(ColorUtils.setAlphaComponent(ThemeAttrs.getPrimaryColor(getContext()), 0x88));
        paint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 3));
        paint.setStyle(Paint.Style.FILL);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ColorUtils.setAlphaComponent(ThemeAttrs.getPrimaryColor(getContext()), 0x88));
        paint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 3));
        paint.setStyle(Paint.Style.FILL);
        readAttributes(context, attrs);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(ColorUtils.setAlphaComponent(ThemeAttrs.getPrimaryColor(getContext()), 0x88));
        paint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 3));
        paint.setStyle(Paint.Style.FILL);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.WaveView);
        // With base and pbase both 1, getFraction returns the raw fraction, so "50%" gives 0.5.
        horizon = a.getFraction(AppResources.Styleable.WaveView_waveViewHorizon, 1, 1, 0.5f);
        top = a.getFraction(AppResources.Styleable.WaveView_waveViewTop, 1, 1, 0.1f);
        phase = a.getFraction(AppResources.Styleable.WaveView_waveViewPhase, 1, 1, 0);
        // Length of one scroll cycle in milliseconds.
        duration = a.getInteger(AppResources.Styleable.WaveView_waveViewDuration, 1000);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float height = getMeasuredHeight();
        width = getMeasuredWidth();
        // Height 200 with the default top of 0.1 gives an amplitude of 20 px.
        amplitude = top * height;
        // Start position before the animation runs: phase 0.25 on a 400 px width gives startX =
        // -400 * 0.75 = -300.
        startX = -width * (1 - phase);
        horizonY = (1 - horizon) * height;
    }

    private ValueAnimator va;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The middle keyframe lies on the straight line from 0 to 1, so with the linear
        // interpolator the value still rises evenly. A new animator is built on every attach.
        va = ValueAnimator.ofFloat(0, 1 / 2f, 1);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                value += phase;
                // Wraps value plus phase into [0, 1): value 0.75 with phase 0.5 gives 1.25 % 1 =
                // 0.25, so startX = -0.25 * width.
                float r = value % 1;
                startX = -width * r;
                invalidate();
            }
        });
        va.setInterpolator(new LinearInterpolator());
        va.setRepeatCount(ValueAnimator.INFINITE);
        va.setRepeatMode(ValueAnimator.RESTART);
        va.setDuration(duration);
        va.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != va) {
            // Stops the endless repeat so the listener no longer invalidates a view that has left
            // the window.
            va.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is rebuilt from scratch every frame because startX changes.
        path.reset();
        path.moveTo(startX, horizonY);

        // Each quadratic segment spans half a width, so one crest plus one trough equals one full
        // view width.
        float x = width / 2f;
        float y = amplitude;

        // WAVE_COUNT waves of one width each give a path 2 * width long. Because startX is never
        // below -width, the path always ends at or past the right edge.
        for (int i = 0; i < WAVE_COUNT; i++) {
            addWave(y, x, true);
            addWave(y, x, false);
        }

        // Drops to the bottom-right corner, then runs along the bottom back to startX. Drawing
        // with FILL closes the shape back to the first point.
        path.lineTo(getMeasuredWidth(), getMeasuredHeight());
        path.lineTo(0, getMeasuredHeight());
        path.lineTo(startX, getMeasuredHeight());

        canvas.drawPath(path, paint);

    }

    private void addWave(float h, float x, boolean upDown) {
        // Relative curve with its control point half a segment along and h up or down, depending
        // on upDown. Its end point is x further along at the same height, so each call ends back
        // on the water line.
        path.rQuadTo(x / 2f, h * (upDown ? -1 : 1), x, 0);
    }

}
