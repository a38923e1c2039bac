// Stand-in for the Kuaishou ad SDK class ReportAction (members from its callers).
// @gen
package com.kwad.sdk.commercial;

public class ReportAction {
    public ReportAction() {
    }
    public static com.kwad.sdk.commercial.ReportAction create() { return null; }
    public com.kwad.sdk.commercial.ReportAction.Create putParam(java.lang.String p0, java.lang.String p1) { return null; }
    public java.lang.Object setBizType(java.lang.Object p0) { return null; }
    public com.kwad.sdk.commercial.ReportAction.Create setCategory(java.lang.String p0) { return null; }
    public com.kwad.sdk.commercial.ReportAction.Create setSampleRate(double p0) { return null; }
    public static class Create {
        public Create() {
        }
        public com.kwad.sdk.commercial.ReportAction.Create putParam(java.lang.String p0, java.lang.String p1) { return null; }
        public com.kwad.sdk.commercial.ReportAction.Create setSampleRate(double p0) { return null; }
    }
}
