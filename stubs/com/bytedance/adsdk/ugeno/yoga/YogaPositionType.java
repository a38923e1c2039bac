// Stand-in for the Pangle SDK's YogaPositionType.
package com.bytedance.adsdk.ugeno.yoga;

public class YogaPositionType {
    public static final int ABSOLUTE = 1;

    public static final int RELATIVE = 2;

    public static com.bytedance.adsdk.ugeno.yoga.YogaFlexDirection fromString(String a0) {
        return null;
    }
}
