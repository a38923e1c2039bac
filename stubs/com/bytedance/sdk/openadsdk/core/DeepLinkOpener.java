// Stand-in for the Pangle ad SDK class DeepLinkOpener (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class DeepLinkOpener {
    public DeepLinkOpener() {
    }
    public boolean checkAndStart(java.util.HashMap<String,Object> map) { return false; }
    public static boolean open(android.content.Context context, String deepLink, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, int statusCode, String source, Object extras) {
        if (context == null || android.text.TextUtils.isEmpty(deepLink)) return false;
        try {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(deepLink));
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
    public static boolean open(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, Object renderInfo) { return false; }
    public static boolean open(com.bytedance.sdk.openadsdk.core.interaction2.AdController controller, String url, boolean ready, boolean active) { return false; }
    public static void setTracking(boolean tracking) {}
}
