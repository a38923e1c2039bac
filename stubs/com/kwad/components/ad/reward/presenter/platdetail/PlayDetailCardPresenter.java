// Stand-in for the Kuaishou ad SDK class PlayDetailCardPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter.platdetail;

public class PlayDetailCardPresenter extends com.kwad.sdk.mvp.Presenter {
    public PlayDetailCardPresenter() {
    }
}
