// Stand-in for the Kuaishou ad SDK class DownloadStatus (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class DownloadStatus extends com.kwad.sdk.core.response.base.ParsableModel {
    public int progress;
    public int status;
    public DownloadStatus() {
    }
}
