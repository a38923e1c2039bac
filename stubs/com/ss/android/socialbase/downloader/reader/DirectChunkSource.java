// Stand-in for the Pangle downloader's direct reader: each buffer is filled from the stream on the caller's thread.
package com.ss.android.socialbase.downloader.reader;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.segment.Chunk;

import java.io.IOException;
import java.io.InputStream;

public class DirectChunkSource implements ChunkSource {
    private final InputStream in;
    private final int chunkSize;
    private Chunk spare;

    public DirectChunkSource(InputStream in, int chunkSize) {
        this.in = in;
        this.chunkSize = chunkSize > 0 ? chunkSize : 8192;
    }

    @Override
    public Chunk next() throws BaseException {
        Chunk chunk = spare != null ? spare : new Chunk(chunkSize);
        spare = null;
        try {
            chunk.size = in.read(chunk.buffer);
        } catch (IOException e) {
            throw new BaseException(1023, e);
        }
        return chunk;
    }

    @Override
    public void acquireChunk(Chunk chunk) {
        spare = chunk;
    }

    @Override
    public void cancel() {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
