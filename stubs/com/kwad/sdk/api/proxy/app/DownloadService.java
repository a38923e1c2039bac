// Stand-in for the Kuaishou ad SDK class DownloadService (members from its callers).
// @gen
package com.kwad.sdk.api.proxy.app;

public class DownloadService {
    public DownloadService() {
    }
}
