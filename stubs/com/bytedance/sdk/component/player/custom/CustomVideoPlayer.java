// Stand-in for the Pangle ad SDK class CustomVideoPlayer (members from its callers).
package com.bytedance.sdk.component.player.custom;

public class CustomVideoPlayer {
    public CustomVideoPlayer() {
    }
    public CustomVideoPlayer(android.content.Context p0, String p1) {
    }
}
