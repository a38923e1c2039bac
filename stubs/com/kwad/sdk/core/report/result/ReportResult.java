// Stand-in for the Kuaishou ad SDK class ReportResult (members from its callers).
package com.kwad.sdk.core.report.result;

public class ReportResult {
    public int code;
    public java.lang.String msg;
    public ReportResult() {
    }
}
