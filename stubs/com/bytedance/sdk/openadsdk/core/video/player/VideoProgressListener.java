// Stand-in for the Pangle ad SDK class VideoProgressListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.player;

public class VideoProgressListener implements com.bytedance.sdk.openadsdk.core.video.controller.VideoController {
    public VideoProgressListener() {
    }
    public java.util.Map<String, Object> getExtras() { return null; }
    public int getPlayState() { return 0; }
    public long getPosition() { return 0L; }
    public long getProgress() { return 0L; }
    public int getState() { return 0; }
    public boolean isComplete() { return false; }
    public boolean isFinishRequested() { return false; }
    public boolean isPlayerReady() { return false; }
    public void onVideoClose() {}
    public void onVideoComplete() {}
    public void onVideoProgress(long current, long duration) {}
    public void onVideoRestart() {}
    public void onVideoResume() {}
    public void onVideoStart() {}
    public boolean shouldIntercept() { return false; }
    public boolean shouldResume() { return false; }
}
