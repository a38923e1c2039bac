// Stand-in for the Pangle downloader's SqlDownloadCache.
package com.ss.android.socialbase.downloader.db;

public class SqlDownloadCache {
}
