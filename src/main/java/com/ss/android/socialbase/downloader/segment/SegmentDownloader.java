/*
 * Runs one file download over several parallel connections. Each SegmentReader worker asks for
 * byte ranges through the SegmentCallback methods, and the ranges are split and handed out from a
 * sorted list. URLs come from the primary URL, its backups and DNS-resolved address entries.
 * download() builds the URL list and seeds the ranges, then starts workers and optionally starts
 * DNS resolution. It blocks on lock until the first usable response or an error, then schedules
 * speed monitoring and drives the writer pipeline until it ends. Range, worker and URL state is
 * read and changed under this object's monitor, while lock only carries the wait/notify handshake
 * with the waiting download thread.
 */
package com.ss.android.socialbase.downloader.segment;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadHttpException;
import com.ss.android.socialbase.downloader.exception.DownloadSegmentException;
import com.ss.android.socialbase.downloader.exception.dr;
import com.ss.android.socialbase.downloader.lb.ln;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadResponse;
import com.ss.android.socialbase.downloader.it.DownloadMonitor;
import com.ss.android.socialbase.downloader.network.DnsResolver;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.util.SpeedSampler;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 分段下载控制器，负责管理多个 SegmentReader 的生命周期
 */
public class SegmentDownloader implements SegmentCallback, DnsResolver.ResolveCallback {
    /**
     * Shared download model: its total and current byte counts are read here and also written by
     * updateDownloadedBytes and checkDownloadResult.
     */
    private final DownloadInfo downloadInfo;
    private final DownloadConfig strategy;
    /**
     * Built from the strategy's block and buffer sizes and shared with every reader and writer. It
     * is closed on pause, cancel, fatal error and when all work has finished.
     */
    private final BufferQueue rateTracker;
    private final ln progressListener;
    /**
     * Receives one SegmentWriter per assigned range through addPending. finishDownload later
     * drains it with runDownload.
     */
    private final DownloadRunner segmentAllocator;
    private final TaskScheduler scheduler;
    /**
     * Samples the cumulative downloaded byte count over time, so byte totals for a time window can
     * be read back when judging slow workers.
     */
    private final SpeedSampler query;
    /**
     * Read once from the per-download settings; only a value of 1 turns on the extra per-worker
     * logging.
     */
    private final boolean debugLog;

    /**
     * Both flags are volatile because callbacks on worker threads test them before taking the
     * monitor.
     */
    private volatile boolean paused = false;
    private volatile boolean cancelled = false;

    /**
     * Live workers. A worker's index is the list size when it was created, and a worker is removed
     * once it finishes.
     */
    private final List<SegmentReader> segments = new ArrayList<>();
    /**
     * Ordered URL candidates: the primary first, then backups, with resolved address entries
     * inserted or appended later by onResolved.
     */
    private final List<ChunkKey> urlEntries = new ArrayList<>();
    /**
     * While true, adjustSegmentCount keeps a single worker. It is cleared by probeUrls when DNS
     * probing is off, or by the first onResolved call.
     */
    private volatile boolean initialStage = true;
    /**
     * Ranges not yet handed out, sorted by start. pollChunk moves them into chunks one at a time.
     */
    private final LinkedList<ProgressRange> pendingChunks = new LinkedList<>();
    /**
     * Ranges already handed out, kept sorted by start; later ranges may be appended by splitting
     * existing ones.
     */
    private final List<ProgressRange> chunks = new ArrayList<>();
    /**
     * Used only for wait/notify between awaitResult and the callbacks that deliver the first
     * response or signal the end.
     */
    private final Object lock = new Object();
    /**
     * First response seen on a multiplexed URL entry; fallbackResult is the first response from
     * any other entry. Either one being set releases awaitResult and stops reallocTask.
     */
    private DownloadResponse primaryResponse;
    private DownloadResponse fallbackResult;
    /**
     * Error rethrown by awaitResult or finishDownload. An error from worker 0 replaces any earlier
     * one.
     */
    private BaseException firstError;
    private volatile boolean failed = false;
    private volatile boolean speedSufficient;
    /**
     * File size in bytes; zero or negative means it is not known yet. onChunkDownloaded fills it
     * in from the response when needed.
     */
    private long totalBytes;
    /**
     * Copied from the strategy. reallocTask uses it both as the idle timeout passed to
     * pickIdleSegment and as its own reschedule delay.
     */
    private long startBytes;
    private float avgSpeed;
    /**
     * Positive values turn on the monitor task; also read as the speed window length in
     * checkProgress.
     */
    private long monitorInterval;
    /**
     * Time of the last successful speed-up; the next attempt waits until monitorInterval has
     * passed since then.
     */
    private long lastSpeedCheckTime;
    /**
     * Counts successful speed-ups in checkProgress. refreshSpeedConfig schedules reallocTask with
     * it as the delay only if it is positive at that moment.
     */
    private int retryCount;
    /**
     * Cursor for nextUrlEntry; it advances only in round-robin mode.
     */
    private int roundRobinIndex;

    /**
     * Restarts an idle non-primary worker on another URL and returns the delay before its next
     * run, or -1 to stop. attempts grows on every run that reaches the startBytes check, whether
     * or not a worker was found.
     */
    private final TaskScheduler.Task reallocTask = new TaskScheduler.Task() {
        private int attempts;

        @Override
        public long run() {
            // A paused or cancelled download ends the task for good.
            if (paused || cancelled) {
                return -1;
            }
            synchronized (SegmentDownloader.this) {
                // Once any response has arrived, idle-worker recovery is no longer needed and the
                // task stops.
                if (primaryResponse != null || fallbackResult != null) {
                    return -1;
                }
                long startBytes = SegmentDownloader.this.startBytes;
                if (startBytes > 0) {
                    attempts++;
                    // Passing false excludes worker 0, so only additional workers are restarted
                    // here.
                    SegmentReader spawnTarget = pickIdleSegment(false, System.currentTimeMillis(), startBytes);
                    if (spawnTarget != null) {
                        Log.i(decrypt_string.decrypt(new int[] { 49555, 192, 246, 244, 254, 246, 253, 231, 215, 250, 224, 227, 242, 231, 240, 251, 246, 225 }),
                                decrypt_string.decrypt(new int[] { 3873, 66, 78, 79, 79, 68, 66, 85, 118, 64, 85, 66, 73, 68, 83, 27, 1, 82, 86, 72, 85, 66, 73, 116, 83, 77, 1, 64, 79, 69, 1, 83, 68, 66, 78, 79, 79, 68, 66, 85 }));
                        // The worker is rebound to a different URL before start() so it does not
                        // reconnect to the same endpoint.
                        tryAssignUrl(spawnTarget);
                        spawnTarget.start();
                        // 每轮询完所有 URL 一遍，下次延迟增加一个 startBytes
                        int roundsSince = attempts / urlEntries.size();
                        return startBytes * (1 + roundsSince);
                    }
                    // No idle worker was found, so the task checks again after the plain
                    // startBytes delay.
                    return startBytes;
                }
            }
            return -1;
        }
    };
    /**
     * Runs checkProgress on each tick; its return value becomes the next delay.
     */
    private final TaskScheduler.Task monitorTask = new TaskScheduler.Task() {
        @Override
        public long run() {
            return checkProgress();
        }
    };

    // ========== 构造与主流程 ==========

    public SegmentDownloader(
            @NonNull DownloadInfo downloadInfo,
            @NonNull DownloadConfig strategy,
            ln progressListener) {
        this.downloadInfo = downloadInfo;
        this.strategy = strategy;
        // One queue is shared by the readers that fill buffers and the writers that drain them, so
        // closing it affects both sides at once.
        this.rateTracker = new BufferQueue(strategy.getBlockSize(), strategy.getBufferSize());
        this.progressListener = progressListener;
        // The runner gets the same listener and queue as this controller, so pause and cancel
        // reach it through segmentAllocator.
        this.segmentAllocator = new DownloadRunner(downloadInfo, progressListener, rateTracker);
        this.scheduler = new TaskScheduler();
        this.query = new SpeedSampler();
        // The setting is looked up by download id, so the logging switch applies per download.
        this.debugLog = DownloadSettings.getSettings(downloadInfo.getId()).getInt(
                decrypt_string.decrypt(new int[] { 5455, 43, 42, 45, 58, 40 })) == 1;
    }

    /**
     * 执行分段下载
     *
     * @param srcChunks 预分配的分段列表 (null 或空表示从 0 开始的单一分段)
     * @return 始终返回 true
     */
    public boolean download(List<ProgressRange> srcChunks)
            throws BaseException, InterruptedException {
        // The order matters. URLs must exist before any worker is created, because nextUrlEntry
        // takes an index modulo the URL count. Ranges must be seeded before a worker can request
        // one. adjustSegmentCount then starts a single worker, because initialStage is still true.
        try {
            addInitialUrls();
            initChunks(srcChunks);
            adjustSegmentCount();
            refreshSpeedConfig();
            probeUrls();

            // Times the wait for the first response, covering both connection and first data.
            long connectStart = System.currentTimeMillis();
            try {
                // Blocks until checkDownloadResult records a response, notifyFinished runs, or the
                // thread is interrupted.
                awaitResult();
            } finally {
                // 记录首次连接耗时
                long connectTimeout = System.currentTimeMillis() - connectStart;
                // This runs in finally, so the elapsed time is recorded even when awaitResult
                // throws the first error.
                downloadInfo.increaseAllConnectTime(connectTimeout);
                downloadInfo.setFirstSpeedTime(connectTimeout);
            }

            // A pause or cancel during the wait skips monitoring and finishing; the outer finally
            // then only shuts down the scheduler.
            if (cancelled || paused) {
                return true;
            }
            progressListener.u(totalBytes);
            // Monitoring starts only after the first response, so speed samples reflect data
            // actually flowing.
            scheduleMonitor();
            finishDownload();
        } finally {
            // Any exit not caused by pause or cancel, whether it is normal completion or an
            // exception, calls cancel() so that leftover workers are interrupted and the queue is
            // closed.
            if (!(cancelled || paused)) {
                Logger.debug(
                        decrypt_string.decrypt(new int[] { 44040, 91, 109, 111, 101, 109, 102, 124, 76, 97, 123, 120, 105, 124, 107, 96, 109, 122 }),
                        decrypt_string.decrypt(new int[] { 26186, 44, 35, 36, 43, 38, 38, 51, 106, 58, 43, 63, 57, 47 }));
                cancel();
            }
            // Stops both scheduled tasks on every exit path.
            scheduler.shutdown();
        }
        return true;
    }

    // ========== 初始化 ==========

    private void refreshSpeedConfig() {
        // Copies the timing and speed settings into fields so that the scheduled tasks read fixed
        // values.
        DownloadConfig strategy = this.strategy;
        this.startBytes = strategy.getStartBytes();
        this.monitorInterval = strategy.getMonitorInterval();
        this.avgSpeed = strategy.getAvgSpeed();
        if (retryCount > 0) {
            scheduler.schedule(reallocTask, retryCount);
        }
    }

    /**
     * 启动速度监控轮询
     */
    private void scheduleMonitor() {
        // A zero or negative interval disables monitoring. The first run is immediate, while
        // setting lastSpeedCheckTime makes the first speed-up wait one full interval.
        if (monitorInterval > 0) {
            lastSpeedCheckTime = System.currentTimeMillis();
            scheduler.schedule(monitorTask, 0);
        }
    }

    /**
     * 添加主 URL 和备份 URL
     */
    private void addInitialUrls() {
        // The primary URL always occupies slot 0, so nextUrlEntry falls back to it when round
        // robin is off.
        urlEntries.add(new ChunkKey(downloadInfo.getUrl(), true));
        List<String> backUpUrls = downloadInfo.getBackUpUrls();
        if (backUpUrls != null) {
            for (String url : backUpUrls) {
                // Null or empty backup URLs are skipped, so they never become connection targets.
                if (!TextUtils.isEmpty(url)) {
                    urlEntries.add(new ChunkKey(url, false));
                }
            }
        }
        // The strategy learns the URL count, which the following steps read through it.
        strategy.setUrlCount(urlEntries.size());
    }

