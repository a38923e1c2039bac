// Stand-in for the Pangle ad SDK class ActivityRenderBridge (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api;

public class ActivityRenderBridge {
    public ActivityRenderBridge() {
    }
    public Object applyHandler(com.bytedance.sdk.openadsdk.render.api.proto.callback.WindowConfig windowConfig) { return null; }
    public void applyViewBridge(com.bytedance.sdk.openadsdk.bridge.api.listener.AdViewBridge viewBridge) {}
    public void bindActivity(android.app.Activity activity, com.bytedance.sdk.openadsdk.dislike.sender.DislikeBridgeSender dialogListener) {}
    public void bindDialog(android.app.Dialog dialog, int[] location) {}
    public com.bytedance.sdk.openadsdk.bridge.view.DislikeInfo getDislikeInfo(android.app.Activity activity) { return null; }
    public void onAttach() {}
    public void onDetach() {}
    public void setActivity(android.app.Activity activity) { this.vActivity = activity; }
    private android.app.Activity vActivity;
}
