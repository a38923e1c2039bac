// Stand-in for the Kuaishou ad SDK class RewardModelInfo (members from its callers).
package com.kwad.components.ad.reward.model;

public class RewardModelInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public int intValue;
    public long longValue;
    public RewardModelInfo() {
    }
}
