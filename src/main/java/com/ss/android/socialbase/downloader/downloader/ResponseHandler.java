/*
 * Streams one chunk's HTTP response body into the task's temp file and keeps the download caches'
 * offsets in step with what has been written. The constructor takes the chunk's current offset as
 * the start point and the number of bytes this run should receive, and reads per-task settings for
 * timed saves and timing. download() opens the output file, seeks to that offset, then loops: it
 * pulls a buffer from a ChunkSource, writes it, advances currentOffset and, holding the caller's
 * lock, reports offsets and decides whether to flush. stop() and cancel() set volatile flags that
 * the loop polls, and disconnect the connection on an executor so a blocked read can return. After
 * a normal loop exit, the bytes received are checked against the expected length.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.os.SystemClock;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.segment.Chunk;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadHttpException;
import com.ss.android.socialbase.downloader.exception.PauseReserveOnWifiException;
import com.ss.android.socialbase.downloader.exception.WifiRequiredException;
import com.ss.android.socialbase.downloader.impls.DownloadManagerImpl;
import com.ss.android.socialbase.downloader.impls.ProxyProvider;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.OutputFile;
import com.ss.android.socialbase.downloader.it.DownloadMonitor;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.MonitoredHttpConnection;
import com.ss.android.socialbase.downloader.proxy.ProxyDownloadCache;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.query.FeatureFlags;
import com.ss.android.socialbase.downloader.reader.ChunkSource;
import com.ss.android.socialbase.downloader.reader.DirectChunkSource;
import com.ss.android.socialbase.downloader.reader.StreamPrefetcher;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

/**
 * Download task streaming downloader
 * Handles chunk reading, writing, and progress tracking
 */
public class ResponseHandler {
    /**
     * Log tag for the messages written in download().
     */
    private static String TAG = "ResponseHandler";
    private final DownloadInfo downloadInfo;
    private final String url;
    private final HttpConnection httpRequest;
    private final DownloadChunk chunk;
    /**
     * Supplied by the caller; its monitor guards progress reporting and the cancel flag, and the
     * result of f(readSize) can force a flush.
     */
    private final com.ss.android.socialbase.downloader.lb.ln lock;
    public boolean openLimitSpeed = false;
    /**
     * Global cache from Downloader2; impl and dbHandler are filled only when it is a
     * DownloadManagerImpl, otherwise impl stays null and reportProgress(impl) does nothing.
     */
    private DownloadCacheService handler;
    private DownloadCacheService impl;
    private PersistentDownloadCache dbHandler;
    private OutputFile outputStream;
    /**
     * startOffset stays fixed for the run while currentOffset grows by each written size; their
     * difference is the number of bytes received in this run.
     */
    private long startOffset;
    private long currentOffset;
    private volatile boolean stopped;
    private volatile boolean canceled;
    /**
     * Bytes this run should receive; a negative value turns off the clipping, early stop and final
     * length check in download().
     */
    private volatile long expectedLength;
    private volatile long totalLength;
    /**
     * currentOffset at the last successful flush; updateProgress subtracts it from currentOffset
     * to size the unflushed data.
     */
    private volatile long savedBytes = 0;
    /**
     * Uptime millis of the last save; starting at 0 makes the first time difference equal to the
     * whole uptime.
     */
    private volatile long lastUpdateTime = 0;
    private boolean rwConcurrent;
    private final ForegroundMonitor networkMonitor;
    private final DownloadSettings settings;
    /**
     * When set, saves follow fixed intervals (fast while in foreground, slow otherwise) instead of
     * the byte-and-time rule in shouldFlush.
     */
    private final boolean useTimedUpdate;
    private final long fastUpdateInterval;
    private final long slowUpdateInterval;
    private BaseException lastException;
    private final boolean enableTiming;
    /**
     * Nanosecond totals, added to only when enableTiming is on, and passed to DownloadMonitor at
     * the end of download().
     */
    private long readCostNanos;
    private long writeCostNanos;
    private long flushCostNanos;
    private long downloadCostNanos;
    /**
     * Taken from feature flag bit 65536; when set, the locked progress work is skipped once
     * canceled is true.
     */
    private final boolean isLockSync;

