// Stand-in for the Vungle SDK's InterstitialAd class (the project only names it).
package com.vungle.ads;

public class InterstitialAd {
}
