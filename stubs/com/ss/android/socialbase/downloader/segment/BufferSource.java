// Stand-in for the Pangle downloader's BufferSource.
package com.ss.android.socialbase.downloader.segment;

import java.io.IOException;

public interface BufferSource {
    void write(Chunk chunk) throws IOException;

    Chunk take() throws ChunkException, InterruptedException;

    Chunk takeIdle() throws ChunkException, InterruptedException;

    void putFree(Chunk buffer);

    void putIdle(Chunk buffer);
}
