// Stand-in for the Pangle ad SDK class ReportParamBuilder (members from its callers).
package com.bytedance.sdk.openadsdk.core.action;

public class ReportParamBuilder {
    public ReportParamBuilder() {
    }
    public static void applyResult(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo, org.json.JSONObject rspBody, int retries, int errorCode) {}
    public org.json.JSONObject build(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo) { return null; }
}
