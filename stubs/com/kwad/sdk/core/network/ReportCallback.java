// Stand-in for the Kuaishou ad SDK class ReportCallback (members from its callers).
package com.kwad.sdk.core.network;

public class ReportCallback {
    public ReportCallback() {
    }
    public void report(com.kwad.sdk.core.network.AdResultData2 resultData) {}
    public void report(com.kwad.sdk.core.network.NetworkInfo2 networkInfo) {}
}
