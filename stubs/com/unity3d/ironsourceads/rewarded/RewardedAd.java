// Stand-in for the mediation SDK's bidding API rewarded ad.
package com.unity3d.ironsourceads.rewarded;

public class RewardedAd {
    private final String adInfo;

    public RewardedAd(String adInfo) {
        this.adInfo = adInfo;
    }

    public String getAdInfo() {
        return adInfo;
    }
}
