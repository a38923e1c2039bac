// Stand-in for the Pangle SDK's RoundImageView.
package com.bytedance.adsdk.ugeno.widget.image;

public class RoundImageView {
    public static Object setColorFilter(int a0) {
        return null;
    }

    public static Object setScaleType(ScaleType a0) {
        return null;
    }
}
