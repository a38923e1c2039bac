// Stand-in for the Pangle ad SDK's filled round-rect drawable.
package com.bytedance.sdk.openadsdk.res;

import android.graphics.drawable.GradientDrawable;

public class RoundRectDrawable extends GradientDrawable {
    private int size;

    public RoundRectDrawable() {
    }

    public RoundRectDrawable(int size) {
        this.size = size;
    }

    public void setRadius(float radius) {
        setCornerRadius(radius);
    }
}
