// Stand-in for the Kuaishou ad SDK class RewardManager (members from its callers).
package com.kwad.components.ad.reward;

public class RewardManager {
    public RewardManager() {
    }
    private static final com.kwad.components.ad.reward.RewardManager INSTANCE = new com.kwad.components.ad.reward.RewardManager();
    public static com.kwad.components.ad.reward.RewardManager getInstance() { return INSTANCE; }
    public void notifyRewardVerify() {}
}
