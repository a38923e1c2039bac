// Stand-in for the vivo ad SDK class InterstitialAdInteractionWrapper (members from its callers).
package com.ae.ks.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;

public class InterstitialAdInteractionWrapper implements KsInterstitialAd.AdInteractionListener {
    private KsInterstitialAd.AdInteractionListener listener;

    public InterstitialAdInteractionWrapper() {
    }
    public InterstitialAdInteractionWrapper(KsInterstitialAd.AdInteractionListener delegate, java.lang.String posId) {
        listener = delegate;
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
