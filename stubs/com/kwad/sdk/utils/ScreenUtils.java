// Stand-in for the Kuaishou ad SDK class ScreenUtils (members from its callers).
package com.kwad.sdk.utils;

public class ScreenUtils {
    public ScreenUtils() {
    }
    public static int getScreenHeight(android.content.Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    public static int getScreenWidth(android.content.Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    public static boolean isPortrait() { return false; }
}
