// Stand-in for the Pangle ad SDK class EventCounter (members from its callers).
package com.bytedance.sdk.openadsdk.report.counter;

public class EventCounter {
    public EventCounter() {
    }
    public static org.json.JSONObject buildParams(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo, Object playDuration, int repeatCount, int type, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return null; }
    public static void countEnd(com.bytedance.sdk.openadsdk.report.event.EventWrapper<com.bytedance.sdk.openadsdk.ln.event.VideoEndStats> event) {}
    public static void countFailure(com.bytedance.sdk.openadsdk.report.event.EventWrapper<com.bytedance.sdk.openadsdk.ln.event.VideoEvent> event) {}
    public static void countLoad(com.bytedance.sdk.openadsdk.report.event.EventWrapper<com.bytedance.sdk.openadsdk.ln.event.FileEvent> event) {}
    public static void countPlay(com.bytedance.sdk.openadsdk.report.event.EventWrapper<com.bytedance.sdk.openadsdk.ln.event.CacheEvent> event) {}
}
