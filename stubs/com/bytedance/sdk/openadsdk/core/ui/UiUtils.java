// Stand-in for the Pangle ad SDK class UiUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.ui;

public class UiUtils {
    public UiUtils() {
    }
    private static android.util.DisplayMetrics metrics(android.content.Context p0) {
        return p0 == null ? null : p0.getResources().getDisplayMetrics();
    }
    public static float getDensity(android.content.Context p0) { android.util.DisplayMetrics m = metrics(p0); return m == null ? 0f : m.density; }
    public static float getScreenHeight(android.content.Context p0) { android.util.DisplayMetrics m = metrics(p0); return m == null ? 0f : m.heightPixels; }
    public static int getScreenWidth(android.content.Context p0) { android.util.DisplayMetrics m = metrics(p0); return m == null ? 0 : m.widthPixels; }
    public static Object getViewLocation(Object p0) { return p0 instanceof android.view.View ? getViewLocation((android.view.View) p0) : null; }
    public static Object getViewLocation(android.view.View p0) {
        if (p0 == null) {
            return null;
        }
        int[] location = new int[2];
        p0.getLocationOnScreen(location);
        return location;
    }
    public static Object getViewSize(Object p0) { return p0 instanceof android.view.View ? getViewSize((android.view.View) p0) : null; }
    public static Object getViewSize(android.view.View p0) { return p0 == null ? null : new int[]{p0.getWidth(), p0.getHeight()}; }
    public Object getLocaleKey(android.content.Context p0) { return null; }
    public Object pxToDp(android.content.Context p0, int p1) { return null; }
}
