// Stand-in for the Kuaishou ad SDK class RewardDataInfo (members from its callers).
package com.kwad.components.ad.reward.data;

public class RewardDataInfo {
    public long duration;
    public int status;
    public RewardDataInfo() {
    }
}
