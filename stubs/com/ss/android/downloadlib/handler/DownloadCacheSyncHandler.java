// Stand-in for the Pangle downloader's DownloadCacheSyncHandler.
package com.ss.android.downloadlib.handler;

public class DownloadCacheSyncHandler {
}
