// Stand-in for the Kuaishou ad SDK class RewardMonitor (members from its callers).
package com.kwad.components.ad.reward.monitor;

public class RewardMonitor {
    public RewardMonitor() {
    }
    public static void reportError(boolean p0, int p1, java.lang.String p2, java.lang.Object p3) {}
    public static void reportFinish(boolean p0, com.kwad.sdk.core.response.model.AdTemplate p1, int p2, long p3) {}
    public static void reportPlayError(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, int p3, long p4) {}
    public static void reportPlayStart(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
    public static void reportRequestStart(boolean p0, java.lang.Object p1) {}
    public static void reportResult(boolean p0, com.kwad.sdk.core.response.model.AdTemplate p1, int p2, long p3) {}
}
