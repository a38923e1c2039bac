// Stand-in for the Kuaishou ad SDK class RewardActionHandler (members from its callers).
package com.kwad.components.ad.reward.webjs.dialog;

public class RewardActionHandler {
    public RewardActionHandler() {
    }
}
