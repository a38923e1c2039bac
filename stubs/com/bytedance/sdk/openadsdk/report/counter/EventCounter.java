// Stand-in for the Pangle ad SDK class EventCounter (members from its callers).
package com.bytedance.sdk.openadsdk.report.counter;

public class EventCounter {
    public EventCounter() {
    }
    public static org.json.JSONObject buildParams(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p0, Object p1, int p2, int p3, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p4) { return null; }
    public static void countEnd(com.bytedance.sdk.openadsdk.report.event.EventWrapper<com.bytedance.sdk.openadsdk.ln.event.VideoEndStats> p0) {}
    public static void countFailure(com.bytedance.sdk.openadsdk.report.event.EventWrapper<com.bytedance.sdk.openadsdk.ln.event.VideoEvent> p0) {}
    public static void countLoad(com.bytedance.sdk.openadsdk.report.event.EventWrapper<com.bytedance.sdk.openadsdk.ln.event.FileEvent> p0) {}
    public static void countPlay(com.bytedance.sdk.openadsdk.report.event.EventWrapper<com.bytedance.sdk.openadsdk.ln.event.CacheEvent> p0) {}
}
