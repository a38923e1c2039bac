// Stand-in for the Pangle downloader's callback from a response reader and chunk runnables to their download runnable.
package com.ss.android.socialbase.downloader.lb;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.network.DownloadHttpConnection;

public interface ln {
    void z(BaseException e);

    boolean f(long currentBytes) throws BaseException;

    void f(BaseException exception);

    void u(long currentTotalBytes) throws BaseException;

    void u(String url, DownloadHttpConnection connection, long beginOffset)
            throws BaseException, com.ss.android.socialbase.downloader.exception.dr;

    void u(f chunkRunnable);

    boolean u(BaseException e);

    void u(BaseException e, boolean isFromChunkError);

    com.ss.android.socialbase.downloader.exception.lb u(DownloadChunk chunk, BaseException e, long readOffset);

    com.ss.android.socialbase.downloader.exception.lb u(BaseException e, long readOffset);

    DownloadChunk u(int index);

    void u(DownloadHttpConnection connection);
}
