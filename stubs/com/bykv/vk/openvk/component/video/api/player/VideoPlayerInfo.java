// Stand-in for the Pangle ad SDK class VideoPlayerInfo (members from its callers).
package com.bykv.vk.openvk.component.video.api.player;

public class VideoPlayerInfo {
    public VideoPlayerInfo() {
    }
}
