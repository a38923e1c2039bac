// Stand-in for the Pangle ad SDK class ResourceHelper (members from its callers).
package com.bytedance.sdk.component.utils;

public class ResourceHelper {
    public ResourceHelper() {
    }
    public static Object getColor(android.content.Context p0, String p1) { return null; }
    public static Object getDrawable(android.app.Activity p0, com.bytedance.sdk.openadsdk.core.ugeno.interact.isMute ? com.bytedance.sdk.openadsdk.core.ugeno.interact.d[...] p1, 9}) p2) { return null; }
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context p0, String p1) { return null; }
    public static Object getResources(android.content.Context p0) { return null; }
    public static Object getString(Object p0, String p1) { return null; }
    public static Object getString(android.content.Context p0, String p1) { return null; }
}
