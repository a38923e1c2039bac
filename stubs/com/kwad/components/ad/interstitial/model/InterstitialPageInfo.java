// Stand-in for the Kuaishou ad SDK class InterstitialPageInfo (members from its callers).
package com.kwad.components.ad.interstitial.model;

public class InterstitialPageInfo {
    public int intValue;
    public long longValue;
    public InterstitialPageInfo() {
    }
}
