// Stand-in for the Pangle ad SDK class ReportParamBuilder (members from its callers).
package com.bytedance.sdk.openadsdk.core.action;

public class ReportParamBuilder {
    public ReportParamBuilder() {
    }
    public static void applyResult(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p0, org.json.JSONObject p1, int p2, int p3) {}
    public org.json.JSONObject build(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p0) { return null; }
}
