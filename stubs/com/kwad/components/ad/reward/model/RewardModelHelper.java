// Stand-in for the Kuaishou ad SDK class RewardModelHelper (members from its callers).
package com.kwad.components.ad.reward.model;

public class RewardModelHelper {
    public RewardModelHelper() {
    }
    public static java.lang.Object getCounterValue() { return null; }
    public static void openRewardPage(java.lang.Object context) {}
}
