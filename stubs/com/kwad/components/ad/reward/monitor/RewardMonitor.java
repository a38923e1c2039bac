// Stand-in for the Kuaishou ad SDK class RewardMonitor (members from its callers).
package com.kwad.components.ad.reward.monitor;

public class RewardMonitor {
    public RewardMonitor() {
    }
    public static void reportError(boolean p0, int errorCode, java.lang.String errorMsg, java.lang.Object posId) {}
    public static void reportFinish(boolean p0, com.kwad.sdk.core.response.model.AdTemplate adTemplate, int adCount, long elapsedRealtime) {}
    public static void reportPlayError(java.lang.Object monitorInfo, java.lang.Object adTemplate, java.lang.Object pageSource, int errorCode, long duration) {}
    public static void reportPlayStart(java.lang.Object monitorInfo, java.lang.Object adTemplate, java.lang.Object pageEnterTime) {}
    public static void reportRequestStart(boolean p0, java.lang.Object posId) {}
    public static void reportResult(boolean p0, com.kwad.sdk.core.response.model.AdTemplate adTemplate, int adCount, long elapsedRealtime) {}
}
