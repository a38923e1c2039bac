// Stand-in for the Kuaishou ad SDK class RewardInfo (members from its callers).
package com.kwad.components.ad.reward.card.info;

public class RewardInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String value;
    public RewardInfo() {
    }
}
