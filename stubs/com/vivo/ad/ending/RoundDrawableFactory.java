// Stand-in for the vivo ad SDK's rounded background drawables.
package com.vivo.ad.ending;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.vivo.mobilead.util.DensityUtils;

public class RoundDrawableFactory {

    /** A solid rounded rectangle of the given colour, the radius in dp. */
    public static GradientDrawable create(Context context, float radiusDp, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dip2px(context, radiusDp));
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    /** A rounded rectangle shading from the start colour to the end colour, left to right. */
    public static GradientDrawable createGradientDrawable(Context context, float radiusDp, String startColor,
                                                          String endColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        drawable.setCornerRadius(DensityUtils.dip2px(context, radiusDp));
        return drawable;
    }

    /** A solid background rounded at the top corners only, the radius in dp. */
    public static GradientDrawable createCornerBackground(Context context, float radiusDp, String color) {
        float radius = DensityUtils.dip2px(context, radiusDp);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }

    /** A rounded rectangle of the given colour with a one-pixel edge of the same colour. */
    public static GradientDrawable createCornerOutline(Context context, float radiusDp, String color) {
        GradientDrawable drawable = create(context, radiusDp, color);
        drawable.setStroke(1, Color.parseColor(color));
        return drawable;
    }

    /** Where a rounded button is shown. */
    public enum Style {
        DIALOG, LANDSCAPE, PORTRAIT, COMPACT, EXPANDED
    }

    public static final class CornerStyle {
        public static final Style COMPACT = Style.COMPACT;
        public static final Style EXPANDED = Style.EXPANDED;
    }

    /** A rounded rectangle of the given colour with a stroke of the other colour, the stroke width in dp. */
    public static GradientDrawable createStrokedRound(Context context, float radiusDp, String color, String strokeColor,
                                                      float strokeDp) {
        GradientDrawable drawable = create(context, radiusDp, color);
        drawable.setStroke(Math.max(1, DensityUtils.dip2px(context, strokeDp)), Color.parseColor(strokeColor));
        return drawable;
    }

    /** A rounded rectangle of the given colour with a stroke of the given colour and width in dp. */
    public static GradientDrawable create(Context context, float radiusDp, String color, String strokeColor,
                                          float strokeDp) {
        GradientDrawable drawable = create(context, radiusDp, color);
        drawable.setStroke(DensityUtils.dip2px(context, strokeDp), Color.parseColor(strokeColor));
        return drawable;
    }

    public static GradientDrawable createCornerDrawable(Context context, float radiusDp, String color) {
        return create(context, radiusDp, color);
    }

    public static GradientDrawable createRound(Context context, float radiusDp, String color) {
        return create(context, radiusDp, color);
    }

    public static GradientDrawable createRoundDrawable(Context context, float radiusDp, String color) {
        return create(context, radiusDp, color);
    }
}
