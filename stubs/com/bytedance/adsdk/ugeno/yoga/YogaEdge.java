// Stand-in for the Pangle SDK's YogaEdge.
package com.bytedance.adsdk.ugeno.yoga;

public class YogaEdge {
    public static final int BOTTOM = 1;

    public static final int LEFT = 2;

    public static final int RIGHT = 3;

    public static final int TOP = 4;
}
