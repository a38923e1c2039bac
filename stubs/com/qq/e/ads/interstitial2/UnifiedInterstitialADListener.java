// Stand-in for the GDT SDK's UnifiedInterstitialADListener class (the project only names it).
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialADListener {
}
