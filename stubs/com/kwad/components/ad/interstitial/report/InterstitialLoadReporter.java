// Stand-in for the Kuaishou ad SDK class InterstitialLoadReporter (members from its callers).
package com.kwad.components.ad.interstitial.report;

public class InterstitialLoadReporter {
    public InterstitialLoadReporter() {
    }
    private static final com.kwad.components.ad.interstitial.report.InterstitialLoadReporter INSTANCE = new com.kwad.components.ad.interstitial.report.InterstitialLoadReporter();
    public static com.kwad.components.ad.interstitial.report.InterstitialLoadReporter getInstance() { return INSTANCE; }
    public void reportLoadError(int p0, java.lang.String p1, java.lang.Object p2) {}
    public void reportLoadStart(java.lang.Object p0) {}
    public void reportLoadSuccess(com.kwad.sdk.core.response.model.AdTemplate p0, long p1, boolean p2) {}
    public void reportParseFinish(com.kwad.sdk.core.response.model.AdTemplate p0, long p1, boolean p2) {}
}
