// Stand-in for the Pangle downloader's source of filled read buffers taken from a response stream.
package com.ss.android.socialbase.downloader.reader;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.segment.Chunk;

public interface ChunkSource {
    Chunk next() throws BaseException, InterruptedException;

    void acquireChunk(Chunk chunk);

    void cancel();
}
