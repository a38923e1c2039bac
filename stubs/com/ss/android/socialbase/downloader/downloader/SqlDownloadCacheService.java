// Stand-in for the Pangle downloader's SqlDownloadCacheService.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import com.ss.android.socialbase.downloader.ipc.DownloadServiceConnection;

public class SqlDownloadCacheService {
    public static void register(Context context, DownloadServiceConnection connection) {
    }
}
