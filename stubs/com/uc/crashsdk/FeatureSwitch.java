// Stand-in for the UC crash SDK's FeatureSwitch.
package com.uc.crashsdk;

public class FeatureSwitch {
    public static String getMainProcessName() {
        return null;
    }

    public static String getSessionTag() {
        return null;
    }

    public static String getSystemInfo() {
        return null;
    }

    public static boolean isSafeMode() {
        return false;
    }

    public static long getDebugLevel() {
        return 0L;
    }

    public static void refreshVersionState() {
    }

    public static void onStatReportEnabled() {
    }

    public static void onRegionChanged() {
    }

    public static String getProcessName() {
        return null;
    }

    public static boolean isExcludedProcess() {
        return false;
    }

    public static void onForegroundReturn() {
    }

    public static boolean isExiting() {
        return false;
    }

    public static void onFirstForeground() {
    }

    public static void onForegroundChanged(boolean flag) {
    }

    public static boolean checkSwitchTask(int value, Object[] objects) {
        return false;
    }

    public static void dispatchSwitchTask(int value, Object[] objects) {
    }

    public static boolean isTrackingSuspended() {
        return false;
    }

    public static String getHeaderValue() {
        return null;
    }

    public static void refresh() {
    }

    public static boolean isOverridden() {
        return false;
    }

    public static String getBuildInfo() {
        return null;
    }

    public static void applyRemoteValue(String text) {
    }

    public static void applyRemoteOption(String text) {
    }
}
