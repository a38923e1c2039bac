// Stand-in for the Pangle downloader's BufferSink: the buffer queue side that readers fill and the writer drains.
package com.ss.android.socialbase.downloader.segment;

public interface BufferSink {
    Chunk take() throws ChunkException, InterruptedException;

    Chunk takeIdle() throws ChunkException, InterruptedException;

    void putIdle(Chunk buffer);
}
