// Stand-in for the Kuaishou ad SDK class LiveVideoPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter.live;

public class LiveVideoPresenter extends com.kwad.sdk.mvp.Presenter {
    public LiveVideoPresenter() {
    }
}
