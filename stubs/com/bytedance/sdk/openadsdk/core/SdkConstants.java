// Stand-in for the Pangle ad SDK class SdkConstants (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class SdkConstants {
    public SdkConstants() {
    }
    public static String APP_KEY;
    public static int BUILTIN_VERSION;
    public static int DEFAULT_CONFIG;
    public static int SDK_INT;
    public static String SDK_VERSION;
    public static int SPLASH_AD_TYPE;
    public static int VERSION;
    public static int VERSION_CODE;
    public static int sdkVersionCode;
    public static int SDK_VERSION_CODE;
    public static int versionCode;
    public static String versionName;
    public static String getChannel() { return null; }
    public static Object getSdkInfo() { return null; }
    public static Object getSdkVersion() { return null; }
    public static boolean isCacheEnabled() { return false; }
    public static boolean isDebug() { return false; }
    public static boolean isLiteMode() { return false; }
    public static boolean isLiveReportEnabled() { return false; }
}
