// Stand-in for the mediation SDK's bidding API interstitial ad.
package com.unity3d.ironsourceads.interstitial;

public class InterstitialAd {
    private final String adInfo;

    public InterstitialAd(String adInfo) {
        this.adInfo = adInfo;
    }

    public String getAdInfo() {
        return adInfo;
    }
}
