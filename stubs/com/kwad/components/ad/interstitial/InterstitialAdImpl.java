// Stand-in for the Kuaishou ad SDK class InterstitialAdImpl (members from its callers).
package com.kwad.components.ad.interstitial;

public class InterstitialAdImpl {
    public InterstitialAdImpl() {
    }
    public InterstitialAdImpl(com.kwad.sdk.internal.api.SceneImpl p0, com.kwad.sdk.core.response.model.AdResultData p1) {
    }
}
