// Stand-in for the Kuaishou ad SDK class BaseRewardCard (members from its callers).
package com.kwad.components.ad.reward.n;

public class BaseRewardCard {
    public BaseRewardCard() {
    }
    public void bind(com.kwad.components.ad.reward.presenter.Config config) {}
    public android.view.View getRootView() { return null; }
}
