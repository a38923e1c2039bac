/*
 * Drains filled chunks from a BufferSink on the calling thread, hands each one to its
 * SegmentWriter to write, returns the chunk to the free pool, and from time to time reports
 * progress and saves segment progress to the download cache. Writers register through addPending;
 * a chunk of size -1 marks its writer as finished, and the next flushChunks closes that writer and
 * drops it from the pending list. pause and cancel set volatile flags that the loop checks after
 * each write. When runDownload ends, its finally block reports leftover bytes, flushes unless
 * canceled, closes every pending writer and reports a task result. The pending and completed lists
 * are guarded by this object's monitor.
 */
package com.ss.android.socialbase.downloader.segment;

import android.os.SystemClock;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.PauseWifiException;
import com.ss.android.socialbase.downloader.exception.WifiNotValidException;
import com.ss.android.socialbase.downloader.downloader.DownloadCacheService;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.it.DownloadMonitor;
import com.ss.android.socialbase.downloader.lb.ln;
import com.ss.android.socialbase.downloader.network.TrafficMonitor;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DownloadRunner {
    private final DownloadInfo downloadInfo;
    private final DownloadCacheService downloadStore;
    private final ln speedListener;
    private final BufferCloseable monitor;
    private final ForegroundMonitor settings;
    private final DownloadSettings configStore;

    /* adaptive interval: when enabled, progress is flushed after a foreground/background dependent interval */
    private final boolean adaptiveInterval;
    /**
     * Flush interval used in the background, while highIntervalMs is used in the foreground; both
     * are at least 500 ms when adaptive mode is on.
     */
    private final long lowIntervalMs;
    private final long highIntervalMs;
    /**
     * 上次刷新进度的时间(毫秒)。
     */
    private volatile long lastFlushTime = 0;
    /**
     * getCurBytes value at the last successful save, used in non-adaptive mode to measure how much
     * has arrived since.
     */
    private volatile long lastCurBytes = 0;

    /**
     * 对下载任务进行计时，获取下载任务关键运行节点时间信息(设置开关)
     */
    private final boolean recordTiming;

    /**
     * Last BaseException recorded by runDownload; it is passed to the task report and stops a
     * later flush error from replacing it.
     */
    private BaseException lastError;


    public DownloadRunner(DownloadInfo downloadInfo, ln speedListener, BufferCloseable monitor) {
        this.downloadInfo = downloadInfo;
        this.downloadStore = Downloader2.getDownloadCache();
        this.speedListener = speedListener;
        this.monitor = monitor;
        this.settings = ForegroundMonitor.getInstance();
        this.configStore = DownloadSettings.getSettings(downloadInfo.getId());

        // Adaptive mode is on only when the setting equals 1; the default of 0 leaves it off.
        adaptiveInterval = configStore.getIntOrDefault(decrypt_string.decrypt(new int[]{39109,182,188,171,166,154,182,177,183,164,177,160,162,188}), 0) == 1;
        if (adaptiveInterval) {
            long hiMs = configStore.getIntOrDefault(decrypt_string.decrypt(new int[]{24574,141,135,144,157,161,151,144,138,155,140,136,159,146,161,147,141,161,152,153}), 5000);
            long loMs = configStore.getIntOrDefault(decrypt_string.decrypt(new int[]{65254,149,159,136,133,185,143,136,146,131,148,144,135,138,185,139,149,185,132,129}), 1000);
            // A configured value of 200 is raised to 500, so flushes happen at most every half
            // second in adaptive mode.
            this.highIntervalMs = Math.max(hiMs, 500);
            this.lowIntervalMs = Math.max(loMs, 500);
        } else {
            highIntervalMs = 0; lowIntervalMs = 0; // not used
        }

        recordTiming = configStore.getInt(decrypt_string.decrypt(new int[]{54483, 190, 188, 189, 186, 167, 188, 161, 140, 161, 164})) == 1;
    }

    // accumulated time spent in flushChunks (nanoseconds)
    private long cumulativeNanos;

    /**
     * set by pause or cancel to make the read loop check its state
     */
    private volatile boolean interrupted = false;
    /**
     * Pause and cancel each set their own flag before interrupted, so a loop that reads
     * interrupted as true also sees the reason.
     */
    private volatile boolean paused = false;
    private volatile boolean canceled = false;

    /**
     * Registered writers, flushed and synced on every flush; completedChunks holds writers whose
     * end marker arrived and are waiting to be closed.
     */
    private final List<SegmentWriter> pendingChunks = new LinkedList<>();
    private final List<SegmentWriter> completedChunks = new ArrayList<>();


    /**
     * Locked because flushChunks and the finally block of runDownload walk and change this list
     * under the same monitor.
     */
    public void addPending(SegmentWriter chunk) {
        synchronized (this) {
            pendingChunks.add(chunk);
        }
    }

    public void pause() {
        paused = true;
        interrupted = true;
    }

    public void cancel() {
        canceled = true;
        interrupted = true;
    }

    public void runDownload(BufferSink source) throws BaseException {
        // nothing to do once paused or canceled
        if (paused || canceled) {
            return;
        }
        /* refresh the network state */
        TrafficMonitor.updateTrafficMode();
        lastError = null;

        // closure for convenience
        final DownloadInfo info = this.downloadInfo;
        final ln listener = this.speedListener;
        final BufferCloseable monitor = this.monitor;
        // Baseline for the byte count sent to reportTaskResult.
        final long transferredOrg = info.getCurBytes();
        final long startNanos = System.nanoTime();
        final boolean timingOn = recordTiming;
        long nanoStart = 0;
        long readCost = 0;
        long runCost = 0;

        // set up overall state
        int bytes = 0;
        // Starts at 0 so the first 64 KiB batch always passes the 100 ms check.
        long flushTimeRef = 0;
        try {
            info.updateRealStartDownloadTime();
            while (true) {
                if (timingOn) nanoStart = System.nanoTime();
                Chunk chunk = source.takeIdle();
                if (timingOn) readCost += (System.nanoTime() - nanoStart);
                final int r = chunk.size;
                // A size of -1 is an end marker: the writer is queued for closing and no bytes are
                // counted.
                if (r == -1) {
                    // the writer of this chunk has finished
                    addCompleted(chunk.source);
                    monitor.putFree(chunk);
                    continue;
                }
                // Piece buffering logic
                if (timingOn) nanoStart = System.nanoTime();
                chunk.source.write(chunk);
                if (timingOn) runCost += (System.nanoTime() - nanoStart);
                // The buffer goes back to the pool only after its bytes are written, so it can be
                // refilled safely.
                monitor.putFree(chunk);
                // exit early when Interrupt (Pause / Cancel) is raised
                if (interrupted) {
                    if (paused || canceled) {
                        return;
                    }
                    interrupted = false;
                }
                bytes += r;
                // With 8192-byte chunks, the eighth chunk brings bytes to 65536 and starts a
                // progress check.
                if (bytes >= 65536) {
                    final long timestamp = SystemClock.uptimeMillis();
                    // at least 100 ms before next flush
                    if (timestamp - flushTimeRef > 100) {
                        // report progress; the result forces a flush
                        boolean forceFlush = listener.f(bytes);
                        bytes = 0;
                        throttleFlush(timestamp, forceFlush);
                        // stop when wifi is required but not connected
                        if (!DownloadNetworkUtils.isWifi(Downloader2.getAppContext())) {
                            if (info.isOnlyWifi()) {
                                throw new WifiNotValidException();
                            } else if (info.isDownloadFromReserveWifi() && info.isPauseReserveOnWifi()) {
                                throw new PauseWifiException();
                            }
                        }
                        flushTimeRef = timestamp;
                    }
                }
            }
        } catch (ChunkException e) {
            // Rethrown at once, with no logging and no pause or cancel check.
            lastError = e;
            throw e;
        } catch (BaseException e) {
            // optionally ignore errors raised after pause or cancel
            if (configStore.isEnabled(decrypt_string.decrypt(new int[]{13584, 121, 119, 126, 127, 98, 117, 79, 114, 113, 99, 117, 79, 117, 104, 79, 127, 126, 79, 99, 100, 127, 96, 79, 99, 100, 113, 100, 101, 99})) && (paused || canceled)) {
                return;
            }
            if (FileLogger.isDebugEnabled()) e.printStackTrace();
            FileLogger.warn(decrypt_string.decrypt(new int[]{62538, 7, 63, 38, 62, 35, 25, 47, 45, 39, 47, 36, 62, 29, 56, 35, 62, 47, 56}), decrypt_string.decrypt(new int[]{33209, 213, 214, 214, 201, 248, 215, 221, 238, 203, 208, 205, 220, 131, 153, 153, 251, 216, 202, 220, 252, 193, 218, 220, 201, 205, 208, 214, 215, 153, 220, 153, 132, 153}) + e);
            lastError = e;
            throw e;
        } catch (Throwable throwable) {
            // Any other throwable after pause or cancel is ignored, with no setting needed.
            if (paused || canceled) {
                return;
            }
            if (FileLogger.isDebugEnabled()) throwable.printStackTrace();
            FileLogger.warn(decrypt_string.decrypt(new int[]{56883,126,70,95,71,90,96,86,84,94,86,93,71,100,65,90,71,86,65}), decrypt_string.decrypt(new int[]{27086,162,161,161,190,143,160,170,153,188,167,186,171,244,238,238,171,238,243,238}) + throwable);
            try {
                // The throwable is turned into a BaseException, which is recorded and rethrown.
                DownloadNetworkUtils.rethrowAsBaseException(throwable, decrypt_string.decrypt(new int[]{43434,198,197,197,218,235,196,206,253,216,195,222,207}));
            } catch (BaseException e) {
                lastError = e;
                throw e;
            }
        } finally {
            // report the bytes not yet passed to the listener
            if (bytes > 0) {
                // Bytes below the 64 KiB batch size or held back by the 100 ms gate are reported
                // here; errors from the listener are dropped so cleanup goes on.
                try {
                    listener.f(bytes);
                } catch (Throwable ignored) {
                }
            }
            Throwable throwable2 = null;
            // A canceled task saves no more progress.
            if (!canceled) {
                try {
                    flushChunks();
                } catch (Throwable t) {
                    throwable2 = t;
                    FileLogger.warn(decrypt_string.decrypt(new int[]{37512, 197, 253, 228, 252, 225, 219, 237, 239, 229, 237, 230, 252, 223, 250, 225, 252, 237, 250}), decrypt_string.decrypt(new int[]{60757, 57, 58, 58, 37, 20, 59, 49, 2, 39, 60, 33, 48, 111, 117, 51, 60, 59, 52, 57, 57, 44, 117, 38, 44, 59, 54, 121, 117, 48, 117, 104, 117}) + throwable2);
                }
            }
            synchronized (this) {
                // Every writer still pending is closed, whether or not it finished, and the list
                // is emptied so a later run starts with none.
                finishChunks(this.pendingChunks);
                pendingChunks.clear();
            }
            long transferNew = info.getCurBytes() - transferredOrg;
            long cost = System.nanoTime() - startNanos;
            DownloadMonitor.reportTaskResult(configStore, info, info.getUrl(), null, paused, canceled, lastError, transferNew, cost, timingOn, readCost, runCost, cumulativeNanos, null);
            // the flush error is only raised when no other error was recorded
            boolean errorRequest = throwable2 != null && (!paused && !canceled && lastError == null);
            if (errorRequest) {
                try {
                    DownloadNetworkUtils.rethrowAsBaseException(throwable2, decrypt_string.decrypt(new int[]{45052, 144, 147, 147, 140, 189, 146, 152, 171, 142, 149, 136, 153, 163, 154, 149, 146, 157, 144, 144, 133}));
                } catch (BaseException e) {
                    lastError = e;
                    throw e;
                }
            }
        }
    }

    /**
     * Syncs each writer; an exception stops the loop at that writer.
     */
    private void runChunks(List<SegmentWriter> chunks) throws IOException {
        for (SegmentWriter chunk : chunks) {
            chunk.sync();
        }
    }

    private void finishChunks(List<SegmentWriter> chunks){
        for (SegmentWriter chunk : chunks) {
            chunk.closeWriter();
        }
    }

    /**
     * Locked because it adds to the list that flushChunks reads and clears.
     */
    private void addCompleted(BufferSource chunk) {
        synchronized (this) {
            completedChunks.add((SegmentWriter) chunk);
        }
    }

    /**
     * Flushes each writer, which flushChunks does before runChunks syncs them.
     */
    private void prepareChunks(List<SegmentWriter> chunks) throws IOException {
        for (SegmentWriter chunk : chunks) {
            chunk.flush();
        }
    }

    /**
     * Entries are keyed by segment start. A writer whose range starts at 0 and is now at 4096
     * updates the existing entry for key 0 in place, or adds a copy if none exists.
     */
    private void collectProgress(List<SegmentWriter> chunks, Map<Long, ProgressRange> progressRanges) {
        for (SegmentWriter chunk : chunks) {
            final ProgressRange newRange = chunk.getProgressListener();
            ProgressRange existingRange = progressRanges.get(newRange.getStart());
            if (existingRange == null) {
                progressRanges.put(newRange.getStart(), new ProgressRange(newRange));
            } else { /* Reuse, rather than re-allocate */
                existingRange.setPosition(newRange.currentPosition());
                existingRange.setEnd(newRange.getEnd());
            }
        }
    }

    private void flushChunks() throws IOException {
        boolean timingOn = recordTiming;
        long start = timingOn ? System.nanoTime() : 0;
        // closure for convenience
        final DownloadInfo info = this.downloadInfo;
        final DownloadCacheService store = this.downloadStore;
        final List<SegmentWriter> pending = this.pendingChunks;
        final List<SegmentWriter> done = this.completedChunks;
        // The cached map, if present, is changed in place; a new map is used when none is stored
        // yet.
        Map<Long, ProgressRange> progressRanges = store.getSegmentMap(info.getId());

        // init step if first live-cycle
        if (progressRanges == null) {
            progressRanges = new HashMap<>(4);
        }

        Map<Long, ProgressRange> masterProgressRanges = progressRanges;
        boolean synced = false;
        synchronized (this) {
            // An IOException from flushing leaves this method and skips saving; a failed sync is
            // only printed and leaves synced false.
            prepareChunks(pending);
            try {
                runChunks(pending);
                synced = true;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // Progress is collected even when sync failed, so the map in memory can move ahead of
            // what was saved.
            collectProgress(pending, progressRanges);

            // Finished writers are closed only after their final position has been collected, then
            // removed from pending.
            if (done.size() > 0) {
                finishChunks(done);
                pending.removeAll(done);
                done.clear();
            }
        }

        /* now let's flush down to store */
        if (synced) {
            info.updateRealDownloadTime(true);
            store.updateSegments(info.getId(), masterProgressRanges);
            store.updateDownloadInfo(info);
            // remember the persisted progress
            lastCurBytes = info.getCurBytes();
        }

        if (timingOn) cumulativeNanos += (System.nanoTime() - start);
    }

    /**
     * In adaptive mode only elapsed time matters and the terminal flag is ignored; otherwise a
     * save needs the terminal flag or enough new bytes and time.
     */
    private void throttleFlush(long timestamp, boolean terminal) throws IOException {
        long span = timestamp - lastFlushTime;
        if (adaptiveInterval) {
            // In the foreground the longer interval applies, so saves happen less often there.
            long threshold = settings.isForeground() ? highIntervalMs : lowIntervalMs;
            if (span > threshold) {
                flushChunks();
                lastFlushTime = timestamp;
            }
        } else {
            // Bytes received since the last saved getCurBytes; lastCurBytes changes only after a
            // successful save.
            long transferedSlice = downloadInfo.getCurBytes() - lastCurBytes;
            if (terminal || shouldFlush(transferedSlice, span)) {
                flushChunks();
                lastFlushTime = timestamp;
            }
        }
    }

    /**
     * Both limits are strict: 70000 bytes over 600 ms flushes, while exactly 65536 bytes or
     * exactly 500 ms does not.
     */
    private boolean shouldFlush(long transferedSlice, long spanV) {
        return transferedSlice > 65536 && spanV > 500;
    }

}
