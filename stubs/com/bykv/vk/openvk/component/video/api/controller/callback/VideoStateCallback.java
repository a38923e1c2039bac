// Stand-in for the Pangle video SDK's state callback (members from its callers).
package com.bykv.vk.openvk.component.video.api.controller.callback;

public interface VideoStateCallback {
}
