// Stand-in for the Kuaishou ad SDK class TopBarPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter;

public class TopBarPresenter extends com.kwad.sdk.mvp.Presenter {
    public TopBarPresenter() {
    }
}
