// Stand-in for the Pangle ad SDK class DislikeInfo (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.view;

public class DislikeInfo {
    public DislikeInfo() {
    }
    public void dismiss() {}
    public static int getLiveType(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return 0; }
    public boolean isDismissible() { return false; }
    public static boolean isLiveAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public void setSender(com.bytedance.sdk.openadsdk.dislike.sender.DislikeBridgeSender sender) { this.vSender = sender; }
    public void setTitle(String title) { this.vTitle = title; }
    public void show() {}
    private com.bytedance.sdk.openadsdk.dislike.sender.DislikeBridgeSender vSender;
    private String vTitle;
}
