// Stand-in for the Pangle ad SDK class VideoReportListener (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.nativead.video.report;

public class VideoReportListener {
    public VideoReportListener() {
    }
    public String getVideoUrl() { return null; }
    public void onPlayBreak(long position) {}
    public void onPlayComplete() {}
    public void onPlayContinue(long position) {}
    public void onPlayError(long position, int code, int extra) {}
    public void onPlayFailed(int code, int extra) {}
    public void onPlayLoad() {}
    public void onPlayPause(long position) {}
    public void onPlayStart() {}
}
