// Stand-in for the Kuaishou ad SDK class TkToolbarPresenter (members from its callers).
package com.kwad.components.ad.fullscreen.presenter.tk;

public class TkToolbarPresenter extends com.kwad.sdk.mvp.Presenter {
    public TkToolbarPresenter() {
    }
}
