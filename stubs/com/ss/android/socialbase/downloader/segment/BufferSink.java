// Stand-in for the Pangle downloader's BufferSink.
package com.ss.android.socialbase.downloader.segment;

public interface BufferSink {
    Chunk take();
}
