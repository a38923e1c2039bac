// Stand-in for the Pangle ad SDK's overlay manager of a reward video: reports whether the player is ready.
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

public class RewardOverlayManager {
    private boolean playerReady;
    private boolean showing;

    public void show() { showing = true; }
    public void dismiss() { showing = false; }
    public boolean isShowing() { return showing; }

    public void setPlayerReady(boolean playerReady) { this.playerReady = playerReady; }
    public boolean isPlayerReady() { return playerReady; }
}
