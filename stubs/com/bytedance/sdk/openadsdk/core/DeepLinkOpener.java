// Stand-in for the Pangle ad SDK class DeepLinkOpener (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class DeepLinkOpener {
    public DeepLinkOpener() {
    }
    public boolean checkAndStart(java.util.HashMap<String,Object> p0) { return false; }
    public static void open(android.content.Context p0, String p1, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p2, int p3, String p4, Object p5) {}
    public static boolean open(com.bytedance.sdk.openadsdk.core.interaction2.AdController p0, String p1, boolean p2, boolean p3) { return false; }
    public static void setTracking(boolean p0) {}
}
