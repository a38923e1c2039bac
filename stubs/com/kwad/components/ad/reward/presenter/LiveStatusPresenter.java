// Stand-in for the Kuaishou ad SDK class LiveStatusPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter;

public class LiveStatusPresenter extends com.kwad.sdk.mvp.Presenter {
    public LiveStatusPresenter() {
    }
}
