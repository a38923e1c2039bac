// Stand-in for the Pangle ad SDK class FullScreenVideoPlayer (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.player;

public class FullScreenVideoPlayer {
    public FullScreenVideoPlayer() {
    }
    public FullScreenVideoPlayer(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, android.widget.FrameLayout p1, com.bytedance.sdk.openadsdk.core.adconfig.Config p2, com.bytedance.sdk.openadsdk.core.render.ClickActionListener p3) {
    }
}
