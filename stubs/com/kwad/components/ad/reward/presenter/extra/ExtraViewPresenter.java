// Stand-in for the Kuaishou ad SDK class ExtraViewPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter.extra;

public class ExtraViewPresenter extends com.kwad.sdk.mvp.Presenter {
    public ExtraViewPresenter() {
    }
    public ExtraViewPresenter(com.kwad.sdk.core.response.model.AdTemplate adTemplate, boolean p1) {
    }
}
