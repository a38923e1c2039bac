// Stand-in for the Kuaishou ad SDK class FullscreenInteractivePresenter (members from its callers).
package com.kwad.components.ad.fullscreen.presenter.playdetail;

public class FullscreenInteractivePresenter extends com.kwad.sdk.mvp.Presenter {
    public FullscreenInteractivePresenter() {
    }
}
