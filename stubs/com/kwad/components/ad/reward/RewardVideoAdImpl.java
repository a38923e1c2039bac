// Stand-in for the Kuaishou ad SDK class RewardVideoAdImpl (members from its callers).
package com.kwad.components.ad.reward;

public class RewardVideoAdImpl {
    public RewardVideoAdImpl() {
    }
    public RewardVideoAdImpl(com.kwad.sdk.core.response.model.AdResultData p0) {
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
}
