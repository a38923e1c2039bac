// Stand-in for the Pangle ad SDK class VideoStateCallback (members from its callers).
package com.bykv.vk.openvk.component.video.api.controller.callback;

public class VideoStateCallback {
    public VideoStateCallback() {
    }
}
