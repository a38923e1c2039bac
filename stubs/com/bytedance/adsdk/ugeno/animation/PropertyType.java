// Stand-in for the Pangle ad SDK class PropertyType (members from its callers).
package com.bytedance.adsdk.ugeno.animation;

public class PropertyType {
    public PropertyType() {
    }
    public static int BACKGROUND_COLOR;
    public static int BORDER_RADIUS;
    public static int TRANSLATION;
}
