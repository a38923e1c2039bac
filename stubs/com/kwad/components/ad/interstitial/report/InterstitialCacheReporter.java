// Stand-in for the Kuaishou ad SDK class InterstitialCacheReporter (members from its callers).
package com.kwad.components.ad.interstitial.report;

public class InterstitialCacheReporter {
    public InterstitialCacheReporter() {
    }
    public static com.kwad.components.ad.interstitial.report.InterstitialCacheReporter getInstance() { return null; }
    public void reportCacheFailed(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.String p1) {}
    public void reportCacheStart(com.kwad.sdk.core.response.model.AdTemplate p0) {}
}
