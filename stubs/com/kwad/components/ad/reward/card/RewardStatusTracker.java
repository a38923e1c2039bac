// Stand-in for the Kuaishou ad SDK class RewardStatusTracker (members from its callers).
package com.kwad.components.ad.reward.card;

public class RewardStatusTracker {
    public RewardStatusTracker() {
    }
}
