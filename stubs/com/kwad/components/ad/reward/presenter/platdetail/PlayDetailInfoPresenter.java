// Stand-in for the Kuaishou ad SDK class PlayDetailInfoPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter.platdetail;

public class PlayDetailInfoPresenter extends com.kwad.sdk.mvp.Presenter {
    public PlayDetailInfoPresenter() {
    }
}
