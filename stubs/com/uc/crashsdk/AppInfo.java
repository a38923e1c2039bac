// Stand-in for the UC crash SDK's AppInfo.
package com.uc.crashsdk;

public class AppInfo {
    public static String getVersionName() {
        return null;
    }

    public static Object nativeExtra;

    public static void prepareProcessInfo() {
    }

    public static void prepareMemoryInfo() {
    }

    public static void prepareDiskInfo() {
    }

    public static void prepareThreadInfo() {
    }

    public static Object launchInfo;

    public static String getInfoFlags() {
        return null;
    }

    public static void updateInfo(boolean flag) {
    }

    public static Object packageName;

    public static void refresh(boolean flag) {
    }

    public static void onAppTask(int value) {
    }

    public static Object sAppVersion;

    public static int getSubVersion() {
        return 0;
    }

    public static String getAppKeyBytes() {
        return null;
    }

    public static Object sBuildType;
}
