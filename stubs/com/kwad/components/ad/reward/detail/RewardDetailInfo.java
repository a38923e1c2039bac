// Stand-in for the Kuaishou ad SDK class RewardDetailInfo (members from its callers).
package com.kwad.components.ad.reward.detail;

public class RewardDetailInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public RewardDetailInfo() {
    }
}
