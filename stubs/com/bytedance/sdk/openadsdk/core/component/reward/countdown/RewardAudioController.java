// Stand-in for the Pangle ad SDK's audio switch of a reward video screen.
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

public class RewardAudioController {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
}
