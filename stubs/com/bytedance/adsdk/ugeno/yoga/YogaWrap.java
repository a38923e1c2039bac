// Stand-in for the Pangle SDK's YogaWrap.
package com.bytedance.adsdk.ugeno.yoga;

public class YogaWrap {
    public static final int NO_WRAP = 1;

    public static com.bytedance.adsdk.ugeno.yoga.YogaFlexDirection fromString(String a0) {
        return null;
    }
}
