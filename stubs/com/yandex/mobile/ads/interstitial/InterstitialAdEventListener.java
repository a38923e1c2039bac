// Stand-in for the Yandex ads SDK's InterstitialAdEventListener interface (the project only names it).
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
}
