// Stand-in for the Kuaishou ad SDK class ReportAction (members from its callers).
package com.kwad.sdk.commercial;

public class ReportAction {
    public ReportAction() {
    }
    public static com.kwad.sdk.commercial.ReportAction create() { return null; }
    public com.kwad.sdk.commercial.ReportAction putParam(java.lang.String key, java.lang.String value) { return null; }
    public com.kwad.sdk.commercial.ReportAction setBizType(java.lang.Object bizType) { return null; }
    public com.kwad.sdk.commercial.ReportAction setCategory(java.lang.String category) { return null; }
    public com.kwad.sdk.commercial.ReportAction setMsg(java.lang.Object msg) { return null; }
    public com.kwad.sdk.commercial.ReportAction setSampleRate(double sampleRate) { return null; }
}
