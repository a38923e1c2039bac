// Stand-in for the Kuaishou ad SDK class DownloadCache (members from its callers).
package com.kwad.sdk.core;

public class DownloadCache {
    private static final com.kwad.sdk.core.DownloadCache INSTANCE = new com.kwad.sdk.core.DownloadCache();
    private final java.util.Map<java.lang.Object, com.kwad.sdk.core.download.DownloadParams> params = new java.util.concurrent.ConcurrentHashMap<>();
    public DownloadCache() {
    }
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate(java.lang.String downloadId) { return null; }
    public static com.kwad.sdk.core.DownloadCache getInstance() { return INSTANCE; }
    public com.kwad.sdk.core.download.DownloadParams getParams(java.lang.String key) { return key == null ? null : params.get(key); }
    public void putParams(java.lang.String key, com.kwad.sdk.core.download.DownloadParams downloadParams) { putParams((java.lang.Object) key, downloadParams); }
    public void putParams(java.lang.Object key, com.kwad.sdk.core.download.DownloadParams downloadParams) {
        if (key != null && downloadParams != null) {
            params.put(key, downloadParams);
        }
    }
    public void removeParams(java.lang.String key) { if (key != null) params.remove(key); }
}
