// Stand-in for the Kuaishou ad SDK class RewardBasePresenter (members from its callers).
package com.kwad.components.ad.reward.presenter;

public class RewardBasePresenter extends com.kwad.sdk.mvp.Presenter {
    public com.kwad.components.ad.reward.RewardActionHandler actionHandler;
    public com.kwad.components.ad.reward.RewardActionHandler rewardActionHandler;
    public RewardBasePresenter() {
    }
    public int compareTo(java.lang.Object other) { return 0; }
    public int getPriority() { return 0; }
    public int getTipsHeight() { return 0; }
    public void onPlayEndPageShow() {}
    public void onPlayableHidden() {}
    public void onPlayableRequested(com.kwad.components.core.playable.PlayableSource source, com.kwad.components.ad.reward.listener.PlayableRequestCallback callback) {}
    public void onPlayableShown() {}
    public void onReset() {}
    public void onShake(double acceleration) {}
    public void onViewClicked(android.view.View view) {}
    public void onViewSwiped(android.view.View view) {}
}
