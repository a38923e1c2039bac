// Stand-in for the Kuaishou ad SDK class TKDownloadMsg (members from its callers).
package com.kwad.components.offline.api.tk.model.report;

public class TKDownloadMsg {
    public TKDownloadMsg() {
    }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setDownloadState(int p0) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setDownloadTime(long p0) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setErrorReason(java.lang.String p0) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setRetryCount(java.lang.Object p0) { return null; }
    public java.lang.Object toJson() { return null; }
}
