// Stand-in for the FairBid SDK's InterstitialListener interface (the project only names it).
package com.fyber.fairbid.ads.interstitial;

public interface InterstitialListener {
}
