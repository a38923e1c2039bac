// Stand-in for the Pangle downloader's BufferCloseable.
package com.ss.android.socialbase.downloader.segment;

public interface BufferCloseable {
    void recycle(Chunk p0);
}
