// Stand-in for the Pangle ad SDK class FullScreenListener (members from its callers).
package com.bykv.vk.openvk.component.video.api.controller.callback;

public class FullScreenListener {
    public FullScreenListener() {
    }
}
