// Stand-in for the Kuaishou ad SDK class InterstitialTrackInfo (members from its callers).
package com.kwad.components.ad.interstitial.track;

public class InterstitialTrackInfo {
    public int trackIntValue;
    public long trackLongValue;
    public InterstitialTrackInfo() {
    }
}
