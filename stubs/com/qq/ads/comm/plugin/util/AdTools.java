// Stand-in for the GDT SDK's drawing helpers (a rounded-corner solid shape).
package com.qq.ads.comm.plugin.util;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

public class AdTools {

    public static ShapeDrawable createRoundCornerDrawable(float topLeft, float topRight, float bottomRight,
                                                          float bottomLeft, int color, int alpha) {
        float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        drawable.getPaint().setColor(color);
        drawable.setAlpha(alpha);
        return drawable;
    }
}
