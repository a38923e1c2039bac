// Stand-in for the Pangle ad SDK class IVideoController (members from its callers).
package com.bykv.vk.openvk.component.video.api.controller;

public class IVideoController {
    public IVideoController() {
    }
}
