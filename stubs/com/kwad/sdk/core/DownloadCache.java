// Stand-in for the Kuaishou ad SDK class DownloadCache (members from its callers).
package com.kwad.sdk.core;

public class DownloadCache {
    public DownloadCache() {
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate(java.lang.String p0) { return null; }
    public static com.kwad.sdk.core.DownloadCache getInstance() { return null; }
    public com.kwad.sdk.core.download.DownloadParams getParams(java.lang.String p0) { return null; }
    public void putParams(java.lang.String p0, com.kwad.sdk.core.download.DownloadParams p1) {}
    public void putParams(java.lang.Object p0, com.kwad.sdk.core.download.DownloadParams p1) {}
    public void removeParams(java.lang.String p0) {}
}