    /**
     * 解析域名 IP 地址
     */
    private void probeUrls() {
        // The strategy mode controls DNS probing: zero or less turns it off, any positive value
        // resolves the primary URL, and values above 2 also resolve each backup.
        int priority = strategy.getMode();
        if (priority <= 0) {
            // Without probing, nothing would ever clear initialStage, so it is cleared here and
            // workers are added at once.
            initialStage = false;
            adjustSegmentCount();
            return;
        }
        // Resolution results arrive asynchronously in onResolved; until the first one arrives,
        // only one worker runs.
        DnsResolver dnsResolver = DnsResolver.getInstance();

        // 主 URL 解析
        dnsResolver.resolve(downloadInfo.getUrl(), this, 2000);

        // 备用 URL 解析 (mode > 2 时启用)
        if (priority > 2) {
            List<String> backupUrls = downloadInfo.getBackUpUrls();
            if (backupUrls != null) {
                for (String url : backupUrls) {
                    if (!TextUtils.isEmpty(url)) {
                        dnsResolver.resolve(url, this, 2000);
                    }
                }
            }
        }
    }

    /**
     * 初始化或恢复分段断点
     */
    private void initChunks(List<ProgressRange> srcChunks) {
        // A known total from the download info is preferred; otherwise the expected length is
        // used, which may still be zero or less.
        totalBytes = downloadInfo.getTotalBytes();
        if (totalBytes <= 0) {
            totalBytes = downloadInfo.getExpectFileLength();
            Logger.debug(
                    decrypt_string.decrypt(new int[] { 62708, 167, 145, 147, 153, 145, 154, 128, 176, 157, 135, 132, 149, 128, 151, 156, 145, 134 }),
                    decrypt_string.decrypt(new int[] { 60412, 149, 146, 149, 136, 175, 153, 155, 145, 153, 146, 136, 143, 198, 220, 155, 153, 136, 185, 132, 140, 153, 159, 136, 186, 149, 144, 153, 176, 153, 146, 155, 136, 148, 220, 193, 220 }) + totalBytes);
        }
        synchronized (this) {
            // Cleared first so that a repeated call does not mix old ranges with new ones.
            pendingChunks.clear();
            if (srcChunks == null || srcChunks.isEmpty()) {
                // With nothing to resume, a single range starts at byte 0 with end -1, which marks
                // an open end that is bounded later by the content length.
                insertChunkSorted(pendingChunks, new ProgressRange(0, -1), false);
            } else {
                for (ProgressRange chunk : srcChunks) {
                    // Each range is copied, so later trimming and gap filling never change the
                    // caller's objects.
                    ProgressRange copy = new ProgressRange(chunk);
                    insertChunkSorted(pendingChunks, copy, false);
                }
                // Gap filling and byte reconciliation run only on resumed ranges; a fresh open
                // range has neither gaps nor progress.
                fillChunkGaps(pendingChunks);
                updateDownloadedBytes(pendingChunks);
            }
            Logger.debug(
                    decrypt_string.decrypt(new int[] { 31526, 117, 67, 65, 75, 67, 72, 82, 98, 79, 85, 86, 71, 82, 69, 78, 67, 84 }),
                    decrypt_string.decrypt(new int[] { 40452, 109, 106, 109, 112, 87, 97, 99, 105, 97, 106, 112, 119, 62, 36, 112, 107, 112, 101, 104, 72, 97, 106, 99, 112, 108, 36, 57, 36 }) + totalBytes);
        }
    }

    /**
     * 根据分段列表修正当前已下载字节数
     */
    private void updateDownloadedBytes(List<ProgressRange> srcChunks) {
        // Sums progress over the given ranges and makes the stored current byte count match it.
        long downloaded = RangeUtils.sumDownloaded(srcChunks);
        String msg = decrypt_string.decrypt(new int[] { 26331, 184, 179, 190, 184, 176, 159, 180, 172, 181, 183, 180, 186, 191, 153, 162, 175, 190, 168, 225, 251, 188, 190, 175, 152, 174, 169, 153, 162, 175, 190, 168, 251, 230, 251 }) + downloadInfo.getCurBytes()
                + decrypt_string.decrypt(new int[] { 51386, 150, 154, 206, 213, 206, 219, 214, 248, 195, 206, 223, 201, 154, 135, 154 }) + downloadInfo.getTotalBytes()
                + decrypt_string.decrypt(new int[] { 24043, 199, 203, 143, 132, 156, 133, 135, 132, 138, 143, 142, 143, 169, 146, 159, 142, 152, 203, 214, 203 }) + downloaded;
        Logger.debug(decrypt_string.decrypt(new int[] { 54802, 65, 119, 117, 127, 119, 124, 102, 86, 123, 97, 98, 115, 102, 113, 122, 119, 96 }), msg);
        // Clamping applies only when the total is known. Example: total 1000 and a summed 1200
        // become 1000.
        if (downloaded > downloadInfo.getTotalBytes() && downloadInfo.getTotalBytes() > 0) {
            downloaded = downloadInfo.getTotalBytes();
        }
        // A download already at its full total keeps its count, and an equal value is not written
        // again. Example: current 900 and summed 1000 sets 1000.
        if (downloadInfo.getCurBytes() != downloadInfo.getTotalBytes() && downloadInfo.getCurBytes() != downloaded) {
            downloadInfo.setCurBytes(downloaded);
        }
    }

    /**
     * 填补分段空隙，确保分段完整覆盖整个文件
     */
    private void fillChunkGaps(List<ProgressRange> srcChunks) {
        // 填补起始空隙 [0, first.start-1]
        ProgressRange firstChunk = srcChunks.get(0);
        // Callers pass only non-empty lists, so get(0) has an element.
        long firstStart = firstChunk.getStart();
        String label = decrypt_string.decrypt(new int[] { 17988, 23, 33, 35, 41, 33, 42, 48, 0, 45, 55, 52, 37, 48, 39, 44, 33, 54 });
        // Example: if the first range starts at 100, a new range [0, 99] is inserted before it so
        // that the file's head is downloaded.
        if (firstStart > 0) {
            ProgressRange gapRange = new ProgressRange(0, firstStart - 1);
            Log.w(label, decrypt_string.decrypt(new int[] { 12154, 28, 19, 2, 41, 31, 29, 23, 31, 20, 14, 9, 54, 21, 25, 17, 31, 30, 64, 90, 28, 19, 8, 9, 14, 90, 71, 90 }) + firstChunk + decrypt_string.decrypt(new int[] { 7814, 170, 166, 231, 226, 226, 166, 232, 227, 241, 166, 224, 239, 244, 245, 242, 166, 187, 166 }) + gapRange);
            // logStats is true here, so the inserted gap range receives an index even though it
            // sits in the pending list.
            insertChunkSorted(srcChunks, gapRange, true);
        }
        // 中间有空隙时延长前一分段至下一分段起点之前
        Iterator<ProgressRange> iter = srcChunks.iterator();
        if (iter.hasNext()) {
            ProgressRange prev = iter.next();
            while (iter.hasNext()) {
                ProgressRange curr = iter.next();
                long gapStart = prev.getEnd();
                // Example: a previous range ending at 199 followed by one starting at 300 gets its
                // end moved to 299, so bytes 200 to 299 are covered.
                if (gapStart < curr.getStart() - 1) {
                    Logger.warn(label, decrypt_string.decrypt(new int[] { 386, 228, 235, 250, 209, 231, 229, 239, 231, 236, 246, 184, 162, 241, 231, 229, 239, 231, 236, 246, 162, 191, 162 }) + prev + decrypt_string.decrypt(new int[] { 15709, 113, 125, 51, 56, 42, 125, 56, 51, 57, 125, 96, 125 }) + (curr.getStart() - 1));
                    prev.setEnd(curr.getStart() - 1);
                }
                prev = curr;
            }
        }
        // 最后一个分段未覆盖到文件尾时改为无结束位置
        ProgressRange lastChunk = srcChunks.get(srcChunks.size() - 1);
        long fileLength = downloadInfo.getTotalBytes();
        // The last range is left alone only when the file length is known and the range is
        // open-ended or reaches the final byte. In every other case, including an unknown length,
        // it is made open-ended. Example: length 1000 and last end 899 becomes end -1.
        if (fileLength > 0 && (lastChunk.getEnd() == -1 || lastChunk.getEnd() >= fileLength - 1)) {
            return;
        }
        Logger.warn(label, decrypt_string.decrypt(new int[] { 53864, 14, 1, 16, 59, 13, 15, 5, 13, 6, 28, 82, 72, 4, 9, 27, 28, 72, 27, 13, 15, 5, 13, 6, 28, 72, 85, 72 }) + lastChunk + decrypt_string.decrypt(new int[] { 64169, 133, 137, 199, 204, 222, 137, 204, 199, 205, 148, 132, 152 }));
        lastChunk.setEnd(-1);
    }

    // ========== 分段调度 ==========

    /**
     * 线程安全的分段分配（SegmentCallback.assignRange 实现）
     */
    @Override
    public SegmentWriter assignRange(SegmentReader worker, ProgressRange range) throws BaseException {
        synchronized (this) {
            // Each assigned range gets its own writer, and the writer is queued in the runner
            // before the reader starts producing data for it.
            SegmentWriter writer = new SegmentWriter(downloadInfo, rateTracker, range);
            segmentAllocator.addPending(writer);
            return writer;
        }
    }

    /**
     * 请求新分段（SegmentCallback.requestChunk 实现）
     */
    @Override
    public ProgressRange requestChunk(SegmentReader worker, ChunkKey entry) {
        // Returning null tells the worker there is no more work, which is how pause and cancel
        // stop range hand-outs.
        if (paused || cancelled) {
            return null;
        }
        synchronized (this) {
            ProgressRange range = pollChunk(worker, entry);
            if (range != null) {
                // acquire() raises the range's reference count, which selectChunk and acquireChunk
                // later use to prefer ranges that are less shared.
                range.acquire();
                // A chunk handed out a second time is returned as a copy, so two workers never
                // share one ProgressRange instance.
                if (range.getRefCount() > 1) {
                    return new ProgressRange(range);
                }
            }
            return range;
        }
    }

    /**
     * 从可用池或空隙中选取分段
     */
    private ProgressRange pollChunk(SegmentReader worker, ChunkKey entry) {
        // 优先从待分配池取
        while (!pendingChunks.isEmpty()) {
            // Pending ranges are moved into chunks even when they have nothing left, so chunks
            // stays the full record of the file.
            ProgressRange chunk = pendingChunks.poll();
            if (chunk == null) {
                continue;
            }
            insertChunkSorted(chunks, chunk, true);
            // With an unknown total, a range is returned without any size check, since its
            // remaining bytes cannot yet be measured.
            if (getChunkRemaining(chunk) > 0 || totalBytes <= 0) {
                return chunk;
            }
        }
        // 移除已被覆盖的分段
        rebalanceChunks();
        // 动态计算新分段
        ProgressRange newChunk = computeNewChunk(worker, entry);
        // A split candidate is added to chunks only if it still has bytes to fetch.
        if (newChunk != null && getChunkRemaining(newChunk) > 0) {
            insertChunkSorted(chunks, newChunk, true);
            return newChunk;
        }
        // 最后尝试接管已有分段
        ProgressRange acquired = acquireChunk();
        if (acquired != null) {
            return acquired;
        }
        return null;
    }

    @Override
    public void releaseChunk(SegmentReader worker, ProgressRange range) {
        synchronized (this) {
            // Decrements the reference count under the monitor, paired with acquire() in
            // requestChunk.
            range.release();
        }
    }

    // ========== 回调转发：Segment 状态变更 ==========

