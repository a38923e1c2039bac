// Stand-in for the Pangle ad SDK class TTDelegateActivity (members from its callers).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTDelegateActivity extends android.app.Activity {
    public TTDelegateActivity() {
    }
    public static void launch(android.content.Context p0, String p1, String p2) {}
    public static void openDeeplink(android.content.Context p0, Object p1) {}
    public static void requestPermissions(String p0, String[] p1) {}
    public static void setUgenoCallback(Object p0) {}
    public static Object setUgenoCallback(com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoCallback p0) { return null; }
    public static void show(android.content.Context p0, String p1) {}
    public static void showFunctionDescPopup(android.content.Context p0, String p1, String p2) {}
    public static void showPermissionPopup(android.content.Context p0, String p1, String p2) {}
    public static void showPrivacyPopup(android.content.Context p0, String p1, String p2) {}
    public static void startForAd(android.content.Context p0, String p1, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p2) {}
    public static void startForValue(android.content.Context p0, String p1, String p2, String p3) {}
    public static void startUgeno(android.content.Context p0, String p1, String p2, String p3, com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoCallback p4, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p5) {}
    public static void startWithAction(android.content.Context p0, String p1, String p2) {}
    public static void startWithExtras(android.content.Context p0, String p1, String p2, String p3, String p4, String p5) {}
    public static void startWithFlag(android.content.Context p0, String p1, boolean p2) {}
    public static void startWithParams(android.content.Context p0, String p1, String p2, String p3) {}
    public static void startWithTag(android.content.Context p0, String p1, String p2) {}
    public static void startWithUrl(android.content.Context p0, String p1, String p2) {}
}
