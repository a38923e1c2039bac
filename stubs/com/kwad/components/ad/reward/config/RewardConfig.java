// Stand-in for the Kuaishou ad SDK class RewardConfig (members from its callers).
package com.kwad.components.ad.reward.config;

public class RewardConfig {
    public RewardConfig() {
    }
    public static void init() {}
}
