// Stand-in for the Kuaishou ad SDK class RewardManager (members from its callers).
package com.kwad.components.ad.reward;

public class RewardManager {
    public RewardManager() {
    }
    public static com.kwad.components.ad.reward.RewardManager getInstance() { return null; }
    public void notifyRewardVerify() {}
}
