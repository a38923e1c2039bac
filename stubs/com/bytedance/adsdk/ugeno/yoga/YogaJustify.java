// Stand-in for the Pangle SDK's YogaJustify.
package com.bytedance.adsdk.ugeno.yoga;

public class YogaJustify {
    public static final int FLEX_START = 1;

    public static com.bytedance.adsdk.ugeno.yoga.YogaFlexDirection fromString(String a0) {
        return null;
    }
}
