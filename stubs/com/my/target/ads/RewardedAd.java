// Stand-in for the myTarget SDK's RewardedAd class (the project only names it and its listener).
package com.my.target.ads;

public class RewardedAd extends BaseInterstitialAd {
    public interface RewardedAdListener {
    }
}
