// Stand-in for the Kuaishou ad SDK class RewardExtraInfo (members from its callers).
package com.kwad.components.ad.reward.extra;

public class RewardExtraInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public RewardExtraInfo() {
    }
}
