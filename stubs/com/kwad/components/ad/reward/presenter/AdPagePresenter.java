// Stand-in for the Kuaishou ad SDK class AdPagePresenter (members from its callers).
package com.kwad.components.ad.reward.presenter;

public class AdPagePresenter extends com.kwad.sdk.mvp.Presenter {
    public AdPagePresenter() {
    }
    public static void showAdPage(com.kwad.components.ad.reward.RewardActionHandler actionHandler) {}
}
