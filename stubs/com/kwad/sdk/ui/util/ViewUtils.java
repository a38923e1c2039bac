// Stand-in for the Kuaishou ad SDK class ViewUtils (members from its callers).
package com.kwad.sdk.ui.util;

public class ViewUtils {
    public ViewUtils() {
    }
    public static void appendImageToText(android.widget.TextView textView, java.lang.String text, java.lang.Object image) {}
    public static int dp2px(android.content.Context context, int dp) { return 0; }
    public static float getDensity(android.content.Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
    public static int getScreenHeight(android.content.Context context) {
        return com.kwad.sdk.utils.ScreenUtils.getScreenHeight(context);
    }
    public static int getScreenWidth(android.content.Context context) {
        return com.kwad.sdk.utils.ScreenUtils.getScreenWidth(context);
    }
    public static float getDensity(int p0) { return 0f; }
    public static int getDimenPixelSize(android.content.Context context, int dimenId) { return 0; }
}
