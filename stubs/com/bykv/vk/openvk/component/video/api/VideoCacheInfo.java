// Stand-in for the Pangle ad SDK class VideoCacheInfo (members from its callers).
package com.bykv.vk.openvk.component.video.api;

public class VideoCacheInfo {
    public VideoCacheInfo() {
    }
    public long getCurrentPosition() { return 0L; }
    public long getDuration() { return 0L; }
    public int getHeight() { return 0; }
    public Object getSurfaceHolder() { return vSurfaceHolder; }
    public Object getSurfaceTexture() { return vSurfaceTexture; }
    public int getWidth() { return 0; }
    public boolean isAudioEnabled() { return false; }
    public boolean isCompleted() { return false; }
    public boolean isEnded() { return false; }
    public boolean isError() { return false; }
    public boolean isIdle() { return false; }
    public boolean isReady() { return false; }
    public void notifyScreenOff() {}
    public void refresh() {}
    public void setMuted(boolean muted) { this.vMuted = muted; }
    public void setPlaybackSpeed(float playbackSpeed) { this.vPlaybackSpeed = playbackSpeed; }
    public void setPlayerState(int playerState) { this.vPlayerState = playerState; }
    public void setSurfaceHolder(android.view.SurfaceHolder surfaceHolder) { this.vSurfaceHolder = surfaceHolder; }
    public void setSurfaceReady(boolean surfaceReady) { this.vSurfaceReady = surfaceReady; }
    public void setSurfaceTexture(android.graphics.SurfaceTexture surfaceTexture) { this.vSurfaceTexture = surfaceTexture; }
    private boolean vMuted;
    private float vPlaybackSpeed;
    private int vPlayerState;
    private android.view.SurfaceHolder vSurfaceHolder;
    private boolean vSurfaceReady;
    private android.graphics.SurfaceTexture vSurfaceTexture;
    public long getResumePosition() { return vResumePosition; }
    public void onLoopRestart() { this.vResumePosition = 0L; }
    private long vResumePosition;
    public float getPlaybackSpeed() { return vPlaybackSpeed; }
    public int getPlayerState() { return vPlayerState; }
}
