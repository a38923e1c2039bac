// Stand-in for the Pangle SDK's live stream player (members from its callers).
package com.bytedance.sdk.component.player.live;

public class LiveVideoPlayer implements com.bykv.vk.openvk.component.video.api.IVideoPlayer {
    public LiveVideoPlayer() {
    }
    public LiveVideoPlayer(android.content.Context p0, boolean p1, long p2, org.json.JSONObject p3) {}
}
