// Stand-in for the UC crash SDK's process and switch state.
package com.uc.crashsdk;

import android.app.Application;

public class FeatureSwitch {
    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static String getMainProcessName() {
        return AppInfo.packageName;
    }

    public static String getHeaderValue() {
        return getProcessName();
    }

    public static String getSessionTag() {
        return "";
    }

    public static String getSystemInfo() {
        return "";
    }

    public static String getBuildInfo() {
        return "";
    }

    public static boolean isSafeMode() {
        return false;
    }

    public static long getDebugLevel() {
        return 0L;
    }

    public static boolean isExcludedProcess() {
        return false;
    }

    public static boolean isExiting() {
        return false;
    }

    public static boolean isTrackingSuspended() {
        return false;
    }

    public static boolean isOverridden() {
        return false;
    }

    public static void refreshVersionState() {
    }

    public static void onStatReportEnabled() {
    }

    public static void onRegionChanged() {
    }

    public static void onForegroundReturn() {
    }

    public static void onFirstForeground() {
    }

    public static void onForegroundChanged(boolean foreground) {
    }

    public static void updateBatteryMonitor(boolean foreground) {
    }

    public static boolean checkSwitchTask(int taskId, Object[] args) {
        return false;
    }

    public static void dispatchSwitchTask(int taskId, Object[] args) {
    }

    public static void refresh() {
    }

    public static void applyRemoteValue(String value) {
    }

    public static void applyRemoteOption(String value) {
    }
}
