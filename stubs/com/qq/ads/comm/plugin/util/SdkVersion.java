// Stand-in for the GDT SDK's build/version info.
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.managers.status.SDKStatus;

public class SdkVersion {

    public static int getVersion() {
        return SDKStatus.getBuildInPluginVersion();
    }

    public static int getVersionCode() {
        return SDKStatus.getBuildInPluginVersion();
    }

    public static String getVersionName() {
        return SDKStatus.getSDKVersion();
    }

    public static String getSdkVersion() {
        return SDKStatus.getSDKVersion();
    }

    public static String getFrameworkSdkVersion() {
        return SDKStatus.getSDKVersion();
    }

    public static boolean isRestricted() {
        return false;
    }

    public static boolean useTokenAuth() {
        return false;
    }

    public static boolean isLocalMode() {
        return false;
    }

    public static String getSdkName() {
        return "";
    }

    public static Integer getSdkCode() {
        return SDKStatus.getBuildInPluginVersion();
    }

    public static Integer getSdkType() {
        return 0;
    }

    public static String getSdkChannel() {
        return "";
    }

    public static String getSdkTag() {
        return "";
    }

    public static String getAppVersion() {
        return "";
    }

    public static int getExposeTime() {
        return 0;
    }

    public static String getIdeaAppVersion() {
        return "";
    }

    public static String getIdeaIosVersion() {
        return "";
    }

    public static int getIntervalConfig() {
        return 0;
    }

    public static int getDeviceType() {
        return 0;
    }

    public static String getTestInfo() {
        return "";
    }

    public static String getActiveInfo() {
        return "";
    }
}
