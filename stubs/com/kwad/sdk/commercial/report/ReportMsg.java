// Stand-in for the Kuaishou ad SDK class ReportMsg (members from its callers).
package com.kwad.sdk.commercial.report;

public class ReportMsg {
    public ReportMsg() {
    }
    public static com.kwad.sdk.commercial.report.ReportMsg obtain() { return null; }
    public com.kwad.sdk.commercial.report.ReportMsg setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return null; }
    public com.kwad.sdk.commercial.report.ReportMsg setDuration(long duration) { return null; }
    public com.kwad.sdk.commercial.report.ReportMsg setErrorCode(int errorCode) { return null; }
    public com.kwad.sdk.commercial.report.ReportMsg setErrorMsg(java.lang.String errorMsg) { return null; }
    public com.kwad.sdk.commercial.report.ReportMsg setInstallType(int installType) { return null; }
    public com.kwad.sdk.commercial.report.ReportMsg setOpenType(int openType) { return null; }
    public com.kwad.sdk.commercial.report.ReportMsg setStatus(int status) { return null; }
}