    public ResponseHandler(DownloadInfo info, String url, HttpConnection httpRequest, DownloadChunk chunk, com.ss.android.socialbase.downloader.lb.ln lock) {
        this.downloadInfo = info;
        this.url = url;
        this.handler = Downloader2.getDownloadCache();
        if (this.handler instanceof DownloadManagerImpl) {
            DownloadManagerImpl manager = (DownloadManagerImpl) this.handler;
            this.impl = manager.getCache();
            this.dbHandler = manager.getDelegate();
        }
        this.httpRequest = httpRequest;
        this.chunk = chunk;
        this.lock = lock;
        // Both offsets start at the chunk's saved position, so the received count begins at zero.
        this.startOffset = this.currentOffset = chunk.getCurrentOffset();

        // A host chunk expects its host content length; any other chunk expects its remaining
        // length.
        if (chunk.isHostChunk()) {
            this.expectedLength = chunk.getHostContentLength();
        } else {
            this.expectedLength = chunk.getRemainingLength(false);
        }
        this.totalLength = chunk.getEndOffset();

        this.networkMonitor = ForegroundMonitor.getInstance();
        this.settings = DownloadSettings.getSettings(info.getId());
        // Timed saves are on only when the setting equals exactly 1.
        this.useTimedUpdate = settings.getIntOrDefault(decrypt_string.decrypt(new int[]{19779, 48, 58, 45, 32, 28, 48, 55, 49, 34, 55, 38, 36, 58}), 0) == 1;
        if (this.useTimedUpdate) {
            long fastSetting = settings.getIntOrDefault(decrypt_string.decrypt(new int[]{63582, 45, 39, 48, 61, 1, 55, 48, 42, 59, 44, 40, 63, 50, 1, 51, 45, 1, 56, 57}), 5000);
            long slowSetting = settings.getIntOrDefault(decrypt_string.decrypt(new int[]{39013, 22, 28, 11, 6, 58, 12, 11, 17, 0, 23, 19, 4, 9, 58, 8, 22, 58, 7, 2}), 1000);
            // Both intervals are floored at 500 ms; a setting of 200 becomes 500, while the
            // defaults 5000 and 1000 pass unchanged.
            this.fastUpdateInterval = Math.max(fastSetting, 500L);
            this.slowUpdateInterval = Math.max(slowSetting, 500L);
        } else {
            this.fastUpdateInterval = 0;
            this.slowUpdateInterval = 0;
        }
        this.enableTiming = settings.getInt(decrypt_string.decrypt(new int[]{56225, 204, 206, 207, 200, 213, 206, 211, 254, 211, 214})) == 1;
        this.isLockSync = FeatureFlags.isEnabled(65536);
    }

    /**
     * Both limits must be passed: 70,000 unflushed bytes after 300 ms gives false, and so does
     * 40,000 bytes after 2 seconds.
     */
    private boolean shouldFlush(long bytesSinceSave, long timeSinceSave) {
        return bytesSinceSave > 65536 && timeSinceSave > 500;
    }

