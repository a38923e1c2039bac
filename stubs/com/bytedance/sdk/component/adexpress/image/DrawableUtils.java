// Stand-in for the Pangle express SDK's drawable helper.
package com.bytedance.sdk.component.adexpress.image;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {
    /**
     * A shape of the given kind filled with the colour (or the gradient colours when given), with
     * one radius for all corners or four (top-left, top-right, bottom-right, bottom-left), and a
     * stroke.
     */
    public static GradientDrawable createGradientDrawable(int shape, int color, int[] radii, int[] colors, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (colors != null && colors.length > 1) {
            drawable.setColors(colors);
        } else {
            drawable.setColor(color);
        }
        if (radii != null && radii.length == 1) {
            drawable.setCornerRadius(radii[0]);
        } else if (radii != null && radii.length == 4) {
            drawable.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]});
        }
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
