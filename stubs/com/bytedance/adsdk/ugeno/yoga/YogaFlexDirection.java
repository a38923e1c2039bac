// Stand-in for the Pangle SDK's YogaFlexDirection.
package com.bytedance.adsdk.ugeno.yoga;

public class YogaFlexDirection {
    public static final int ROW = 1;

    public static com.bytedance.adsdk.ugeno.yoga.YogaFlexDirection fromString(String a0) {
        return null;
    }

    public static int intValue() {
        return 0;
    }
}