    /**
     * Flushes the output file, then persists progress; with more than one chunk it reports this
     * chunk to the global cache and saves either the whole info or the total byte count, and with
     * one chunk it saves this chunk's index and offset.
     */
    private void saveProgress() {
        long flushstart = this.enableTiming ? System.nanoTime() : 0L;
        boolean flushed = false;
        try {
            outputStream.flush();
            flushed = true;
        } catch (Exception ex) {
        }
        // When the flush fails, nothing is persisted and savedBytes keeps its old value, so the
        // next check sees the unflushed bytes again.
        if (flushed) {
            downloadInfo.updateRealDownloadTime(true);
            boolean isMultipleChunkSave = downloadInfo.getChunkCount() > 1;
            // A non-null proxy takes precedence; the handler's updateProgress is used only when
            // getCacheProxy returns null.
            DownloadCacheProxy ipcDispatcher = ProxyProvider.getCacheProxy(DownloadNetworkUtils.shouldUseProxy());
            if (isMultipleChunkSave) {
                reportProgress(handler);
                if (ipcDispatcher != null) {
                    ipcDispatcher.updateDownloadInfo(downloadInfo);
                } else {
                    handler.updateProgress(downloadInfo.getId(), downloadInfo.getCurBytes());
                }
            } else {
                if (ipcDispatcher != null) {
                    ipcDispatcher.updateDownloadInfo(downloadInfo);
                } else {
                    handler.updateProgress(chunk.getIndex(), currentOffset);
                }
            }
            // Set only after a successful flush, so it never runs ahead of data that reached the
            // file.
            savedBytes = currentOffset;
        }
        if (this.enableTiming) {
            long flushTime = System.nanoTime() - flushstart;
            this.flushCostNanos += flushTime;
        }
    }

    private boolean isAborted() {
        return stopped || canceled;
    }

    /**
     * Static accessor that the Runnable in executeAsync uses to reach the connection.
     */
    public static HttpConnection getRequest(ResponseHandler handler) {
        return handler.httpRequest;
    }

