// Stand-in for the Pangle ad SDK class NativeVideoView (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoView {
    public NativeVideoView() {
    }
    public boolean getSurfaceView() { return false; }
    public boolean isShowing() { return false; }
    public void setSoundEnabled(boolean p0) { this.vSoundEnabled = p0; }
    private boolean vSoundEnabled;
}
