// Stand-in for the Pangle ad SDK class SystemVideoPlayer (members from its callers).
package com.bykv.vk.openvk.component.video.impl.player;

public class SystemVideoPlayer {
    public SystemVideoPlayer() {
    }
    public SystemVideoPlayer(String p0) {
    }
}
