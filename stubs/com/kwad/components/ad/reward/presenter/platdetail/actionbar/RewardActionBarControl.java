// Stand-in for the Kuaishou ad SDK class RewardActionBarControl (members from its callers).
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

public class RewardActionBarControl {
    public RewardActionBarControl() {
    }
    public static class ShowActionBarResult {
        public ShowActionBarResult() {
        }
    }
}
