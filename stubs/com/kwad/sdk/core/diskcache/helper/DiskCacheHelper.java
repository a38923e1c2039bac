// Stand-in for the Kuaishou ad SDK class DiskCacheHelper (members from its callers).
package com.kwad.sdk.core.diskcache.helper;

public class DiskCacheHelper {
    public DiskCacheHelper() {
    }
    public boolean download(java.lang.String p0, com.kwad.sdk.core.network.download.result.DownloadResult p1) { return false; }
    public java.io.File getCacheFile(java.lang.String p0) { return com.kwad.sdk.core.diskcache.cache.DiskCacheManager.getInstance().getCachedFile(p0); }
    private static final com.kwad.sdk.core.diskcache.helper.DiskCacheHelper INSTANCE = new com.kwad.sdk.core.diskcache.helper.DiskCacheHelper();
    public static com.kwad.sdk.core.diskcache.helper.DiskCacheHelper getInstance() { return INSTANCE; }
}
