// Stand-in for the Kuaishou ad SDK class AdReportHelper (members from its callers).
package com.kwad.sdk.core.report;

public class AdReportHelper {
    public AdReportHelper() {
    }
    public static void reportFailure(com.kwad.sdk.core.response.model.AdTemplate adTemplate, java.lang.String eventType, int p2, java.lang.Object p3) {}
    public static void reportSuccess(com.kwad.sdk.core.response.model.AdTemplate adTemplate, java.lang.String eventType, int p2, java.lang.Object p3) {}
}
