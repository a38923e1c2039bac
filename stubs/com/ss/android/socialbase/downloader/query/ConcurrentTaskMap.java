// Stand-in for the Pangle downloader's ConcurrentTaskMap.
package com.ss.android.socialbase.downloader.query;

public class ConcurrentTaskMap {
}