    /**
     * Disconnects on the download executor so stop() and cancel() return without waiting on
     * network teardown; with no executor no disconnect happens here, and the loop still ends on
     * its next flag check.
     */
    private void executeAsync() {
        if (httpRequest == null) {
            return;
        }
        ExecutorService localSpecialExecutor = Downloader2.getDownloadExecutor();
        if (localSpecialExecutor != null) {
            localSpecialExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        getRequest(ResponseHandler.this).disconnect();
                    } catch (Throwable th) {
                    }
                }
            });
        }
    }

    public long getSavedBytes() {
        return savedBytes;
    }

    /**
     * Repeat calls return early, so the disconnect is scheduled once per handler through this
     * path.
     */
    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        executeAsync();
    }

    /**
     * Writes response data until the stream ends, the expected length is reached or the task is
     * aborted; throws BaseException for HTTP, Wi-Fi, I/O and length errors, and returns quietly
     * when aborted.
     */
    public void download() throws BaseException {
        if (isAborted() || chunk == null) {
            return;
        }
        long responseLength = DownloadNetworkUtils.getResponseContentLength(httpRequest);
        // Only an exact zero content length is rejected here, with code 1004.
        if (responseLength == 0) {
            throw new DownloadHttpException(1004, decrypt_string.decrypt(new int[]{10891, 255, 227, 238, 171, 232, 228, 229, 255, 238, 229, 255, 166, 231, 238, 229, 236, 255, 227, 171, 226, 248, 171, 187}));
        }
        // responseOffset and totalLength appear only in the final length error message.
        long responseOffset = chunk.getStartTime();
        final long startNanos = System.nanoTime();
        boolean isPollingRequest = httpRequest instanceof MonitoredHttpConnection;
        ChunkSource cacheReader = null;
        try {
            Chunk cache = null;
            this.outputStream = DownloadNetworkUtils.createOutputFile(
                    downloadInfo, downloadInfo.getTempPath(), downloadInfo.getTempName(),
                    settings.getIntOrDefault(decrypt_string.decrypt(new int[]{21274, 124, 118, 111, 105, 114, 69, 120, 111, 124, 124, 127, 104, 69, 105, 115, 96, 127, 69, 120, 99, 110, 127}), -1)
            );
            try {
                // Writes must resume at the chunk's saved offset; an I/O error while seeking
                // becomes code 1054.
                outputStream.seek(currentOffset);
            } catch (IOException e) {
                throw new BaseException(1054, e);
            }

            InputStream localInput = httpRequest.getInputStream();
            // A missing body stream is reported as code 1042 before any read.
            if (localInput == null) {
                throw new BaseException(1042, new IOException(
                        decrypt_string.decrypt(new int[]{59849, 160, 167, 185, 188, 189, 154, 189, 187, 172, 168, 164, 233, 160, 186, 233, 167, 188, 165, 165})
                ));
            }
            downloadInfo.updateRealStartDownloadTime();
            cacheReader = createReader(localInput);
            // Must follow createReader, which is where rwConcurrent gets its value.
            downloadInfo.setIsRwConcurrent(this.rwConcurrent);
            openLimitSpeed = downloadInfo.getOpenLimitSpeed();
            long rateLimitBytesPerSecond = DownloadConstants.limitSpeedBytes;
            long rateLimitInterval = DownloadConstants.limitSpeedIntervalMillis;
            // Budget per interval by integer division; a limit of 1,000,000 bytes per second with
            // a 100 ms interval gives 1000 / 100 = 10 intervals, so 100,000 bytes each.
            long rateLimitPerInterval = rateLimitBytesPerSecond / (1000L / rateLimitInterval);
            long rateLimitStart = System.currentTimeMillis();
            long rateLimitBytes = 0;

            for (; ; ) {
                if (isAborted()) {
                    // Aborted transfers skip the length verification below
                    return;
                }

                long readStart = this.enableTiming ? System.nanoTime() : 0L;
                cache = cacheReader.next();
                if (this.enableTiming) {
                    this.readCostNanos += System.nanoTime() - readStart;
                }

                // A size of -1 marks the end of the stream.
                if (cache.size == -1) {
                    break;
                }

                int readSize = cache.size;

                // Clips the last write so no more than expectedLength bytes land; with 1000
                // expected, 900 received and a 300-byte buffer, only 100 bytes are written.
                if (!downloadInfo.isIgnoreDataVerify()
                        && expectedLength > currentOffset - startOffset
                        && expectedLength < (currentOffset - startOffset) + readSize) {
                    readSize = (int) (expectedLength - (currentOffset - startOffset));
                }

                long writeStart = this.enableTiming ? System.nanoTime() : 0L;
                outputStream.write(
                        cache.buffer, 0, readSize
                );
                if (this.enableTiming) {
                    this.writeCostNanos += System.nanoTime() - writeStart;
                }

                // The buffer goes back to the reader only after its bytes have been written.
                cacheReader.acquireChunk(cache);

                currentOffset += readSize;
                rateLimitBytes += readSize;

                // Held so progress reporting and cancel() do not interleave; with isLockSync, once
                // cancel() has set the flag, no further reports or saves happen here.
                synchronized (lock) {
                    if (isLockSync) {
                        if (!canceled) {
                            // A true result forces saveProgress regardless of the byte and time
                            // thresholds.
                            boolean shouldContinueWaiting = lock.f(readSize);
                            reportProgress(impl);
                            updateProgress(shouldContinueWaiting);
                        }
                    } else {
                        boolean shouldContinueWaiting = lock.f(readSize);
                        reportProgress(impl);
                        updateProgress(shouldContinueWaiting);
                    }
                }

                // Network conditions are rechecked after every buffer; these exceptions fall into
                // the BaseException handler below.
                if (!downloadInfo.isDownloadWithWifiValid()) {
                    throw new WifiRequiredException();
                }

                if (!downloadInfo.isPauseReserveWithWifiValid()) {
                    throw new PauseReserveOnWifiException();
                }

                // Ends the loop once the expected bytes are in, leaving any further response data
                // unread.
                if (!downloadInfo.isIgnoreDataVerify()
                        && expectedLength >= 0
                        && expectedLength <= currentOffset - startOffset) {
                    break;
                }

                // Once the window's bytes pass the budget, sleeps out the rest of the interval and
                // starts a new window; with a 100,000 budget, 120,000 bytes after 40 ms of a 100
                // ms interval means a 60 ms sleep.
                if (openLimitSpeed && rateLimitBytes > rateLimitPerInterval) {
                    long rateLimitNow = System.currentTimeMillis();
                    long elapsed = rateLimitNow - rateLimitStart;
                    if (elapsed < rateLimitInterval) {
                        try {
                            Thread.sleep(rateLimitInterval - elapsed);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    rateLimitStart = System.currentTimeMillis();
                    rateLimitBytes = 0;
                }
            }

        } catch (BaseException e) {
            FileLogger.info(TAG, decrypt_string.decrypt(new int[]{33393, 25, 16, 31, 21, 29, 20, 35, 20, 2, 1, 30, 31, 2, 20, 75, 81, 51, 16, 2, 20, 52, 9, 18, 20, 1, 5, 24, 30, 31, 81, 20, 81, 76, 81}) + e);
            // The exception is rethrown and recorded unless the setting is enabled and the task
            // was aborted, in which case it returns quietly and the length check is skipped.
            if (!settings.isEnabled(decrypt_string.decrypt(new int[]{9119, 246, 248, 241, 240, 237, 250, 192, 253, 254, 236, 250, 192, 250, 231, 192, 240, 241, 192, 236, 235, 240, 239, 192, 236, 235, 254, 235, 234, 236}))
                    || !isAborted()) {
                if (FileLogger.isDebugEnabled()) {
                    e.printStackTrace();
                }
                lastException = e;
                throw e;
            }
            return;
        } catch (Throwable e) {

            if (isPollingRequest) {
                ((MonitoredHttpConnection) httpRequest).reportError(e);
            }
            FileLogger.info(TAG, decrypt_string.decrypt(new int[]{5415, 79, 70, 73, 67, 75, 66, 117, 66, 84, 87, 72, 73, 84, 66, 29, 7, 66, 7, 26, 7}) + e);

            // An abort turns any other error into a quiet return, also skipping the length check.
            if (isAborted()) {
                return;
            }
            if (FileLogger.isDebugEnabled()) {
                e.printStackTrace();
            }
            try {
                // Wraps the throwable as a BaseException, keeps it in lastException for the final
                // report, and rethrows it.
                DownloadNetworkUtils.rethrowAsBaseException(e, decrypt_string.decrypt(new int[]{46474, 216, 239, 249, 250, 229, 228, 249, 239, 194, 235, 228, 238, 230, 239, 248}));
            } catch (BaseException ex) {
                lastException = ex;
                throw ex;
            }

        } finally {
            // Runs on every exit: closes the connection and reader, saves progress a last time,
            // closes the file and reports the run's metrics.
            if (httpRequest != null) {
                httpRequest.disconnect();
            }
            if (cacheReader != null) {
                cacheReader.cancel();
            }
            try {
                // Same rule as in the loop: with isLockSync, a canceled task skips the final
                // report and flush.
                if (isLockSync) {
                    synchronized (lock) {
                        if (!canceled) {
                            reportProgress(impl);
                            if (outputStream != null) {
                                saveProgress();
                            }
                        }
                    }
                } else {
                    reportProgress(impl);
                    if (outputStream != null) {
                        saveProgress();
                    }
                }
            } finally {
                // In an inner finally so the file is closed even if reporting or flushing throws.
                DownloadNetworkUtils.safeClose(outputStream);
            }
            this.downloadCostNanos = System.nanoTime() - startNanos;

            // Reports flags, the last error, bytes received this run and timing totals whether the
            // run succeeded or not.
            DownloadMonitor.reportTaskResult(
                    settings, downloadInfo, url, httpRequest,
                    stopped, canceled, lastException,
                    currentOffset - startOffset,
                    downloadCostNanos, enableTiming,
                    readCostNanos, writeCostNanos, flushCostNanos,
                    null
            );

        }
        // Reached only after the loop ends with break; the returns above skip it. With 1000 bytes
        // expected and 800 received, this throws code 1051.
        if (!downloadInfo.isIgnoreDataVerify()) {
            long totalReceived = currentOffset - startOffset;

            if (totalReceived >= 0
                    && expectedLength >= 0
                    && expectedLength != totalReceived) {
                String mesage = String.format(
                        decrypt_string.decrypt(new int[]{16378, 146, 155, 148, 158, 150, 159, 218, 158, 155, 142, 155, 218, 150, 159, 148, 157, 142, 146, 161, 223, 158, 167, 218, 219, 199, 218, 153, 149, 148, 142, 159, 148, 142, 218, 150, 159, 148, 157, 142, 146, 161, 223, 158, 167, 218, 158, 149, 141, 148, 150, 149, 155, 158, 185, 146, 143, 148, 145, 185, 149, 148, 142, 159, 148, 142, 182, 159, 148, 161, 223, 158, 167, 214, 218, 136, 155, 148, 157, 159, 161, 223, 158, 214, 218, 223, 158, 211, 218, 214, 218, 153, 143, 136, 136, 159, 148, 142, 218, 149, 156, 156, 137, 159, 142, 161, 223, 158, 167, 218, 214, 218, 146, 155, 148, 158, 150, 159, 218, 137, 142, 155, 136, 142, 218, 156, 136, 149, 151, 218, 223, 158}),
                        totalReceived, responseLength, expectedLength,
                        responseOffset, totalLength,
                        currentOffset, startOffset
                );
                throw new BaseException(1051, mesage);
            }
        }
    }

    /**
     * The flag is set under the lock so a locked progress step in download() either finishes
     * before it or sees it; the disconnect then follows.
     */
    public void cancel() {
        if (canceled) {
            return;
        }
        synchronized (lock) {
            canceled = true;
        }
        executeAsync();
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    /**
     * Also resets startOffset to the new offset, so the received count starts again from zero.
     */
    public void restoreState(long currentOffset, long totalLength, long expectedLength) {
        this.currentOffset = currentOffset;
        this.startOffset = currentOffset;
        this.totalLength = totalLength;
        this.expectedLength = expectedLength;
    }

    /**
     * Offsets stay as they are; only the length limits used by download() change.
     */
    public void setLengths(long totalLength, long expectedLength) {
        this.totalLength = totalLength;
        this.expectedLength = expectedLength;
    }

    /**
     * Prefetching is used only when its setting is 1, the task has one chunk and the total exceeds
     * 20 MiB (20,971,520 bytes); otherwise, or if the prefetcher cannot be built, a direct reader
     * is used and rwConcurrent is false.
     */
    private ChunkSource createReader(InputStream localInput) {
        int chunkSize = Downloader2.getWriteBufferSize();
        ChunkSource cacheReader;

        boolean shouldPrefetch = settings.getIntOrDefault(decrypt_string.decrypt(new int[]{13277, 175, 170, 130, 190, 178, 179, 190, 168, 175, 175, 184, 179, 169}), 0) == 1
                && downloadInfo.getChunkCount() == 1
                && downloadInfo.getTotalBytes() > (20 * 1024 * 1024);

        if (shouldPrefetch) {
            // Queue length for the prefetcher, default 4.
            int queueLength = settings.getIntOrDefault(decrypt_string.decrypt(new int[]{27608, 170, 175, 135, 187, 183, 182, 187, 173, 170, 170, 189, 182, 172, 135, 181, 185, 160, 135, 186, 173, 190, 190, 189, 170, 135, 187, 183, 173, 182, 172}), 4);
            try {
                cacheReader = new StreamPrefetcher(localInput, chunkSize, queueLength);
                this.rwConcurrent = true;
            } catch (Throwable th) {
                th.printStackTrace();
                cacheReader = new DirectChunkSource(localInput, chunkSize);
                this.rwConcurrent = false;
            }
        } else {
            cacheReader = new DirectChunkSource(localInput, chunkSize);
            this.rwConcurrent = false;
        }

        return cacheReader;
    }

    /**
     * In timed mode saves once the foreground or background interval has passed; otherwise saves
     * when forced or when shouldFlush allows, and in both cases records the save time.
     */
    private void updateProgress(boolean forceUpdate) {
        long currentTime = SystemClock.uptimeMillis();
        long timeSinceSave = currentTime - lastUpdateTime;

        if (useTimedUpdate) {
            long updateInterval = networkMonitor.isForeground() ? fastUpdateInterval : slowUpdateInterval;
            if (timeSinceSave > updateInterval) {
                saveProgress();
                lastUpdateTime = currentTime;
            }
        } else {
            // Bytes written since the last successful flush.
            long bytesSinceSave = currentOffset - savedBytes;
            if (forceUpdate || shouldFlush(bytesSinceSave, timeSinceSave)) {
                saveProgress();
                lastUpdateTime = currentTime;
            }
        }
    }

    /**
     * Pushes this chunk's offset to the given cache; a null cache does nothing, and a
     * ProxyDownloadCache is skipped when no proxy dispatcher is available.
     */
    private void reportProgress(DownloadCacheService lastHandler) {
        if (lastHandler == null) {
            return;
        }

        DownloadCacheProxy ipcDispatcher = null;
        if (lastHandler instanceof ProxyDownloadCache) {
            ipcDispatcher = ProxyProvider.getCacheProxy(DownloadNetworkUtils.shouldUseProxy());
            if (ipcDispatcher == null) {
                return;
            }
        }

        // A host chunk reports through its first child; when it has none, the branch at the end
        // reports the host chunk itself.
        DownloadChunk useForReport = chunk.isHostChunk() ? chunk.getFirstChild() : chunk;
        if (useForReport != null) {
            useForReport.setDownloadedBytes(currentOffset);
            if (ipcDispatcher != null) {
                ipcDispatcher.updateSubChunkOffset(useForReport.getIndex(), useForReport.getChunkStatus(), useForReport.getStatus(), currentOffset);
            } else {
                lastHandler.updateSubChunkOffset(useForReport.getIndex(), useForReport.getChunkStatus(), useForReport.getStatus(), currentOffset);
            }
            // When the chunk needs an offset report, a reused offset larger than currentOffset
            // wins; with reused 5000 and current 3000, 5000 is reported, otherwise currentOffset
            // is.
            if (useForReport.needsOffsetReport()) {
                boolean isReported = false;
                if (useForReport.hasReusedOffset()) {
                    long remoteOffset = useForReport.getReusedOffset();
                    if (remoteOffset > currentOffset) {
                        if (ipcDispatcher != null) {
                            ipcDispatcher.updateChunkOffset(useForReport.getIndex(), useForReport.getStatus(), remoteOffset);
                        } else {
                            lastHandler.updateChunkOffset(useForReport.getIndex(), useForReport.getStatus(), remoteOffset);
                        }
                        isReported = true;
                    }
                }
                if (!isReported) {
                    if (ipcDispatcher != null) {
                        ipcDispatcher.updateChunkOffset(useForReport.getIndex(), useForReport.getStatus(), currentOffset);
                    } else {
                        lastHandler.updateChunkOffset(useForReport.getIndex(), useForReport.getStatus(), currentOffset);
                    }
                }
            }
        } else if (chunk.isHostChunk()) {
            if (ipcDispatcher != null) {
                ipcDispatcher.updateChunkOffset(chunk.getIndex(), chunk.getChunkStatus(), currentOffset);
            } else {
                lastHandler.updateChunkOffset(chunk.getIndex(), chunk.getChunkStatus(), currentOffset);
            }
        }
    }
}
