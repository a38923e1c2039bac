// Stand-in for the vivo ad SDK's version, start-time and screen helper.
package com.vivo.mobilead.util;

public class ScreenUtils {
    private static long recordedTime;

    public static String getSdkVersion() {
        return "6244";
    }

    public static long getRecordedTime() {
        return recordedTime;
    }

    public static void setRecordedTime(long time) {
        recordedTime = time;
    }

    public static int getScreenWidth(android.content.Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int[] getViewLocation(android.view.View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    public static int[] getViewSize(android.view.View view) {
        return new int[]{view.getWidth(), view.getHeight()};
    }

    public static boolean isLandscape(android.content.Context context) {
        return context.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTablet(android.content.Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int getScreenHeight(android.content.Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isPortrait(android.content.Context context) {
        return !isLandscape(context);
    }
}
