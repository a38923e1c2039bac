// Stand-in for the Kuaishou ad SDK class InterstitialCacheReporter (members from its callers).
package com.kwad.components.ad.interstitial.report;

public class InterstitialCacheReporter {
    public InterstitialCacheReporter() {
    }
    private static final com.kwad.components.ad.interstitial.report.InterstitialCacheReporter INSTANCE = new com.kwad.components.ad.interstitial.report.InterstitialCacheReporter();
    public static com.kwad.components.ad.interstitial.report.InterstitialCacheReporter getInstance() { return INSTANCE; }
    public void reportCacheFailed(com.kwad.sdk.core.response.model.AdTemplate adTemplate, java.lang.String reason) {}
    public void reportCacheStart(com.kwad.sdk.core.response.model.AdTemplate adTemplate) {}
}
