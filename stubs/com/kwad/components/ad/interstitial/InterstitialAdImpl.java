// Stand-in for the Kuaishou ad SDK class InterstitialAdImpl (members from its callers).
package com.kwad.components.ad.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;

public class InterstitialAdImpl implements KsInterstitialAd {
    private AdInteractionListener listener;

    public InterstitialAdImpl() {
    }
    public InterstitialAdImpl(com.kwad.sdk.internal.api.SceneImpl p0, com.kwad.sdk.core.response.model.AdResultData p1) {
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener p0) {
        listener = p0;
    }

    // Shown, then closed at once.
    @Override
    public void showInterstitialAd(android.app.Activity p0, com.kwad.sdk.api.KsVideoPlayConfig p1) {
        if (listener != null) {
            listener.onAdShow();
            listener.onAdClosed();
        }
    }
}
