// Stand-in for the Pangle ad SDK class ActivityRenderBridge (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api;

public class ActivityRenderBridge {
    public ActivityRenderBridge() {
    }
    public Object applyHandler(com.bytedance.sdk.openadsdk.render.api.proto.callback.WindowConfig p0) { return null; }
    public void applyViewBridge(com.bytedance.sdk.openadsdk.bridge.api.listener.AdViewBridge p0) {}
    public void bindActivity(android.app.Activity p0, com.bytedance.sdk.openadsdk.dislike.sender.DislikeBridgeSender p1) {}
    public void bindDialog(android.app.Dialog p0, int[] p1) {}
    public com.bytedance.sdk.openadsdk.bridge.view.DislikeInfo getDislikeInfo(android.app.Activity p0) { return null; }
    public void onAttach() {}
    public void onDetach() {}
    public void setActivity(android.app.Activity p0) { this.vActivity = p0; }
    private android.app.Activity vActivity;
}
