// Stand-in for the Kuaishou ad SDK class RewardActionBarControl (members from its callers).
// @gen
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

public class RewardActionBarControl {
    public RewardActionBarControl() {
    }
    public static class ShowActionBarResult {
        public ShowActionBarResult() {
        }
    }
}
