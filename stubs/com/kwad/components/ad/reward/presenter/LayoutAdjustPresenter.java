// Stand-in for the Kuaishou ad SDK class LayoutAdjustPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter;

public class LayoutAdjustPresenter extends com.kwad.sdk.mvp.Presenter {
    public LayoutAdjustPresenter() {
    }
    public LayoutAdjustPresenter(com.kwad.sdk.core.response.model.AdInfo adInfo, android.view.ViewGroup rootView) {
    }
}
