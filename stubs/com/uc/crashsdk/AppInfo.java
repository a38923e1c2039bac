// Stand-in for the UC crash SDK's app and device info holder.
package com.uc.crashsdk;

import android.content.Context;

import com.uc.crashsdk.util.FileUtil2;

public class AppInfo {
    public static String packageName = packageNameOf(FileUtil2.getAppContext());
    public static String sAppVersion = "";
    public static String sBuildType = "";
    public static String nativeExtra;
    public static String launchInfo;

    private static String packageNameOf(Context context) {
        return context == null ? null : context.getPackageName();
    }

    public static String getVersionName() {
        Context context = FileUtil2.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable throwable) {
            FileUtil2.logException(throwable);
            return "";
        }
    }

    public static String getSubVersion() {
        return "";
    }

    public static byte[] getAppKeyBytes() {
        return new byte[4];
    }

    public static String getInfoFlags() {
        return "";
    }

    public static void prepareProcessInfo() {
    }

    public static void prepareMemoryInfo() {
    }

    public static void prepareDiskInfo() {
    }

    public static void prepareThreadInfo() {
    }

    public static void updateInfo(boolean sync) {
    }

    public static void refresh(boolean sync) {
    }

    public static void onAppTask(int taskId) {
    }
}
