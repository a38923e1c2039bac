// Stand-in for the Pangle ad SDK class EventWrapper (members from its callers).
package com.bytedance.sdk.openadsdk.report.event;

public class EventWrapper<T0> {
    public EventWrapper() {
    }
    public EventWrapper(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String adId, org.json.JSONObject extra, com.bytedance.sdk.openadsdk.ln.event.BaseEvent baseEvent) {
    }
    public EventWrapper(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String adId, org.json.JSONObject extra, com.bytedance.sdk.openadsdk.ln.event.CacheEvent baseEvent) {
    }
    public EventWrapper(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String adId, org.json.JSONObject extra, com.bytedance.sdk.openadsdk.ln.event.VideoEvent baseEvent) {
    }
}
