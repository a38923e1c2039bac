// Stand-in for the Pangle ad SDK class VideoWidget (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.video;

public class VideoWidget {
    public VideoWidget() {
    }
    public boolean isMuted() { return vMuted; }
    public Object pause() { return null; }
    public void pauseVideo() {}
    public void play() {}
    public void resumeVideo() {}
    public void setExtraParams(java.util.Map<String,Object> extraParams) { this.vExtraParams = extraParams; }
    public void setMute(boolean mute) { this.vMute = mute; }
    public void setMuted(boolean muted) { this.vMuted = muted; }
    public void startVideo() {}
    public Object stopVideo() { return null; }
    private java.util.Map<String,Object> vExtraParams;
    private boolean vMute;
    private boolean vMuted;
}
