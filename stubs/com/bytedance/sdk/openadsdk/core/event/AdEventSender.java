// Stand-in for the Pangle ad SDK class AdEventSender (members from its callers).
package com.bytedance.sdk.openadsdk.core.event;

public class AdEventSender {
    public AdEventSender() {
    }
    public static void sendClickEvent(String p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo p1, com.bytedance.sdk.openadsdk.core.adconfig.ClickEvent p2, String p3, boolean p4, Object p5, int p6, boolean p7) {}
    public static void sendEvent(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo p0, String p1, String p2, Object p3) {}
    public static Object sendEventWithCallback(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo p0, String p1, String p2, com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback p3) { return null; }
}
