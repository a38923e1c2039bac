// Stand-in for the Pangle ad SDK class VideoReportListener (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.nativead.video.report;

public class VideoReportListener {
    public VideoReportListener() {
    }
    public String getVideoUrl() { return null; }
    public void onPlayBreak(long p0) {}
    public void onPlayComplete() {}
    public void onPlayContinue(long p0) {}
    public void onPlayError(long p0, int p1, int p2) {}
    public void onPlayFailed(int p0, int p1) {}
    public void onPlayLoad() {}
    public void onPlayPause(long p0) {}
    public void onPlayStart() {}
}
