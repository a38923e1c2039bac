// Stand-in for the Kuaishou ad SDK class FullscreenTkPresenter (members from its callers).
package com.kwad.components.ad.fullscreen.presenter.tk;

public class FullscreenTkPresenter extends com.kwad.sdk.mvp.Presenter {
    public FullscreenTkPresenter() {
    }
}
