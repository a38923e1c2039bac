// Stand-in for the Pangle SDK's live stream player (members from its callers).
package com.bytedance.sdk.component.player.live;

public class LiveVideoPlayer implements com.bykv.vk.openvk.component.video.api.IVideoPlayer {
    public LiveVideoPlayer() {
    }
    public LiveVideoPlayer(android.content.Context context, boolean livePlayer, long cacheDuration, org.json.JSONObject playerConfig) {}
}
