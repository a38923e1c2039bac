// Stand-in for the Kuaishou ad SDK class ScreenUtils (members from its callers).
package com.kwad.sdk.utils;

public class ScreenUtils {
    public ScreenUtils() {
    }
    public static int getScreenHeight(android.content.Context p0) {
        return p0.getResources().getDisplayMetrics().heightPixels;
    }
    public static int getScreenWidth(android.content.Context p0) {
        return p0.getResources().getDisplayMetrics().widthPixels;
    }
    public static boolean isPortrait() { return false; }
}
