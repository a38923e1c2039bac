// Stand-in for the Pangle ad SDK class AdEventSender (members from its callers).
package com.bytedance.sdk.openadsdk.core.event;

public class AdEventSender {
    public AdEventSender() {
    }
    public static void sendClickEvent(String event, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo adInfo, com.bytedance.sdk.openadsdk.core.adconfig.ClickEvent clickEvent, String requestId, boolean p4, Object clickExtras, int p6, boolean p7) {}
    public static void sendEvent(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo adInfo, String requestId, String event, Object extra) {}
    public static Object sendEventWithCallback(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo adInfo, String requestId, String eventTag, com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback jsonResultCallback) { return null; }
}
