// Stand-in for the Kuaishou ad SDK class LiveInfoPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter.live;

public class LiveInfoPresenter extends com.kwad.sdk.mvp.Presenter {
    public LiveInfoPresenter() {
    }
}
