// Stand-in for the Pangle ad SDK class VideoAdLoadListener (members from its callers).
package com.bykv.vk.openvk.component.video.api.player.listener;

public interface VideoAdLoadListener {
    void onVideoLoad();
    void onVideoError(int errorCode, int extraCode);
}
