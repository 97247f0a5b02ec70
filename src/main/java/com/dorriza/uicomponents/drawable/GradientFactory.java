/*
 * Builds a GradientDrawable through a fluent builder that changes one drawable instance as each
 * setter is called, so fill, stroke, corner radius, gradient colors and linear angle take effect
 * in call order. The dp-based setters convert through the context's display density via dpToPx.
 * toOrientation maps each angle to one of eight GradientDrawable orientations. The shape is held
 * aside and applied only in build, which returns the same drawable object the setters have been
 * changing.
 */
package com.dorriza.uicomponents.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Dimension;

public class GradientFactory {


    public static GradientBuilder newBuilder(Context context) {
        return new GradientBuilder(context);
    }

    public static class GradientBuilder {

        /**
         * This is the one drawable that every setter writes into; build returns this instance
         * itself, so calling setters after build still changes the drawable already handed out.
         */
        private GradientDrawable drawable = new GradientDrawable();

        /**
         * Holds the start and end colors, both 0 (fully transparent) until set; each color setter
         * passes the whole array, so setting only one color leaves the other end at 0.
         */
        private int[] colors = new int[2];

        private int shape = GradientDrawable.RECTANGLE;

        private Context context;

        GradientBuilder(Context context) {
            this.context = context;
        }

        public GradientBuilder setColor(int color) {
            drawable.setColor(color);
            return this;
        }


        /**
         * The dp value is converted and then passed to setStroke; for example 2 dp at density 1.5
         * becomes round(3.0) = 3 px.
         */
        public GradientBuilder setStrokeDp(@Dimension (unit = Dimension.DP) int strokeDp, @ColorInt int color) {
            int pxStroke = dpToPx(context, strokeDp);
            setStroke(pxStroke, color);
            return this;
        }


        public GradientBuilder setStroke(@Dimension(unit = Dimension.PX) int strokePx, @ColorInt int color) {
            drawable.setStroke(strokePx, color);
            return this;
        }


        /**
         * The corner radius and the gradient radius both get the same converted pixel value; for
         * example 8 dp at density 2.0 gives 16 px for both.
         */
        public GradientBuilder setCornerRadiusDp(@Dimension(unit = Dimension.DP) int cornerRadiusDp) {
            int current = cornerRadiusDp;
            drawable.setCornerRadius(dpToPx(context, current));
            drawable.setGradientRadius(dpToPx(context, current));
            return this;
        }


        public GradientBuilder setCornerRadius(@Dimension(unit = Dimension.PX) int cornerRadiusPx) {
            drawable.setCornerRadius(cornerRadiusPx);
            drawable.setGradientRadius(cornerRadiusPx);
            return this;
        }


        public GradientBuilder setStartColor(@ColorInt int startColor) {
            this.colors[0] = startColor;
            drawable.setColors(this.colors);
            return this;
        }


        public GradientBuilder setEndColor(@ColorInt int endColor) {
            this.colors[1] = endColor;
            drawable.setColors(this.colors);
            return this;
        }


        /**
         * Switches the drawable to a linear gradient. An angle that is not a multiple of 45 after
         * wrapping, such as 30, makes toOrientation throw IllegalArgumentException.
         */
        public GradientBuilder setAngle(int angle) {
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            drawable.setOrientation(toOrientation(angle));
            return this;
        }


        public GradientBuilder setShape(int shape) {
            this.shape = shape;
            return this;
        }


        /**
         * The shape is applied only here, so a setShape call made after build has no effect until
         * build is called again.
         */
        public Drawable build() {
            drawable.setShape(shape);
            return drawable;
        }
    }

    /**
     * Multiplies by the display density and rounds to the nearest pixel; for example 3 dp at
     * density 1.5 is 4.5, which Math.round turns into 5.
     */
    private static int dpToPx(Context context, @Dimension int dp) {
        return Math.round(dp * (context.getResources().getDisplayMetrics().density));
    }

    /**
     * 0 maps to left-to-right and each further 45 degrees turns the direction counterclockwise: 90
     * runs bottom to top, 180 right to left and 270 top to bottom. After wrapping, every multiple
     * of 45 in 0..315 matches a case.
     */
    private static GradientDrawable.Orientation toOrientation(int angle) {
        // 405 becomes 45. Negative angles are wrapped into 0..359, so -90 becomes 270.
        angle = ((angle % 360) + 360) % 360;
        if (angle % 45 != 0) throw new IllegalArgumentException("angle be a multiple of 45");
        switch (angle) {
            case 0:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
        }
        return null;
    }
}
