// Stand-in for the Kuaishou ad SDK class LiveActionPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter.live;

public class LiveActionPresenter extends com.kwad.sdk.mvp.Presenter {
    public LiveActionPresenter() {
    }
}