    @Override
    public void onSegmentReady(SegmentReader seg) {
        // This callback does nothing except log, and only when the debug setting is on.
        if (!debugLog) {
            return;
        }
        Logger.debug(
                decrypt_string.decrypt(new int[] { 17360, 131, 181, 183, 189, 181, 190, 164, 148, 185, 163, 160, 177, 164, 179, 184, 181, 162 }),
                decrypt_string.decrypt(new int[] { 64082, 61, 60, 0, 55, 51, 54, 55, 32, 0, 39, 60, 126, 114, 38, 58, 32, 55, 51, 54, 27, 60, 54, 55, 42, 114, 111, 114 }) + seg.index);
    }

    @Override
    public void onChunkDownloaded(SegmentReader seg, ProgressRange chunk, ChunkKey entry, DownloadResponse resp)
            throws BaseException, DownloadSegmentException, dr {
        // Pause and cancel are reported to the worker as a ChunkException so that it stops;
        // finishDownload ignores this exception type.
        synchronized (this) {
            if (paused || cancelled) {
                throw new ChunkException(decrypt_string.decrypt(new int[] { 45440, 227, 239, 238, 238, 229, 227, 244, 229, 228 }));
            }
            checkDownloadResult(seg, chunk, entry, resp);
            // Clears the failure mark that onSegmentFailed sets, so allSegmentsDone does not count
            // this worker as failed.
            seg.setBusy(false);
            // When the size was unknown, it is learned from the download info or the response's
            // content length, and more workers can then be added because adjustSegmentCount needs
            // a known total.
            if (totalBytes <= 0) {
                totalBytes = downloadInfo.getTotalBytes();
                if (totalBytes <= 0) {
                    totalBytes = resp.getContentLength();
                }
                adjustSegmentCount();
            } else if (strategy.isSaturated()) {
                adjustSegmentCount();
            }
        }
    }

    @Override
    public void onRangeReturned(SegmentReader seg, ProgressRange chunk) {
        synchronized (this) {
            // A range now owned by a different worker is left untouched.
            if (chunk.listener != seg) {
                return;
            }
            Logger.debug(
                    decrypt_string.decrypt(new int[] { 35837, 174, 152, 154, 144, 152, 147, 137, 185, 148, 142, 141, 156, 137, 158, 149, 152, 143 }),
                    decrypt_string.decrypt(new int[] { 39166, 139, 144, 191, 142, 142, 146, 135, 173, 155, 153, 147, 155, 144, 138, 222 }) + chunk);
            // Keeps the returning worker's position on the range before detaching it, so a later
            // owner can continue from that position.
            chunk.setKnownPosition(seg.getPosition());
            chunk.listener = null;
            seg.clearRange();
        }
    }

    @Override
    public void checkRange(SegmentReader seg, ProgressRange chunk) throws BaseException {
        synchronized (this) {
            verifyChunkAssignment(seg, chunk);
        }
    }

    /**
     * 验证分段分配状态（重叠检测、归属冲突）
     */
    private void verifyChunkAssignment(SegmentReader seg, ProgressRange chunk)
            throws SegmentException {
        // Checks that a worker may write the given range and trims neighbouring ranges so that no
        // two ranges overlap. Any violation is reported as a SegmentException with a numeric code.
        String label = decrypt_string.decrypt(new int[] { 38404, 101, 116, 116, 104, 125, 87, 97, 99, 105, 97, 106, 112, 62, 36, 119, 112, 101, 118, 112, 36 }) + chunk;
        String logTag = decrypt_string.decrypt(new int[] { 2198, 197, 243, 241, 251, 243, 248, 226, 210, 255, 229, 230, 247, 226, 245, 254, 243, 228 });
        Logger.debug(logTag, label);
        SegmentReader currentOwner = chunk.listener;
        String prefix = decrypt_string.decrypt(new int[] { 6222, 47, 62, 62, 34, 55, 29, 43, 41, 35, 43, 32, 58, 116, 110 });

        // 已归当前 worker 所有，无需处理
        if (currentOwner == seg) {
            Logger.debug(logTag, prefix + seg + decrypt_string.decrypt(new int[] { 2573, 45, 100, 126, 45, 108, 97, 127, 104, 108, 105, 116, 45, 121, 101, 104, 45, 98, 122, 99, 104, 127, 45, 98, 107, 45 }) + chunk);
            return;
        }
        // Code 1: another worker already owns this range.
        if (chunk.listener != null) {
            Logger.error(logTag, prefix + chunk + decrypt_string.decrypt(new int[] { 45355, 11, 66, 88, 11, 74, 71, 89, 78, 74, 79, 82, 11, 67, 74, 88, 11, 74, 69, 11, 68, 92, 69, 78, 89, 17 }) + chunk.listener);
            throw new SegmentException(1,
                    decrypt_string.decrypt(new int[] { 20073, 26, 12, 14, 4, 12, 7, 29, 73, 8, 5, 27, 12, 8, 13, 16, 73, 1, 8, 26, 73, 8, 7, 73, 6, 30, 7, 12, 27 }));
        }
        // Code 5: the worker must be positioned exactly at the range's current write position.
        if (seg.getSegmentStart() != chunk.getCurrentEnd()) {
            throw new SegmentException(5,
                    decrypt_string.decrypt(new int[] { 38180, 69, 84, 84, 72, 93, 119, 65, 67, 73, 65, 74, 80 }));
        }
        long chunkStart = chunk.getStart();
        // Ranges are matched by exact start offset. A start that is not found ends in code 2 at
        // the bottom of the method.
        int chunkIdx = indexOfChunkStart(chunkStart);
        if (chunkIdx != -1) {
            ProgressRange existing = chunks.get(chunkIdx);
            if (existing != null) {
                // A different object with the same start is typically the copy that requestChunk
                // hands out for a shared range; here the code decides whether this worker may take
                // over.
                if (existing != chunk) {
                    boolean same = false;
                    if (existing.getStart() == chunk.getStart() && getChunkRemaining(existing) > 0) {
                        SegmentReader existOwner = existing.listener;
                        // Takeover is allowed if the existing range has no owner. Otherwise all of
                        // the following must hold: under 524288 bytes remain, this worker was
                        // active more than 1000 ms after the owner, and the owner is less than
                        // half the remaining bytes ahead. Example: 400000 remaining and the owner
                        // 100000 ahead qualifies, since 100000 is below 200000.
                        if (existOwner == null || getChunkRemaining(existing) < 524288
                                && (seg.lastActiveTime - existOwner.lastActiveTime > 1000
                                        && (existing.getCurrentEnd() - chunk.getCurrentEnd()) < getChunkRemaining(existing) / 2)) {
                            if (existOwner != null) {
                                Log.i(logTag, decrypt_string.decrypt(new int[] { 32460, 173, 188, 188, 160, 181, 159, 169, 171, 161, 169, 162, 184, 128, 163, 175, 167, 169, 168, 246, 236, 164, 173, 191, 236, 191, 173, 161, 169, 236, 191, 169, 171, 161, 169, 162, 184, 224, 173, 162, 168, 236, 163, 187, 162, 169, 190, 236, 184, 163, 163, 236, 191, 160, 163, 187, 224, 236, 191, 169, 171, 161, 169, 162, 184, 133, 162, 128, 165, 191, 184, 236, 241, 236 }) + existing);
                                // The previous owner is told to discard its work, so only one
                                // worker writes these bytes.
                                existOwner.setDiscard(true);
                            } else {
                                Log.i(logTag, decrypt_string.decrypt(new int[] { 9711, 142, 159, 159, 131, 150, 188, 138, 136, 130, 138, 129, 155, 163, 128, 140, 132, 138, 139, 213, 207, 135, 142, 156, 207, 156, 142, 130, 138, 207, 156, 138, 136, 130, 138, 129, 155, 207, 142, 129, 139, 207, 129, 128, 207, 128, 152, 129, 138, 157, 195, 207, 156, 138, 136, 130, 138, 129, 155, 166, 129, 163, 134, 156, 155, 207, 210, 207 }) + existing);
                            }
                            // The incoming copy takes the existing range's end and reference count
                            // and replaces it in the list, keeping the sort order unchanged.
                            chunk.setEnd(existing.getEnd());
                            chunk.setRefCount(existing.getRefCount());
                            chunks.set(chunkIdx, chunk);
                            same = true;
                        } else {
                            Log.i(logTag, decrypt_string.decrypt(new int[] { 1010, 147, 130, 130, 158, 139, 161, 151, 149, 159, 151, 156, 134, 190, 157, 145, 153, 151, 150, 200, 210, 154, 147, 129, 210, 129, 147, 159, 151, 210, 129, 151, 149, 159, 151, 156, 134, 222, 210, 144, 135, 134, 210, 157, 133, 156, 151, 128, 210, 155, 129, 210, 156, 157, 128, 159, 147, 158, 222, 210, 147, 144, 157, 128, 134, 220, 210, 129, 151, 149, 159, 151, 156, 134, 187, 156, 190, 155, 129, 134, 210, 207, 210 }) + existing);
                            same = false;
                        }
                    } else {
                        same = false;
                    }
                    // Code 2: the same start is held by another range that cannot be taken over.
                    if (!same) {
                        Logger.error(logTag, prefix + chunk + decrypt_string.decrypt(new int[] { 9790, 30, 80, 81, 74, 30, 91, 70, 87, 77, 74, 31, 30, 92, 75, 74, 30, 86, 95, 77, 30, 95, 80, 81, 74, 86, 91, 76, 30, 77, 95, 83, 91, 30, 77, 91, 89, 83, 91, 80, 74, 18, 30, 77, 91, 89, 83, 91, 80, 74, 119, 80, 114, 87, 77, 74, 30, 3, 30 }) + existing);
                        throw new SegmentException(2,
                                decrypt_string.decrypt(new int[] { 60586, 217, 207, 205, 199, 207, 196, 222, 138, 196, 197, 222, 138, 207, 210, 195, 217, 222, 134, 138, 200, 223, 222, 138, 194, 203, 217, 138, 203, 196, 197, 222, 194, 207, 216, 138, 217, 203, 199, 207, 138, 217, 207, 205, 199, 207, 196, 222 }));
                    }
                }
                // 检查与前一个分段的重叠
                long aheadAvail = chunk.remaining();
                for (int i = chunkIdx - 1; i >= 0; i--) {
                    ProgressRange behind = chunks.get(i);
                    long behindEnd = behind.getEnd();
                    if (behindEnd <= 0 || behindEnd >= chunkStart) {
                        // Code 3: this range has nothing left and an earlier range's writer has
                        // already passed its start, so the range is dropped from chunks.
                        if (aheadAvail <= 0 && behind.getCurrentEnd() > chunkStart) {
                            Logger.error(logTag, decrypt_string.decrypt(new int[] { 86, 55, 38, 38, 58, 47, 5, 51, 49, 59, 51, 56, 34, 108, 38, 36, 51, 32, 113, 37, 118, 53, 35, 36, 36, 51, 56, 34, 118, 62, 55, 37, 118, 57, 32, 51, 36, 118, 34, 62, 63, 37, 118, 37, 34, 55, 36, 34, 122, 118, 38, 36, 51, 32, 118, 107, 118 }) + behind + decrypt_string.decrypt(new int[] { 34651, 119, 123, 40, 62, 60, 54, 62, 53, 47, 123, 102, 123 }) + chunk);
                            chunks.remove(chunk);
                            throw new SegmentException(3, decrypt_string.decrypt(new int[] { 31058, 34, 32, 55, 36, 114, 61, 36, 55, 32, 33, 38, 55, 34 }));
                        }
                        if (behind.listener != null) {
                            // An owned earlier range is trimmed only if its worker accepts the new
                            // end; code 4 is raised when it does not.
                            if (!behind.listener.trySetEnd(chunkStart - 1)) {
                                Logger.error(logTag, decrypt_string.decrypt(new int[] { 65250, 131, 146, 146, 142, 155, 177, 135, 133, 143, 135, 140, 150, 216, 194, 131, 134, 136, 151, 145, 150, 177, 135, 133, 143, 135, 140, 150, 167, 140, 134, 173, 132, 132, 145, 135, 150, 194, 132, 139, 142, 135, 134, 206, 194, 146, 144, 135, 148, 194, 223, 194 }) + behind);
                                throw new SegmentException(4, decrypt_string.decrypt(new int[] { 49698, 82, 80, 71, 84, 2, 71, 76, 70, 2, 67, 70, 72, 87, 81, 86, 2, 68, 67, 75, 78 }));
                            }
                            behind.setEnd(chunkStart - 1);
                            Logger.debug(logTag, decrypt_string.decrypt(new int[] { 2376, 41, 56, 56, 36, 49, 27, 45, 47, 37, 45, 38, 60, 114, 104, 41, 44, 34, 61, 59, 60, 27, 45, 47, 37, 45, 38, 60, 13, 38, 44, 7, 46, 46, 59, 45, 60, 104, 59, 61, 43, 43, 45, 45, 44, 100, 104, 56, 58, 45, 62, 104, 117, 104 }) + behind);
                            // After trimming an owned range, the scan stops, since that range now
                            // ends before this one.
                            break;
                        } else {
                            behind.setEnd(chunkStart - 1);
                            Logger.debug(logTag, decrypt_string.decrypt(new int[] { 8836, 229, 244, 244, 232, 253, 215, 225, 227, 233, 225, 234, 240, 190, 164, 244, 246, 225, 242, 164, 247, 225, 240, 164, 225, 234, 224, 168, 164, 244, 246, 225, 242, 164, 185, 164 }) + behind);
                            // An unowned range that still has bytes left stops the scan; an
                            // exhausted one lets the scan continue further back.
                            if (behind.remaining() > 0) {
                                Log.d(logTag, decrypt_string.decrypt(new int[] { 20203, 138, 155, 155, 135, 146, 184, 142, 140, 134, 142, 133, 159, 167, 132, 136, 128, 142, 143, 209, 154, 203, 137, 153, 142, 138, 128 }));
                                break;
                            }
                        }
                    }
                }
                // 检查与后一个分段的重叠
                long aheadEnd = chunk.getEnd();
                for (int j = chunkIdx + 1, count = chunks.size(); j < count; j++) {
                    ProgressRange after = chunks.get(j);
                    // Exhausted, unowned later ranges are skipped. The first later range that has
                    // bytes left or an owner bounds this one, and the scan stops there whether or
                    // not a trim was needed.
                    if (after.remaining() > 0 || after.listener != null) {
                        long afterStart = after.getStart();
                        if (aheadEnd <= 0 || aheadEnd >= afterStart) {
                            // Example: an open-ended range followed by a live range starting at
                            // 8000 gets end 7999.
                            chunk.setEnd(afterStart - 1);
                            Logger.debug(logTag, new StringBuilder().append(decrypt_string.decrypt(new int[] { 49239, 54, 39, 39, 59, 46, 4, 50, 48, 58, 50, 57, 35, 109, 119, 36, 50, 48, 58, 50, 57, 35, 119, 36, 50, 35, 119, 50, 57, 51, 109 })).append(chunk.getEnd()).append(decrypt_string.decrypt(new int[] { 38418, 62, 50, 126, 115, 102, 119, 96, 50, 47, 50 })).append(after).toString());
                        }
                        Log.d(logTag, decrypt_string.decrypt(new int[] { 2501, 164, 181, 181, 169, 188, 150, 160, 162, 168, 160, 171, 177, 137, 170, 166, 174, 160, 161, 255, 229, 167, 183, 160, 164, 174, 229, 247 }));
                        break;
                    }
                }
                // 验证区间合法性
                long chunkEnd = chunk.getEnd();
                // Code 6 is raised when trimming left a known end before the start or behind the
                // current write position.
                if (chunkEnd > 0 && (chunkStart > chunkEnd || chunk.getCurrentEnd() > chunkEnd)) {
                    throw new SegmentException(6, prefix + chunk);
                }
                // The worker becomes the owner only after every check and trim has passed.
                chunk.listener = seg;
                Logger.debug(logTag, new StringBuilder().append(decrypt_string.decrypt(new int[] { 39184, 113, 96, 96, 124, 105, 67, 117, 119, 125, 117, 126, 100, 42, 48, 95, 91, 48 })).append(chunk).toString());
                return;
            }
        }
        Logger.error(logTag, prefix + chunk + decrypt_string.decrypt(new int[] { 50997, 21, 91, 90, 65, 21, 80, 77, 92, 70, 65, 20, 21, 70, 80, 82, 88, 80, 91, 65, 124, 91, 81, 80, 77, 21, 8, 21 }) + chunkIdx);
        throw new SegmentException(2, decrypt_string.decrypt(new int[] { 63304, 59, 45, 47, 37, 45, 38, 60, 104, 38, 39, 60, 104, 45, 48, 33, 59, 60 }));
    }

