// Stand-in for the Kuaishou ad SDK class VideoPlayPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter;

public class VideoPlayPresenter extends com.kwad.sdk.mvp.Presenter {
    public VideoPlayPresenter() {
    }
}
