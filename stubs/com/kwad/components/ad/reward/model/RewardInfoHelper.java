// Stand-in for the Kuaishou ad SDK class RewardInfoHelper (members from its callers).
package com.kwad.components.ad.reward.model;

public class RewardInfoHelper {
    public RewardInfoHelper() {
    }
    public static java.lang.Object getRewardInfo() { return null; }
    public static void performAction(java.lang.Object context) {}
}
