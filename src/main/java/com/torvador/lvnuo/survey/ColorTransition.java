/*
 * Animates a view's solid background from one color to another as a circle of the new color
 * growing from the center. Both captures store the color only when the background is a
 * ColorDrawable. createAnimator returns a 0-to-1 ValueAnimator: its start listener installs a
 * ColorRevealDrawable, each update passes the fraction to it, and its end listener replaces it
 * with a plain ColorDrawable. The update listener casts the view's background, so it depends on
 * the reveal drawable set at start still being the background.
 */
package com.torvador.lvnuo.survey;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

public class ColorTransition extends Transition {
    /**
     * The single key under which a captured color is stored, and the only property this transition
     * reports.
     */
    public static final String PROPERTY_COLOR_START = "color_transition_start";
    private static final String PROPERTY_COLOR_END = "color_transition_end";

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        // Gradient, image or null backgrounds capture nothing, so createAnimator returns null for
        // that view and no animation runs.
        if(transitionValues.view.getBackground() instanceof ColorDrawable){
            captureColor(transitionValues);
        }
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        if(transitionValues.view.getBackground() instanceof ColorDrawable){
            captureColor(transitionValues);
        }
    }

    // 起始与结束的颜色都存放在同一个 key 下
    private void captureColor(TransitionValues transitionValues) {
        int color = ((ColorDrawable) transitionValues.view.getBackground()).getColor();
        transitionValues.values.put(PROPERTY_COLOR_START, color);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // No animator unless both sides captured a color, which also covers views that appear or
        // disappear.
        if (startValues == null || endValues == null
                || !startValues.values.containsKey(PROPERTY_COLOR_START)
                || !endValues.values.containsKey(PROPERTY_COLOR_START)) {
            return null;
        }
        final View targetView = endValues.view;
        final @ColorInt  int startColor = (int) startValues.values.get(PROPERTY_COLOR_START);
        final @ColorInt  int endColor = (int) endValues.values.get(PROPERTY_COLOR_START);

        // Delay and duration are copied from the transition, so setStartDelay and setDuration
        // called on it take effect here.
        final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setStartDelay(getStartDelay());
        animator.setDuration(getDuration());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The radius is half the view width: a 400 px wide view reaches radius 200 at
                // fraction 1, touching the left and right edges while the corners still show the
                // start color until the end listener swaps in the solid end color.
                targetView.setBackground(new ColorRevealDrawable(startColor, endColor, targetView.getWidth() / 2));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Leaving a ColorDrawable lets a later capture on this view read its color again.
                targetView.setBackground(new ColorDrawable(endColor));
            }

            // Cancel does nothing, so the background stays the reveal drawable at its last
            // fraction.
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.addUpdateListener(animation -> applyAnimatedValue(targetView, animation));
        return animator;
    }

    private static void applyAnimatedValue(View view, ValueAnimator animationFromChangeBounds) {
        // The value is a boxed Float because the animator was built with ofFloat.
        final float fraction = (float) animationFromChangeBounds.getAnimatedValue();
        final ColorRevealDrawable bg = (ColorRevealDrawable) view.getBackground();
        bg.setRevealFraction(fraction);
    }

    @Override
    public String[] getTransitionProperties() {
        return new String[]{PROPERTY_COLOR_START};
    }


    // 从中心以圆形扩散出结束颜色的背景
    private class ColorRevealDrawable extends Drawable {

        /**
         * Draws the start color over its whole bounds, then an end-color circle at the bounds'
         * center. With maxRadius 200 and a fraction of 0.5, the circle has radius 100.
         */
        private Paint paint = new Paint();
        private float revealFraction;
        @ColorInt
        private final int startColor;
        @ColorInt
        private final int endColor;
        @ColorInt
        private final int maxRadius;

        public ColorRevealDrawable(@ColorInt int startColor, @ColorInt int endColor, @ColorInt int maxRadius) {
            paint.setStyle(Paint.Style.FILL);
            this.startColor = startColor;
            this.endColor = endColor;
            this.maxRadius = maxRadius;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            paint.setColor(startColor);
            canvas.drawRect(getBounds(), paint);
            paint.setColor(endColor);
            canvas.drawCircle(getBounds().centerX(), getBounds().centerY(), maxRadius * revealFraction, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        public  void setRevealFraction(float revealFraction) {
            this.revealFraction = revealFraction;
            // invalidateSelf asks the drawable's callback, here the view, to redraw; without it
            // the circle would not grow on screen each frame.
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // Reported as transparent whatever the two colors are.
            return PixelFormat.TRANSPARENT;
        }
    }
}
