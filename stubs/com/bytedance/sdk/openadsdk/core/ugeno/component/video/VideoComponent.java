// Stand-in for the Pangle ad SDK class VideoComponent (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.component.video;

public class VideoComponent {
    public VideoComponent() {
    }
    public void bindMultiProcessData(com.bytedance.sdk.openadsdk.core.multipro.model.MultiProcessData p0) {}
    public boolean isMute() { return vMute; }
    public void onDestroy() {}
    public void onPause() {}
    public void play() {}
    public void setAutoPlay(boolean p0) { this.vAutoPlay = p0; }
    public void setMute(boolean p0) { this.vMute = p0; }
    private boolean vAutoPlay;
    private boolean vMute;
}
