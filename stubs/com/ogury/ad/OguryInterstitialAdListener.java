// Stand-in for the Ogury SDK's interstitial ad listener (the project only names it).
package com.ogury.ad;

public interface OguryInterstitialAdListener {
}
