// Stand-in for the Kuaishou ad SDK class InterstitialPlayInfo (members from its callers).
package com.kwad.components.ad.interstitial.model;

public class InterstitialPlayInfo {
    public int playIntValue1;
    public int playIntValue2;
    public long playLongValue;
    public InterstitialPlayInfo() {
    }
}
