// Stand-in for the Kuaishou ad SDK class TkImageBasePresenter (members from its callers).
package com.kwad.components.ad.reward.presenter.tk;

public class TkImageBasePresenter extends com.kwad.sdk.mvp.Presenter {
    public TkImageBasePresenter() {
    }
}
