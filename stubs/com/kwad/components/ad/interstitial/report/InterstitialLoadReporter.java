// Stand-in for the Kuaishou ad SDK class InterstitialLoadReporter (members from its callers).
package com.kwad.components.ad.interstitial.report;

public class InterstitialLoadReporter {
    public InterstitialLoadReporter() {
    }
    private static final com.kwad.components.ad.interstitial.report.InterstitialLoadReporter INSTANCE = new com.kwad.components.ad.interstitial.report.InterstitialLoadReporter();
    public static com.kwad.components.ad.interstitial.report.InterstitialLoadReporter getInstance() { return INSTANCE; }
    public void reportLoadError(int errorCode, java.lang.String errorMsg, java.lang.Object posId) {}
    public void reportLoadStart(java.lang.Object posId) {}
    public void reportLoadSuccess(com.kwad.sdk.core.response.model.AdTemplate adTemplate, long startTime, boolean fromCache) {}
    public void reportParseFinish(com.kwad.sdk.core.response.model.AdTemplate adTemplate, long parseStartTime, boolean fromCache) {}
}
