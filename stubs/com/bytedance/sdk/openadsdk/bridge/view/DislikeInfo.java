// Stand-in for the Pangle ad SDK class DislikeInfo (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.view;

public class DislikeInfo {
    public DislikeInfo() {
    }
    public void dismiss() {}
    public static int getLiveType(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return 0; }
    public boolean isDismissible() { return false; }
    public static boolean isLiveAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
    public void setSender(com.bytedance.sdk.openadsdk.dislike.sender.DislikeBridgeSender p0) { this.vSender = p0; }
    public void setTitle(String p0) { this.vTitle = p0; }
    public void show() {}
    private com.bytedance.sdk.openadsdk.dislike.sender.DislikeBridgeSender vSender;
    private String vTitle;
}
