// Stand-in for the Kuaishou ad SDK class ReportAction (members from its callers).
package com.kwad.sdk.commercial;

public class ReportAction {
    public ReportAction() {
    }
    public static com.kwad.sdk.commercial.ReportAction create() { return null; }
    public com.kwad.sdk.commercial.ReportAction putParam(java.lang.String p0, java.lang.String p1) { return null; }
    public com.kwad.sdk.commercial.ReportAction setBizType(java.lang.Object p0) { return null; }
    public com.kwad.sdk.commercial.ReportAction setCategory(java.lang.String p0) { return null; }
    public com.kwad.sdk.commercial.ReportAction setMsg(java.lang.Object p0) { return null; }
    public com.kwad.sdk.commercial.ReportAction setSampleRate(double p0) { return null; }
}
