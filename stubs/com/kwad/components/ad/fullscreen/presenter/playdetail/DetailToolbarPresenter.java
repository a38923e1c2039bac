// Stand-in for the Kuaishou ad SDK class DetailToolbarPresenter (members from its callers).
package com.kwad.components.ad.fullscreen.presenter.playdetail;

public class DetailToolbarPresenter extends com.kwad.sdk.mvp.Presenter {
    public DetailToolbarPresenter() {
    }
}
