// Stand-in for the Pangle SDK's DimensionParser.
package com.bytedance.adsdk.ugeno.util;

public class DimensionParser {
    public static android.graphics.Bitmap blur(android.content.Context a0, android.graphics.Bitmap a1, int a2) {
        return null;
    }

    public static android.graphics.Bitmap blurBitmap(android.content.Context a0, android.graphics.Bitmap a1, int a2) {
        return null;
    }

    public static float dpToPx(android.content.Context a0, float a1) {
        return 0f;
    }

    public static float dpToPx(android.content.Context a0, int a1) {
        return 0f;
    }

    public static ActionConfig parse(android.content.Context a0, String a1) {
        return null;
    }

    public static int pxToDp(android.content.Context a0, float a1) {
        return 0;
    }

    public static Object runOnUiThread(Runnable a0) {
        return null;
    }

    public static float toPixels(android.content.Context a0, float a1) {
        return 0f;
    }

    public static float toPx(android.content.Context a0, String a1) {
        return 0f;
    }
}
