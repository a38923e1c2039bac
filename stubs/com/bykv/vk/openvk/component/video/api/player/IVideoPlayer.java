// Stand-in for the Pangle ad SDK class IVideoPlayer (members from its callers).
package com.bykv.vk.openvk.component.video.api.player;

public class IVideoPlayer {
    public IVideoPlayer() {
    }
    public long getBufferedLength() { return 0L; }
    public com.bykv.vk.openvk.component.video.api.VideoCacheInfo getCacheInfo() { return null; }
    public long getCurrentPosition() { return 0L; }
    public long getDuration() { return 0L; }
    public int getPlayState() { return 0; }
    public com.bykv.vk.openvk.component.video.api.player.VideoPlayerInfo getPlayerInfo() { return null; }
    public int getVideoSize() { return 0; }
    public boolean isBuffering() { return false; }
    public boolean isDurationKnown() { return false; }
    public boolean isLooping() { return false; }
    public boolean isPaused() { return vPaused; }
    public boolean isPrepared() { return false; }
    public void pause() {}
    public boolean play(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p0) { return false; }
    public void playFromStart() {}
    public void release() {}
    public void resume() {}
    public void seekTo(long p0) {}
    public void setExtras(java.util.Map<String,Object> p0) { this.vExtras = p0; }
    public void setListener(com.bytedance.sdk.openadsdk.core.component.reward.controller.Listener p0) { this.vListener = p0; }
    public void setPaused(boolean p0) { this.vPaused = p0; }
    public void setVolume(int p0) { this.vVolume = p0; }
    public void start() {}
    private java.util.Map<String,Object> vExtras;
    private com.bytedance.sdk.openadsdk.core.component.reward.controller.Listener vListener;
    private boolean vPaused;
    private int vVolume;
    public static interface Listener {
    }
}
