// Stand-in for the GDT SDK's page cache load reports.
package com.qq.e.comm.plugin.pagecache2;

import com.qq.e.comm.plugin.adinfo.pagecache2.cache.CacheEntry;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.Logger2;

public class XteaState {

    public static void reportLoad(ReportInfo info, boolean enabled, int cacheSize, boolean cachable, int cached) {
        Logger2.debug("page load", enabled, cacheSize, cachable, cached);
    }

    public static void reportPull(ReportInfo info) {
        Logger2.debug("page pull");
    }

    public static void reportCacheRequest(ReportInfo info, int preloadCount, ReportParams params) {
        Logger2.debug("page cache request", preloadCount);
    }

    public static void reportCacheHit(ReportInfo info, int preloadCount, ReportParams params) {
        Logger2.debug("page cache hit", preloadCount);
    }

    public static void reportCacheMiss(ReportInfo info, int preloadCount, CacheEntry entry, ReportParams params) {
        Logger2.debug("page cache miss", preloadCount);
    }

    public static void reportPullReason(ReportInfo info, int reason, ReportParams params) {
        Logger2.debug("page pull reason", reason);
    }
}
