// Stand-in for the Pangle ad SDK class LiveVideoPlayer (members from its callers).
package com.bytedance.sdk.component.player.live;

public class LiveVideoPlayer {
    public LiveVideoPlayer() {
    }
    public LiveVideoPlayer(android.content.Context p0, boolean p1, long p2, org.json.JSONObject p3) {
    }
}
