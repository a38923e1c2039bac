// Stand-in for the Pangle ad SDK class DeepLinkOpener (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class DeepLinkOpener {
    public DeepLinkOpener() {
    }
    public boolean checkAndStart(java.util.HashMap<String,Object> p0) { return false; }
    public static boolean open(android.content.Context p0, String p1, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p2, int p3, String p4, Object p5) {
        if (p0 == null || android.text.TextUtils.isEmpty(p1)) return false;
        try {
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(p1));
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            p0.startActivity(intent);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
    public static boolean open(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, Object p1) { return false; }
    public static boolean open(com.bytedance.sdk.openadsdk.core.interaction2.AdController p0, String p1, boolean p2, boolean p3) { return false; }
    public static void setTracking(boolean p0) {}
}
