// Stand-in for the Pangle ad SDK class NativeVideoView (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoView extends com.bykv.vk.openvk.component.video.api.view.RenderView {
    public NativeVideoView() {
    }
    public Object getSurfaceView() { return null; }
    public boolean isShowing() { return false; }
    public void setSoundEnabled(boolean soundEnabled) { this.vSoundEnabled = soundEnabled; }
    private boolean vSoundEnabled;
}
