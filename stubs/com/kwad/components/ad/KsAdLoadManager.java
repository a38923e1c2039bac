// Stand-in for the Kuaishou ad SDK class KsAdLoadManager (members from its callers).
package com.kwad.components.ad;

public class KsAdLoadManager {
    public KsAdLoadManager() {
    }
    public void addAds(java.util.ArrayList p0) {}
    public void addLoadedAds(java.util.List p0) {}
    public static com.kwad.components.ad.KsAdLoadManager getInstance() { return null; }
    public java.lang.Object loadAd(java.lang.Object p0) { return null; }
}
