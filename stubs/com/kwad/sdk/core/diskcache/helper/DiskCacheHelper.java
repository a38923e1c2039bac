// Stand-in for the Kuaishou ad SDK class DiskCacheHelper (members from its callers).
package com.kwad.sdk.core.diskcache.helper;

public class DiskCacheHelper {
    public DiskCacheHelper() {
    }
    public boolean download(java.lang.String url, com.kwad.sdk.core.network.download.result.DownloadResult result) { return false; }
    public java.io.File getCacheFile(java.lang.String url) { return com.kwad.sdk.core.diskcache.cache.DiskCacheManager.getInstance().getCachedFile(url); }
    private static final com.kwad.sdk.core.diskcache.helper.DiskCacheHelper INSTANCE = new com.kwad.sdk.core.diskcache.helper.DiskCacheHelper();
    public static com.kwad.sdk.core.diskcache.helper.DiskCacheHelper getInstance() { return INSTANCE; }
}
