// Stand-in for the GDT SDK's ad cache manager (its cache store module is not here).
package com.qq.e.comm.plugin.cache2;

public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    private volatile boolean initialized;

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }

    /**
     * Nothing is cached here, so there is nothing to evict.
     */
    public void evict(String posId, String adType, String flag) {
    }

    /**
     * Where the video cache downloader keeps the url's file, or null while it has none.
     */
    public String getCachedPath(String url) {
        java.io.File file = com.qq.e.comm.plugin.cache4.DownloadManager2.getInstance().getFile(url);
        return file != null && file.exists() ? file.getAbsolutePath() : null;
    }
}
