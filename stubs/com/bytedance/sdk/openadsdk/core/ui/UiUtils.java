// Stand-in for the Pangle ad SDK class UiUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.ui;

public class UiUtils {
    public UiUtils() {
    }
    public static float getDensity(android.content.Context p0) { return 0f; }
    public static float getScreenHeight(android.content.Context p0) { return 0f; }
    public static int getScreenWidth(android.content.Context p0) { return 0; }
    public static Object getViewLocation(Object p0) { return null; }
    public static Object getViewLocation(android.view.View p0) { return null; }
    public static Object getViewSize(Object p0) { return null; }
    public static Object getViewSize(android.view.View p0) { return null; }
    public Object getLocaleKey(android.content.Context p0) { return null; }
    public Object pxToDp(android.content.Context p0, int p1) { return null; }
}
