// Stand-in for the Kuaishou ad SDK class DownloadCache (members from its callers).
package com.kwad.sdk.core;

public class DownloadCache {
    private static final com.kwad.sdk.core.DownloadCache INSTANCE = new com.kwad.sdk.core.DownloadCache();
    private final java.util.Map<java.lang.Object, com.kwad.sdk.core.download.DownloadParams> params = new java.util.concurrent.ConcurrentHashMap<>();
    public DownloadCache() {
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate(java.lang.String p0) { return null; }
    public static com.kwad.sdk.core.DownloadCache getInstance() { return INSTANCE; }
    public com.kwad.sdk.core.download.DownloadParams getParams(java.lang.String p0) { return p0 == null ? null : params.get(p0); }
    public void putParams(java.lang.String p0, com.kwad.sdk.core.download.DownloadParams p1) { putParams((java.lang.Object) p0, p1); }
    public void putParams(java.lang.Object p0, com.kwad.sdk.core.download.DownloadParams p1) {
        if (p0 != null && p1 != null) {
            params.put(p0, p1);
        }
    }
    public void removeParams(java.lang.String p0) { if (p0 != null) params.remove(p0); }
}
