// Stand-in for the Kuaishou ad SDK class RewardStatePresenter (members from its callers).
package com.kwad.components.ad.reward.presenter;

public class RewardStatePresenter extends com.kwad.sdk.mvp.Presenter {
    public RewardStatePresenter() {
    }
}
