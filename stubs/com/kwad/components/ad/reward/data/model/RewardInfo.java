// Stand-in for the Kuaishou ad SDK class RewardInfo (members from its callers).
package com.kwad.components.ad.reward.data.model;

public class RewardInfo {
    public java.lang.String value;
    public RewardInfo() {
    }
}
