// Stand-in for the Kuaishou ad SDK class DownloadResult (members from its callers).
package com.kwad.sdk.core.network.download.result;

public class DownloadResult {
    public java.lang.String msg;
    public DownloadResult() {
    }
}
