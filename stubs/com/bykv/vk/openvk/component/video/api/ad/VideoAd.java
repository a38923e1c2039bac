// Stand-in for the Pangle ad SDK class VideoAd (members from its callers).
package com.bykv.vk.openvk.component.video.api.ad;

public interface VideoAd {
    boolean hasPlayStarted();
    int getVideoHeight();
    int getVideoWidth();
    double getVideoDuration();
    void setVideoAdListener(com.bytedance.sdk.openadsdk.bridge.nativead.video.listener.NativeVideoAdListener listener);
    void setVideoCountdownListener(com.bytedance.sdk.openadsdk.bridge.nativead.video.listener.VideoCountdownListener listener);
    com.bytedance.sdk.openadsdk.bridge.nativead.video.report.VideoReportListener getVideoReportListener();
}
