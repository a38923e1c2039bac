// Stand-in for the Pangle SDK's PropertyType.
package com.bytedance.adsdk.ugeno.animation;

public class PropertyType {
    public static final int BACKGROUND_COLOR = 1;

    public static final int BORDER_RADIUS = 2;

    public static final int TRANSLATION = 3;
}
