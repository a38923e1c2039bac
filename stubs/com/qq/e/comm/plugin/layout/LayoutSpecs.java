// Stand-in for the GDT SDK's layout metrics of the ad widgets (paddings and layout variants per scene).
package com.qq.e.comm.plugin.layout;

import android.content.res.Resources;
import android.util.TypedValue;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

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
        public int value;
    }

    public enum Type { SPLASH, INTERSTITIAL }

    public enum Scene { FULLSCREEN_PAGE }

    public enum Slot { CLOSE }

    /** The layout variant the server picked for a scene; 0 is the plain one. */
    public static class Spec {
        public int value;
    }

    public static class PaddingInfo {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    /** No layout variants are configured here: every scene gets the plain one. */
    public static Spec get(Type type, AdInfo3 ad) {
        return new Spec();
    }

    /** No tap-area padding is configured here: every slot gets none. */
    public static PaddingInfo paddingFor(Slot slot, AdInfo3 ad) {
        return new PaddingInfo();
    }

    public static Padding getPadding(Type type, AdInfo3 ad) {
        return new Padding();
    }

    public static Padding getPadding(Scene scene, AdInfo3 ad) {
        return new Padding();
    }
}
