// Stand-in for the Pangle downloader's ProxyProvider.
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadCacheProxy;

public class ProxyProvider {
    public static DownloadCacheProxy getCacheProxy(boolean useProxy) {
        return null;
    }
}
