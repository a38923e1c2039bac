// Stand-in for the Kuaishou ad SDK class PreLandingPagePresenter (members from its callers).
package com.kwad.components.ad.reward.presenter.prelanding;

public class PreLandingPagePresenter extends com.kwad.sdk.mvp.Presenter {
    public PreLandingPagePresenter() {
    }
    public java.lang.Object handleBackPress() { return null; }
}
