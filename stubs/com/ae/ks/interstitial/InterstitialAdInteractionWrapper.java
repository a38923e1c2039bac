// Stand-in for the vivo ad SDK class InterstitialAdInteractionWrapper (members from its callers).
package com.ae.ks.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;

public class InterstitialAdInteractionWrapper implements KsInterstitialAd.AdInteractionListener {
    private KsInterstitialAd.AdInteractionListener listener;

    public InterstitialAdInteractionWrapper() {
    }
    public InterstitialAdInteractionWrapper(KsInterstitialAd.AdInteractionListener p0, java.lang.String p1) {
        listener = p0;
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
