// Stand-in for the Pangle ad SDK class DimensionParser (members from its callers).
package com.bytedance.adsdk.ugeno.util;

public class DimensionParser {
    public DimensionParser() {
    }
    public static android.graphics.Bitmap blur(android.content.Context p0, android.graphics.Bitmap p1, int p2) { return null; }
    public static float dpToPx(android.content.Context p0, float p1) { return 0f; }
    public static Object dpToPx(android.content.Context p0, int p1) { return null; }
    public static float parse(android.content.Context p0, String p1) { return 0f; }
    public static int pxToDp(android.content.Context p0, float p1) { return 0; }
    public static Object runOnUiThread(Runnable p0) { return null; }
    public static float toPixels(android.content.Context p0, float p1) { return 0f; }
    public static float toPx(android.content.Context p0, String p1) { return 0f; }
}
