// Stand-in for the Pangle downloader's ProxyDownloadCache.
package com.ss.android.socialbase.downloader.proxy;

public class ProxyDownloadCache {
}
