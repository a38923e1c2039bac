// Stand-in for the Pangle downloader's DownloadCacheImpl.
package com.ss.android.socialbase.downloader.impls;

public class DownloadCacheImpl {
}
