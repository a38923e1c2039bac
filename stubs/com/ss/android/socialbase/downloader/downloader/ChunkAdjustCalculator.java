// Stand-in for the Pangle downloader's ChunkAdjustCalculator.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.network.ConnectionType;

public interface ChunkAdjustCalculator {
    int adjustRetries(int retries, ConnectionType level);

}
