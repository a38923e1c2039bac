// Stand-in for the Kuaishou ad SDK class ViewUtils (members from its callers).
package com.kwad.sdk.ui.util;

public class ViewUtils {
    public ViewUtils() {
    }
    public static void appendImageToText(android.widget.TextView p0, java.lang.String p1, java.lang.Object p2) {}
    public static int dp2px(android.content.Context p0, int p1) { return 0; }
    public static float getDensity(android.content.Context p0) {
        return p0.getResources().getDisplayMetrics().density;
    }
    public static int getScreenHeight(android.content.Context p0) {
        return com.kwad.sdk.utils.ScreenUtils.getScreenHeight(p0);
    }
    public static int getScreenWidth(android.content.Context p0) {
        return com.kwad.sdk.utils.ScreenUtils.getScreenWidth(p0);
    }
    public static float getDensity(int p0) { return 0f; }
    public static int getDimenPixelSize(android.content.Context p0, int p1) { return 0; }
}
