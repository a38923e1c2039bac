// Stand-in for the myTarget SDK's InterstitialAd class (the project only names it and its listener).
package com.my.target.ads;

public class InterstitialAd extends BaseInterstitialAd {
    public interface InterstitialAdListener {
    }
}
