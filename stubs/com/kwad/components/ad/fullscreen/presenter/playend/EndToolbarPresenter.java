// Stand-in for the Kuaishou ad SDK class EndToolbarPresenter (members from its callers).
package com.kwad.components.ad.fullscreen.presenter.playend;

public class EndToolbarPresenter extends com.kwad.sdk.mvp.Presenter {
    public EndToolbarPresenter() {
    }
}
