// Stand-in for the Pangle ad SDK's skip and dislike buttons of a reward video.
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

public class RewardSkipView {
    private boolean dislikeVisible;
    private boolean skipVisible;

    public void setDislikeVisible(boolean visible) { this.dislikeVisible = visible; }
    public boolean isDislikeVisible() { return dislikeVisible; }
    public void setSkipVisible(boolean visible) { this.skipVisible = visible; }
    public boolean isSkipVisible() { return skipVisible; }
}
