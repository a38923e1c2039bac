// Stand-in for the Kuaishou ad SDK class VideoProgressPresenter (members from its callers).
package com.kwad.components.ad.reward.presenter;

public class VideoProgressPresenter extends com.kwad.sdk.mvp.Presenter {
    public VideoProgressPresenter() {
    }
}
