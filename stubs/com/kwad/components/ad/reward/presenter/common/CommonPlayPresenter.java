// Stand-in for the Kuaishou ad SDK class CommonPlayPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter.common;

public class CommonPlayPresenter extends com.kwad.sdk.mvp.Presenter {
    public CommonPlayPresenter() {
    }
}
