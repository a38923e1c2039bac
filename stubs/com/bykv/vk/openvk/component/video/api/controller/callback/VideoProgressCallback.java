// Stand-in for the Pangle ad SDK class VideoProgressCallback (members from its callers).
package com.bykv.vk.openvk.component.video.api.controller.callback;

public class VideoProgressCallback {
    public VideoProgressCallback() {
    }
    public void onControlsHidden() {}
    public void onProgress(long p0, long p1) {}
}
