// Stand-in for the Kuaishou ad SDK class ReportAction (members from its callers).
package com.kwad.sdk.report;

public class ReportAction {
    public ReportAction() {
    }
}
