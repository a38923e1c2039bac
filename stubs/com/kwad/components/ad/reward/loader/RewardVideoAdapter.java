// Stand-in for the Kuaishou ad SDK class RewardVideoAdapter (members from its callers).
package com.kwad.components.ad.reward.loader;

public class RewardVideoAdapter implements com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener {
    public RewardVideoAdapter() {
    }
    public RewardVideoAdapter(java.lang.Object posId, com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener listener) {
    }
}
