// Stand-in for the Pangle downloader's BufferCloseable: takes a written buffer back for reuse.
package com.ss.android.socialbase.downloader.segment;

public interface BufferCloseable {
    void putFree(Chunk buffer);
}