    @Override
    public void onRetryError(SegmentReader seg, ChunkKey entry, ProgressRange chunk,
            BaseException exception, int retryCount, int maxRetryCount) {
        // Switches the worker to another URL on error codes 1047, 1055 or 1074 (1074 is what
        // checkResultConsistency throws), on network errors, or once the retries reach the
        // maximum; other errors retry on the same URL.
        boolean networkError = DownloadNetworkUtils.isNetworkError(exception);
        int errorCode = exception.getErrorCode();
        boolean shouldSwitch = errorCode == 1047
                || errorCode == 1074
                || errorCode == 1055
                || networkError
                || retryCount >= maxRetryCount;
        if (shouldSwitch) {
            tryAssignUrl(seg);
        }
    }

    @Override
    public void onSegmentFailed(SegmentReader worker, ChunkKey entry, ProgressRange range, BaseException exception) {
        synchronized (this) {
            Logger.error(decrypt_string.decrypt(new int[] { 47740, 47, 25, 27, 17, 25, 18, 8, 56, 21, 15, 12, 29, 8, 31, 20, 25, 14 }),
                    decrypt_string.decrypt(new int[] { 965, 170, 171, 150, 160, 162, 168, 160, 171, 177, 131, 164, 172, 169, 160, 161, 255, 229, 182, 160, 162, 168, 160, 171, 177, 229, 248, 229 }) + range + decrypt_string.decrypt(new int[] { 63764, 56, 52, 113, 52, 41, 52 }) + exception);
            // The busy flag serves as the failure mark that allSegmentsDone tests.
            worker.setBusy(true);
            // The error from worker 0 always replaces any earlier one, so it is the error that
            // gets reported.
            if (worker.index == 0) {
                firstError = exception;
            }
            // The whole download fails only when every live worker is marked. The stored error is
            // kept if there is one, otherwise this one is used.
            if (allSegmentsDone()) {
                if (firstError == null) {
                    firstError = exception;
                }
                failed = true;
                setFatalError(firstError);
            }
        }
    }

    @Override
    public void onWorkerFinished(SegmentReader seg) {
        Logger.debug(
                decrypt_string.decrypt(new int[] { 58161, 98, 84, 86, 92, 84, 95, 69, 117, 88, 66, 65, 80, 69, 82, 89, 84, 67 }),
                decrypt_string.decrypt(new int[] { 60265, 6, 7, 59, 12, 8, 13, 12, 27, 44, 17, 0, 29, 83, 73, 29, 1, 27, 12, 8, 13, 32, 7, 13, 12, 17, 73, 84, 73 }) + seg.index);
        synchronized (this) {
            // Removing the worker and rebalancing under the monitor keeps the worker and range
            // lists consistent for the others.
            seg.setFinished(true);
            segments.remove(seg);
            rebalanceChunks();
            // The last worker leaving wakes the download thread through notifyFinished.
            if (segments.isEmpty()) {
                notifyFinished();
                return;
            }
            // If the completed bytes across all ranges already reach the total, the remaining
            // workers are interrupted and the download is declared finished early.
            if (isSpeedSufficient()) {
                Log.i(decrypt_string.decrypt(new int[] { 32677, 246, 192, 194, 200, 192, 203, 209, 225, 204, 214, 213, 196, 209, 198, 205, 192, 215 }),
                        decrypt_string.decrypt(new int[] { 25775, 192, 193, 253, 202, 206, 203, 202, 221, 234, 215, 198, 219, 149, 143, 206, 195, 195, 236, 192, 193, 219, 202, 193, 219, 235, 192, 216, 193, 195, 192, 206, 203, 202, 203 }));
                for (SegmentReader s : segments) {
                    s.interrupt();
                }
                notifyFinished();
            }
        }
    }

