// Stand-in for the Pangle ad SDK's outlined round-rect drawable.
package com.bytedance.sdk.openadsdk.res;

import android.graphics.drawable.GradientDrawable;

public class RoundRectStrokeDrawable extends GradientDrawable {
    private int size;

    public RoundRectStrokeDrawable() {
    }

    public RoundRectStrokeDrawable(int size) {
        this.size = size;
    }

    /**
     * Sets 1-px outline, not fill.
     */
    @Override
    public void setColor(int color) {
        setStroke(1, color);
    }

    public void setRadius(float radius) {
        setCornerRadius(radius);
    }
}
