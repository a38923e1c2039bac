// Stand-in for the Kuaishou ad SDK class ReportAction (members from its callers).
package com.kwad.sdk.core.report;

public class ReportAction {
    public ReportAction() {
    }
    public void setPlayDuration(long duration) {}
}
