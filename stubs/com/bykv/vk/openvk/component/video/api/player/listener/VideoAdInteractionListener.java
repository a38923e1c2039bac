// Stand-in for the Pangle ad SDK class VideoAdInteractionListener (members from its callers).
package com.bykv.vk.openvk.component.video.api.player.listener;

public interface VideoAdInteractionListener {
    void onVideoAdPaused();
    void onVideoAdStartPlay();
    void onVideoAdContinuePlay();
    void onVideoAdComplete();
    void onProgressUpdate(long current, long duration);
}
