// Stand-in for the mediation SDK's bidding API interstitial load listener.
package com.unity3d.ironsourceads.interstitial;

import com.valnezo.mediationsdk.logger.IronSourceError;

public interface InterstitialAdLoaderListener {
    void onInterstitialAdLoaded(InterstitialAd interstitialAd);

    void onInterstitialAdLoadFailed(IronSourceError error);
}
