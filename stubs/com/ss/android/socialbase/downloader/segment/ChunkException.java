// Stand-in for the Pangle downloader's buffer pool error: the reader or writer ended.
package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.exception.BaseException;

public class ChunkException extends BaseException {
    public ChunkException(String message) {
        super(1068, message);
    }
}
