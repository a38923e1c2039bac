// Stand-in for the Pangle SDK's custom player (members from its callers).
package com.bytedance.sdk.component.player.custom;

public class CustomVideoPlayer implements com.bykv.vk.openvk.component.video.api.IVideoPlayer {
    public CustomVideoPlayer() {
    }
    public CustomVideoPlayer(android.content.Context context, String sceneId) {}
}
