// Stand-in for the Kuaishou ad SDK class ReportMsg (members from its callers).
package com.kwad.sdk.commercial.report;

public class ReportMsg {
    public ReportMsg() {
    }
    public static com.kwad.sdk.commercial.report.ReportMsg obtain() { return null; }
    public com.kwad.sdk.commercial.report.ReportMsg setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public com.kwad.sdk.commercial.report.ReportMsg setDuration(long p0) { return null; }
    public com.kwad.sdk.commercial.report.ReportMsg setErrorCode(int p0) { return null; }
    public com.kwad.sdk.commercial.report.ReportMsg setErrorMsg(java.lang.String p0) { return null; }
    public com.kwad.sdk.commercial.report.ReportMsg setInstallType(int p0) { return null; }
    public com.kwad.sdk.commercial.report.ReportMsg setOpenType(int p0) { return null; }
    public com.kwad.sdk.commercial.report.ReportMsg setStatus(int p0) { return null; }
}
