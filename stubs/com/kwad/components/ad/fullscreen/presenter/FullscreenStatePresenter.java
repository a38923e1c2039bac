// Stand-in for the Kuaishou ad SDK class FullscreenStatePresenter (members from its callers).
package com.kwad.components.ad.fullscreen.presenter;

public class FullscreenStatePresenter extends com.kwad.sdk.mvp.Presenter {
    public FullscreenStatePresenter() {
    }
}
