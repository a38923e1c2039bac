// Stand-in for the Kuaishou ad SDK class RewardEndPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter;

public class RewardEndPresenter extends com.kwad.sdk.mvp.Presenter {
    public RewardEndPresenter() {
    }
}
