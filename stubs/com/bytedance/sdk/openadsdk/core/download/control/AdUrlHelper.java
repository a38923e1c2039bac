// Stand-in for the Pangle ad SDK class AdUrlHelper (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control;

public class AdUrlHelper {
    public AdUrlHelper() {
    }
    public static String getClickUrl(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return null; }
    public static int getDisplayMode(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return 0; }
    public static Object getDownloadUrl(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return null; }
    public static void showToast(android.content.Context context) {}
}
