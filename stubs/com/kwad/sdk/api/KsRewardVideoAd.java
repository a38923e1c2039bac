// Stand-in for the Kuaishou ad SDK class KsRewardVideoAd (members from its callers).
package com.kwad.sdk.api;

public class KsRewardVideoAd extends com.kwad.components.ad.reward.RewardVideoAdImpl {
    public KsRewardVideoAd() {
    }
}
