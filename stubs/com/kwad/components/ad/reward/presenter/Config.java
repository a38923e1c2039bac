// Stand-in for the Kuaishou ad SDK class Config (members from its callers).
package com.kwad.components.ad.reward.presenter;

public class Config extends com.kwad.sdk.mvp.Presenter {
    public Config() {
    }
    public Config(com.kwad.sdk.core.response.model.AdTemplate adTemplate, boolean p1, boolean p2) {
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public boolean onBackPressed() { return false; }
}
