// Stand-in for the Kuaishou ad SDK class RewardModel (members from its callers).
package com.kwad.components.ad.reward.model;

public class RewardModel {
    public int intValue;
    public long longValue;
    public RewardModel() {
    }
}
