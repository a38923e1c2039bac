// Stand-in for the Kuaishou ad SDK class ReportSource (members from its callers).
package com.kwad.sdk.core.report;

public class ReportSource {
    public ReportSource() {
    }
    public static class ReportSourceInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public ReportSourceInfo() {
        }
    }
}
