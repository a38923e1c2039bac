// Stand-in for the Pangle downloader's ChunkSource.
package com.ss.android.socialbase.downloader.reader;

import com.ss.android.socialbase.downloader.buffer.ReadBuffer;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.segment.Chunk;

public interface ChunkSource {
    ReadBuffer read();

    void recycle(ReadBuffer p0);

    void release();

    Chunk next() throws BaseException, InterruptedException;

    void acquireChunk(Chunk chunk);

    void cancel();
}
