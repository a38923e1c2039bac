// Stand-in for the Kuaishou ad SDK class ReportHelper (members from its callers).
package com.kwad.sdk.core.report;

public class ReportHelper {
    public ReportHelper() {
    }
    public static void reportAdInstalled(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int p1) {}
    public static void reportShow(java.lang.Object adTemplate, int p1, java.lang.Object p2) {}
}
