// Stand-in for the Pangle ad SDK class AdViewBridge (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.api.wrapper;

public class AdViewBridge {
    public AdViewBridge() {
    }
    public AdViewBridge(com.bykv.vk.openvk.api.proto.Bridge p0) {
    }
    public void onDownloadActive(long p0, long p1, String p2, String p3) {}
    public void onDownloadFailed(long p0, long p1, String p2, String p3) {}
    public void onDownloadFinished(long p0, String p1, String p2) {}
    public void onDownloadPaused(long p0, long p1, String p2, String p3) {}
    public void onIdle() {}
    public void onInstalled(String p0, String p1) {}
}
