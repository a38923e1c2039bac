// Stand-in for the Pangle downloader's default chunk-count strategy: one connection per download.
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.ChunkStrategy;

public class TaskRecordStore implements ChunkStrategy {
    @Override
    public int calculateChunkCount(long totalBytes) {
        return 1;
    }
}
