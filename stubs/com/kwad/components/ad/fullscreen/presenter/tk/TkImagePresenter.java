// Stand-in for the Kuaishou ad SDK class TkImagePresenter (members from its callers).
package com.kwad.components.ad.fullscreen.presenter.tk;

public class TkImagePresenter extends com.kwad.components.ad.reward.presenter.tk.TkImageBasePresenter {
    public TkImagePresenter() {
    }
}
