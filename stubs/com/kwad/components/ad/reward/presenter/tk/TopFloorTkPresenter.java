// Stand-in for the Kuaishou ad SDK class TopFloorTkPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter.tk;

public class TopFloorTkPresenter extends com.kwad.sdk.mvp.Presenter {
    public TopFloorTkPresenter() {
    }
}
