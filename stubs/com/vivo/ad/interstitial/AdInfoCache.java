// Stand-in for the vivo ad SDK's interstitial ad info holder (passed to the view, not read by it).
package com.vivo.ad.interstitial;

public class AdInfoCache {
}
