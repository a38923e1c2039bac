// Stand-in for the Pangle downloader's segment reader: fetches the ranges the segment downloader hands out over
// the engine's HTTP connection and passes the bytes through the buffer queue to the range's writer.
package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.dr;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadResponse;
import com.ss.android.socialbase.downloader.model.NameValue;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.util.SpeedSampler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class SegmentReader implements Runnable {
    public final int index;
    public volatile ChunkKey urlEntry;
    public volatile ProgressRange currentRange;
    public volatile long lastActiveTime;
    public volatile long windowStart;
    public volatile long recentBytes;

    private final DownloadInfo downloadInfo;
    private final SegmentCallback callback;
    private final BufferQueue queue;
    private final SpeedSampler sampler = new SpeedSampler();
    private long segmentStart;
    private long position;
    private long reserved;
    private long endLimit = -1;
    private long downloaded;
    private volatile boolean busy;
    private volatile boolean finished;
    private volatile boolean discard;
    private volatile boolean restart;
    private volatile boolean interrupted;
    private volatile HttpConnection connection;
    private volatile Future<?> future;

    public SegmentReader(DownloadInfo downloadInfo, SegmentCallback callback, BufferQueue queue, ChunkKey entry, int index) {
        this.downloadInfo = downloadInfo;
        this.callback = callback;
        this.queue = queue;
        this.index = index;
        tryBindUrl(entry);
    }

    @Override
    public void run() {
        callback.onSegmentReady(this);
        try {
            while (!interrupted && !finished) {
                ProgressRange range = callback.requestChunk(this, urlEntry);
                if (range == null) {
                    break;
                }
                currentRange = range;
                boolean failed;
                try {
                    failed = fetchWithRetry(range);
                } finally {
                    callback.onRangeReturned(this, range);
                    callback.releaseChunk(this, range);
                    discard = false;
                }
                if (failed) {
                    break;
                }
            }
        } finally {
            closeConnection();
            callback.onWorkerFinished(this);
        }
    }

    /** Returns true when the range failed for good. */
    private boolean fetchWithRetry(ProgressRange range) {
        int retries = 0;
        int maxRetries = downloadInfo.getRetryCount();
        while (true) {
            ChunkKey entry = urlEntry;
            try {
                fetch(range, entry);
                return false;
            } catch (BaseException e) {
                if (interrupted || discard) {
                    return false;
                }
                if (restart) {
                    continue;
                }
                retries++;
                callback.onRetryError(this, entry, range, e, retries, maxRetries);
                if (retries > maxRetries) {
                    callback.onSegmentFailed(this, entry, range, e);
                    return true;
                }
            }
        }
    }

    private void fetch(ProgressRange range, ChunkKey entry) throws BaseException {
        restart = false;
        synchronized (this) {
            segmentStart = range.getCurrentEnd();
            position = segmentStart;
            reserved = segmentStart;
            endLimit = -1;
        }
        windowStart = System.currentTimeMillis();
        recentBytes = 0;
        callback.checkRange(this, range);
        SegmentWriter writer = null;
        try {
            connection = Downloader2.requestConnection(false, (int) downloadInfo.getMaxBytes(), entry.url, headers(range));
            if (interrupted) {
                return;
            }
            entry.activate();
            DownloadResponse response = new DownloadResponse(entry.url, connection);
            callback.onChunkDownloaded(this, range, entry, response);
            writer = callback.assignRange(this, range);
            read(range, connection.getInputStream(), writer);
        } catch (BaseException e) {
            throw e;
        } catch (dr e) {
            throw new BaseException(1000, e);
        } catch (Throwable e) {
            if (interrupted || restart || discard) {
                throw new BaseException(1000, e);
            }
            DownloadNetworkUtils.rethrowAsBaseException(e, "segment fetch");
        } finally {
            if (writer != null) {
                endWriter(writer);
            }
            entry.deactivate();
            closeConnection();
        }
    }

    private void read(ProgressRange range, InputStream in, SegmentWriter writer) throws Exception {
        BufferSource sink = writer.getWriter();
        while (!interrupted && !discard && !restart) {
            Chunk chunk = queue.take();
            int toRead;
            synchronized (this) {
                long end = range.getEnd();
                if (endLimit >= 0 && (end < 0 || endLimit < end)) {
                    end = endLimit;
                }
                long left = end >= 0 ? end - position + 1 : Long.MAX_VALUE;
                toRead = (int) Math.min(left, chunk.buffer.length);
                reserved = position + Math.max(toRead, 0);
            }
            int n = toRead > 0 ? in.read(chunk.buffer, 0, toRead) : -1;
            if (n < 0) {
                queue.putFree(chunk);
                return;
            }
            chunk.size = n;
            chunk.length = n;
            synchronized (this) {
                position += n;
                reserved = position;
                downloaded += n;
            }
            recentBytes += n;
            lastActiveTime = System.currentTimeMillis();
            sink.write(chunk);
        }
    }

    /** A buffer of size -1 tells the runner that this writer is complete. */
    private void endWriter(SegmentWriter writer) {
        try {
            Chunk end = queue.take();
            end.size = -1;
            writer.getWriter().write(end);
        } catch (Throwable ignored) {
        }
    }

    private List<NameValue> headers(ProgressRange range) {
        List<NameValue> headers = new ArrayList<>();
        if (downloadInfo.getExtraHeaders() != null) {
            headers.addAll(downloadInfo.getExtraHeaders());
        }
        long end = range.getEnd();
        headers.add(new NameValue("Range", "bytes=" + segmentStart + "-" + (end >= 0 ? String.valueOf(end) : "")));
        return headers;
    }

    private void closeConnection() {
        HttpConnection c = connection;
        connection = null;
        if (c != null) {
            try {
                c.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    /** Reconnects on the bound URL: the open connection is dropped and the range fetched again from its position. */
    public void start() {
        restart = true;
        closeConnection();
    }

    public void interrupt() {
        interrupted = true;
        closeConnection();
        Future<?> f = future;
        if (f != null) {
            f.cancel(true);
        }
    }

    public synchronized boolean trySetEnd(long end) {
        if (reserved > end + 1) {
            return false;
        }
        endLimit = end;
        return true;
    }

    public synchronized boolean tryBindUrl(ChunkKey entry) {
        if (entry == null || entry == urlEntry) {
            return false;
        }
        if (urlEntry != null) {
            urlEntry.removeListener(this);
        }
        entry.addListener(this);
        urlEntry = entry;
        return true;
    }

    public synchronized long getPosition() {
        return position;
    }

    public synchronized long getSegmentStart() {
        return segmentStart;
    }

    public synchronized long getDownloadedBytes() {
        return downloaded;
    }

    public long getSpeed(long start, long end) {
        return sampler.getBytesBetween(start, end);
    }

    public void updateWindow(long now) {
        sampler.record(getDownloadedBytes(), now);
        if (recentBytes > 0) {
            recentBytes = 0;
            windowStart = now;
        }
    }

    public void clearRange() {
        currentRange = null;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setDiscard(boolean discard) {
        this.discard = discard;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
