// Stand-in for the Pangle downloader's SegmentCallback.
package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadSegmentException;
import com.ss.android.socialbase.downloader.model.DownloadResponse;
import java.net.InetAddress;
import java.util.List;

public interface SegmentCallback {
    RangeResult assignRange(SegmentWorker worker, Range range) throws BaseException;

    Range requestChunk(SegmentWorker worker, UrlEntry entry);

    void releaseChunk(SegmentWorker worker, Range range);

    void onSegmentReady(SegmentWorker seg);

    void onChunkDownloaded(SegmentWorker seg, Range chunk, UrlEntry entry, DownloadResponse resp) throws BaseException, DownloadSegmentException;

    void onRangeReturned(SegmentWorker seg, Range chunk);

    void checkRange(SegmentWorker seg, Range chunk) throws BaseException;

    void onRetryError(SegmentWorker seg, UrlEntry entry, Range chunk, BaseException exception, int retryCount, int maxRetryCount);

    void onSegmentFailed(SegmentWorker worker, UrlEntry entry, Range range, BaseException exception);

    void onWorkerFinished(SegmentWorker seg);

}