    /**
     * DNS 解析完成后加入解析出的 URL 条目并调整分段数量
     */
    @Override
    public void onResolved(String url, List<InetAddress> addresses) {
        // Results that arrive after pause or cancel are dropped, so no new workers are started.
        if (cancelled || paused) {
            return;
        }
        List<ChunkKey> entries = null;
        // A failure while building entries is only printed, so the initial stage still ends and
        // the worker count can grow.
        try {
            entries = buildUrlEntries(url, addresses);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        synchronized (this) {
            if (entries != null) {
                addUrlEntries(url, entries);
            }
            // Any result, even an empty one, ends the single-worker stage.
            initialStage = false;
            strategy.setUrlCount(urlEntries.size());
            Log.i(decrypt_string.decrypt(new int[] { 51869, 206, 248, 250, 240, 248, 243, 233, 217, 244, 238, 237, 252, 233, 254, 245, 248, 239 }),
                    decrypt_string.decrypt(new int[] { 19729, 126, 127, 85, 127, 98, 67, 116, 98, 126, 125, 103, 116, 117, 43, 49, 117, 120, 98, 97, 112, 101, 114, 121, 67, 116, 112, 117, 69, 121, 99, 116, 112, 117 }));
            adjustSegmentCount();
        }
    }

    // ========== 分段状态监控 ==========

    public void pause() {
        Logger.debug(decrypt_string.decrypt(new int[] { 34598, 117, 67, 65, 75, 67, 72, 82, 98, 79, 85, 86, 71, 82, 69, 78, 67, 84 }), decrypt_string.decrypt(new int[] { 64939, 200, 202, 197, 200, 206, 199 }));
        // The flag is set before workers are interrupted, so their callbacks already see the pause
        // when they wake.
        paused = true;
        synchronized (this) {
            for (SegmentReader seg : segments) {
                seg.interrupt();
            }
        }
        segmentAllocator.pause();
        // Closing the queue releases any reader or writer blocked on it.
        rateTracker.close();
    }

    public void cancel() {
        Logger.debug(decrypt_string.decrypt(new int[] { 28572, 207, 249, 251, 241, 249, 242, 232, 216, 245, 239, 236, 253, 232, 255, 244, 249, 238 }), decrypt_string.decrypt(new int[] { 50963, 99, 114, 102, 96, 118, 34 }));
        // Same sequence as pause, but with the cancelled flag set and the runner cancelled instead
        // of paused.
        cancelled = true;
        synchronized (this) {
            for (SegmentReader seg : segments) {
                seg.interrupt();
            }
        }
        segmentAllocator.cancel();
        rateTracker.close();
    }

    // ========== URL 分配逻辑 ==========

    /**
     * 选择下一个可用 URL
     */
    private ChunkKey nextUrlEntry() {
        synchronized (this) {
            // Example in round-robin mode with 3 entries: successive calls return entries 0, 1, 2,
            // then 0 again. Without round robin the cursor stays at 0, so the primary is always
            // returned. The modulus follows the list as onResolved adds entries.
            int start = roundRobinIndex % urlEntries.size();
            if (strategy.isRoundRobin()) {
                roundRobinIndex++;
            }
            return urlEntries.get(start);
        }
    }

    /**
     * 尝试为工作线程分配 URL
     */
    private boolean tryAssignUrl(SegmentReader worker) {
        synchronized (this) {
            ChunkKey entry = findUrlFor(worker);
            // No eligible URL means the worker keeps its current one and false is returned.
            if (entry == null) {
                return false;
            }
            return worker.tryBindUrl(entry);
        }
    }

    /**
     * 为工作线程查找可用 URL：非当前使用、无打开连接，优先无工作线程绑定的
     */
    private ChunkKey findUrlFor(SegmentReader worker) {
        ChunkKey fallback = null;
        ChunkKey best = null;
        for (ChunkKey entry : urlEntries) {
            // The worker's current URL and entries with an open connection are never chosen.
            if (entry == worker.urlEntry || entry.isActive()) {
                continue;
            }
            if (fallback == null) {
                fallback = entry;
            }
            // An entry with no bound listeners is preferred and ends the scan; the first eligible
            // entry is kept as the fallback.
            if (entry.getListenerCount() <= 0) {
                best = entry;
                break;
            }
        }
        // Without round-robin the first usable entry is returned, even if other workers are bound to it.
        if (!strategy.isRoundRobin()) {
            return fallback;
        }
        if (best != null) {
            return best;
        }
        // Strict round-robin returns no URL rather than fall back to one that other workers use.
        if (strategy.isStrictMode()) {
            return null;
        }
        return fallback;
    }

    /**
     * 将解析后的 IP 列表转换为 URL 条目（轮询交叉分配）
     */
    private List<ChunkKey> buildUrlEntries(String originalUrl, List<InetAddress> addresses) {
        // No addresses, or only null or empty ones, yield null, so the URL list is left unchanged.
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        // Entries are grouped by their parentDir value; the LinkedHashMap keeps groups in
        // first-seen order.
        Map<String, LinkedList<ChunkKey>> groups = new LinkedHashMap<>();
        int total = 0;
        for (InetAddress address : addresses) {
            if (address == null) {
                continue;
            }
            String hostName = address.getHostAddress();
            if (TextUtils.isEmpty(hostName)) {
                continue;
            }
            if (debugLog) {
                Log.i(decrypt_string.decrypt(new int[] { 40092, 207, 249, 251, 241, 249, 242, 232, 216, 245, 239, 236, 253, 232, 255, 244, 249, 238 }),
                        decrypt_string.decrypt(new int[] { 3653, 42, 43, 1, 43, 54, 23, 32, 54, 42, 41, 51, 32, 33, 127, 101, 44, 53, 101, 120, 101 }) + hostName);
            }
            // Each address becomes its own entry that carries the original URL together with that
            // host address.
            ChunkKey urlEntry = new ChunkKey(originalUrl, hostName);
            LinkedList<ChunkKey> group = groups.get(urlEntry.parentDir);
            if (group == null) {
                group = new LinkedList<>();
                groups.put(urlEntry.parentDir, group);
            }
            group.add(urlEntry);
            total++;
        }
        if (total <= 0) {
            return null;
        }
        List<ChunkKey> result = new ArrayList<>();
        boolean hasMore;
        // Takes one entry from each group per pass so that groups alternate. Example: groups A[a1,
        // a2] and B[b1] give a1, b1, a2.
        do {
            hasMore = false;
            for (Map.Entry<String, LinkedList<ChunkKey>> pair : groups.entrySet()) {
                LinkedList<ChunkKey> q = pair.getValue();
                if (q == null || q.isEmpty()) {
                    continue;
                }
                result.add(q.pollFirst());
                total--;
                hasMore = true;
            }
        } while (total > 0 && hasMore);
        return result;
    }

    /**
     * 将解析后的 URL 条目插入到现有列表中
     */
    private void addUrlEntries(String url, List<ChunkKey> entries) {
        if (debugLog) {
            for (ChunkKey e : entries) {
                Log.i(decrypt_string.decrypt(new int[] { 30887, 244, 194, 192, 202, 194, 201, 211, 227, 206, 212, 215, 198, 211, 196, 207, 194, 213 }),
                        decrypt_string.decrypt(new int[] { 16797, 252, 249, 249, 212, 237, 209, 244, 238, 233, 209, 242, 254, 246, 248, 249, 167, 189, 232, 239, 241, 207, 248, 254, 242, 239, 249, 189, 160, 189 }) + e);
            }
        }
        // In modes 1 and 3, resolved entries go directly after the URL they came from; in other
        // modes, or if that URL is not found, they are appended.
        int mode = strategy.getMode();
        // mode==1 或 mode==3 时插入到原URL之后
        if (mode == 1 || mode == 3) {
            int matchIdx = indexOfUrl(url);
            if (matchIdx >= 0 && matchIdx < urlEntries.size()) {
                urlEntries.addAll(matchIdx + 1, entries);
                return;
            }
        }
        urlEntries.addAll(entries);
    }

    private int indexOfUrl(String url) {
        // Returns the first entry whose url matches, or -1.
        int count = urlEntries.size();
        for (int i = 0; i < count; i++) {
            if (TextUtils.equals(urlEntries.get(i).url, url)) {
                return i;
            }
        }
        return -1;
    }

    // ========== 分段拆分与速度优化 ==========

    /**
     * 查找近期速度最慢且低于阈值的分段
     */
    private SegmentReader findSegmentForSplit(long recentStart, long currentTime, long maxBytes, int minSamples) {
        // Among workers that have ever been active, it picks the slowest one that has not been
        // active since recentStart. It returns it only if at least minSamples workers have been
        // active and the slowest speed is below maxBytes.
        SegmentReader best = null;
        long worstSpeed = Long.MAX_VALUE;
        int totalSamples = 0;
        String suffix = decrypt_string.decrypt(new int[] { 49732, 104, 100, 48, 44, 54, 33, 37, 32, 13, 42, 32, 33, 60, 100, 121, 100 });
        String tag = decrypt_string.decrypt(new int[] { 26741, 38, 16, 18, 24, 16, 27, 1, 49, 28, 6, 5, 20, 1, 22, 29, 16, 7 });
        for (SegmentReader worker : segments) {
            if (worker.lastActiveTime <= 0) {
                continue;
            }
            totalSamples++;
            // Workers active within the window are skipped, so only those quiet for the whole
            // window can be chosen.
            if (worker.lastActiveTime >= recentStart) {
                continue;
            }
            long speed = worker.getSpeed(recentStart, currentTime);
            if (debugLog) {
                Log.i(tag, decrypt_string.decrypt(new int[] { 39906, 132, 139, 140, 134, 178, 141, 141, 144, 176, 135, 131, 134, 182, 138, 144, 135, 131, 134, 216, 194, 145, 146, 135, 135, 134, 194, 223, 194 }) + speed + suffix + worker.index);
            }
            // Negative speeds are ignored, and on equal speeds the earlier worker in the list is
            // kept.
            if (speed < 0 || speed >= worstSpeed) {
                continue;
            }
            worstSpeed = speed;
            best = worker;
        }
        if (best == null || totalSamples < minSamples || worstSpeed >= maxBytes) {
            return null;
        }
        Logger.debug(tag,
                decrypt_string.decrypt(new int[] { 30641, 215, 216, 223, 213, 225, 222, 222, 195, 227, 212, 208, 213, 229, 217, 195, 212, 208, 213, 139, 145, 156, 156, 156, 156, 156, 156, 156, 156, 156, 156, 156, 145, 220, 216, 223, 226, 193, 212, 212, 213, 145, 140, 145 }) + worstSpeed + suffix + best.index);
        return best;
    }

    /**
     * 尝试为慢速或闲置分段切换 URL 并重新连接
     */
    private boolean trySpeedUpSegment(long currentTime, long recentSpeed) {
        // Example: 3 workers, 300000 bytes in the window and avgSpeed 0.5 give an average of
        // 100000 and a threshold of 50000. With minSamples 3 / 2 = 1, a worker below 50000 is
        // moved to another URL.
        long windowStart = currentTime - recentSpeed;
        long totalSpeed = query.getBytesBetween(windowStart, currentTime);
        int activeCount = segments.size();
        long avg = activeCount > 0 ? totalSpeed / activeCount : totalSpeed;
        // The threshold never drops below 10, even when the window recorded no bytes.
        long threshold = (long) Math.max(10.0f, avg * avgSpeed);
        SegmentReader target = findSegmentForSplit(windowStart, currentTime, threshold, activeCount / 2);
        String tag = decrypt_string.decrypt(new int[] { 3215, 220, 234, 232, 226, 234, 225, 251, 203, 230, 252, 255, 238, 251, 236, 231, 234, 253 });
        if (target != null) {
            tryAssignUrl(target);
            Logger.warn(tag, decrypt_string.decrypt(new int[] { 47728, 24, 17, 30, 20, 28, 21, 32, 31, 31, 2, 34, 21, 17, 20, 36, 24, 2, 21, 17, 20, 74, 80, 2, 21, 19, 31, 30, 30, 21, 19, 4, 80, 22, 31, 2, 80, 0, 31, 31, 2, 80, 3, 0, 21, 21, 20, 92, 80, 4, 24, 2, 21, 17, 20, 57, 30, 20, 21, 8, 80, 77, 80 }) + target.index);
            target.start();
            return true;
        }
        // If no slow worker qualifies, a worker idle longer than the window is restarted instead,
        // and worker 0 is included this time.
        target = pickIdleSegment(true, currentTime, recentSpeed);
        if (target != null) {
            tryAssignUrl(target);
            Logger.warn(tag, decrypt_string.decrypt(new int[] { 43578, 82, 91, 84, 94, 86, 95, 106, 85, 85, 72, 104, 95, 91, 94, 110, 82, 72, 95, 91, 94, 0, 26, 72, 95, 89, 85, 84, 84, 95, 89, 78, 26, 92, 85, 72, 26, 89, 85, 84, 84, 95, 89, 78, 26, 78, 83, 87, 95, 85, 79, 78, 22, 26, 78, 82, 72, 95, 91, 94, 115, 84, 94, 95, 66, 26, 7, 26 }) + target.index);
            target.start();
            return true;
        }
        return false;
    }

    // ========== 分段调整 ==========

    /**
     * 查找闲置分段：超时无数据且最久未活动的分段，allowMain 为 true 时包含索引 0
     */
    private SegmentReader pickIdleSegment(boolean allowMain, long currentTime, long timeout) {
        // Candidates must have an active window, no bytes in it, and a window older than timeout.
        // The oldest such window wins, and ties keep the first worker found.
        SegmentReader found = null;
        for (SegmentReader seg : segments) {
            if (seg.index == 0 && !allowMain) {
                continue;
            }
            if (seg.windowStart <= 0 || seg.recentBytes > 0 || (currentTime - seg.windowStart) <= timeout) {
                continue;
            }
            if (found != null && seg.windowStart >= found.windowStart) {
                continue;
            }
            found = seg;
        }
        return found;
    }

    /**
     * 根据文件大小调整分段数量
     */
    private void adjustSegmentCount() {
        // Example: with a known total of 10 MB, a 4 MB minimum segment size and a maximum of 4
        // segments, the target is 10/4 = 2. A 1 MB file gives 0, which is raised to 1 below.
        int target = 1;
        if (totalBytes > 0 && !initialStage) {
            target = strategy.getMaxSegments();
            int minSizeBased = (int) (totalBytes / strategy.getMinSegmentSize());
            if (target > minSizeBased) {
                target = minSizeBased;
            }
        }
        Logger.debug(
                decrypt_string.decrypt(new int[] { 2898, 1, 55, 53, 63, 55, 60, 38, 22, 59, 33, 34, 51, 38, 49, 58, 55, 32 }),
                decrypt_string.decrypt(new int[] { 19710, 154, 151, 141, 142, 159, 138, 157, 150, 172, 155, 159, 154, 170, 150, 140, 155, 159, 154, 196, 222, 138, 145, 138, 159, 146, 178, 155, 144, 153, 138, 150, 222, 195, 222 }) + totalBytes + decrypt_string.decrypt(new int[] { 54057, 5, 9, 93, 65, 91, 76, 72, 77, 106, 70, 92, 71, 93, 9, 20, 9 }) + target);
        // 至少启动 1 个分段
        if (target <= 0) {
            target = 1;
        }
        // Workers are only ever added here, never removed. Adding stops on pause, cancel, or as
        // soon as the strategy reports saturation.
        synchronized (this) {
            while (segments.size() < target) {
                if (cancelled || paused) {
                    break;
                }
                addSegment(nextUrlEntry());
                if (strategy.isSaturated()) {
                    break;
                }
            }
        }
    }

    /**
     * 创建并启动新的 SegmentReader
     */
    private void addSegment(ChunkKey entry) {
        // The index is the current list size, and the worker's future is stored so it can later be
        // interrupted.
        SegmentReader worker = new SegmentReader(downloadInfo, this, rateTracker, entry, segments.size());
        segments.add(worker);
        worker.setFuture(Downloader2.getDefaultExecutor().submit(worker));
    }

    // ========== 结果处理 ==========

    /**
     * 监控进度：返回下次轮询延迟，-1 表示停止
     */
    private long checkProgress() {
        // Speed is sampled on every tick. A speed-up is attempted only when the interval has
        // passed since the last success, and lastSpeedCheckTime moves only on success, so failed
        // attempts repeat on each tick.
        if (paused || cancelled) {
            return -1;
        }
        long now = System.currentTimeMillis();
        synchronized (this) {
            recordSpeed(now);
            long interval = strategy.getMonitorInterval();
            if (interval > 0 && lastSpeedCheckTime > 0 && (now - lastSpeedCheckTime) > interval) {
                if (trySpeedUpSegment(now, interval)) {
                    lastSpeedCheckTime = now;
                    retryCount++;
                }
            }
        }
        // The monitor always reschedules itself after 2000 until pause or cancel returns -1.
        return 2000;
    }

    /**
     * 同步记录所有分段速度
     */
    private void recordSpeed(long currentTime) {
        // The global sample uses the overall current byte count, while each worker updates its own
        // window, so later speed comparisons use the same timestamp.
        query.record(downloadInfo.getCurBytes(), currentTime);
        for (SegmentReader seg : segments) {
            seg.updateWindow(currentTime);
        }
    }

    /**
     * 判断各分段已完成的字节数是否已达到文件总大小
     */
    private boolean isSpeedSufficient() {
        // An unknown total always yields false. Otherwise the result is true only when completed
        // bytes summed over chunks reach totalBytes, and the result is also stored in
        // speedSufficient.
        if (totalBytes <= 0) {
            return speedSufficient = false;
        }
        synchronized (this) {
            long totalChunkSize = RangeUtils.sumCompleted(chunks);
            Logger.debug(
                    decrypt_string.decrypt(new int[] { 65163, 216, 238, 236, 230, 238, 229, 255, 207, 226, 248, 251, 234, 255, 232, 227, 238, 249 }),
                    decrypt_string.decrypt(new int[] { 5503, 22, 12, 62, 19, 19, 60, 16, 17, 11, 26, 17, 11, 59, 16, 8, 17, 19, 16, 30, 27, 26, 27, 69, 95, 25, 22, 13, 12, 11, 48, 25, 25, 12, 26, 11, 95, 66, 95 }) + totalChunkSize);
            if (totalChunkSize >= totalBytes) {
                return speedSufficient = true;
            }
            return speedSufficient = false;
        }
    }

    /**
     * 所有分段都不再需要时唤醒等待线程
     */
    private void notifyFinished() {
        Logger.debug(
                decrypt_string.decrypt(new int[] { 50100, 231, 209, 211, 217, 209, 218, 192, 240, 221, 199, 196, 213, 192, 215, 220, 209, 198 }),
                decrypt_string.decrypt(new int[] { 14719, 16, 17, 60, 16, 18, 15, 19, 26, 11, 26 }));
        // The queue is closed before notifying, so the runner can stop once it has drained what is
        // left.
        rateTracker.close();
        synchronized (lock) {
            lock.notify();
        }
    }

    /**
     * 等待第一个成功的连接响应或错误
     */
    private void awaitResult() throws BaseException, InterruptedException {
        synchronized (lock) {
            // Waits only if no response is recorded yet, so a response that arrived earlier is not
            // missed. The wait happens once, with no loop.
            if (primaryResponse == null && fallbackResult == null) {
                lock.wait();
            }
        }
        // After waking, the stored error is thrown only if no response arrived. A wake from
        // notifyFinished with no error simply returns.
        if (primaryResponse == null && fallbackResult == null && firstError != null) {
            throw firstError;
        }
    }

    /**
     * 分段处理结束后的收尾：
     * 1. 运行分段处理器直至结束
     * 2. 将剩余待分配分段并入分段列表
     * 3. 检查是否有错误
     * 4. 修正当前下载进度，上报监控
     */
    private void finishDownload() throws BaseException {
        try {
            // Blocks until the runner has written everything queued. A ChunkException comes from
            // pause or cancel and is ignored; any other error is recorded as fatal and rethrown.
            segmentAllocator.runDownload(rateTracker);
        } catch (ChunkException ignored) {
        } catch (BaseException e) {
            Logger.error(
                    decrypt_string.decrypt(new int[] { 31059, 0, 54, 52, 62, 54, 61, 39, 23, 58, 32, 35, 50, 39, 48, 59, 54, 33 }),
                    decrypt_string.decrypt(new int[] { 38637, 137, 132, 158, 157, 140, 153, 142, 133, 190, 136, 138, 128, 136, 131, 153, 158, 215, 205, 129, 130, 130, 157, 172, 131, 137, 186, 159, 132, 153, 136, 205, 136, 205, 208, 205 }) + e);
            setFatalError(e);
            throw e;
        }
        // 如果是主动取消或暂停，直接返回
        if (cancelled || paused) {
            return;
        }
        try {
            synchronized (this) {
                // Leftover pending ranges are merged into chunks so that the progress
                // reconciliation below covers the whole file.
                while (!pendingChunks.isEmpty()) {
                    ProgressRange poll = pendingChunks.poll();
                    if (poll != null) {
                        insertChunkSorted(chunks, poll, true);
                    }
                }
                updateDownloadedBytes(chunks);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The download counts as successful unless a fatal failure was flagged with an error set.
        // Progress is reported when the current bytes fall short of the total.
        if (!failed || firstError == null) {
            if (downloadInfo.getCurBytes() != downloadInfo.getTotalBytes()) {
                DownloadMonitor.reportDownloadProgress(downloadInfo, chunks);
            }
            Logger.debug(decrypt_string.decrypt(new int[] { 22625, 50, 4, 6, 12, 4, 15, 21, 37, 8, 18, 17, 0, 21, 2, 9, 4, 19 }),
                    decrypt_string.decrypt(new int[] { 1450, 206, 195, 217, 218, 203, 222, 201, 194, 249, 207, 205, 199, 207, 196, 222, 217, 144, 144, 206, 197, 221, 196, 198, 197, 203, 206, 138, 204, 195, 196, 195, 217, 194, 207, 206 }));
            return;
        }
        Logger.error(decrypt_string.decrypt(new int[] { 13742, 253, 203, 201, 195, 203, 192, 218, 234, 199, 221, 222, 207, 218, 205, 198, 203, 220 }), decrypt_string.decrypt(new int[] { 536, 124, 113, 107, 104, 121, 108, 123, 112, 75, 125, 127, 117, 125, 118, 108, 107, 34, 56, 116, 119, 119, 104, 89, 118, 124, 79, 106, 113, 108, 125, 56, 56, 126, 121, 113, 116, 125, 124, 93, 96, 123, 125, 104, 108, 113, 119, 118, 56, 37, 56 }) + firstError);
        throw firstError;
    }

    /**
     * 从剩余空间最大的分段中拆出新分段
     */
    private ProgressRange computeNewChunk(SegmentReader worker, ChunkKey entry) {
        int candidateNo = -1;
        long bestStolenSpan = -1;
        int totalCount = chunks.size();
        // Picks the range with the largest stealable span; on ties the earliest range wins.
        for (int i = 0; i < totalCount; i++) {
            long stolen = computeStealable(i, totalCount);
            if (stolen > bestStolenSpan) {
                candidateNo = i;
                bestStolenSpan = stolen;
            }
        }
        long minChunkSize = strategy.getMinChunkSize();
        long shareChunk = strategy.getPreferredChunk();
        // Nothing is split when no span exceeds the minimum chunk size.
        if (candidateNo < 0 || bestStolenSpan <= minChunkSize) {
            return null;
        }
        ProgressRange victim = chunks.get(candidateNo);
        // When there are fewer ranges than workers, mode 2 is forced so that idle workers get
        // share-based pieces.
        int allocMode = chunks.size() < segments.size() ? 2 : strategy.getSplitMode();
        String logPrefix = decrypt_string.decrypt(new int[] { 65156, 168, 164, 240, 236, 246, 225, 229, 224, 205, 234, 224, 225, 252, 164, 185, 164 });
        String logTag = decrypt_string.decrypt(new int[] { 9987, 47, 35, 113, 98, 119, 106, 108, 35, 62, 35 });
        String labelAvail = decrypt_string.decrypt(new int[] { 13287, 203, 199, 132, 143, 142, 139, 131, 171, 130, 137, 128, 147, 143, 199, 218, 199 });
        String labelMax = decrypt_string.decrypt(new int[] { 42371, 175, 163, 238, 226, 251, 209, 230, 238, 226, 234, 237, 193, 250, 247, 230, 240, 163, 190, 163 });
        String labelNew = decrypt_string.decrypt(new int[] { 56254, 146, 158, 221, 214, 215, 210, 218, 158, 131, 158 });
        String labelFrom = decrypt_string.decrypt(new int[] { 14103, 120, 117, 99, 118, 126, 121, 68, 114, 112, 122, 114, 121, 99, 45, 55, 103, 118, 101, 114, 121, 99, 55, 42, 55 });
        String tag = decrypt_string.decrypt(new int[] { 51798, 5, 51, 49, 59, 51, 56, 34, 18, 63, 37, 38, 55, 34, 53, 62, 51, 36 });
        if (allocMode != 1) {
            if (allocMode == 2) {
                // Example: 20 MB left, share 0.25, a best span of 8 MB, a 1 MB minimum and no
                // preferred chunk give a 5 MB piece. That fits within 8 - 0.5 MB, so the new range
                // starts 3 MB past the victim's position.
                long remaining = totalBytes - downloadInfo.getCurBytes();
                float share = computeShare(worker, entry);
                long shareChunkRaw = (long) (remaining * share);
                if (shareChunkRaw < minChunkSize) {
                    shareChunkRaw = minChunkSize;
                }
                // A positive preferred chunk size caps the share-based size; otherwise the
                // computed size is used as it is.
                if (shareChunk <= 0 || shareChunkRaw <= shareChunk) {
                    shareChunk = shareChunkRaw;
                }
                long safetyMargin = minChunkSize / 2;
                // The piece is clamped between half the minimum chunk size and the span minus that
                // half, so the victim always keeps some bytes.
                if (shareChunk > bestStolenSpan - safetyMargin) {
                    shareChunk = bestStolenSpan - safetyMargin;
                } else if (shareChunk < safetyMargin) {
                    shareChunk = safetyMargin;
                }
                // The new range runs to the victim's end. The victim is not trimmed here;
                // verifyChunkAssignment trims it when the new owner claims this range.
                ProgressRange created = new ProgressRange(victim.getCurrentEnd() + (bestStolenSpan - shareChunk), victim.getEnd());
                Logger.debug(tag, labelFrom + victim + labelNew + created + labelMax + bestStolenSpan + labelAvail + shareChunk + logTag + share + logPrefix + worker.index);
                return created;
            }
        } else if (victim.listener != null) {
            SegmentReader victimOwner = victim.listener;
            long slowEnd = System.currentTimeMillis();
            long slowStart = slowEnd - 4000;
            // Speeds are compared over the last 4000 ms. Example: victim 100, requester 300 give
            // share 0.75, scaled by 0.9 to 0.675, so a 10 MB span yields 6.75 MB.
            long speedSlow = victimOwner.getSpeed(slowStart, slowEnd);
            long speedFast = worker.getSpeed(slowStart, slowEnd);
            float share;
            if (speedSlow > 0 && speedFast > 0) {
                share = (float) speedFast / (speedSlow + speedFast);
            } else {
                share = -1.0f;
            }
            // If either speed is zero, the ratio of downloaded bytes is used instead; if those are
            // zero too, the split falls through to halving.
            if (share == -1.0f) {
                long bytesSlow = victimOwner.getDownloadedBytes();
                long bytesFast = worker.getDownloadedBytes();
                if (bytesSlow > 0 && bytesFast > 0) {
                    share = (float) bytesFast / (bytesSlow + bytesFast);
                }
            }
            if (share > 0) {
                float adjustedShare = share * 0.9f;
                long shareChunkRaw = (long) (bestStolenSpan * adjustedShare);
                if (shareChunkRaw < minChunkSize) {
                    shareChunkRaw = minChunkSize;
                }
                if (shareChunk <= 0 || shareChunkRaw <= shareChunk) {
                    shareChunk = shareChunkRaw;
                }
                long safetyMargin = minChunkSize / 2;
                if (shareChunk > bestStolenSpan - safetyMargin) {
                    shareChunk = bestStolenSpan - safetyMargin;
                } else if (shareChunk < safetyMargin) {
                    shareChunk = safetyMargin;
                }
                ProgressRange created = new ProgressRange(victim.getCurrentEnd() + (bestStolenSpan - shareChunk), victim.getEnd());
                Logger.debug(tag, labelFrom + victim + labelNew + created + labelMax + bestStolenSpan + labelAvail + shareChunk + logTag + adjustedShare + logPrefix + worker.index);
                return created;
            }
        }
        // Any other mode, an unowned victim in mode 1, or no usable share splits the span in half.
        // Example: a 6 MB span starts the new range 3 MB past the victim's position.
        ProgressRange created = new ProgressRange(victim.getCurrentEnd() + bestStolenSpan / 2, victim.getEnd());
        Logger.debug(tag, labelFrom + victim + decrypt_string.decrypt(new int[] { 57774, 130, 205, 198, 199, 194, 202, 142, 147, 142 }) + created);
        return created;
    }

    /**
     * 计算当前工作线程应分得的份额（尚无数据时按配置或平均分配，否则按已下载字节占比）
     */
    private float computeShare(SegmentReader worker, ChunkKey entry) {
        // Returns the fraction of the remaining bytes this worker should take.
        long downloaded = worker.getDownloadedBytes();
        int count = segments.size();
        // With at most one worker, the configured maximum is used as the expected worker count.
        if (count <= 1) {
            count = strategy.getMaxSegments();
        }
        if (downloaded <= 0) {
            float first = strategy.getFallbackShare();
            float last;
            // Example with a count of 4 and a fallback share of 0.4: worker 0 gets 0.4 and each
            // other worker gets 0.6 / 3 = 0.2. A fallback outside (0, 1) gives 0.25 to every
            // worker.
            if (first <= 0 || first >= 1) {
                last = 1.0f / count;
            } else {
                last = first;
            }
            if (worker.index == 0) {
                return last;
            }
            if (count > 1) {
                first = 1 - last;
                count--;
            } else {
                first = 1;
            }
            return first / count;
        }
        // With data, the share is this worker's fraction of all downloaded bytes. If it holds all
        // of them, the share falls back to 1/count.
        long total = sumDownloadedBytes();
        if (total > downloaded) {
            return (float) downloaded / total;
        }
        return 1.0f / count;
    }

    /**
     * 设置致命错误，中断所有分段
     */
    private void setFatalError(BaseException e) {
        Logger.error(decrypt_string.decrypt(new int[] { 12951, 196, 242, 240, 250, 242, 249, 227, 211, 254, 228, 231, 246, 227, 244, 255, 242, 229 }),
                decrypt_string.decrypt(new int[] { 63325, 50, 51, 24, 47, 47, 50, 47, 113, 125, 56, 125, 96, 125 }) + e);
        // Overwrites any earlier error, then closes the queue and interrupts every worker, so all
        // readers stop.
        firstError = e;
        rateTracker.close();
        synchronized (this) {
            for (SegmentReader seg : segments) {
                seg.interrupt();
            }
        }
    }

    /**
     * 判断是否所有分段都已失败
     */
    private boolean allSegmentsDone() {
        // True only when every live worker carries the failure mark; an empty list also yields
        // true.
        for (SegmentReader worker : segments) {
            if (!worker.isBusy()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 累加所有分段已下载的字节数
     */
    private long sumDownloadedBytes() {
        // Only workers still in the list are counted.
        long total = 0;
        for (SegmentReader worker : segments) {
            total += worker.getDownloadedBytes();
        }
        return total;
    }

    /**
     * 验证下载结果，处理主结果和备份结果，解析期望文件大小
     */
    private void checkDownloadResult(SegmentReader seg, ProgressRange chunk, ChunkKey entry, DownloadResponse resp)
            throws BaseException, DownloadSegmentException, dr {
        // The same ownership and position checks as verifyChunkAssignment, with codes 1 and 5.
        if (chunk.listener != null && chunk.listener != seg) {
            throw new SegmentException(1,
                    decrypt_string.decrypt(new int[] { 37615, 156, 138, 136, 130, 138, 129, 155, 207, 142, 131, 157, 138, 142, 139, 150, 207, 135, 142, 156, 207, 142, 129, 207, 128, 152, 129, 138, 157 }));
        }
        if (seg.getSegmentStart() != chunk.getCurrentEnd()) {
            throw new SegmentException(5,
                    decrypt_string.decrypt(new int[] { 34764, 173, 188, 188, 160, 181, 159, 169, 171, 161, 169, 162, 184 }));
        }
        // A server that ignores ranges can only serve a range starting at byte 0, so a later
        // offset fails with 1004. At offset 0 the response must still carry a success code.
        if (!resp.supportsRange()) {
            if (chunk.getCurrentEnd() > 0) {
                throw new DownloadHttpException(1004, resp.responseCode, decrypt_string.decrypt(new int[] { 9739, 58, 49, 43, 121, 110, 120, 123, 100, 101, 120, 110, 43, 104, 100, 111, 110, 43, 110, 121, 121, 100, 121, 43, 49, 43 }) + resp.responseCode + decrypt_string.decrypt(new int[] { 59899, 219, 136, 158, 156, 150, 158, 149, 143, 198 }) + chunk);
            }
            Logger.error(decrypt_string.decrypt(new int[] { 51662, 157, 171, 169, 163, 171, 160, 186, 138, 167, 189, 190, 175, 186, 173, 166, 171, 188 }), decrypt_string.decrypt(new int[] { 27668, 100, 117, 102, 103, 113, 92, 96, 96, 100, 70, 113, 103, 100, 123, 122, 103, 113, 46, 52, 103, 113, 115, 121, 113, 122, 96, 58, 115, 113, 96, 87, 97, 102, 102, 113, 122, 96, 91, 114, 114, 103, 113, 96, 70, 113, 117, 112, 52, 41, 52 }) + chunk.getCurrentEnd());
            if (!resp.isSuccessCode()) {
                throw new DownloadHttpException(1004, resp.responseCode, decrypt_string.decrypt(new int[] { 47398, 20, 28, 6, 84, 67, 85, 86, 73, 72, 85, 67, 6, 69, 73, 66, 67, 6, 67, 84, 84, 73, 84, 6, 28, 6 }) + resp.responseCode + decrypt_string.decrypt(new int[] { 49485, 109, 62, 40, 42, 32, 40, 35, 57, 112 }) + chunk);
            }
        }
        // On a multiplexed entry only the first response is recorded. It wakes the download thread
        // and is passed to the listener, and later multiplexed responses are accepted without
        // further checks.
        if (entry.multiplexed) {
            if (primaryResponse == null) {
                primaryResponse = resp;
                synchronized (lock) {
                    lock.notify();
                }
                if (progressListener != null) {
                    progressListener.u(entry.url, resp.response, chunk.getCurrentEnd());
                }
                long respLength = resp.getContentLength();
                if (respLength > 0) {
                    // Example: a content length of 1000 turns an end of -1 or 1500 into 999,
                    // bounding open or oversized ranges.
                    for (ProgressRange c : chunks) {
                        if (c.getEnd() <= 0 || c.getEnd() > respLength - 1) {
                            c.setEnd(respLength - 1);
                        }
                    }
                }
                return;
            }
            return;
        }
        // Responses from other entries must agree with the first recorded response; the first of
        // them also supplies the total size when it is still unknown.
        checkResultConsistency(resp);
        if (fallbackResult == null) {
            fallbackResult = resp;
            if (downloadInfo.getTotalBytes() <= 0) {
                long respLength2 = resp.getContentLength();
                Logger.debug(
                        decrypt_string.decrypt(new int[] { 30340, 215, 225, 227, 233, 225, 234, 240, 192, 237, 247, 244, 229, 240, 231, 236, 225, 246 }),
                        decrypt_string.decrypt(new int[] { 32730, 185, 178, 191, 185, 177, 137, 191, 189, 183, 191, 180, 174, 146, 174, 174, 170, 136, 191, 169, 170, 181, 180, 169, 191, 224, 182, 191, 180, 231 }) + respLength2 + decrypt_string.decrypt(new int[] { 18189, 33, 120, 127, 97, 48 }) + entry.url);
                downloadInfo.setTotalBytes(respLength2);
            }
            synchronized (lock) {
                lock.notify();
            }
        }
    }

    /**
     * 校验两个响应的一致性（Content-Length 和响应头值）
     */
    private void checkResultConsistency(DownloadResponse resp) throws BaseException {
        // The primary response is the baseline if present, otherwise the first fallback; with
        // neither, any response passes.
        DownloadResponse baseResp = (primaryResponse != null) ? primaryResponse : fallbackResult;
        if (baseResp == null) {
            return;
        }
        long respLength = resp.getContentLength();
        long baseLength = baseResp.getContentLength();
        String logTag = decrypt_string.decrypt(new int[] { 10587, 8, 62, 60, 54, 62, 53, 47, 31, 50, 40, 43, 58, 47, 56, 51, 62, 41 });
        if (respLength != baseLength) {
            String msg = decrypt_string.decrypt(new int[] { 34700, 248, 227, 248, 237, 224, 172, 224, 233, 226, 172, 226, 227, 248, 172, 233, 253, 249, 237, 224, 255, 160, 224, 233, 226, 177 }) + respLength + decrypt_string.decrypt(new int[] { 38828, 128, 223, 224, 201, 194, 145 }) + baseLength + decrypt_string.decrypt(new int[] { 63765, 57, 118, 122, 113, 112, 40 }) + resp.responseCode + decrypt_string.decrypt(new int[] { 23989, 153, 198, 246, 218, 209, 208, 136 }) + baseResp.responseCode + decrypt_string.decrypt(new int[] { 3553, 205, 147, 128, 143, 134, 132, 220 }) + resp.getFileNameHeader() + decrypt_string.decrypt(new int[] { 44517, 201, 150, 183, 132, 139, 130, 128, 197, 216, 197 }) + baseResp.getFileNameHeader() + decrypt_string.decrypt(new int[] { 14854, 42, 115, 116, 106, 38, 59, 38 }) + resp.url + decrypt_string.decrypt(new int[] { 48319, 147, 204, 234, 205, 211, 130 }) + baseResp.url;
            Logger.error(logTag, msg);
            // A length mismatch is fatal (1074) only when both lengths are positive; otherwise it
            // is only logged.
            if (respLength > 0 && baseLength > 0) {
                throw new BaseException(1074, msg);
            }
        }
        String headerValue = resp.getResponseHeaderValue();
        String baseHeaderValue = baseResp.getResponseHeaderValue();
        if (!TextUtils.equals(headerValue, baseHeaderValue)) {
            String msg = new StringBuilder().append(decrypt_string.decrypt(new int[] { 16137, 108, 125, 104, 110, 41, 103, 102, 125, 41, 108, 120, 124, 104, 101, 122, 41, 126, 96, 125, 97, 41, 100, 104, 96, 103, 41, 124, 123, 101, 37, 41, 108, 125, 104, 110, 41, 52, 41 })).append(headerValue).append(decrypt_string.decrypt(new int[] { 12340, 24, 20, 89, 85, 93, 90, 113, 64, 85, 83, 20, 9, 20 })).append(baseHeaderValue).toString();
            Logger.error(logTag, msg);
            // A header mismatch is fatal only when both values are non-empty and differ ignoring
            // case; a mismatch in case alone or an empty side is only logged.
            if (!TextUtils.isEmpty(headerValue) && !TextUtils.isEmpty(baseHeaderValue) && !headerValue.equalsIgnoreCase(baseHeaderValue)) {
                throw new BaseException(1074, msg);
            }
        }
    }

    // ========== 辅助工具 ==========

    /**
     * 在有序分段列表中查找起始位置匹配的分段下标
     */
    private int indexOfChunkStart(long start) {
        // Linear scan that stops early once starts pass the target, relying on the sort order of
        // chunks; returns -1 when no range starts exactly at that offset.
        int count = chunks.size();
        for (int i = 0; i < count; i++) {
            ProgressRange chunk = chunks.get(i);
            if (chunk.getStart() == start) {
                return i;
            }
            if (chunk.getStart() > start) {
                break;
            }
        }
        return -1;
    }

    /**
     * 按偏移量有序插入分段
     */
    private void insertChunkSorted(List<ProgressRange> chunks, ProgressRange range, boolean logStats) {
        // Inserts after every range whose start is less than or equal to the new one, so equal
        // starts keep arrival order. Example: starts [0, 100, 100, 300] with a new 100 give
        // position 3.
        long offset = range.getStart();
        int size = chunks.size();
        int pos = 0;
        for (int i = 0; i < size; i++) {
            ProgressRange r = chunks.get(i);
            if (offset < r.getStart()) {
                break;
            }
            pos++;
        }
        chunks.add(pos, range);
        if (logStats) {
            // The index set is the list size before insertion, not the sorted position.
            range.setIndex(size);
        }
    }

    /**
     * 移除起点已被前一分段覆盖且无人使用的分段，并丢弃其上的工作线程
     */
    private void rebalanceChunks() {
        // Needs a known total and at least two ranges, because removal depends on measured
        // remaining bytes.
        if (totalBytes <= 0) {
            return;
        }
        int chunkCount = chunks.size();
        if (chunkCount <= 1) {
            return;
        }
        int ai = 0;
        int bi = 1;
        List<ProgressRange> toRemove = null;
        String logTag = decrypt_string.decrypt(new int[] { 13310, 173, 155, 153, 147, 155, 144, 138, 186, 151, 141, 142, 159, 138, 157, 150, 155, 140 });
        while (bi < chunkCount) {
            ProgressRange a = chunks.get(ai);
            ProgressRange b = chunks.get(bi);
            // b is redundant when a's write position has already passed b's start and b has no
            // bytes left and no owner.
            boolean dualOwner = a.getCurrentEnd() > b.getStart() && b.remaining() <= 0 && b.listener == null;
            if (dualOwner) {
                if (toRemove == null) {
                    toRemove = new ArrayList<>(1);
                }
                toRemove.add(b);
                if (debugLog) {
                    Log.w(logTag, decrypt_string.decrypt(new int[] { 38518, 21, 26, 19, 23, 4, 53, 25, 0, 19, 4, 19, 18, 90, 86, 21, 25, 0, 19, 4, 19, 18, 86, 75, 86 }) + b + decrypt_string.decrypt(new int[] { 52236, 32, 44, 124, 126, 105, 122, 44, 49, 44 }) + a);
                }
            } else if (b.getCurrentEnd() > a.getCurrentEnd()) {
                // a moves forward by one only when b has written further than a; otherwise a stays
                // as the comparison point.
                ai++;
            }
            bi++;
        }
        // Removal happens after the scan so that indices stay valid while scanning. Any worker
        // still holding a removed range is told to discard it.
        if (toRemove != null) {
            for (ProgressRange dup : toRemove) {
                chunks.remove(dup);
                for (SegmentReader worker : segments) {
                    if (worker.currentRange == dup) {
                        if (debugLog) {
                            Log.w(logTag, decrypt_string.decrypt(new int[] { 59104, 131, 140, 133, 129, 146, 163, 143, 150, 133, 146, 133, 132, 179, 133, 135, 141, 133, 142, 148, 172, 143, 131, 139, 133, 132, 218, 192, 146, 133, 131, 143, 142, 142, 133, 131, 148, 204, 192, 147, 133, 135, 141, 133, 142, 148, 192, 221, 192 }) + dup + decrypt_string.decrypt(new int[] { 18807, 91, 87, 3, 31, 5, 18, 22, 19, 62, 25, 19, 18, 15, 87, 74, 87 }) + worker.index);
                        }
                        worker.setDiscard(true);
                    }
                }
            }
        }
    }

    /**
     * 扫描区间内相邻分段，计算可被拆分抢占的空间
     */
    private long computeStealable(int idx, int limit) {
        // The last range offers its remaining bytes. Otherwise the span is bounded by the gap to
        // the next range's start. Example: 4000 bytes remaining and the next range starting 2000
        // past the write position give 2000. An open end with an unknown total uses the gap alone.
        ProgressRange current = chunks.get(idx);
        long space = getChunkRemaining(current);
        ProgressRange next = idx + 1 < limit ? chunks.get(idx + 1) : null;
        if (next == null) {
            return space;
        }
        long gap = next.getStart() - current.getCurrentEnd();
        if (space == -1) {
            return gap;
        }
        return Math.min(space, gap);
    }

    /**
     * 选取可接管的分段：无人使用的直接返回，否则在持有者较慢或多次等待后接管
     */
    private ProgressRange acquireChunk() {
        // Returns the least-shared range with bytes left. An unowned range is returned at once,
        // and a range already shared by two or more gives null.
        for (int missCount = 0;;) {
            ProgressRange best = selectChunk();
            if (best == null) {
                break;
            }
            SegmentReader owner = best.listener;
            if (owner == null) {
                return best;
            }
            if (best.getRefCount() >= 2) {
                return null;
            }
            long now = System.currentTimeMillis();
            recordSpeed(now);
            long recentWindow = now - 2000;
            // The range is taken over at once when its owner's lastActiveTime is over 2000 ms old
            // and the owner is slow (below 500 or below the per-worker average) over the last 2000
            // ms.
            if (now - owner.lastActiveTime > 2000 && isSegmentSlow(owner, recentWindow, now, 500, 1.0d)) {
                if (debugLog) {
                    Log.i(decrypt_string.decrypt(new int[] { 35667, 0, 54, 52, 62, 54, 61, 39, 23, 58, 32, 35, 50, 39, 48, 59, 54, 33 }), decrypt_string.decrypt(new int[] { 36459, 4, 9, 31, 10, 2, 5, 56, 14, 12, 6, 14, 5, 31, 60, 3, 14, 5, 37, 4, 37, 14, 28, 56, 14, 12, 6, 14, 5, 31, 81, 75, 2, 24, 47, 4, 28, 5, 7, 4, 10, 15, 56, 27, 14, 14, 15, 59, 4, 4, 25, 75, 24, 14, 12, 6, 14, 5, 31, 75, 86, 75 }) + best + decrypt_string.decrypt(new int[] { 18930, 222, 210, 157, 133, 156, 151, 128, 220, 134, 154, 128, 151, 147, 150, 187, 156, 150, 151, 138, 210, 207, 210 }) + owner.index);
                }
                return best;
            }
            int retry = missCount + 1;
            // Trace: waits follow checks 0, 1 and 2, and check 3 returns the range anyway, so the
            // total wait is at most about 1500 ms.
            if (missCount > 2) {
                if (debugLog) {
                    Log.i(decrypt_string.decrypt(new int[] { 12599, 100, 82, 80, 90, 82, 89, 67, 115, 94, 68, 71, 86, 67, 84, 95, 82, 69 }), decrypt_string.decrypt(new int[] { 48587, 164, 169, 191, 170, 162, 165, 152, 174, 172, 166, 174, 165, 191, 156, 163, 174, 165, 133, 164, 133, 174, 188, 152, 174, 172, 166, 174, 165, 191, 241, 235, 188, 170, 162, 191, 136, 164, 190, 165, 191, 235, 245, 235, 249, 231, 235, 185, 174, 191, 190, 185, 165, 235, 184, 174, 172, 166, 174, 165, 191, 235, 246, 235 }) + best);
                }
                return best;
            }
            try {
                synchronized (this) {
                    // wait releases this monitor, so other workers can report progress during the
                    // pause; an interrupt gives up with null.
                    wait(500L);
                }
                missCount = retry;
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 计算分段剩余可下载字节数
     */
    private long getChunkRemaining(ProgressRange chunk) {
        // A remaining value of -1 marks an open end. With a known total it becomes the bytes from
        // the write position to the end of the file. Example: total 1000 and position 400 give
        // 600.
        long length = chunk.remaining();
        if (length == -1 && totalBytes > 0) {
            return totalBytes - chunk.getCurrentEnd();
        }
        return length;
    }

    /**
     * 选取剩余字节大于 0 且重试次数最少的分段
     */
    private ProgressRange selectChunk() {
        // Ties keep the earlier range in start order; ranges without bytes left are never chosen.
        int minRetry = Integer.MAX_VALUE;
        ProgressRange selected = null;
        for (ProgressRange chunk : chunks) {
            if (getChunkRemaining(chunk) <= 0) {
                continue;
            }
            int retry = chunk.getRefCount();
            if (retry >= minRetry) {
                continue;
            }
            minRetry = retry;
            selected = chunk;
        }
        return selected;
    }

    /**
     * 根据近期速度判断分段是否需要让位
     */
    private boolean isSegmentSlow(SegmentReader victim, long windowStart, long windowEnd, long thresholdSpeed, double maxPercent) {
        // A worker that has never been active is not treated as slow.
        if (victim.lastActiveTime <= 0) {
            return false;
        }
        long totalSpeed = query.getBytesBetween(windowStart, windowEnd);
        int activeCount = segments.size();
        long avg = activeCount > 0 ? totalSpeed / activeCount : totalSpeed;
        long victimSpeed = victim.getSpeed(windowStart, windowEnd);
        // Example: 6000 bytes across 3 workers give an average of 2000. A victim at 1500 with
        // threshold 500 and factor 1.0 counts as slow, since 1500 is below 2000.
        if (victimSpeed < thresholdSpeed || victimSpeed < avg * maxPercent) {
            String msg = decrypt_string.decrypt(new int[] { 26728, 1, 27, 44, 7, 31, 6, 4, 7, 9, 12, 59, 24, 13, 13, 12, 56, 7, 7, 26, 82, 72, 28, 7, 28, 9, 4, 59, 24, 13, 13, 12, 72, 85, 72 }) + totalSpeed + decrypt_string.decrypt(new int[] { 30136, 148, 152, 204, 208, 202, 221, 217, 220, 249, 206, 223, 235, 200, 221, 221, 220, 152, 133, 152 }) + avg + decrypt_string.decrypt(new int[] { 37633, 45, 33, 113, 110, 110, 115, 82, 113, 100, 100, 101, 33, 60, 33 }) + thresholdSpeed + decrypt_string.decrypt(new int[] { 39238, 106, 102, 53, 54, 35, 35, 34, 102, 123, 102 }) + victimSpeed + decrypt_string.decrypt(new int[] { 30696, 196, 156, 128, 154, 141, 137, 140, 161, 134, 140, 141, 144, 200, 213, 200 }) + victim.index;
            Log.i(decrypt_string.decrypt(new int[] { 64934, 245, 195, 193, 203, 195, 200, 210, 226, 207, 213, 214, 199, 210, 197, 206, 195, 212 }), msg);
            return true;
        }
        return false;
    }
}
