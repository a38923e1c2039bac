// Stand-in for the Kuaishou ad SDK class LiveTkPresenter (members from its callers).
package com.kwad.components.ad.fullscreen.presenter.tk;

public class LiveTkPresenter extends com.kwad.components.ad.reward.presenter.tk.TkBasePresenter {
    public LiveTkPresenter() {
    }
}
