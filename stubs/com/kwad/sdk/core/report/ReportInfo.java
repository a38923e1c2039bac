// Stand-in for the Kuaishou ad SDK class ReportInfo (members from its callers).
package com.kwad.sdk.core.report;

public class ReportInfo {
    public ReportInfo() {
    }
    public static java.lang.Object getInfo() { return null; }
    public void setType(int type) {}
}
