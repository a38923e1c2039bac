// Stand-in for the Pangle video SDK's full-screen listener (members from its callers).
package com.bykv.vk.openvk.component.video.api.controller.callback;

public interface FullScreenListener {
    void onFullScreenChanged(boolean fullScreen);
}
