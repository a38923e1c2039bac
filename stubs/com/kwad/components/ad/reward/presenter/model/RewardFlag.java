// Stand-in for the Kuaishou ad SDK class RewardFlag (members from its callers).
package com.kwad.components.ad.reward.presenter.model;

public class RewardFlag {
    public boolean flag;
    public RewardFlag() {
    }
}
