// Stand-in for the Pangle SDK's YogaAlign.
package com.bytedance.adsdk.ugeno.yoga;

public class YogaAlign {
    public static final int AUTO = 1;

    public static final int STRETCH = 2;

    public static com.bytedance.adsdk.ugeno.yoga.YogaFlexDirection fromString(String a0) {
        return null;
    }

    public static int intValue() {
        return 0;
    }
}
