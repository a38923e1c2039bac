// Stand-in for the Kuaishou ad SDK class TkCommonPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter.tk;

public class TkCommonPresenter extends com.kwad.sdk.mvp.Presenter {
    public TkCommonPresenter() {
    }
}
