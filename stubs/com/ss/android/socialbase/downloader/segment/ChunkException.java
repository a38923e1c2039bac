// Stand-in for the Pangle downloader's ChunkException.
package com.ss.android.socialbase.downloader.segment;

public class ChunkException {
    public ChunkException(String p0) {
    }

    public ChunkException() {
    }
}
