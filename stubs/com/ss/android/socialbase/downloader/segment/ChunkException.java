// Stand-in for the Pangle downloader's buffer pool error: the reader or writer ended.
package com.ss.android.socialbase.downloader.segment;

public class ChunkException extends Exception {
    public ChunkException(String message) {
        super(message);
    }
}
