// Stand-in for the Pangle downloader's chunk-count strategy: how many connections share one download.
package com.ss.android.socialbase.downloader.downloader;

public interface ChunkStrategy {
    int calculateChunkCount(long totalBytes);
}
