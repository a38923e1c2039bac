// Stand-in for the Kuaishou ad SDK class ScreenUtils (members from its callers).
package com.kwad.sdk.utils;

public class ScreenUtils {
    public ScreenUtils() {
    }
    public static java.lang.Object getScreenHeight(int p0) { return null; }
    public static java.lang.Object getScreenWidth(int p0) { return null; }
    public static boolean isPortrait() { return false; }
}
