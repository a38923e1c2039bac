// Stand-in for the Pangle ad SDK class EventWrapper (members from its callers).
package com.bytedance.sdk.openadsdk.report.event;

public class EventWrapper<T0> {
    public EventWrapper() {
    }
    public EventWrapper(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, String p1, org.json.JSONObject p2, com.bytedance.sdk.openadsdk.ln.event.BaseEvent p3) {
    }
    public EventWrapper(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, String p1, org.json.JSONObject p2, com.bytedance.sdk.openadsdk.ln.event.CacheEvent p3) {
    }
    public EventWrapper(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, String p1, org.json.JSONObject p2, com.bytedance.sdk.openadsdk.ln.event.VideoEvent p3) {
    }
}
