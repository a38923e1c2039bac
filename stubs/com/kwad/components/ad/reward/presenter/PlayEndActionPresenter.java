// Stand-in for the Kuaishou ad SDK class PlayEndActionPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter;

public class PlayEndActionPresenter extends com.kwad.sdk.mvp.Presenter {
    public PlayEndActionPresenter() {
    }
    public PlayEndActionPresenter(java.lang.Object actionHandler) {
    }
}
