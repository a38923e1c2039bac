// Stand-in for the Kuaishou ad SDK class ReportRequest (members from its callers).
package com.kwad.sdk.core.report;

public class ReportRequest {
    public ReportRequest() {
    }
    public static class ReportParams extends com.kwad.sdk.core.response.base.ParsableModel {
        public ReportParams() {
        }
    }
}
