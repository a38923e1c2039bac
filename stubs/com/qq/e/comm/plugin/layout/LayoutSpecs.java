// Stand-in for the GDT SDK's layout metrics of the splash widgets.
package com.qq.e.comm.plugin.layout;

import android.content.res.Resources;
import android.util.TypedValue;

public class LayoutSpecs {

    /** Inner padding of the countdown badge, in pixels: 10 dp across, 4 dp up and down. */
    public static final int horizontalPadding = dp(10);
    public static final int verticalPadding = dp(4);

    private static int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                Resources.getSystem().getDisplayMetrics()));
    }

    public static class Padding {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}
