/*
 * Maps a retry count to a connection level. Levels declared at or before MODERATE give 1, later
 * levels keep the count, and GOOD, when declared after MODERATE, lowers it by one.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.ChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.network.ConnectionType;

/**
 * Adjusts the given count according to the connection level.
 */
public class RetryPolicy implements ChunkAdjustCalculator {
    @Override
    public int adjustRetries(int retries, ConnectionType level) {
        int results;
        // Depends on the declaration order of ConnectionType. For example, if GOOD comes after
        // MODERATE, retries 3 gives 2 and retries 0 gives -1. A null level throws
        // NullPointerException.
        if (level.ordinal() > ConnectionType.MODERATE.ordinal()) {
            results = retries;
            if (level == ConnectionType.GOOD) {
                results = retries - 1;
            }
        } else {
            results = 1;
        }

        return results;
    }
}
