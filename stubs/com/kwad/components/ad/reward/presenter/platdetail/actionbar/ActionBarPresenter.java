// Stand-in for the Kuaishou ad SDK class ActionBarPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

public class ActionBarPresenter extends com.kwad.sdk.mvp.Presenter {
    public ActionBarPresenter() {
    }
}
