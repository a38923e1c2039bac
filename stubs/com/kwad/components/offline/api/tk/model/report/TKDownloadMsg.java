// Stand-in for the Kuaishou ad SDK class TKDownloadMsg (members from its callers).
package com.kwad.components.offline.api.tk.model.report;

public class TKDownloadMsg {
    public TKDownloadMsg() {
    }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setDownloadState(int state) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setDownloadTime(long time) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setErrorReason(java.lang.String reason) { return null; }
    public com.kwad.components.offline.api.tk.model.report.TKDownloadMsg setRetryCount(java.lang.Object count) { return null; }
    public java.lang.Object toJson() { return null; }
}
