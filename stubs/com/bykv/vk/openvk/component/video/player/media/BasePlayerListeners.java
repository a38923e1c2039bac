// Stand-in for the Pangle SDK's BasePlayerListeners.
package com.bykv.vk.openvk.component.video.player.media;

public class BasePlayerListeners {
    private android.view.Surface surface;

    private com.bykv.vk.openvk.component.video.api.SpeedConfig speed2;

    private boolean screenOnWhilePlaying;

    private boolean muted;

    private boolean looping;

    private android.view.SurfaceHolder display;

    private String dataSource;

    private int videoWidth;

    private int videoHeight;

    private long duration;

    private long currentPosition;

    public long getCurrentPosition() {
        return currentPosition;
    }

    public long getDuration() {
        return duration;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void pause() {
    }

    public void prepareAsync() {
    }

    public void release() {
    }

    public void reset2() {
    }

    public void seekTo(long a0, int a1) {
    }

    public void setDataSource(String a0) {
        this.dataSource = a0;
    }

    public void setDisplay(android.view.SurfaceHolder a0) {
        this.display = a0;
    }

    public void setLooping(boolean a0) {
        this.looping = a0;
    }

    public void setMuted(boolean a0) {
        this.muted = a0;
    }

    public void setScreenOnWhilePlaying(boolean a0) {
        this.screenOnWhilePlaying = a0;
    }

    public void setSpeed2(com.bykv.vk.openvk.component.video.api.SpeedConfig a0) {
        this.speed2 = a0;
    }

    public void setSurface(android.view.Surface a0) {
        this.surface = a0;
    }

    public void start() {
    }

    public void stop() {
    }
}
