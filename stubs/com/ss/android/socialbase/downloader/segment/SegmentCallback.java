// Stand-in for the Pangle downloader's SegmentCallback: what a segment reader reports to the segment downloader.
package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadSegmentException;
import com.ss.android.socialbase.downloader.exception.dr;
import com.ss.android.socialbase.downloader.model.DownloadResponse;

public interface SegmentCallback {
    SegmentWriter assignRange(SegmentReader worker, ProgressRange range) throws BaseException;

    ProgressRange requestChunk(SegmentReader worker, ChunkKey entry);

    void releaseChunk(SegmentReader worker, ProgressRange range);

    void onSegmentReady(SegmentReader seg);

    void onChunkDownloaded(SegmentReader seg, ProgressRange chunk, ChunkKey entry, DownloadResponse resp)
            throws BaseException, DownloadSegmentException, dr;

    void onRangeReturned(SegmentReader seg, ProgressRange chunk);

    void checkRange(SegmentReader seg, ProgressRange chunk) throws BaseException;

    void onRetryError(SegmentReader seg, ChunkKey entry, ProgressRange chunk, BaseException exception, int retryCount,
            int maxRetryCount);

    void onSegmentFailed(SegmentReader worker, ChunkKey entry, ProgressRange range, BaseException exception);

    void onWorkerFinished(SegmentReader seg);
}
