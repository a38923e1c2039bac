/*
 * Runs one download task from start to finish on a worker thread. run() calls d(), which repeats
 * the attempt in xz() while m() asks for a rerun, up to five extra times, and then checks the byte
 * counts. Each attempt reconciles the shared DownloadInfo m with the cache service i, checks the
 * save directory, duplicate tasks and network rules, and opens a head or prepared connection
 * before a full HttpConnection. It then parses the response, preallocates the file, picks a chunk
 * count and hands the data to a SegmentDownloader (qp), a single ResponseHandler (x), or a list of
 * chunk runnables (ln_3). Workers report back through the @Override methods, which record the
 * error in st, move the volatile state p_3 and use the retry counter ci_3; m() turns the final
 * state into DownloadTaskHandler callbacks through st(), while f() and u() set stop states that
 * the uy() checks observe between steps.
 */
package com.ss.android.socialbase.downloader.lb;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.depend.IDownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.ag;
import com.ss.android.socialbase.downloader.depend.b;
import com.ss.android.socialbase.downloader.depend.c;
import com.ss.android.socialbase.downloader.depend.st;
import com.ss.android.socialbase.downloader.downloader.ChunkStrategy;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.downloader.DownloadCacheService;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskHandler;
import com.ss.android.socialbase.downloader.downloader.ResponseHandler;
import com.ss.android.socialbase.downloader.exception.DownloadHttpException;
import com.ss.android.socialbase.downloader.exception.OutOfSpaceException;
import com.ss.android.socialbase.downloader.exception.PauseReserveOnWifiException;
import com.ss.android.socialbase.downloader.exception.WifiNotValidException;
import com.ss.android.socialbase.downloader.impls.DownloadTaskManager;
import com.ss.android.socialbase.downloader.impls.DownloadTaskManager2;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.looper.DownloadTaskRunnable;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadResponse;
import com.ss.android.socialbase.downloader.model.NameValue;
import com.ss.android.socialbase.downloader.model.OutputFile;
import com.ss.android.socialbase.downloader.network.DownloadHttpConnection;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.TrafficMonitor;
import com.ss.android.socialbase.downloader.segment.DownloadConfig;
import com.ss.android.socialbase.downloader.segment.SegmentDownloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.network.u_2;
import com.ss.android.socialbase.downloader.network.ConnectionType;
import com.ss.android.socialbase.downloader.network.NetworkQualityMonitor;
import com.ss.android.socialbase.downloader.downloader.ChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.downloader.DelayProvider;
import com.ss.android.socialbase.downloader.downloader.Downloader2;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

/**
 * The constructor takes a snapshot of the task's info, strategies and handlers. ln() may be called
 * before run() so that the wait between them counts as prepare time. f() and u() can be called
 * from other threads to stop a run that is in progress, which is why the state fields are
 * volatile.
 */
public class z implements ln, Runnable {

    /**
     * Log tag for every FileLogger call in this class: the simple name of the class.
     */
    private static final String u_4 = z.class.getSimpleName();

    /**
     * Starts true. m() sets it to false once an attempt ends in a handled state or an exception,
     * and it() exposes the value.
     */
    private final AtomicBoolean ns;
    /**
     * Per-task settings when a task is given, default settings otherwise. It supplies the
     * connection timeout and flag keys in f(url, headers, offset) and u(url, headers), and the
     * save flag in oe().
     */
    private final com.ss.android.socialbase.downloader.settings.DownloadSettings iu;
    /**
     * Cache service from Downloader2. It persists DownloadInfo, chunks and segments, so it is the
     * source of truth when a run resumes or detects a duplicate.
     */
    private final DownloadCacheService i;
    /**
     * Fallback chunk-count strategy, used by u(long, List) only when the task supplies none in c.
     */
    private final ChunkStrategy b_3;
    /**
     * Fallback adjuster for the chunk count, used only when the task supplies none in t.
     */
    private final ChunkAdjustCalculator oz;
    /**
     * Receives every lifecycle callback (start, resume, progress, pause, error, completion) for
     * this task.
     */
    private final DownloadTaskHandler uy;
    private final DownloadTask z_3;
    /**
     * Shared, mutable download record. Nearly every method reads or changes it, and changes reach
     * storage through i.updateDownloadInfo.
     */
    private DownloadInfo m;
    private ChunkStrategy c;
    private ChunkAdjustCalculator t;
    /**
     * Handler consulted only for error 1047 in u(BaseException, long), and at most once per task
     * because of setForbiddenRetryed().
     */
    private st mk;
    /**
     * Handler consulted for the errors that query.ln.lb accepts in u(BaseException, long). When it
     * is null, such errors fail the task at once.
     */
    private b ey;
    /**
     * Source of retry delays for ey(), chosen by u(DownloadTask).
     */
    private DelayProvider um;
    /**
     * Retries left. lb() sets it to retryCount minus curRetryTime, never below 0. It.it(), the
     * retry branch of xz() and i() lower or refill it, and switching to a backup url refills it.
     */
    private AtomicInteger ci_3;
    /**
     * Full connection, opened by u(url, headers) and closed and cleared by b(). It may be handed
     * to the first chunk runnable or to ResponseHandler.
     */
    private HttpConnection ag;
    /**
     * Head or prepared connection from f(url, headers, offset), disconnected and cleared by c().
     */
    private DownloadHttpConnection nf;

    /**
     * Future under which this runnable was submitted, stored by u(Future) and returned by x().
     */
    private Future f_3;
    /**
     * Whether the last parsed response supports ranges. ub() requires it before more than one
     * chunk is used, and u(int, String, String) uses it too.
     */
    private boolean oe;
    /**
     * Whether the last parsed response had a success code. Together with a nonzero offset it
     * forces a reset in u(url, connection, offset).
     */
    private boolean d_3;
    /**
     * Set when the last response was chunked. It forces a single chunk through ub() and a content
     * length of -1.
     */
    private boolean xz;
    /**
     * True when gi() found bytes already on disk. It selects resume over a fresh split and sets
     * the start offset of the request.
     */
    private boolean dr;

    /**
     * Last error reported by a worker or callback. st() passes it to onError or onStopped.
     */
    private volatile BaseException st;
    /**
     * Ensures that u(BaseException) calls query.ln.u(m) at most once in single-chunk mode.
     */
    private volatile boolean it_3 = false;

    /**
     * Chunk runnables of the multi-chunk path. Iterations that may race with u(f) removals work on
     * a clone.
     */
    private final ArrayList<f> ln_3 = new ArrayList<>();
    /**
     * Single-connection handler created in u(DownloadChunk, String, HttpConnection). f() and u()
     * cancel or stop it from outside.
     */
    private volatile ResponseHandler x;
    /**
     * True when the chosen chunk count is 1. In that case u(f) leaves ln_3 untouched, and
     * u(BaseException) may reset the file once.
     */
    private boolean lb_3;

    /**
     * Run state. It starts at lb.u and is reset to lb.u by mk() and at the start of each xz()
     * attempt. f() sets lb.z, u() sets lb.f, and error paths set lb.it, lb.dr or lb.x.
     */
    private volatile com.ss.android.socialbase.downloader.constants.lb p_3 = com.ss.android.socialbase.downloader.constants.lb.u;
    /**
     * Time of ln(). d() adds the gap between then and its own start to the prepare time, and only
     * when this is above 0.
     */
    private long jq;

    /**
     * Reruns left for the loop in d(). With 5, up to five reruns pass before the byte checks
     * apply.
     */
    private volatile int q = 5;
    /**
     * Set by m() when st() declined to finish, which tells d() to run xz() again. xz() also uses
     * it to skip onResume on such reruns, then clears it.
     */
    private boolean ub = false;
    /**
     * Set when parsing the head response throws. Later calls to f(url, headers, offset) then skip
     * the head request, and u(List, long) may reuse ag.
     */
    private boolean kd = false;
    /**
     * Result of query.ln.it(m) for an expired redownload. When true, xz() goes past the
     * cached-file shortcut, u(DownloadChunk) adds two extra headers, and the response is checked
     * against the cached file.
     */
    private boolean a = false;
    /**
     * Name carried by the duplicate exception or by the revalidation path. ns() compares it with
     * the info to pick the final state.
     */
    private String sc;
    /**
     * Counts the refills i() has done. Refills stop after three.
     */
    private int cc = 0;

    /**
     * Byte mark. Once curBytes passes it, f(long) calls kd() to check space again. A value of 0
     * turns the check off.
     */
    private long gi;

    /**
     * Segment downloader created by p(). While it is set, f() and u() send cancel or pause to it.
     */
    private volatile SegmentDownloader qp = null;

    /**
     * Settings are taken per task id when a task is given. lb() must run after m is assigned so
     * that ci_3 starts from the stored retry counters; with a null task it leaves ci_3 null.
     */
    public z(DownloadTask downloadTask, Handler handler) {
        this.z_3 = downloadTask;
        if (downloadTask != null) {
            m = downloadTask.getDownloadInfo();
            c = downloadTask.getChunkStrategy();
            t = downloadTask.getChunkAdjustCalculator();
            mk = downloadTask.getForbiddenHandler();
            ey = downloadTask.getDiskSpaceHandler();
            um = u(downloadTask);
            iu = com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(m.getId());
        } else
            iu = com.ss.android.socialbase.downloader.settings.DownloadSettings.getDefault();

        lb();
        i = Downloader2.getDownloadCache();
        b_3 = Downloader2.getTaskRecordStore();
        oz = Downloader2.getChunkAdjustCalculator();
        uy = new DownloadTaskHandler(downloadTask, handler);
        ns = new AtomicBoolean(true);
    }

    /**
     * Checks that the save path and name are non-empty (errors 1028 and 1029) and that the save
     * path is a directory, creating it if needed. All failures are BaseExceptions, which xz()
     * routes through its retry logic.
     */
    private void a() throws BaseException {
        if (TextUtils.isEmpty(m.getSavePath()))
            throw new BaseException(1028, com.common.decrypt_string.decrypt(new int[]{53239, 147, 152, 128, 153, 155, 152, 150, 147, 215, 132, 150, 129, 146, 167, 150, 131, 159, 215, 148, 150, 153, 215, 153, 152, 131, 215, 149, 146, 215, 146, 154, 135, 131, 142}));

        if (TextUtils.isEmpty(m.getName()))
            throw new BaseException(1029, com.common.decrypt_string.decrypt(new int[]{17499, 63, 52, 44, 53, 55, 52, 58, 63, 123, 53, 58, 54, 62, 123, 56, 58, 53, 123, 53, 52, 47, 123, 57, 62, 123, 62, 54, 43, 47, 34}));

        File saveDir = new File(m.getSavePath());
        if (!saveDir.exists()) {
            boolean result = saveDir.mkdirs();
            if (!result && !saveDir.exists()) {
                // The retry branch runs only when this per-task setting equals 1. Otherwise the
                // first failed mkdirs throws 1030.
                boolean retryMkdirs = com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(m.getId()).getIntOrDefault(com.common.decrypt_string.decrypt(new int[]{16227, 12, 19, 23, 60, 14, 8, 7, 10, 17, 60, 5, 2, 10, 15, 6, 7}), 0) == 1;
                String errorPrefix = com.common.decrypt_string.decrypt(new int[]{58392, 124, 119, 111, 118, 116, 119, 121, 124, 56, 107, 121, 110, 125, 72, 121, 108, 112, 56, 124, 113, 106, 125, 123, 108, 119, 106, 97, 56, 123, 121, 118, 56, 118, 119, 108, 56, 123, 106, 125, 121, 108, 125, 124, 34});
                if (!retryMkdirs) {
                    throw new BaseException(1030, errorPrefix + m.getSavePath());
                }
                int retryTicks = 0;
                // retryTicks++ < 3 allows ticks 0, 1 and 2, so there are at most three more mkdirs
                // calls 10 ms apart. An interrupt ends the retries early.
                while (!result && retryTicks++ < 3) {
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException ex) {
                        break;
                    }
                    result = saveDir.mkdirs();
                }
                if (!result && !saveDir.exists()) {
                    // After the retries, 1006 is thrown when query.ln.it on the save path gives
                    // less than 16384, and 1030 otherwise.
                    if (com.ss.android.socialbase.downloader.query.ln.it(m.getSavePath()) < 16384L) {
                        throw new BaseException(1006, errorPrefix + m.getSavePath());
                    }
                    throw new BaseException(1030, errorPrefix + m.getSavePath());
                }
            }
        } else if (!saveDir.isDirectory()) {
            // The path exists but is not a directory. When dr.it.f(m) agrees, the path is deleted
            // and created again as a directory; otherwise error 1031.
            if (com.ss.android.socialbase.downloader.dr.it.f(m)) {
                saveDir.delete();
                if (!saveDir.mkdirs() && !saveDir.exists()) {
                    throw new BaseException(1031, com.common.decrypt_string.decrypt(new int[]{7996, 88, 83, 75, 82, 80, 83, 93, 88, 28, 79, 93, 74, 89, 108, 93, 72, 84, 28, 85, 79, 28, 82, 83, 72, 28, 88, 85, 78, 89, 95, 72, 83, 78, 69, 6, 76, 93, 72, 84, 1}) + m.getSavePath());
                }
            } else {
                throw new BaseException(1031, com.common.decrypt_string.decrypt(new int[]{15753, 237, 230, 254, 231, 229, 230, 232, 237, 169, 250, 232, 255, 236, 217, 232, 253, 225, 169, 224, 250, 169, 231, 230, 253, 169, 232, 169, 237, 224, 251, 236, 234, 253, 230, 251, 240, 179}) + m.getSavePath());
            }
        }
    }

    /**
     * Decides whether the data is complete for the lb.ln case of st(). For one chunk, curBytes
     * must be above 0 and equal totalBytes, for example 1000 of 1000. For more chunks, the cache
     * must hold at least two chunks and every one must be non-null and report isStalled(); one or
     * zero cached chunks gives false.
     */
    private boolean ag() {
        final int chunkCount = m.getChunkCount();

        if (chunkCount <= 1) {
            return m.getCurBytes() > 0L
                    && m.getCurBytes() == m.getTotalBytes();
        }

        List<DownloadChunk> chunks = i.getDownloadChunks(m.getId());

        if (chunks != null && chunks.size() > 1) {
            for (DownloadChunk chunk : chunks) {
                boolean isChunkDownloadDone = chunk != null && chunk.isStalled();
                if (!isChunkDownloadDone) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Closes the full connection and clears the field, so a second call does nothing and u(url,
     * headers) opens a new one.
     */
    private void b() {
        if (ag != null) {
            ag.close();
            ag = null;
        }
    }

    /**
     * Disconnects the head connection and clears the field, so f(url, headers, offset) can fill it
     * again on the next attempt.
     */
    private void c() {
        if (nf != null) {
            nf.disconnect();
            nf = null;
        }
    }

    /**
     * Runs from the disk-space clean callback in u(BaseException, long). When a stop is pending it
     * does nothing; otherwise it tells the persister that this task id was deleted.
     */
    private void cc() {
        if (uy()) {
            return;
        }
        DownloadTaskManager2 persistTask = Downloader2.getDownloadPersister();
        if (persistTask != null) {
            persistTask.onTaskDeleted(m.getId());
        }
    }

    /**
     * Body of run(). The thread is moved to background priority, prepare time is added, and an
     * interceptor that reports true suspends the task without downloading. If dr() rejects the
     * status, error 1003 goes to the monitor only and nothing is downloaded.
     */
    private void d() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        try {
            if (m != null && jq > 0L) {
                m.increaseDownloadPrepareTime(System.currentTimeMillis() - jq);
            }
        } catch (Throwable th) {
        }
        try {
            IDownloadInterceptor downloadInterceptor = z_3.getInterceptor();
            if (downloadInterceptor != null && downloadInterceptor.intercepte()) {
                uy.onSuspend();
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (!dr()) {
            com.ss.android.socialbase.downloader.depend.MonitorDepend monitorDepend = z_3.getMonitorDepend();
            DownloadInfo info = m;
            com.ss.android.socialbase.downloader.it.DownloadMonitor.reportToMonitorDepend(monitorDepend, info, new BaseException(1003, com.common.decrypt_string.decrypt(new int[]{49846, 194, 215, 197, 221, 150, 197, 194, 215, 194, 195, 197, 150, 223, 197, 150, 223, 216, 192, 215, 218, 223, 210})), info != null ? info.getStatus() : 0);
            return;
        }

        // Each pass runs one attempt. A pass ends unless m() set ub. The first five reruns only
        // lower q. After that, a rerun is refused with an error when curBytes differs from
        // totalBytes (1027), curBytes is 0 or less (1026), or totalBytes is 0 or less (1044).
        do {
            xz();
            if (!ub) {
                return;
            }
            if (q > 0) {
                q--;
            } else {
                if (m.getCurBytes() != m.getTotalBytes()) {
                    FileLogger.debug(u_4, m.getErrorBytesLog());
                    uy.onError(new com.ss.android.socialbase.downloader.exception.ln(1027, com.common.decrypt_string.decrypt(new int[]{15198, 61, 43, 44, 44, 59, 48, 42, 126, 60, 39, 42, 59, 45, 126, 55, 45, 126, 48, 49, 42, 126, 59, 47, 43, 63, 50, 45, 126, 42, 49, 126, 42, 49, 42, 63, 50, 126, 60, 39, 42, 59, 45, 114, 126, 60, 39, 42, 59, 45, 126, 55, 48, 40, 63, 50, 55, 58, 126, 44, 59, 42, 44, 39, 126, 45, 42, 63, 42, 43, 45, 126, 55, 45, 126, 100, 126}) + m.getByteInvalidRetryStatus()));
                    return;
                }
                if (m.getCurBytes() <= 0L) {
                    FileLogger.debug(u_4, m.getErrorBytesLog());
                    uy.onError(new com.ss.android.socialbase.downloader.exception.ln(1026, com.common.decrypt_string.decrypt(new int[]{3815, 132, 146, 149, 165, 158, 147, 130, 148, 199, 142, 148, 199, 215, 203, 199, 133, 158, 147, 130, 148, 199, 142, 137, 145, 134, 139, 142, 131, 199, 149, 130, 147, 149, 158, 199, 148, 147, 134, 147, 146, 148, 199, 142, 148, 199, 221, 199}) + m.getByteInvalidRetryStatus()));
                    return;
                }
                if (m.getTotalBytes() <= 0L) {
                    FileLogger.debug(u_4, m.getErrorBytesLog());
                    uy.onError(new com.ss.android.socialbase.downloader.exception.ln(1044, com.common.decrypt_string.decrypt(new int[]{6209, 21, 46, 53, 32, 45, 3, 56, 53, 36, 50, 97, 40, 50, 97, 113, 109, 97, 35, 56, 53, 36, 50, 97, 40, 47, 55, 32, 45, 40, 37, 97, 51, 36, 53, 51, 56, 97, 50, 53, 32, 53, 52, 50, 97, 40, 50, 97, 123, 97}) + m.getByteInvalidRetryStatus()));
                    return;
                }

            }
        } while (true);

    }

    /**
     * Gate before the first attempt. Status 1, or info that may skip the status check, proceeds.
     * Status -2 or -4 stops quietly. Any other status records error 1000 through f(BaseException)
     * and stops.
     */
    private boolean dr() {
        int currentStatus = m.getStatus();

        if (currentStatus == 1 || m.canSkipStatusHandler()) {
            return true;
        }

        if (currentStatus == -2 || currentStatus == -4) {
            return false;
        }

        BaseException exception = new BaseException(
                1000,
                com.common.decrypt_string.decrypt(new int[]{54886, 50, 14, 3, 70, 2, 9, 17, 8, 10, 9, 7, 2, 70, 50, 7, 21, 13, 70, 5, 7, 8, 65, 18, 70, 21, 18, 7, 20, 18, 74, 70, 4, 3, 5, 7, 19, 21, 3, 70, 15, 18, 21, 70, 21, 18, 7, 18, 19, 21, 70, 15, 21, 70, 8, 9, 18, 70, 22, 20, 3, 22, 7, 20, 3, 92}) + currentStatus
        );
        f(exception);

        return false;
    }

    /**
     * Retry delay from um, given the current and total retry counts. u(DownloadChunk,
     * BaseException, long) sleeps for it when the info asks for retry delays.
     */
    private long ey() {
        return um.getDelay(m.getCurRetryTimeInTotal(), m.getTotalRetryCount());
    }

    /**
     * Replaces the recorded curBytes with the count from query.ln.ln(m), logging a warning when
     * the two differ. dr reflects whether any bytes exist.
     */
    private void gi() {
        long actualDownloadedBytes = com.ss.android.socialbase.downloader.query.ln.ln(m);
        long recordedBytes = m.getCurBytes();

        if (actualDownloadedBytes != recordedBytes) {
            FileLogger.warn(u_4, com.common.decrypt_string.decrypt(new int[]{6871, 180, 191, 178, 180, 188, 131, 182, 164, 188, 148, 182, 185, 133, 178, 164, 162, 186, 178, 237, 247, 184, 177, 177, 164, 178, 163, 247, 234, 247}) + actualDownloadedBytes + com.common.decrypt_string.decrypt(new int[]{31960, 244, 248, 187, 173, 170, 154, 161, 172, 189, 171, 248, 229, 248}) + recordedBytes);
        }

        m.setCurBytes(actualDownloadedBytes);
        dr = actualDownloadedBytes > 0L;

        // With nothing on disk and no revalidation pending (a false), stale chunk and segment
        // records are dropped, so that the next steps split the file afresh.
        if (!dr && !a) {
            FileLogger.info(u_4, com.common.decrypt_string.decrypt(new int[]{59339, 168, 163, 174, 168, 160, 159, 170, 184, 160, 136, 170, 165, 153, 174, 184, 190, 166, 174, 241, 235, 175, 174, 167, 174, 191, 174, 138, 167, 167, 143, 164, 188, 165, 167, 164, 170, 175, 141, 162, 167, 174, 184}));
            i.removeDownloadChunks(m.getId());
            i.removeSegments(m.getId());
            com.ss.android.socialbase.downloader.query.ln.u(m);
        }
    }

    /**
     * When this per-task setting is 1, the retry counter is refilled from the backup or normal
     * retry count before each download starts. cc limits this to three refills per instance, so a
     * fourth attempt keeps the count it has.
     */
    private void i() {
        boolean shouldResetRetryCount = com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(m.getId()).getIntOrDefault(com.common.decrypt_string.decrypt(new int[]{1318, 84, 67, 85, 67, 82, 121, 84, 67, 82, 71, 79, 72, 121, 84, 67, 82, 84, 95, 121, 82, 79, 75, 67, 85}), 0) == 1;

        if (shouldResetRetryCount && cc < 3) {
            ci_3.set(m.isBackUpUrlUsed() ?
                    m.getBackUpUrlRetryCount() :
                    m.getRetryCount());
            cc++;
        }
    }

    /**
     * Calls f() on each chunk runnable. It iterates a clone because runnables may remove
     * themselves through u(f) at the same moment; failures are only logged.
     */
    private void iu() {
        try {
            for (f chunk : ((ArrayList<f>) ln_3.clone()))
                if (chunk != null) chunk.f();
        } catch (Throwable throwable) {
            FileLogger.info(u_4, com.common.decrypt_string.decrypt(new int[]{22588, 95, 93, 82, 95, 89, 80, 125, 80, 80, 127, 84, 73, 82, 87, 110, 73, 82, 82, 93, 94, 80, 89, 6, 28}) + throwable.toString());
        }
    }

    /**
     * Full reset used after errors for which query.ln.u(e) is true, and by u(BaseException,
     * boolean). It logs the current stack trace, drops chunks and segments, calls query.ln.u(m),
     * clears dr, resets etag data and persists the info. Any failure is printed, not thrown.
     */
    private void jq() {
        final String stackTrace = Log.getStackTraceString(new Throwable());
        FileLogger.warn(u_4, com.common.decrypt_string.decrypt(new int[]{8865, 194, 205, 196, 192, 211, 226, 212, 211, 211, 196, 207, 213, 229, 206, 214, 207, 205, 206, 192, 197, 229, 192, 213, 192, 155, 155}) + stackTrace);
        try {
            i.removeDownloadChunks(m.getId());
            i.removeSegments(m.getId());
            com.ss.android.socialbase.downloader.query.ln.u(m);
            dr = false;
            m.resetDataForEtagEndure(com.common.decrypt_string.decrypt(new int[]{31502}));
            i.updateDownloadInfo(m);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from f(long) once curBytes passes gi, and sets the next mark. A failure of query.ln.it
     * is ignored and leaves the value at 0, which turns the check off.
     */
    private void kd() throws BaseException {
        long existingFileSize = 0L;
        try {
            existingFileSize = com.ss.android.socialbase.downloader.query.ln.it(m.getTempPath());
        } catch (BaseException e) {
        }

        FileLogger.info(u_4, com.common.decrypt_string.decrypt(new int[]{1577, 74, 65, 76, 74, 66, 122, 89, 72, 74, 76, 102, 95, 76, 91, 79, 69, 70, 94, 96, 71, 121, 91, 70, 78, 91, 76, 90, 90, 19, 9, 72, 95, 72, 64, 69, 72, 75, 69, 76, 9, 20, 9}) + com.ss.android.socialbase.downloader.query.ln.u(existingFileSize) + com.common.decrypt_string.decrypt(new int[]{34113, 12, 3}));

        if (existingFileSize > 0L) {
            long remainingBytes = m.getTotalBytes() - m.getCurBytes();

            // A reserve applies only when the value is positive and below the bytes still to
            // fetch; otherwise gi becomes 0.
            if (existingFileSize < remainingBytes) {
                int allowedRange = com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(m.getId()).getIntOrDefault(com.common.decrypt_string.decrypt(new int[]{61979, 104, 107, 122, 120, 126, 68, 125, 114, 119, 119, 68, 118, 114, 117, 68, 112, 126, 126, 107, 68, 118, 121}), 100);

                if (allowedRange > 0) {
                    // Reserve in megabytes, 100 by default. For example, a value of 300 MB and a
                    // reserve of 100 give an offset of 200 MB, and the next mark is curBytes plus
                    // 201 MB.
                    long resumeOffset = existingFileSize - ((long) allowedRange) * 1048576L;

                    FileLogger.info(u_4, com.common.decrypt_string.decrypt(new int[]{54806, 117, 126, 115, 117, 125, 69, 102, 119, 117, 115, 89, 96, 115, 100, 112, 122, 121, 97, 95, 120, 70, 100, 121, 113, 100, 115, 101, 101, 44, 54, 123, 127, 120, 93, 115, 115, 102, 54, 54, 43, 54}) + allowedRange + com.common.decrypt_string.decrypt(new int[]{38759, 42, 37, 75, 71, 4, 6, 9, 35, 8, 16, 9, 11, 8, 6, 3, 71, 90, 71}) + com.ss.android.socialbase.downloader.query.ln.u(resumeOffset) + com.common.decrypt_string.decrypt(new int[]{34113, 12, 3}));

                    // A non-positive offset means the reserve cannot be kept. The check is turned
                    // off and OutOfSpaceException reports the value and the bytes still needed.
                    if (resumeOffset > 0L) {
                        gi = m.getCurBytes() + (resumeOffset + 1048576L);
                    } else {
                        gi = 0L;
                        throw new OutOfSpaceException(existingFileSize, remainingBytes);
                    }
                    return;
                }
            }
        }

        gi = 0L;
    }

    /**
     * Recomputes the retry counter from the info. For example, retryCount 5 and curRetryTime 2
     * give 3, while curRetryTime 7 gives 0. It reuses the existing AtomicInteger when there is
     * one, because other threads hold no copy of its value.
     */
    private void lb() {
        if (m == null) return;
        int remainingRetries = m.getRetryCount() - m.getCurRetryTime();
        if (remainingRetries < 0) remainingRetries = 0;
        if (ci_3 == null) {
            ci_3 = new AtomicInteger(remainingRetries);
        } else {
            ci_3.set(remainingRetries);
        }
    }

    /**
     * Ends every xz() attempt through its outer finally. isUnExpectedStop is false only for lb.f
     * and lb.z, the states set by u() and f().
     */
    private void m() {
        FileLogger.debug(u_4, com.common.decrypt_string.decrypt(new int[]{46991, 234, 225, 235, 203, 224, 248, 225, 227, 224, 238, 235, 221, 250, 225, 225, 238, 237, 227, 234, 181, 181, 253, 250, 225, 220, 251, 238, 251, 250, 252, 178}) + p_3);
        boolean isUnExpectedStop = p_3 != com.ss.android.socialbase.downloader.constants.lb.f && p_3 != com.ss.android.socialbase.downloader.constants.lb.z;

        boolean isHandled = false;
        boolean hasException = false;

        // st() delivers the callback for the current state. A thrown BaseException is reported as
        // is, and any other exception is wrapped as 1046.
        try {
            isHandled = st();
        } catch (Exception e) {
            hasException = true;
            if (e instanceof BaseException) {
                uy.onError((BaseException) e);
            } else {
                uy.onError(new BaseException(1046, e));
            }
        }
        // When st() neither finished the task nor threw, ub asks d() for another attempt.
        if (!isHandled && !hasException) {
            ub = true;
            FileLogger.debug(u_4, com.common.decrypt_string.decrypt(new int[]{16315, 209, 206, 214, 203, 155, 207, 212, 155, 201, 222, 200, 207, 218, 201, 207}));
        } else {
            // In a final state, it() turns false. Only stops not requested through f() or u() are
            // passed to the persister, which receives this object cast to DownloadTaskRunnable; if
            // that call throws, error 1014 goes to the monitor.
            ns.set(false);
            if (isUnExpectedStop) {
                try {
                    DownloadTaskManager2 persistTask = Downloader2.getDownloadPersister();
                    if (persistTask != null) {
                        persistTask.onDownloadEvent((DownloadTaskRunnable) this);
                    }
                } catch (Throwable err) {
                    err.printStackTrace();
                    com.ss.android.socialbase.downloader.depend.MonitorDepend monitorDepend = z_3.getMonitorDepend();
                    DownloadInfo info = m;
                    com.ss.android.socialbase.downloader.it.DownloadMonitor.reportToMonitorDepend(monitorDepend, info, new BaseException(1014, com.ss.android.socialbase.downloader.query.ln.f(err, com.common.decrypt_string.decrypt(new int[]{20882, 224, 247, 255, 253, 228, 247, 214, 253, 229, 252, 254, 253, 243, 246, 192, 231, 252, 252, 243, 240, 254, 247}))), info != null ? info.getStatus() : 0);
                }
            }
        }
    }

    /**
     * Returns the state to lb.u, so that st() in the lb.ln case does not treat the task as final.
     */
    private void mk() {
        p_3 = com.ss.android.socialbase.downloader.constants.lb.u;
    }

    /**
     * Checks completion before startDownload. For a chunked transfer, the total is first set to
     * the bytes received.
     */
    private boolean nf() {
        if (m.isChunked()) {
            m.setTotalBytes(m.getCurBytes());
        }

        FileLogger.info(u_4, com.common.decrypt_string.decrypt(new int[]{65447, 196, 207, 194, 196, 204, 228, 200, 202, 215, 203, 194, 211, 194, 195, 229, 222, 211, 194, 241, 198, 203, 206, 195, 157, 135, 195, 200, 208, 201, 203, 200, 198, 195, 238, 201, 193, 200, 137, 192, 194, 211, 228, 210, 213, 229, 222, 211, 194, 212, 143, 142, 135, 154, 135}) + m.getCurBytes() + com.common.decrypt_string.decrypt(new int[]{10438, 234, 230, 230, 162, 169, 177, 168, 170, 169, 167, 162, 143, 168, 160, 169, 232, 161, 163, 178, 146, 169, 178, 167, 170, 132, 191, 178, 163, 181, 238, 239, 230, 251, 230}) + m.getTotalBytes());

        boolean isValid = false;

        // The data is valid when curBytes is above 0 and either verification is turned off or
        // totalBytes is positive and equal to it. For example, 900 of 1000 fails and 1000 of 1000
        // passes.
        if (m.getCurBytes() > 0L) {
            if (m.isIgnoreDataVerify()) {
                isValid = true;
            } else if (m.getTotalBytes() > 0L &&
                    m.getCurBytes() == m.getTotalBytes()) {
                isValid = true;
            }
        }

        // An invalid result marks the info as RETRYING, resets and persists it, drops chunks and
        // segments, and calls query.ln.u(m). st() then returns false, so m() requests a rerun.
        if (!isValid) {
            m.setByteInvalidRetryStatus(com.ss.android.socialbase.downloader.constants.ByteInvalidRetryStatus.RETRYING);
            m.reset();
            i.updateDownloadInfo(m);
            i.removeDownloadChunks(m.getId());
            i.removeSegments(m.getId());
            com.ss.android.socialbase.downloader.query.ln.u(m);
            return false;
        }

        return true;
    }

    /**
     * Chooses the final state for a file found in the cache. The default-settings flag, true by
     * default, compares sc with the name; otherwise it compares with the target path. A match
     * gives lb.ci, which st() turns into onCompletedByCache; a mismatch gives lb.lb, which gives
     * onFileReady(sc).
     */
    private void ns() {
        FileLogger.debug(u_4, com.common.decrypt_string.decrypt(new int[]{50144, 134, 137, 142, 137, 147, 136, 183, 137, 148, 136, 166, 137, 140, 133, 165, 152, 137, 147, 148}));

        boolean compareByName = com.ss.android.socialbase.downloader.settings.DownloadSettings.getDefault().getBoolean(com.common.decrypt_string.decrypt(new int[]{12873, 47, 32, 49, 22, 44, 39, 45, 22, 47, 38, 59, 22, 47, 32, 37, 44, 22, 44, 49, 32, 58, 61, 22, 44, 59, 59, 38, 59}), true);

        if (compareByName) {
            if (sc.equals(m.getName())) {
                p_3 = com.ss.android.socialbase.downloader.constants.lb.ci;
            } else {
                p_3 = com.ss.android.socialbase.downloader.constants.lb.lb;
            }
        } else {
            if (sc.equals(m.getTargetFilePath())) {
                p_3 = com.ss.android.socialbase.downloader.constants.lb.ci;
            } else {
                p_3 = com.ss.android.socialbase.downloader.constants.lb.lb;
            }
        }
    }

    /**
     * Merges cached data into m before each attempt. Without a cache service nothing is saved.
     * With no cached entry, or a new task, m is reset and later saved.
     */
    private void oe() throws com.ss.android.socialbase.downloader.exception.u {
        final String saveFlagKey = com.common.decrypt_string.decrypt(new int[]{45372, 90, 85, 68, 99, 90, 85, 80, 89, 99, 89, 68, 85, 79, 72, 99, 73, 76, 88, 93, 72, 89, 99, 88, 83, 75, 82, 80, 83, 93, 88, 99, 85, 82, 90, 83});
        boolean isCoreThread = false;
        boolean needSave = true;

        try {
            int taskId = m.getId();
            if (i == null) {
                needSave = false;
            } else {
                // With feature 2048 it waits until the cache has finished loading, so that the
                // getDownloadInfo lookup below does not miss a record that exists.
                if (com.ss.android.socialbase.downloader.dr.u.u(2048)) {
                    i.waitForInit();
                }

                DownloadInfo cachedInfo = i.getDownloadInfo(taskId);

                if (cachedInfo == null || cachedInfo.isNewTask()) {
                    m.reset();
                } else {
                    // The save path and md5 are read before copyFromCacheData overwrites them, so
                    // that the cached file can be compared against what the caller asked for.
                    String originalSavePath = m.getSavePath();

                    String originalMd5 = m.getMd5();

                    m.copyFromCacheData(cachedInfo, true);

                    // isCoreThread needs feature 4096 and a cached object that is not m itself.
                    // Only then does a cached id that matches lead to a save.
                    isCoreThread = com.ss.android.socialbase.downloader.dr.u.u(4096)
                            && cachedInfo != m;

                    // The cached file is reused when the save path is the same and query.ln.u
                    // accepts it with the original md5. The duplicate exception carries the cached
                    // name to xz(), which stores it in sc.
                    if (originalSavePath.equals(cachedInfo.getSavePath())
                            && com.ss.android.socialbase.downloader.query.ln.u(cachedInfo, false, originalMd5)) {
                        throw new com.ss.android.socialbase.downloader.exception.u(cachedInfo.getName());
                    }

                    // When the cached record hashes to a different id, the record under this task
                    // id is removed and m is later saved again.
                    if (Downloader2.computeTaskId(cachedInfo) != taskId) {
                        try {
                            i.removeDownloadTaskData(taskId);
                        } catch (SQLiteException ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        needSave = isCoreThread;
                    }
                }
            }

            // Copying from the cache changes the retry counters, so ci_3 is recomputed from them.
            lb();
        } catch (com.ss.android.socialbase.downloader.exception.u dup) {
            try {
                if (isCoreThread && iu.isEnabled(saveFlagKey)) {
                    i.updateDownloadInfo(m);
                }
            } catch (SQLiteException ex) {
                ex.printStackTrace();
            }
            throw dup;
        } catch (Throwable err) {
            try {
                if (z_3 != null && m != null) {
                    com.ss.android.socialbase.downloader.depend.MonitorDepend monitorDepend = z_3.getMonitorDepend();
                    DownloadInfo info = m;
                    com.ss.android.socialbase.downloader.it.DownloadMonitor.reportToMonitorDepend(monitorDepend, info, new BaseException(1003, com.ss.android.socialbase.downloader.query.ln.f(err, com.common.decrypt_string.decrypt(new int[]{41880, 251, 240, 253, 251, 243, 204, 249, 235, 243, 219, 249, 251, 240, 253}))), m.getStatus());
                }
            } finally {
                try {
                    if (isCoreThread) {
                        i.updateDownloadInfo(m);
                    }
                } catch (SQLiteException ex) {
                    ex.printStackTrace();
                }
            }
            return;
        }

        if (needSave) {
            try {
                i.updateDownloadInfo(m);
            } catch (SQLiteException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Starts the single-connection handler according to the state. lb.z sets status -4 and
     * cancels, lb.f sets -2 and stops, and any other state downloads. It does nothing before x
     * exists.
     */
    private void oz() throws BaseException {
        if (x == null)
            return;
        if (p_3 == com.ss.android.socialbase.downloader.constants.lb.z) {
            m.setStatus(-4);
            x.cancel();
        } else if (p_3 == com.ss.android.socialbase.downloader.constants.lb.f) {
            m.setStatus(-2);
            x.stop();
        } else
            x.download();
    }

    /**
     * Tries the segment path. It applies only to a non-expired info with one chunk and no speed
     * throttle. Returning true makes xz() end the attempt, because qp has handled or stopped the
     * download.
     */
    private boolean p() throws BaseException, InterruptedException {
        if (m.isExpiredRedownload())
            return false;
        if (m.getChunkCount() == 1 && m.getThrottleNetSpeed() <= 0L) {
            JSONObject configJson = com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(m.getId()).getJSONObject(com.common.decrypt_string.decrypt(new int[]{6833, 194, 212, 214, 220, 212, 223, 197, 238, 210, 222, 223, 215, 216, 214}));
            List<com.ss.android.socialbase.downloader.segment.ProgressRange> progressRanges = i.getSegments(m.getId());

            // Resuming with bytes on disk requires stored segments; without them the normal path
            // is used. With segments, a missing config becomes an empty JSONObject, so the segment
            // path still runs.
            if (m.getCurBytes() > 0L) {
                if (progressRanges == null || progressRanges.isEmpty()) {
                    return false;
                }
                if (configJson == null)
                    configJson = new JSONObject();
            }

            // A fresh download takes the segment path only when the settings provide a config
            // object.
            if (configJson == null)
                return false;
            DownloadConfig config = DownloadConfig.from(configJson);
            qp = new SegmentDownloader(m, config, this);

            // A stop that arrives while qp is being built is forwarded to it: cancel for lb.z,
            // pause for lb.f.
            if (uy()) {
                FileLogger.info(u_4, com.common.decrypt_string.decrypt(new int[]{14341, 97, 106, 114, 107, 105, 106, 100, 97, 86, 96, 98, 104, 96, 107, 113, 118, 63, 37, 108, 118, 37, 118, 113, 106, 117, 117, 96, 97, 37, 103, 124, 37, 112, 118, 96, 119}));
                if (p_3 == com.ss.android.socialbase.downloader.constants.lb.z) {
                    qp.cancel();
                } else {
                    qp.pause();
                }
                return true;
            } else {
                return qp.download(progressRanges);
            }
        }
        return false;
    }

    /**
     * Stops a second download of the same resource. A finished info that is not being revalidated
     * throws 1009, which xz() turns into lb.ci.
     */
    private void q() throws com.ss.android.socialbase.downloader.exception.dr, BaseException {
        int taskId = m.getId();
        int computedId = Downloader2.computeTaskId(m);

        if (m.isDownloaded()
                && !m.isExpiredRedownload()
                && !a) {
            throw new BaseException(1009,
                    com.common.decrypt_string.decrypt(new int[]{27439, 73, 70, 67, 74, 15, 71, 78, 92, 15, 75, 64, 88, 65, 67, 64, 78, 75, 74, 75}));
        }

        // Looks for a cached record under the id computed from m. Nothing is done when there is no
        // persister, when the id equals this task's id, or when equalsTask(m) rejects it.
        DownloadInfo existingCache = i.getDownloadInfo(computedId);
        if (existingCache == null) {
            return;
        }
        DownloadTaskManager2 persistTaskManager = Downloader2.getDownloadPersister();

        if (persistTaskManager == null ||
                existingCache.getId() == taskId ||
                !existingCache.equalsTask(m)) {
            return;
        }

        // If the other record's task is running, this task's data is removed and 1025 is thrown,
        // which xz() also maps to lb.ci.
        if (persistTaskManager.isTaskRunning(existingCache.getId())) {
            i.removeDownloadTaskData(taskId);
            throw new BaseException(1025,
                    com.common.decrypt_string.decrypt(new int[]{22062, 79, 64, 65, 90, 70, 75, 92, 14, 93, 79, 67, 75, 14, 90, 79, 93, 69, 14, 71, 93, 14, 74, 65, 89, 64, 66, 65, 79, 74, 71, 64, 73}));
        }

        // Otherwise this task takes over the other record. Its chunks are read before
        // removeDownloadTaskData deletes them.
        List<DownloadChunk> existingChunks = i.getDownloadChunks(computedId);
        com.ss.android.socialbase.downloader.query.ln.u(m);
        i.removeDownloadTaskData(computedId);

        // When the other record can resume, its data is copied into m, its chunks are re-indexed
        // to this task id and saved, and the dr exception makes xz() retry with the merged state.
        if (existingCache.isBreakpointAvailable()) {
            m.copyFromCacheData(existingCache, false);
            i.updateDownloadInfo(m);
            if (existingChunks != null) {
                for (DownloadChunk oldChunk : existingChunks) {
                    oldChunk.setIndex(taskId);
                    i.addDownloadChunk(oldChunk);
                }
            }
            throw new com.ss.android.socialbase.downloader.exception.dr(com.common.decrypt_string.decrypt(new int[]{41081, 11, 28, 13, 11, 0, 89, 13, 24, 10, 18, 89, 27, 28, 26, 24, 12, 10, 28, 89, 16, 29, 89, 30, 28, 23, 28, 11, 24, 13, 22, 11, 89, 26, 17, 24, 23, 30, 28, 29}));
        }
    }

    /**
     * Enforces network rules. Wi-Fi-only tasks need query.ln.u(context, requirement) to pass, or
     * error 1019 is thrown with requirement formatted into the message. Then the Wi-Fi and
     * pause-reserve validity checks on m may throw their own exceptions.
     */
    private void sc() throws com.ss.android.socialbase.downloader.exception.ln {
        if (m.isOnlyWifi()) {
            Context mainContext = Downloader2.getAppContext();
            String requirement = com.common.decrypt_string.decrypt(new int[]{9662, 223, 208, 218, 204, 209, 215, 218, 144, 206, 219, 204, 211, 215, 205, 205, 215, 209, 208, 144, 255, 253, 253, 251, 237, 237, 225, 240, 251, 234, 233, 241, 236, 245, 225, 237, 234, 255, 234, 251});

            if (!com.ss.android.socialbase.downloader.query.ln.u(mainContext, requirement)) {
                Object[] formatArgs = new Object[]{requirement};
                throw new com.ss.android.socialbase.downloader.exception.ln(1019,
                        String.format(com.common.decrypt_string.decrypt(new int[]{2015, 187, 176, 168, 177, 179, 176, 190, 187, 255, 171, 190, 172, 180, 255, 177, 186, 186, 187, 255, 175, 186, 173, 178, 182, 172, 172, 182, 176, 177, 229, 250, 172}), formatArgs)
                );
            }
        }
        if (!m.isDownloadWithWifiValid()) {
            throw new WifiNotValidException();
        }
        if (!m.isPauseReserveWithWifiValid()) {
            throw new PauseReserveOnWifiException();
        }
    }

    /**
     * Maps the final state to a handler callback and returns whether the task is done. Returning
     * false makes m() request a rerun.
     */
    private boolean st() {
        if (p_3 == com.ss.android.socialbase.downloader.constants.lb.it) {
            uy.onError(st);
            return true;
        }
        if (p_3 == com.ss.android.socialbase.downloader.constants.lb.z) {
            uy.pauseTask();
            return true;
        }
        if (p_3 == com.ss.android.socialbase.downloader.constants.lb.f) {
            uy.onPaused();
            return true;
        }
        // For lb.ci and lb.lb, a failure in the callback is reported through onError, and the task
        // still counts as done.
        if (p_3 == com.ss.android.socialbase.downloader.constants.lb.ci) {
            try {
                uy.onCompletedByCache();
            } catch (BaseException e) {
                uy.onError(e);
            }
            return true;
        }
        if (p_3 == com.ss.android.socialbase.downloader.constants.lb.lb) {
            try {
                uy.onFileReady(sc);
            } catch (BaseException e) {
                uy.onError(e);
            }
            return true;
        }
        // lb.dr, set by u(BaseException, boolean), reports the stop and asks for a rerun.
        if (p_3 == com.ss.android.socialbase.downloader.constants.lb.dr) {
            uy.onStopped(st, false);
            return false;
        }
        // lb.x means an asynchronous handler took over, so no callback is sent here.
        if (p_3 == com.ss.android.socialbase.downloader.constants.lb.x) {
            return true;
        }
        if (p_3 == com.ss.android.socialbase.downloader.constants.lb.ln) {
            // For lb.ln, incomplete data resets the state. mk() has just set lb.u, so the
            // comparison normally gives false and the task is rerun.
            if (!ag()) {
                FileLogger.debug(u_4, com.common.decrypt_string.decrypt(new int[]{65366, 50, 57, 2, 55, 37, 61, 5, 34, 55, 34, 35, 37, 30, 55, 56, 50, 58, 51, 118, 36, 51, 34, 36, 47, 18, 51, 58, 55, 47}));
                mk();
                return p_3 == com.ss.android.socialbase.downloader.constants.lb.ln;
            }
        }
        // Any other state, lb.ln with complete data included, is validated by nf() before
        // startDownload. A throw is recorded as 1008 through f(BaseException), yet true is still
        // returned.
        try {
            if (!nf()) {
                return false;
            }
            uy.startDownload();
            com.ss.android.socialbase.downloader.impls.b.u().it();
        } catch (Throwable e) {
            f(new BaseException(1008,
                    com.ss.android.socialbase.downloader.query.ln.f(e,
                            com.common.decrypt_string.decrypt(new int[]{59230, 58, 49, 10, 63, 45, 53, 13, 42, 63, 42, 43, 45, 22, 63, 48, 58, 50, 59, 126, 49, 48, 29, 49, 51, 46, 50, 59, 42, 59}))));
        }
        return true;
    }

    /**
     * Releases both connections after each pass of the retry loop in xz(), the head connection
     * first.
     */
    private void t() {
        c();
        b();
    }

    /**
     * Whether more than one chunk may be used. m must exist and not be an expired redownload;
     * either nothing is on disk or the stored chunk count is above 1; the chunk downgrade has not
     * been used; the server supports ranges; and the response is not chunked.
     */
    private boolean ub() {
        return m != null
                && !m.isExpiredRedownload()
                && (!dr || m.getChunkCount() > 1)
                && !m.isChunkDowngradeRetryUsed()
                && oe
                && !xz;
    }

    /**
     * True for the two stop states, lb.z (set by f()) and lb.f (set by u()).
     */
    private boolean um() {
        return p_3 == com.ss.android.socialbase.downloader.constants.lb.z
                || p_3 == com.ss.android.socialbase.downloader.constants.lb.f;
    }

    /**
     * Stop check used between steps. It is true when a stop state is set or the status is -2.
     * Status -2 without a state sets lb.f, so that oz() and st() treat it as a pause.
     */
    private boolean uy() {
        if (!um()
                && m.getStatus() != -2) {
            return false;
        }

        if (!um()) {
            if (m.getStatus() == -2) {
                p_3 = com.ss.android.socialbase.downloader.constants.lb.f;
            } else if (m.getStatus() == -4) {
                p_3 = com.ss.android.socialbase.downloader.constants.lb.z;
            }
        }

        return true;
    }

    /**
     * One download attempt. The outer finally hands the outcome to m() in every case, and each
     * iteration of the inner loop releases the connections through t().
     */
    private void xz() {
        long realStartTimestamp;
        long connectionStartTime;

        boolean foundInCache = false;

        try {
            // The state is reset at the start of each attempt, so a stop left from an earlier
            // attempt is seen only through the status in uy().
            p_3 = com.ss.android.socialbase.downloader.constants.lb.u;
            m.updateStartDownloadTime();
            m.resetRealStartDownloadTime();

            realStartTimestamp = System.currentTimeMillis();
            m.setFirstSpeedTime(-1L);

            // A cached file that can be reused leaves oe() as the duplicate exception. Its name
            // goes to sc, and foundInCache holds for the check below.
            try {
                oe();
            } catch (com.ss.android.socialbase.downloader.exception.u dup) {
                FileLogger.debug(u_4, com.common.decrypt_string.decrypt(new int[]{65174, 240, 255, 250, 243, 182, 243, 238, 255, 229, 226, 182}) + dup.u());
                sc = dup.u();
                foundInCache = true;
            }

            // onResume is sent only on the first attempt; reruns requested by m() skip it. ub is
            // then cleared, so d() stops unless m() sets it again.
            if (!ub) {
                uy.onResume();
            }

            ub = false;

            if (uy())
                return;

            // For a cached hit, an expired redownload first computes a. Without revalidation, ns()
            // picks the final state and the attempt ends.
            if (!TextUtils.isEmpty(sc) && foundInCache) {
                if (m.isExpiredRedownload()) {
                    a = com.ss.android.socialbase.downloader.query.ln.it(m);
                }

                if (!a) {
                    ns();
                    return;
                }
            }

            // Each continue starts over with the directory, duplicate and network checks and the
            // connections. Each exit still runs t() and then m().
            while (true) {
                if (uy())
                    break;

                try {
                    try {
                        // Order matters: the directory must exist before q() can move another
                        // record's chunks here. The chunk list is read before gi(), which removes
                        // chunk records only when dr is false, and the list is used only when dr
                        // is true.
                        a();
                        q();
                        sc();

                        List<DownloadChunk> downloadChunks = i.getDownloadChunks(m.getId());

                        gi();

                        // True means the segment downloader finished, failed or was stopped on its
                        // own, so no connection is opened here.
                        if (p()) {
                            FileLogger.info(u_4, com.common.decrypt_string.decrypt(new int[]{11819, 79, 68, 92, 69, 71, 68, 74, 79, 120, 78, 76, 70, 78, 69, 95, 88, 11, 89, 78, 95, 94, 89, 69}));
                            return;
                        }

                        String connectionUrl = m.getConnectionUrl();
                        if (uy())
                            return;

                        // The request starts at query.ln.ci(m) when bytes exist and at 0
                        // otherwise. u(DownloadChunk) builds the headers for that offset, and
                        // query.ln.u and query.ln.f then adjust the list with m.
                        long startOffset = dr ? com.ss.android.socialbase.downloader.query.ln.ci(m) : 0L;
                        DownloadChunk firstChunk = u(m, startOffset);
                        List<NameValue> requestHeaders = u(firstChunk);

                        com.ss.android.socialbase.downloader.query.ln.u(requestHeaders, m);
                        com.ss.android.socialbase.downloader.query.ln.f(requestHeaders, m);

                        // Preconnect level starts at 0 and becomes 1 or 2 when f(url, headers,
                        // offset) or u(url, headers) takes a prepared connection.
                        m.setPreconnectLevel(0);

                        // The connect time is added in a finally, so a failed connection still
                        // counts.
                        connectionStartTime = System.currentTimeMillis();
                        try {
                            u(connectionUrl, requestHeaders, startOffset);
                        } finally {
                            m.increaseAllConnectTime(System.currentTimeMillis() - connectionStartTime);
                        }

                        if (uy())
                            return;

                        // u(long) checks free space and sets the file length before the chunk
                        // count is chosen.
                        long totalBytes = m.getTotalBytes();
                        u(totalBytes);

                        // A count of 0 or less is rejected with 1032; the chunk logic needs at
                        // least one.
                        int preferredChunkCount = u(totalBytes, downloadChunks);
                        if (uy())
                            return;

                        if (preferredChunkCount <= 0) {
                            throw new BaseException(1032, com.common.decrypt_string.decrypt(new int[]{39406, 141, 134, 155, 128, 133, 173, 129, 155, 128, 154, 206, 135, 157, 206, 222}));
                        }

                        // lb_3 is set before workers start, so that u(f) and u(BaseException) see
                        // the mode.
                        lb_3 = preferredChunkCount == 1;

                        if (lb_3) {
                            // One chunk: the full connection is opened here only if the header
                            // step did not already open ag. The first-speed time is then recorded,
                            // retries may be refilled, and ResponseHandler streams from ag.
                            if (ag == null) {
                                connectionStartTime = System.currentTimeMillis();
                                try {
                                    u(connectionUrl, requestHeaders);
                                } finally {
                                    m.increaseAllConnectTime(System.currentTimeMillis() - connectionStartTime);
                                }
                            }

                            if (uy())
                                return;

                            m.setFirstSpeedTime(System.currentTimeMillis() - realStartTimestamp);

                            i();
                            u(firstChunk, connectionUrl, ag);
                        } else {
                            // Several chunks: the first connection is closed unless the info
                            // reuses it for chunk 0. Stored chunks are resumed when dr is set;
                            // otherwise the total is split into preferredChunkCount parts.
                            if (!m.isNeedReuseFirstConnection()) {
                                b();
                            }
                            if (uy()) {
                                return;
                            }
                            i();
                            m.setFirstSpeedTime(System.currentTimeMillis() - realStartTimestamp);
                            if (dr) {
                                u(preferredChunkCount, downloadChunks);
                            } else {
                                u(totalBytes, preferredChunkCount);
                            }
                        }
                        return;
                    } catch (com.ss.android.socialbase.downloader.exception.u dup) {
                        ns();
                        return;
                    } catch (BaseException e) {
                        FileLogger.warn(u_4, com.common.decrypt_string.decrypt(new int[]{10797, 73, 66, 90, 67, 65, 66, 76, 73, 100, 67, 67, 72, 95, 23, 13, 79, 76, 94, 72, 104, 85, 78, 72, 93, 89, 68, 66, 67, 13, 16, 13}) + e);
                        if (p_3 == com.ss.android.socialbase.downloader.constants.lb.f) {
                            return;
                        }
                        if (e.getErrorCode() == 1025 || e.getErrorCode() == 1009) {
                            p_3 = com.ss.android.socialbase.downloader.constants.lb.ci;
                            return;
                        }
                        if (!u(e)) {
                            f(e);
                            return;
                        }
                        // Retryable errors that query.ln.u(e) accepts first reset the download
                        // through jq(). u(e, 0) then decides: result lb.u ends the attempt, and
                        // any other result loops again.
                        if (com.ss.android.socialbase.downloader.query.ln.u(e)) {
                            jq();
                        }
                        if (u(e, 0L) == com.ss.android.socialbase.downloader.exception.lb.u) {
                            return;
                        }
                        continue;
                    } catch (com.ss.android.socialbase.downloader.exception.dr e) {
                        FileLogger.warn(u_4, com.common.decrypt_string.decrypt(new int[]{3424, 4, 15, 23, 14, 12, 15, 1, 4, 41, 14, 14, 5, 18, 90, 64, 18, 5, 20, 18, 25, 64, 20, 8, 18, 15, 23, 1, 2, 12, 5, 64, 6, 15, 18, 64}) + e.u());
                        if (p_3 == com.ss.android.socialbase.downloader.constants.lb.f) {
                            return;
                        }
                        if (ci_3 != null && ci_3.get() > 0) {
                            m.updateCurRetryTime(ci_3.decrementAndGet());
                            m.setStatus(5);
                            continue;
                        }
                        // When retries run out, the next backup url is tried with a full retry
                        // count. Without one, the task fails with 1018, which carries the retry
                        // count and the message. A null counter gives 1043.
                        if (ci_3 != null) {
                            if (m.trySwitchToNextBackupUrl()) {
                                m.setStatus(5);
                                ci_3.set(m.getRetryCount());
                                m.updateCurRetryTime(ci_3.get());
                                continue;
                            }
                            f(new BaseException(1018, String.format(com.common.decrypt_string.decrypt(new int[]{47266, 208, 199, 214, 208, 219, 130, 196, 205, 208, 130, 246, 202, 208, 205, 213, 195, 192, 206, 199, 142, 130, 192, 215, 214, 130, 208, 199, 214, 208, 219, 130, 246, 203, 207, 199, 130, 135, 209, 130, 195, 206, 206, 130, 215, 209, 199, 198, 142, 130, 206, 195, 209, 214, 130, 199, 208, 208, 205, 208, 130, 203, 209, 130, 135, 209}), String.valueOf(m.getRetryCount()), e.u())));
                            return;
                        }
                        f(new BaseException(1043, com.common.decrypt_string.decrypt(new int[]{64047, 93, 74, 91, 93, 86, 15, 73, 64, 93, 15, 123, 71, 93, 64, 88, 78, 77, 67, 74, 3, 15, 77, 90, 91, 15, 93, 74, 91, 78, 70, 65, 15, 93, 74, 91, 93, 86, 15, 91, 70, 66, 74, 15, 70, 92, 15, 97, 122, 99, 99, 3, 15, 67, 78, 92, 91, 15, 74, 93, 93, 64, 93, 15, 70, 92}) + e.u()));
                        return;
                    } catch (Throwable e) {
                        FileLogger.warn(u_4, com.common.decrypt_string.decrypt(new int[]{26719, 59, 48, 40, 49, 51, 48, 62, 59, 22, 49, 49, 58, 45, 101, 127, 43, 55, 45, 48, 40, 62, 61, 51, 58, 127, 98, 127, 127}) + e);
                        if (p_3 != com.ss.android.socialbase.downloader.constants.lb.f) {
                            f(new BaseException(1045, e));
                        }
                        return;
                    }
                } finally {
                    t();
                }
            }
        } finally {
            m();
        }
    }

    /**
     * Task id, or 0 when there is no info.
     */
    public int ci() {
        return m != null ? m.getId() : 0;
    }

    /**
     * Cancels the run and may be called from any thread. With no segment downloader or response
     * handler, no worker will finish the run, so the connections are closed and m() is called here
     * with state lb.z. Chunk runnables are then cancelled through iu().
     */
    public void f() {
        p_3 = com.ss.android.socialbase.downloader.constants.lb.z;
        if (qp != null) {
            qp.cancel();
        }
        if (x != null) {
            x.cancel();
        }
        if (qp == null && x == null) {
            t();
            p_3 = com.ss.android.socialbase.downloader.constants.lb.z;
            m();
        }
        iu();
    }

    /**
     * False once m() has settled the task.
     */
    public boolean it() {
        return ns.get();
    }

    /**
     * Marks the time of queueing for the prepare-time metric and sends onStart.
     */
    public void ln() {
        jq = System.currentTimeMillis();
        uy.onStart();
    }

    @Override
    public void run() {
        // The traffic monitor is stopped even when d() throws. notifyTaskEnd sits after the
        // finally, so it runs only when d() returns normally.
        Downloader2.notifyTaskStart(z_3, 3);
        try {
            TrafficMonitor.getInstance().start();
            d();
        } finally {
            TrafficMonitor.getInstance().stop();
        }
        Downloader2.notifyTaskEnd(z_3, 3);
    }

    public Future x() {
        return f_3;
    }

    public void u(Future future) {
        this.f_3 = future;
    }

    public DownloadTask z() {
        return z_3;
    }

    /**
     * Uses up one retry and returns true only when the task was failed. With a null counter, it
     * fails with 1043 and the last message.
     */
    private boolean it(BaseException e) {
        if (ci_3 != null) {
            boolean shouldDecrement = true;
            // Error 1070, an expected length that does not match, counts as out of retries even
            // when some are left.
            if (ci_3.get() <= 0 || (e != null && e.getErrorCode() == 1070)) {
                // no retries left: try a backup url, then a retry over plain http
                if (m.trySwitchToNextBackupUrl()) {
                    // A backup url refills the counter with the backup retry count, and no retry
                    // is deducted for the switch.
                    ci_3.set(m.getBackUpUrlRetryCount());
                    m.updateCurRetryTime(ci_3.get());
                } else if (e != null && (e.getErrorCode() == 1011 || (e.getCause() != null && e.getCause() instanceof SSLHandshakeException))
                        && m.canReplaceHttpForRetry()) {
                    // For error 1011 or an SSLHandshakeException cause, when the info allows it,
                    // the counter is refilled with the normal count and the https-to-http retry is
                    // marked as used.
                    ci_3.set(m.getRetryCount());
                    m.updateCurRetryTime(ci_3.get());
                    m.setHttpsToHttpRetryUsed(true);
                } else {
                    // With nothing left to try, the task fails with the same error code and a
                    // message that carries the counter, the retry count and the original message.
                    int errorCode = e.getErrorCode();
                    String message = String.format(com.common.decrypt_string.decrypt(new int[]{50727, 85, 66, 83, 85, 94, 7, 65, 72, 85, 7, 66, 95, 68, 66, 87, 83, 78, 72, 73, 11, 7, 69, 82, 83, 7, 68, 82, 85, 85, 66, 73, 83, 7, 85, 66, 83, 85, 94, 7, 83, 78, 74, 66, 7, 29, 7, 2, 84, 7, 11, 7, 85, 66, 83, 85, 94, 7, 115, 78, 74, 66, 7, 2, 84, 7, 70, 75, 75, 7, 82, 84, 66, 67, 11, 7, 75, 70, 84, 83, 7, 66, 85, 85, 72, 85, 7, 78, 84, 7, 2, 84}),
                            String.valueOf(ci_3), String.valueOf(m.getRetryCount()), e.getErrorMessage());
                    f(new BaseException(errorCode, message));
                    return true;
                }
                shouldDecrement = false;
            }
            // Otherwise one retry is taken and the new remaining count stored, for example 3
            // becomes 2. In state lb.ln no retry is taken.
            if (p_3 != com.ss.android.socialbase.downloader.constants.lb.ln && shouldDecrement) {
                m.updateCurRetryTime(ci_3.decrementAndGet());
            }
            return false;
        } else {
            String noRetryMessage = com.common.decrypt_string.decrypt(new int[]{60160, 114, 101, 116, 114, 121, 32, 102, 111, 114, 32, 101, 120, 99, 101, 112, 116, 105, 111, 110, 44, 32, 98, 117, 116, 32, 114, 101, 116, 97, 105, 110, 32, 114, 101, 116, 114, 121, 32, 116, 105, 109, 101, 32, 105, 115, 32, 110, 117, 108, 108, 44, 32, 108, 97, 115, 116, 32, 101, 114, 114, 111, 114, 32, 105, 115, 32, 58}) + e.getErrorMessage();
            f(new BaseException(1043, noRetryMessage));
            return true;
        }
    }

    /**
     * Marks the chunk downgrade as used, so ub() allows only one chunk on the next attempt. The
     * stop then always resets the data, because isFromChunkError is false.
     */
    @Override
    public void z(BaseException e) {
        if (m != null) {
            m.setChunkDowngradeRetryUsed(true);
        }
        u(e, false);
    }

    /**
     * Pause counterpart of f(): state lb.f, pause and stop the active downloaders, settle the run
     * directly when none exists, then call u() on each chunk runnable from a clone of the list.
     */
    public void u() {
        p_3 = com.ss.android.socialbase.downloader.constants.lb.f;
        if (qp != null)
            qp.pause();
        if (x != null)
            x.stop();
        if (qp == null && x == null) {
            t();
            p_3 = com.ss.android.socialbase.downloader.constants.lb.f;
            m();
        }
        try {
            for (f chunk : (ArrayList<f>) ln_3.clone())
                if (chunk != null)
                    chunk.u();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the byte count to the full connection only when it is a u_2; errors are printed, not
     * thrown.
     */
    public void z(long bytes) {
        if (ag == null)
            return;
        if (ag instanceof u_2) {
            try {
                ((u_2) ag).u(bytes);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gets the head connection. A single-chunk task first takes a prepared connection for this url
     * and these headers (level 1). Otherwise, unless a head parse failed before or the info turns
     * head requests off, requestWithFallback is called with the settings timeout and flag. A
     * failure is stored on the info and leaves nf null.
     */
    private void f(final String url, final List<NameValue> headers, final long beginOffset) throws BaseException, com.ss.android.socialbase.downloader.exception.dr {
        final boolean isSingleChunk = m.getChunkCount() == 1;

        if (isSingleChunk) {
            DownloadHttpConnection cachedResponse = com.ss.android.socialbase.downloader.network.u.u.u().u(url, headers);
            if (cachedResponse != null) {
                nf = cachedResponse;
                m.setPreconnectLevel(1);
            }
        }
        if (nf == null && !kd && m.isHeadConnectionAvailable()) {
            try {
                nf = Downloader2.requestWithFallback(url, headers, iu.getInt(com.common.decrypt_string.decrypt(new int[]{1938, 252, 247, 230, 205, 254, 251, 240, 205, 225, 230, 224, 243, 230, 247, 245, 235})), iu.getIntOrDefault(com.common.decrypt_string.decrypt(new int[]{53711, 162, 160, 161, 166, 187, 160, 189, 144, 171, 160, 184, 161, 163, 160, 174, 171, 144, 172, 160, 161, 161, 170, 172, 187}), 0) > 0, m);
            } catch (Throwable e) {
                m.setHeadConnectionException(com.ss.android.socialbase.downloader.query.ln.oe(e));
            }
        }
    }

    /**
     * Chooses the chunk count. When ub() forbids more than one, the count is 1. Resuming uses the
     * stored chunk list size, or the info's count when the list is null.
     */
    private int u(long totalBytes, final List<DownloadChunk> downloadChunks) {
        int chunkCount;
        if (!ub()) {
            chunkCount = 1;
        } else {
            if (dr) {
                chunkCount = downloadChunks != null ? downloadChunks.size() : m.getChunkCount();
            } else {
                // A fresh split asks the task's strategy, or the default, for a count from the
                // total bytes, then adjusts it by network quality. For example, 4 from the
                // strategy may be lowered on a weak network. The quality name is stored on the
                // info.
                int count;
                if (c != null) {
                    count = c.calculateChunkCount(totalBytes);
                } else {
                    count = b_3.calculateChunkCount(totalBytes);
                }

                ConnectionType networkType = NetworkQualityMonitor.getInstance().getNetworkLevel();
                FileLogger.debug(u_4, String.format(decrypt_string.decrypt(new int[]{24602, 84, 127, 110, 109, 117, 104, 113, 75, 111, 123, 118, 115, 110, 99, 58, 115, 105, 58, 32, 58, 63, 105}), networkType.name()));

                m.setNetworkQuality(networkType.name());
                if (t != null) {
                    chunkCount = t.adjustRetries(count, networkType);
                } else {
                    chunkCount = oz.adjustRetries(count, networkType);
                }
            }
            // A count of 0 or less becomes 1, so this method returns at least 1.
            if (chunkCount <= 0) {
                chunkCount = 1;
            }
        }
        if (FileLogger.isDebugEnabled()) {
            FileLogger.debug(u_4, String.format(decrypt_string.decrypt(new int[]{27848, 171, 160, 189, 166, 163, 232, 171, 167, 189, 166, 188, 232, 242, 232, 237, 187, 232, 174, 167, 186, 232, 237, 187, 232, 171, 167, 166, 188, 173, 166, 188, 132, 173, 166, 242, 237, 187}), String.valueOf(chunkCount), m.getName(), String.valueOf(totalBytes)));
        }
        return chunkCount;
    }

    /**
     * Progress callback from workers. Once curBytes passes gi, kd() checks space again and may
     * throw OutOfSpaceException. The handler's result is returned.
     */
    @Override
    public boolean f(long currentBytes) throws BaseException {
        if (gi > 0L && m.getCurBytes() > gi) {
            kd();
        }
        return uy.onDownloadProgress(currentBytes);
    }

    /**
     * Records a fatal error. State lb.it makes st() report st through onError, and iu() stops the
     * chunk runnables.
     */
    @Override
    public void f(BaseException exception) {
        FileLogger.debug(u_4, com.common.decrypt_string.decrypt(new int[]{29901, 162, 163, 136, 191, 191, 162, 191, 247}) + exception.getMessage());
        p_3 = com.ss.android.socialbase.downloader.constants.lb.it;
        st = exception;
        iu();
    }

    /**
     * Head first: a thrown parse marks kd and falls back. If there was no head connection or it
     * failed, the full connection is opened and its response is parsed.
     */
    private void u(String url, final List<NameValue> headers, final long beginOffset) throws BaseException, com.ss.android.socialbase.downloader.exception.dr {
        f(url, headers, beginOffset);
        if (nf != null) {
            try {
                u(url, nf, beginOffset);
            } catch (Throwable e) {
                kd = true;
            }
        }
        if (nf == null || kd) {
            u(url, headers);
            u(url, ag, beginOffset);
        }
    }

    /**
     * Opens the full connection once; later calls return early while ag is set. A single-chunk
     * task may take a prepared connection (level 2).
     */
    private void u(String url, final List<NameValue> headers) throws BaseException, com.ss.android.socialbase.downloader.exception.dr {
        if (ag != null)
            return;
        HttpConnection cachedConnection = null;
        final boolean isSingleChunk = m.getChunkCount() == 1;

        if (isSingleChunk) {
            cachedConnection = com.ss.android.socialbase.downloader.network.u.u.u().f(url, headers);
        }

        if (cachedConnection != null) {
            u(ag);
            m.setPreconnectLevel(2);
            ag = cachedConnection;
        } else {
            try {
                // The int cast of getMaxBytes and the settings timeout and flag are passed to the
                // request. BaseException passes through unchanged.
                ag = Downloader2.requestConnectionWithIndex(m.isNeedDefaultHttpServiceBackUp(), (int) m.getMaxBytes(), url, null, headers, iu.getInt(com.common.decrypt_string.decrypt(new int[]{50551, 25, 18, 3, 40, 27, 30, 21, 40, 4, 3, 5, 22, 3, 18, 16, 14})), iu.getIntOrDefault(com.common.decrypt_string.decrypt(new int[]{24056, 149, 151, 150, 145, 140, 151, 138, 167, 156, 151, 143, 150, 148, 151, 153, 156, 167, 155, 151, 150, 150, 157, 155, 140}), 0) > 0, m);
            } catch (BaseException e) {
                throw e;
            } catch (Throwable e) {
                // For an expired redownload whose failure and headers match the query.ln checks,
                // the cached file is kept. Its expiry is moved forward by the max-age from the
                // cache control, or the setting (300 by default) when that is 0 or less, in
                // seconds; 300 gives now plus 300000 ms. The duplicate exception with sc then ends
                // the attempt through ns().
                if (m.isExpiredRedownload() && com.ss.android.socialbase.downloader.query.ln.x(e) && com.ss.android.socialbase.downloader.query.ln.z(headers)) {
                    FileLogger.debug(u_4, com.common.decrypt_string.decrypt(new int[]{19458, 102, 97, 99, 97, 106, 103, 63, 103, 122, 103, 97, 103, 114, 107, 118, 109, 108, 34, 112, 103, 113, 114, 109, 108, 113, 103, 65, 109, 102, 103, 63, 49, 50, 54, 34, 110, 99, 113, 118, 79, 109, 102, 107, 100, 107, 103, 102, 34, 108, 109, 118, 34, 97, 106, 99, 108, 101, 103, 102, 46, 34, 119, 113, 103, 34, 110, 109, 97, 99, 110, 34, 100, 107, 110, 103, 44, 44, 34, 109, 110, 102, 34, 97, 99, 97, 106, 103, 65, 109, 108, 118, 112, 109, 110, 63}) + m.getCacheControl());
                    long maxAge = com.ss.android.socialbase.downloader.query.ln.dr(m.getCacheControl());
                    if (maxAge <= 0L) {
                        maxAge = com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(m.getId()).getIntOrDefault(com.common.decrypt_string.decrypt(new int[]{9901, 201, 200, 203, 204, 216, 193, 217, 242, 158, 157, 153, 242, 192, 204, 213, 242, 204, 202, 200}), 300);
                    }
                    m.setCacheExpiredTime(System.currentTimeMillis() + maxAge * 1000L);
                    throw new com.ss.android.socialbase.downloader.exception.u(sc);
                }
                String resetETag = com.common.decrypt_string.decrypt(new int[]{7053});
                // Two kinds of failure reset the download data and throw the dr exception, which
                // retries. Other failures go to query.ln.u(e, message).
                if (com.ss.android.socialbase.downloader.query.ln.ln(e)) {
                    u(resetETag, com.common.decrypt_string.decrypt(new int[]{41956, 140, 144, 144, 148, 196, 135, 139, 128, 129, 196, 208, 213, 210}));
                } else if (com.ss.android.socialbase.downloader.query.ln.ci(e)) {
                    u(resetETag, com.common.decrypt_string.decrypt(new int[]{50477, 69, 89, 89, 93, 13, 78, 66, 73, 72, 13, 25, 28, 31}));
                } else {
                    com.ss.android.socialbase.downloader.query.ln.u(e, com.common.decrypt_string.decrypt(new int[]{5713, 18, 35, 52, 48, 37, 52, 23, 56, 35, 34, 37, 18, 62, 63, 63, 52, 50, 37, 56, 62, 63}));
                }
            } finally {
                // The status is recorded on the info whether or not the request succeeded. A
                // missing connection afterwards is error 1022.
                u(ag);
            }
        }
        if (ag == null)
            throw new BaseException(1022, new IOException(com.common.decrypt_string.decrypt(new int[]{14888, 76, 71, 95, 70, 68, 71, 73, 76, 8, 75, 73, 70, 15, 92, 8, 75, 71, 70, 92, 65, 70, 93, 77, 4, 8, 78, 65, 90, 91, 92, 107, 71, 70, 70, 77, 75, 92, 65, 71, 70, 8, 65, 91, 8, 70, 93, 68, 68})));
    }

    /**
     * Builds the chunk for the first request from the task id and startOffset, with length
     * totalBytes minus startOffset; total 1000 and offset 400 give 600. It is not added to the
     * cache.
     */
    public static DownloadChunk u(DownloadInfo downloadInfo, long startOffset) {
        return new DownloadChunk.Builder(downloadInfo.getId())
                .setStatus(-1)
                .setStartTime(0L)
                .setEndOffset(startOffset)
                .setEndTime(startOffset)
                .setStartOffset(0L)
                .setChunkLength(downloadInfo.getTotalBytes() - startOffset)
                .build();
    }

    /**
     * Builds the request headers from the extra headers, the stored etag and the chunk.
     */
    private List<NameValue> u(DownloadChunk chunk) {
        List<NameValue> headers = com.ss.android.socialbase.downloader.query.ln.u(m.getExtraHeaders(), m.geteTag(), chunk);

        // Only when revalidating an expired cached file that has a stored last-modified value, two
        // more headers are added: the first carries that value, and the second uses one string as
        // both name and value.
        if (m.isExpiredRedownload() && a && m.getLastModified() != null) {
            String lastModifiedValue = m.getLastModified();
            headers.add(new NameValue(com.common.decrypt_string.decrypt(new int[]{25922, 43, 36, 111, 47, 45, 38, 43, 36, 43, 39, 38, 111, 49, 43, 44, 33, 39}), lastModifiedValue));
            String nameValue = com.common.decrypt_string.decrypt(new int[]{2261, 177, 186, 162, 187, 185, 186, 180, 177, 248, 161, 182, 231, 228, 248, 228, 248, 228, 224});
            headers.add(new NameValue(nameValue, nameValue));

            FileLogger.debug(u_4, com.common.decrypt_string.decrypt(new int[]{27280, 244, 243, 241, 243, 248, 245, 170, 170, 241, 244, 244, 176, 248, 245, 241, 244, 176, 217, 214, 207, 221, 223, 212, 217, 214, 217, 213, 212, 207, 195, 217, 222, 211, 213, 173}) + m.getLastModified());
        }

        return headers;
    }

    /**
     * Resumes stored chunks. The count must equal the list size, or error 1033 is thrown.
     */
    private void u(int chunkCount, List<DownloadChunk> downloadChunks) throws BaseException {
        if (downloadChunks.size() != chunkCount) {
            throw new BaseException(1033, new IllegalArgumentException());
        } else {
            u(downloadChunks, m.getTotalBytes());
        }
    }

    /**
     * Splits a fresh download into segmentCount parts of downloadBytes / segmentCount. With 1000
     * and 3, the length is 333 and the starts are 0, 333 and 666. The ends are 332, 665 and 0,
     * where 0 on the last part means up to the end and takes the remainder.
     */
    private void u(long downloadBytes, int segmentCount) throws BaseException {
        long segmentLength = downloadBytes / segmentCount;
        final int taskId = m.getId();
        List<DownloadChunk> downloadChunks = new ArrayList<DownloadChunk>();
        long startOffset = 0L;

        for (int i = 0; i < segmentCount; i++) {
            final long endOffset;
            if (i == segmentCount - 1) {
                endOffset = 0L;
            } else {
                endOffset = startOffset + segmentLength - 1L;
            }

            DownloadChunk chunk = new DownloadChunk.Builder(taskId)
                    .setStatus(i)
                    .setStartTime(startOffset)
                    .setEndOffset(startOffset)
                    .setEndTime(startOffset)
                    .setStartOffset(endOffset)
                    .build();

            // Each chunk is persisted as it is created, and the count is saved on the info and in
            // the cache before the chunks start.
            downloadChunks.add(chunk);

            this.i.addDownloadChunk(chunk);

            startOffset += segmentLength;
        }

        m.setChunkCount(segmentCount);
        this.i.updateChunkCount(taskId, segmentCount);

        u(downloadChunks, downloadBytes);
    }

    /**
     * Turns chunks into runnables and runs them. Null chunks and chunks with nothing left are
     * skipped.
     */
    private void u(List<DownloadChunk> chunks, long totalBytes) throws BaseException {
        for (DownloadChunk chunk : chunks) {
            if (chunk == null) {
                continue;
            }

            // An endOffset of 0 means up to the total. For example, end 665 and current 400 give
            // 266, while end 0, total 1000 and current 700 give 300.
            long remainingBytes = chunk.getEndOffset() == 0L ? totalBytes - chunk.getCurrentOffset() : chunk.getEndOffset() - chunk.getCurrentOffset() + 1L;
            if (remainingBytes <= 0L) {
                continue;
            }

            chunk.setLength(remainingBytes);
            // When the info reuses the first connection, ag is open, and no head connection was
            // used or it failed, the chunk with status 0 gets ag, chunks with a higher status get
            // their own connection, and chunks below 0 get no runnable.
            if (m.isNeedReuseFirstConnection() && ag != null && (!m.isHeadConnectionAvailable() || kd)) {
                if (chunk.getStatus() == 0) {
                    f taskRunnable = new f(chunk, z_3, ag, this);
                    ln_3.add(taskRunnable);
                } else if (chunk.getStatus() > 0) {
                    f taskRunnable = new f(chunk, z_3, this);
                    ln_3.add(taskRunnable);
                }
            } else {
                f taskRunnable = new f(chunk, z_3, this);
                ln_3.add(taskRunnable);
            }
        }

        // With feature 64, a stop state pending at this point stops or cancels each runnable
        // instead of queueing it.
        if (com.ss.android.socialbase.downloader.dr.u.u(64)) {
            List<Runnable> taskRunnableList = new ArrayList<Runnable>(ln_3.size());
            for (f chunkRunnable : ln_3) {
                if (p_3 == com.ss.android.socialbase.downloader.constants.lb.z) {
                    chunkRunnable.f();
                } else if (p_3 == com.ss.android.socialbase.downloader.constants.lb.f) {
                    chunkRunnable.u();
                } else {
                    taskRunnableList.add(chunkRunnable);
                }
            }
            // the first runnable runs on the current thread, the rest are submitted
            Runnable firstTaskRunnable = taskRunnableList.remove(0);
            // Runnables are submitted, and the current thread runs one at a time, each time taking
            // another pending one from the futures, until none is left or a stop is seen. It then
            // waits for unfinished futures, and all failures are swallowed.
            try {
                List<Future> futureList = DownloadTaskManager.submitAll(taskRunnableList);
                do {
                    if (firstTaskRunnable != null) {
                        if (uy()) {
                            return;
                        }
                        try {
                            firstTaskRunnable.run();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        break;
                    }
                    firstTaskRunnable = DownloadTaskManager.takePendingRunnable(futureList);
                } while (true);
                if (futureList == null || futureList.isEmpty()) {
                    return;
                }
                for (Future future : futureList) {
                    if (future == null) {
                        continue;
                    }
                    if (!future.isDone()) {
                        try {
                            future.get();
                        } catch (Throwable e) {
                        }
                    }
                }
                return;
            } catch (Throwable e) {
                return;
            }
        }

        // Without feature 64, the runnables run through invokeAllTasks, which blocks until they
        // end. A stop before submission returns, and an interrupt becomes error 1020.
        List<Callable<Object>> callableList = new ArrayList<Callable<Object>>(ln_3.size());
        for (f chunkRunnable : ln_3) {
            if (p_3 == com.ss.android.socialbase.downloader.constants.lb.z) {
                chunkRunnable.f();
            } else if (p_3 == com.ss.android.socialbase.downloader.constants.lb.f) {
                chunkRunnable.u();
            } else {
                callableList.add(Executors.callable(chunkRunnable));
            }
        }

        if (uy())
            return;

        try {
            DownloadTaskManager.invokeAllTasks(callableList);
        } catch (InterruptedException e) {
            throw new BaseException(1020, e);
        }
    }

    /**
     * Single-connection download. The chunk length becomes total minus its current offset, the
     * count 1 is persisted, and oz() starts, cancels or stops the new ResponseHandler according to
     * the state.
     */
    private void u(DownloadChunk chunk, String url,
                   HttpConnection firstConnection) throws BaseException {
        chunk.setLength(m.getTotalBytes() - chunk.getCurrentOffset());

        m.setChunkCount(1);
        i.updateChunkCount(m.getId(), 1);
        x = new ResponseHandler(m, url, firstConnection, chunk, this);
        oz();
    }

    /**
     * Checks free space and sets the temp file's length before data arrives. When query.ln.f
     * accepts the total, nothing is done. The OutputFile is closed in the finally whatever the
     * outcome.
     */
    @Override
    public void u(long currentTotalBytes) throws BaseException {
        final String sizeUnit = com.common.decrypt_string.decrypt(new int[]{11870, 19, 28});
        final String flagLabel = com.common.decrypt_string.decrypt(new int[]{11020, 32, 44, 97, 121, 127, 120, 95, 105, 120, 64, 105, 98, 107, 120, 100, 44, 49, 44});

        String path = m.getTempPath();

        String name = m.getTempName();

        if (com.ss.android.socialbase.downloader.query.ln.f(currentTotalBytes)) return;

        OutputFile outputFile = com.ss.android.socialbase.downloader.query.ln.u(m, path, name, -1);

        try {
            long fileLength = (new File(path, name)).length();
            // requiredBytes is the total minus the length of the temp file already present, so a
            // partly written file asks for less.
            long requiredBytes = currentTotalBytes - fileLength;
            long availableBytes = com.ss.android.socialbase.downloader.query.ln.it(path);
            com.ss.android.socialbase.downloader.settings.DownloadSettings settings = com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(m.getId());
            int checkMode = settings.getIntOrDefault(com.common.decrypt_string.decrypt(new int[]{38573, 222, 221, 204, 206, 200, 242, 203, 196, 193, 193, 242, 221, 204, 223, 217, 242, 201, 194, 218, 195, 193, 194, 204, 201}), 0);
            final String comparisonSuffix = com.common.decrypt_string.decrypt(new int[]{55884, 108, 124});
            final String spaceMessagePrefix = com.common.decrypt_string.decrypt(new int[]{25146, 91, 76, 91, 83, 86, 91, 88, 86, 95, 105, 74, 91, 89, 95, 26});

            long fallbackLength;
            boolean failOnSeekError;

            // For any mode other than 1, the check is strict: a value of 0 or less from
            // query.ln.it is error 1052, anything below requiredBytes is OutOfSpaceException, and
            // a failed setLength throws 1040.
            if (checkMode != 1) {
                if (availableBytes <= 0L) {
                    throw new BaseException(1052, new StringBuilder().append(spaceMessagePrefix).append(availableBytes == 0L ? "=" : "<").append(comparisonSuffix).toString());
                }
                if (availableBytes < requiredBytes) {
                    throw new OutOfSpaceException(availableBytes, requiredBytes);
                }
                fallbackLength = currentTotalBytes;
                failOnSeekError = true;
            } else {

                // Mode 1 clears gi first and sets it again only when a reserve applies below. A
                // non-positive requirement falls back to the bytes still missing.
                gi = 0L;

                if (requiredBytes <= 0L) {

                    requiredBytes = m.getTotalBytes() - m.getCurBytes();
                }

                if (availableBytes >= requiredBytes) {
                    fallbackLength = currentTotalBytes;
                    failOnSeekError = true;
                } else {
                    FileLogger.warn(u_4, new StringBuilder().append(com.common.decrypt_string.decrypt(new int[]{11757, 142, 133, 136, 142, 134, 190, 157, 140, 142, 136, 162, 155, 136, 159, 139, 129, 130, 154, 215, 205, 142, 130, 131, 153, 136, 131, 153, 161, 136, 131, 138, 153, 133, 205, 208, 205})).append(com.ss.android.socialbase.downloader.query.ln.u(currentTotalBytes)).append(com.common.decrypt_string.decrypt(new int[]{51159, 154, 149, 251, 247, 179, 184, 160, 185, 187, 184, 182, 179, 178, 179, 247, 234, 247})).append(com.ss.android.socialbase.downloader.query.ln.u(fileLength)).append(com.common.decrypt_string.decrypt(new int[]{9048, 21, 26, 116, 120, 42, 61, 41, 45, 49, 42, 61, 60, 120, 101, 120})).append(com.ss.android.socialbase.downloader.query.ln.u(requiredBytes)).append(com.common.decrypt_string.decrypt(new int[]{64045, 96, 111, 1, 13, 76, 91, 76, 68, 65, 76, 79, 65, 72, 13, 16, 13})).append(com.ss.android.socialbase.downloader.query.ln.u(availableBytes)).append(sizeUnit).toString());
                    // With no space reported, a second setting equal to 1 lets the download go on
                    // and only logs a failed setLength; otherwise error 1052.
                    if (availableBytes <= 0L) {
                        if (settings.getIntOrDefault(com.common.decrypt_string.decrypt(new int[]{14262, 210, 217, 193, 216, 218, 217, 215, 210, 233, 193, 222, 211, 216, 233, 197, 198, 215, 213, 211, 233, 216, 211, 209, 215, 194, 223, 192, 211}), 0) != 1) {
                            throw new BaseException(1052, new StringBuilder().append(spaceMessagePrefix).append(availableBytes == 0L ? "=" : "<").append(comparisonSuffix).toString());
                        }
                        fallbackLength = currentTotalBytes;
                        failOnSeekError = false;
                    } else {
                        // With some space, the reserve in megabytes, 100 by default, is
                        // subtracted. For example, 300 MB free gives 200 MB usable, and gi becomes
                        // curBytes plus 200 MB so that f(long) checks again later. A reserve of 0
                        // or less leaves gi at 0.
                        int reservedMegabytes = settings.getIntOrDefault(com.common.decrypt_string.decrypt(new int[]{8239, 92, 95, 78, 76, 74, 112, 73, 70, 67, 67, 112, 66, 70, 65, 112, 68, 74, 74, 95, 112, 66, 77}), 100);
                        long usableBytes = availableBytes;
                        if (reservedMegabytes > 0) {
                            usableBytes = availableBytes - ((long) reservedMegabytes) * 1048576L;
                            FileLogger.warn(u_4, new StringBuilder().append(com.common.decrypt_string.decrypt(new int[]{49151, 156, 151, 154, 156, 148, 172, 143, 158, 156, 154, 176, 137, 154, 141, 153, 147, 144, 136, 197, 223, 146, 150, 145, 180, 154, 154, 143, 223, 194, 223})).append(reservedMegabytes).append(com.common.decrypt_string.decrypt(new int[]{63907, 238, 225, 143, 131, 192, 194, 205, 231, 204, 212, 205, 207, 204, 194, 199, 131, 158, 131})).append(com.ss.android.socialbase.downloader.query.ln.u(usableBytes)).append(sizeUnit).toString());
                            if (usableBytes <= 0L) {
                                throw new OutOfSpaceException(availableBytes, requiredBytes);
                            }
                            gi = m.getCurBytes() + usableBytes;
                        }
                        // The fallback length is the usable bytes plus the existing file, used
                        // only when that is not above the total. For total 500 MB, no file and 200
                        // MB usable, it is 200 MB.
                        fallbackLength = currentTotalBytes;
                        if (fileLength < currentTotalBytes) {
                            long candidateLength = usableBytes + fileLength;
                            if (candidateLength <= currentTotalBytes) {
                                fallbackLength = candidateLength;
                            }
                        }
                        failOnSeekError = true;
                    }
                }
            }

            // When setLength(total) fails, the fallback is tried only if it lies strictly between
            // the file length and the total. Otherwise, or when the fallback also fails, error
            // 1040 is thrown if failOnSeekError holds.
            try {
                outputFile.setLength(currentTotalBytes);
            } catch (Throwable seekError) {
                FileLogger.error(u_4, new StringBuilder().append(com.common.decrypt_string.decrypt(new int[]{58881, 98, 105, 100, 98, 106, 82, 113, 96, 98, 100, 78, 119, 100, 115, 103, 109, 110, 118, 59, 33, 114, 100, 117, 77, 100, 111, 102, 117, 105, 48, 33, 100, 33, 60, 33})).append(seekError).append(flagLabel).append(failOnSeekError).toString());
                if (fallbackLength >= currentTotalBytes || fallbackLength <= 0L || fallbackLength <= fileLength) {
                    if (failOnSeekError) {
                        throw new BaseException(1040, seekError);
                    }
                } else {
                    try {
                        outputFile.setLength(fallbackLength);
                    } catch (Throwable fallbackError) {
                        FileLogger.error(u_4, new StringBuilder().append(com.common.decrypt_string.decrypt(new int[]{34187, 232, 227, 238, 232, 224, 216, 251, 234, 232, 238, 196, 253, 238, 249, 237, 231, 228, 252, 177, 171, 248, 238, 255, 199, 238, 229, 236, 255, 227, 185, 171, 238, 243, 171, 182, 171})).append(fallbackError).append(flagLabel).append(failOnSeekError).toString());
                        if (failOnSeekError) {
                            throw new BaseException(1040, fallbackError);
                        }
                    }
                }
            }
        } finally {
            com.ss.android.socialbase.downloader.query.ln.u(new Closeable[]{outputFile});
        }
    }

    /**
     * Whether the stored data must be thrown away. Status 412 always does. A changed etag does
     * when both are non-empty and the response succeeded or supports ranges; for example, old a
     * and new b with d_3 true give true. Status 201 or 416 does when bytes are already stored.
     */
    private boolean u(int responseCode, String oldETag, String newETag) {
        if (responseCode == 412) return true;
        if (!TextUtils.isEmpty(oldETag) && !TextUtils.isEmpty(newETag) && !oldETag.equals(newETag) && (d_3 || oe)) {
            return true;
        }
        return (responseCode == 201 || responseCode == 416) && m.getCurBytes() > 0L;
    }

    /**
     * Resets the data like jq(), but stores the given etag. It always ends by throwing the dr
     * exception, so xz() retries with a fresh download.
     */
    private void u(final String eTag, final String message) throws com.ss.android.socialbase.downloader.exception.dr {
        i.removeDownloadChunks(m.getId());
        i.removeSegments(m.getId());
        com.ss.android.socialbase.downloader.query.ln.u(m);

        dr = false;
        m.resetDataForEtagEndure(eTag);

        i.updateDownloadInfo(m);

        throw new com.ss.android.socialbase.downloader.exception.dr(message);
    }

    /**
     * Parses a response into the info and either reports file info or throws. It does nothing for
     * a null connection, and only BaseException and the dr exception leave it unchanged.
     */
    @Override
    public void u(String url, DownloadHttpConnection connection, long beginOffset) throws BaseException, com.ss.android.socialbase.downloader.exception.dr {
        String localLabel = com.common.decrypt_string.decrypt(new int[]{19529, 105, 43, 44, 47, 38, 59, 44, 116});
        String responseLabel = com.common.decrypt_string.decrypt(new int[]{38119, 199, 132, 146, 149, 218});
        String statusLabel = com.common.decrypt_string.decrypt(new int[]{12239, 171, 172, 174, 172, 167, 170, 242, 189, 170, 188, 191, 160, 161, 188, 170, 140, 160, 171, 170, 242});
        if (connection == null) return;
        try {
            DownloadResponse response = new DownloadResponse(url, connection);
            int code = response.responseCode;
            String contentType = response.getContentType();
            // A MIME type already set on the info is kept; the response only fills an empty one.
            if (TextUtils.isEmpty(m.getMimeType()) && !TextUtils.isEmpty(contentType)) {
                m.setMimeType(contentType);
            }
            oe = response.supportsRange();
            m.setSupportPartial(oe);
            d_3 = response.isSuccessCode();
            String oldETag = m.geteTag();
            String eTag = response.getResponseHeaderValue();
            String lastModified = response.getFileName();
            String cacheControl = response.getContentEncoding();
            FileLogger.debug(u_4, statusLabel + code + com.common.decrypt_string.decrypt(new int[]{36238, 174, 226, 239, 253, 250, 209, 227, 225, 234, 231, 232, 231, 235, 234, 179}) + lastModified + com.common.decrypt_string.decrypt(new int[]{52784, 16, 115, 113, 115, 120, 117, 111, 115, 127, 126, 100, 98, 127, 124, 13}) + cacheControl + com.common.decrypt_string.decrypt(new int[]{28423, 39, 106, 102, 127, 42, 102, 96, 98, 58}) + response.getRawContentLength() + com.common.decrypt_string.decrypt(new int[]{59165, 61, 116, 110, 89, 120, 113, 120, 105, 120, 94, 124, 126, 117, 120, 84, 123, 94, 117, 120, 126, 118, 91, 124, 116, 113, 120, 121, 32}) + m.isDeleteCacheIfCheckFailed());
            FileLogger.debug(u_4, com.common.decrypt_string.decrypt(new int[]{60946, 118, 113, 115, 113, 122, 119, 47, 116, 123, 96, 97, 102, 93, 116, 116, 97, 119, 102, 47}) + beginOffset + responseLabel + lastModified + localLabel + m.getLastModified() + responseLabel + response.getContentLength() + localLabel + m.getTotalBytes());
            // The value read through getContentEncoding is stored as the cache control, and a
            // positive getRawContentLength is taken as seconds until the cached file expires; 60
            // gives now plus 60000 ms.
            if (!TextUtils.isEmpty(cacheControl)) {
                m.setCacheControl(cacheControl);
                if (response.getRawContentLength() > 0L) {
                    m.setCacheExpiredTime(System.currentTimeMillis() + response.getRawContentLength() * 1000L);
                }
            }
            // Revalidating a cached file: status 304, or a last-modified value equal to the stored
            // one (when one is stored or failed checks do not delete the cache), keeps it through
            // the duplicate exception. Otherwise query.ln.u(m) is called.
            if (m.isExpiredRedownload() && a && !TextUtils.isEmpty(sc)) {
                boolean unchanged = code == 304
                        || (!TextUtils.isEmpty(m.getLastModified()) || !m.isDeleteCacheIfCheckFailed())
                        && TextUtils.equals(lastModified, m.getLastModified());
                if (unchanged) {
                    FileLogger.debug(u_4, statusLabel + code + com.common.decrypt_string.decrypt(new int[]{44481, 225, 173, 160, 178, 181, 140, 174, 165, 168, 167, 168, 164, 165, 225, 175, 174, 181, 225, 162, 169, 160, 175, 166, 164, 165, 237, 225, 180, 178, 164, 225, 173, 174, 162, 160, 173, 225, 167, 168, 173, 164, 225, 225}) + lastModified);
                    throw new com.ss.android.socialbase.downloader.exception.u(sc);
                }
                com.ss.android.socialbase.downloader.query.ln.u(m);
            }
            String defaultValue = com.common.decrypt_string.decrypt(new int[]{8298});
            // A resumed expired redownload whose last-modified value changed cannot be continued
            // and restarts through the reset.
            if (beginOffset > 0L && m.isExpiredRedownload() && !TextUtils.equals(lastModified, m.getLastModified())) {
                FileLogger.debug(u_4, com.common.decrypt_string.decrypt(new int[]{15396, 64, 71, 69, 71, 76, 65, 4, 71, 64, 74, 4, 66, 77, 72, 65, 4, 71, 76, 69, 74, 67, 65, 8, 4, 87, 75, 4, 86, 65, 80, 86, 93}));
                u(defaultValue, com.common.decrypt_string.decrypt(new int[]{64489, 138, 141, 135, 201, 143, 128, 133, 140, 201, 138, 129, 136, 135, 142, 140, 141}));
            }
            if (!TextUtils.isEmpty(lastModified)) {
                m.setLastModified(lastModified);
            }
            // When u(code, etags) asks for a reset, a connection that is not a full HttpConnection
            // fails with 1002. Otherwise, an etag equal to the stored one is replaced by the
            // default value before the reset and retry.
            if (u(code, oldETag, eTag)) {
                if (!(connection instanceof HttpConnection)) {
                    throw new DownloadHttpException(1002, code, defaultValue);
                }
                if (!TextUtils.isEmpty(oldETag) && oldETag.equals(eTag)) {
                    eTag = defaultValue;
                }
                u(eTag, com.common.decrypt_string.decrypt(new int[]{17351, 162, 147, 166, 160, 231, 168, 161, 231, 180, 162, 181, 177, 162, 181, 231, 161, 174, 171, 162, 231, 164, 175, 166, 169, 160, 162, 163}));
            }
            // Without range support and without a success code, status 403 becomes 1047, which
            // u(BaseException, long) sends to the forbidden handler; any other status becomes 1004
            // carrying the code.
            if (!oe && !d_3) {
                if (code == 403) {
                    throw new BaseException(1047, com.common.decrypt_string.decrypt(new int[]{26803, 193, 214, 192, 195, 220, 221, 192, 214, 147, 208, 220, 215, 214, 147, 214, 193, 193, 220, 193, 147, 137, 147, 135, 131, 128}));
                }
                String errorMsg = com.common.decrypt_string.decrypt(new int[]{55418, 8, 31, 9, 10, 21, 20, 9, 31, 90, 25, 21, 30, 31, 90, 31, 8, 8, 21, 8, 90, 64, 90}) +
                        code;
                throw new DownloadHttpException(1004, code, errorMsg);
            }
            // A success code on a request with a nonzero offset cannot be resumed. The full
            // connection resets and retries, and other connection types fail with 1004.
            if (d_3 && beginOffset > 0L) {
                if (connection instanceof HttpConnection) {
                    u(defaultValue, com.common.decrypt_string.decrypt(new int[]{38115, 139, 151, 151, 147, 195, 139, 134, 130, 135, 195, 145, 134, 146, 150, 134, 144, 151, 195, 141, 140, 151, 195, 144, 150, 147, 147, 140, 145, 151}));
                } else {
                    throw new BaseException(1004, com.common.decrypt_string.decrypt(new int[]{51102, 247, 237, 204, 251, 237, 238, 241, 240, 237, 251, 216, 236, 241, 243, 220, 251, 249, 247, 240, 190, 252, 235, 234, 190, 248, 247, 236, 237, 234, 209, 248, 248, 237, 251, 234, 190, 160, 190, 174}));
                }
            }
            long totalBytes = response.getTotalLength();
            if (!(connection instanceof HttpConnection) && totalBytes < 0L && com.ss.android.socialbase.downloader.dr.it.u(m)) {
                throw new BaseException(1004, defaultValue);
            }
            // A file name is derived from the connection and url only when the info has none.
            String fileName = TextUtils.isEmpty(m.getName()) ? com.ss.android.socialbase.downloader.query.ln.u(connection, m.getUrl()) : defaultValue;
            xz = response.isChunkedResponse();
            if (!xz && totalBytes == 0L && !(connection instanceof HttpConnection)) {
                throw new BaseException(1004, defaultValue);
            }
            long contentLength;
            // A chunked response has no known length (-1). Otherwise a header read through
            // query.ln.f is parsed when the setting, true by default, allows it; else the length
            // is the offset plus the response length, so offset 400 and 600 remaining give 1000.
            if (xz) {
                contentLength = -1L;
            } else {
                String headerValue = com.ss.android.socialbase.downloader.query.ln.f(connection, com.common.decrypt_string.decrypt(new int[]{528, 83, 127, 126, 100, 117, 126, 100, 61, 66, 113, 126, 119, 117}));
                FileLogger.info(u_4, com.common.decrypt_string.decrypt(new int[]{40080, 246, 249, 226, 227, 228, 211, 255, 254, 254, 245, 243, 228, 249, 255, 254, 170, 176, 243, 255, 254, 228, 245, 254, 228, 194, 241, 254, 247, 245, 176, 173, 176}) + headerValue);
                if (!TextUtils.isEmpty(headerValue) && iu.getBoolean(com.common.decrypt_string.decrypt(new int[]{23790, 136, 135, 150, 177, 137, 139, 154, 177, 154, 129, 154, 143, 130, 177, 140, 151, 154, 139, 157}), true)) {
                    contentLength = com.ss.android.socialbase.downloader.query.ln.f(headerValue);
                    FileLogger.info(u_4, com.common.decrypt_string.decrypt(new int[]{62723, 101, 106, 113, 112, 119, 64, 108, 109, 109, 102, 96, 119, 106, 108, 109, 57, 35, 50, 35, 119, 108, 119, 98, 111, 79, 102, 109, 100, 119, 107, 35, 62, 35}) + contentLength);
                } else {
                    contentLength = beginOffset + totalBytes;
                    FileLogger.error(u_4, com.common.decrypt_string.decrypt(new int[]{8893, 219, 212, 207, 206, 201, 254, 210, 211, 211, 216, 222, 201, 212, 210, 211, 135, 157, 143, 157, 201, 210, 201, 220, 209, 241, 216, 211, 218, 201, 213, 157, 128, 157}) + contentLength + com.common.decrypt_string.decrypt(new int[]{8332, 160, 172, 239, 227, 226, 248, 233, 226, 248, 192, 233, 226, 235, 248, 228, 172, 177, 172}) + totalBytes);
                }
            }
            // With a task key and a stored total, a different content length restarts the download
            // (1002 on a connection that is not a full HttpConnection).
            if (!TextUtils.isEmpty(m.getTaskKey()) && m.getTotalBytes() > 0L && contentLength != m.getTotalBytes()) {
                if (!(connection instanceof HttpConnection)) {
                    throw new DownloadHttpException(1002, code, defaultValue);
                }
                u(defaultValue, com.common.decrypt_string.decrypt(new int[]{13907, 53, 58, 63, 54, 115, 39, 60, 39, 50, 63, 31, 54, 61, 52, 39, 59, 115, 48, 59, 50, 61, 52, 54, 55}));
            }
            if (uy()) {
                return;
            }
            // When the setting equals 1 and an expected length is set, a mismatch raises 1070,
            // which it() treats as out of retries.
            if (m.getExpectFileLength() > 0L) {
                com.ss.android.socialbase.downloader.settings.DownloadSettings settings = com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(m.getId());
                if (settings.getInt(com.common.decrypt_string.decrypt(new int[]{25597, 155, 146, 143, 158, 152, 162, 158, 149, 152, 158, 150, 162, 155, 148, 145, 152, 162, 145, 152, 147, 154, 137, 149})) == 1
                        && m.getExpectFileLength() != contentLength) {
                    String lengthMismatch = new StringBuilder()
                            .append(com.common.decrypt_string.decrypt(new int[]{32316, 89, 68, 76, 89, 95, 72, 122, 85, 80, 89, 112, 89, 82, 91, 72, 84, 28, 1, 28}))
                            .append(m.getExpectFileLength())
                            .append(com.common.decrypt_string.decrypt(new int[]{37154, 2, 14, 2, 86, 77, 86, 67, 78, 110, 71, 76, 69, 86, 74, 2, 31, 2}))
                            .append(contentLength)
                            .toString();
                    throw new BaseException(1070,
                            lengthMismatch);
                }
            }
            uy.onFileInfoReceived(contentLength, eTag, fileName);
        } catch (BaseException e) {
            throw e;
        } catch (com.ss.android.socialbase.downloader.exception.dr e) {
            throw e;
        } catch (Throwable e) {
            com.ss.android.socialbase.downloader.query.ln.u(e, com.common.decrypt_string.decrypt(new int[]{62566, 46, 7, 8, 2, 10, 3, 32, 15, 20, 21, 18, 37, 9, 8, 8, 3, 5, 18, 15, 9, 8}));
        }
    }

    /**
     * Workers remove themselves once done. In single-chunk mode the list is left alone, and the
     * lock serialises removals.
     */
    @Override
    public void u(f chunkRunnable) {
        if (!lb_3) {
            synchronized (this) {
                ln_3.remove(chunkRunnable);
            }
        }
    }

    /**
     * Whether an error may be retried. In segment mode, errors that query.ln.dr accepts are not
     * retried once a retry has been used. Errors that query.ln.f accepts are retried, and in
     * single-chunk mode they first call query.ln.u(m), once per instance.
     */
    @Override
    public boolean u(BaseException e) {
        if (qp != null && com.ss.android.socialbase.downloader.query.ln.dr(e) && ci_3.get() < m.getRetryCount()) {
            return false;
        }
        if (com.ss.android.socialbase.downloader.query.ln.f(e)) {
            if (lb_3 && !it_3) {
                com.ss.android.socialbase.downloader.query.ln.u(m);
                it_3 = true;
            }
            return true;
        }
        // Otherwise a retry needs retries left, a backup url, or the https fallback for 1011 and
        // SSL handshake errors, and the error must not be a query.ln-type exception of class ln.
        return (ci_3 != null && ci_3.get() > 0
                || m.hasNextBackupUrl()
                || e != null && (e.getErrorCode() == 1011 || e.getCause() != null && e.getCause() instanceof SSLHandshakeException) && m.canReplaceHttpForRetry())
                && !(e instanceof com.ss.android.socialbase.downloader.exception.ln);
    }

    /**
     * Stops the task for a rerun. State lb.dr makes st() send onStopped and return false. When the
     * call comes from a chunk error, it() uses up a retry, and the data is reset only if that did
     * not fail the task; other calls reset unconditionally.
     */
    @Override
    public void u(BaseException e, boolean isFromChunkError) {
        FileLogger.debug(u_4, com.common.decrypt_string.decrypt(new int[]{46290, 189, 188, 147, 190, 190, 145, 186, 167, 188, 185, 128, 183, 166, 160, 171, 133, 187, 166, 186, 128, 183, 161, 183, 166}));
        p_3 = com.ss.android.socialbase.downloader.constants.lb.dr;
        st = e;
        iu();
        boolean needReset = !isFromChunkError || !it(e);
        if (needReset) {
            jq();
        }
    }

    /**
     * Receives urls from the forbidden handler's callback. They are stored on the info, flagged
     * when the state is lb.x, and the persister is told that the task was deleted.
     */
    private void u(List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        m.setForbiddenBackupUrls(list, p_3 == com.ss.android.socialbase.downloader.constants.lb.x);

        DownloadTaskManager2 persistTask = Downloader2.getDownloadPersister();
        if (persistTask != null) {
            persistTask.onTaskDeleted(m.getId());
        }
    }

    /**
     * Error report from a chunk worker. During a stop it returns lb.u. Error 1047 and errors that
     * query.ln.lb accepts go to u(BaseException, long).
     */
    @Override
    public com.ss.android.socialbase.downloader.exception.lb u(DownloadChunk chunk, BaseException e, long readOffset) {
        if (um()) {
            return com.ss.android.socialbase.downloader.exception.lb.u;
        }
        if (e != null && (e.getErrorCode() == 1047 || com.ss.android.socialbase.downloader.query.ln.lb(e))) {
            return u(e, readOffset);
        }
        // readOffset bytes of the failed read are taken back from curBytes and persisted, so a
        // retry fetches them again.
        st = e;
        m.increaseCurBytes(-readOffset);
        i.updateDownloadInfo(m);

        // When it() fails the task, lb.u is returned. Otherwise the error is reported and the
        // result is lb.f, after an optional retry-delay sleep unless the state is lb.ln.
        if (it(e)) {
            return com.ss.android.socialbase.downloader.exception.lb.u;
        }

        uy.onDownloadError(chunk, e, p_3 == com.ss.android.socialbase.downloader.constants.lb.ln);

        if (p_3 != com.ss.android.socialbase.downloader.constants.lb.ln) {

            if (m.isNeedRetryDelay()) {
                long delayMillis = ey();
                if (delayMillis > 0L) {
                    FileLogger.info(u_4, com.common.decrypt_string.decrypt(new int[]{22997, 186, 187, 134, 188, 187, 178, 185, 176, 150, 189, 160, 187, 190, 135, 176, 161, 167, 172, 245, 162, 188, 161, 189, 245, 177, 176, 185, 180, 172, 245, 161, 188, 184, 176, 245}) + delayMillis);
                    try {
                        Thread.sleep(delayMillis);
                    } catch (Throwable throwable) {
                        FileLogger.warn(u_4, com.common.decrypt_string.decrypt(new int[]{25138, 93, 92, 97, 91, 92, 85, 94, 87, 113, 90, 71, 92, 89, 96, 87, 70, 64, 75, 8}) + throwable.getMessage());
                    }
                }
            }

        }
        return com.ss.android.socialbase.downloader.exception.lb.f;
    }

    /**
     * Error handler for the whole download. It rolls back readOffset, persists, and returns lb.u
     * during a stop.
     */
    @Override
    public com.ss.android.socialbase.downloader.exception.lb u(BaseException e, long readOffset) {
        boolean callbackHandled = false;

        st = e;
        m.increaseCurBytes(-readOffset);
        i.updateDownloadInfo(m);

        if (um()) {
            return com.ss.android.socialbase.downloader.exception.lb.u;
        }

        // Error 1047 goes to the forbidden handler once per task. If it takes the case and its
        // callback has not answered yet, the chunks are stopped, onAsyncHandle is sent, the state
        // becomes lb.x and the result is lb.u.
        if (e != null && e.getErrorCode() == 1047) {
            if (mk != null && !m.isForbiddenRetryed()) {
                com.ss.android.socialbase.downloader.depend.f urlCallback = new com.ss.android.socialbase.downloader.depend.f() {
                    @Override
                    public void u(List<String> urls) {
                        super.u(urls);
                        z.this.u(urls);
                    }
                };
                boolean deferred = mk.u(urlCallback);
                m.setForbiddenRetryed();

                if (deferred) {

                    if (!urlCallback.u()) {

                        iu();
                        uy.onAsyncHandle();
                        p_3 = com.ss.android.socialbase.downloader.constants.lb.x;
                        return com.ss.android.socialbase.downloader.exception.lb.u;
                    }
                    callbackHandled = true;
                }
            } else {
                // Without a handler, or after its one try, the error uses up a retry like any
                // other.
                if (it(e)) {
                    return com.ss.android.socialbase.downloader.exception.lb.u;
                }
            }
        } else if (com.ss.android.socialbase.downloader.query.ln.lb(e)) {
            // Space errors need the disk-space handler; without it the task fails. The callback
            // flags a retry and calls cc(), under the same lock as the handler call so that the
            // flag read below is consistent.
            if (ey == null) {
                f(e);
                return com.ss.android.socialbase.downloader.exception.lb.u;
            }

            final AtomicBoolean shouldRetryWithClean = new AtomicBoolean(false);
            c cleanCallback = new c() {
                @Override
                public void u() {

                    synchronized (z.this) {
                        shouldRetryWithClean.set(true);

                        z.this.cc();
                    }
                }
            };
            long requiredBytes;
            long remainingBytes;

            // An OutOfSpaceException passes its two byte counts to the handler; other errors pass
            // -1 and the total bytes.
            if (e instanceof OutOfSpaceException) {
                OutOfSpaceException mismatch = (OutOfSpaceException) e;
                requiredBytes = mismatch.getAvaliableSpaceBytes();
                remainingBytes = mismatch.getRequiredSpaceBytes();
            } else {
                remainingBytes = m.getTotalBytes();
                requiredBytes = -1L;
            }
            synchronized (this) {

                // When the handler declines, the task fails unless it is already waiting on an
                // async handler.
                if (!ey.u(requiredBytes, remainingBytes, cleanCallback)) {

                    if (p_3 != com.ss.android.socialbase.downloader.constants.lb.x) {
                        f(e);
                    }
                    return com.ss.android.socialbase.downloader.exception.lb.u;

                } else {
                    com.ss.android.socialbase.downloader.settings.DownloadSettings settings = com.ss.android.socialbase.downloader.settings.DownloadSettings.getSettings(m.getId());
                    // When the handler accepts, nf() checks the data unless the setting turns that
                    // off. If the callback has not run yet, the task waits in state lb.x; if it
                    // has run, the error uses up a retry.
                    if (!settings.getBoolean(com.common.decrypt_string.decrypt(new int[]{43871, 49, 48, 43, 0, 59, 58, 51, 58, 43, 58, 0, 40, 55, 58, 49, 0, 60, 51, 58, 62, 49, 0, 44, 47, 62, 60, 58}), false)) {
                        nf();
                    }

                    if (!shouldRetryWithClean.get()) {

                        if (p_3 != com.ss.android.socialbase.downloader.constants.lb.x) {
                            p_3 = com.ss.android.socialbase.downloader.constants.lb.x;

                            iu();
                            uy.onAsyncHandle();
                        }
                        return com.ss.android.socialbase.downloader.exception.lb.u;
                    }
                }
            }
            if (it(e)) {
                return com.ss.android.socialbase.downloader.exception.lb.u;
            }
            callbackHandled = true;
        } else {
            if (it(e)) {
                return com.ss.android.socialbase.downloader.exception.lb.u;
            }
        }

        if (!callbackHandled && qp()) {
            iu();
        }
        // Errors that are not given up end in onStopped. The result is lb.f, or lb.u in state
        // lb.ln.
        uy.onStopped(e, p_3 == com.ss.android.socialbase.downloader.constants.lb.ln);

        if (p_3 == com.ss.android.socialbase.downloader.constants.lb.ln) {
            return com.ss.android.socialbase.downloader.exception.lb.u;
        }
        return com.ss.android.socialbase.downloader.exception.lb.f;
    }

    /**
     * Lets a worker take over part of another chunk. It needs at least two chunks in the cache.
     * Being synchronized ensures that two workers cannot claim the same child.
     */
    @Override
    public synchronized DownloadChunk u(int index) {
        int chunkCount = m.getChunkCount();

        if (chunkCount < 2) {
            return null;
        }

        List<DownloadChunk> downloadChunks = this.i.getDownloadChunks(m.getId());
        if (downloadChunks == null || downloadChunks.isEmpty()) {
            return null;
        }

        for (int i = 0; i < downloadChunks.size(); i++) {
            DownloadChunk chunk = downloadChunks.get(i);
            if (chunk == null) {
                continue;
            }
            DownloadChunk newChunk = u(chunk, index);
            if (newChunk != null) {
                return newChunk;
            }
        }

        return null;
    }

    /**
     * Records the HTTP status code and its message on the info. When the connection is null or
     * reading fails, it stores -1 and a fixed message.
     */
    @Override
    public void u(DownloadHttpConnection connection) {
        boolean hasUpdated = false;

        if (connection != null) {
            try {
                int code = connection.getStatusCode();
                m.setHttpStatusCode(code);
                m.setHttpStatusMessage(com.ss.android.socialbase.downloader.dr.f.u(code));
                hasUpdated = true;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (!hasUpdated) {
            m.setHttpStatusCode(-1);
            m.setHttpStatusMessage(com.common.decrypt_string.decrypt(new int[]{2984}));
        }
    }

    /**
     * Only host chunks can be shared. A host with children is reused as it is. One without
     * children is split into chunkCount children, which are persisted, only when the info reuses
     * chunk runnables and more than ci.ln bytes remain.
     */
    private DownloadChunk u(DownloadChunk chunk, int index) {
        long bytes;
        boolean isNeedReuseNewChunk = false;
        if (!chunk.isHostChunk())
            return null;
        bytes = chunk.getRemainingLength(true);
        FileLogger.debug(u_4, com.common.decrypt_string.decrypt(new int[]{27730, 32, 55, 39, 33, 55, 17, 58, 39, 60, 57, 114, 32, 55, 38, 51, 59, 60, 30, 55, 60, 104}) + bytes + com.common.decrypt_string.decrypt(new int[]{11362, 66, 1, 10, 23, 12, 9, 43, 12, 6, 7, 26, 88}) + index);
        if (chunk.hasChildren() || bytes <= com.ss.android.socialbase.downloader.constants.ci.ln) {
            if (chunk.hasChildren()) {
                isNeedReuseNewChunk = true;
            }
        } else {
            if (m.isNeedReuseChunkRunnable()) {
                List<DownloadChunk> newChunks = chunk.splitIntoChunks(m.getChunkCount(), m.getTotalBytes());
                if (newChunks != null) {
                    for (DownloadChunk newChunk : newChunks) {
                        this.i.addDownloadChunk(newChunk);
                    }
                }
                isNeedReuseNewChunk = true;
            }
        }
        DownloadChunk reuseChunk = null;
        if (isNeedReuseNewChunk && chunk.hasChildren()) {
            List<?> splitChunks = chunk.getChildren();
            // The scan starts at child 1, so the first child stays with the host. A child with
            // status at least 0 that is stalled or paused is skipped; the first other child is
            // claimed for this index in the cache and on the object.
            for (int splitChunkIndex = 1; splitChunkIndex < splitChunks.size(); splitChunkIndex++) {
                DownloadChunk newChunk = (DownloadChunk) splitChunks.get(splitChunkIndex);
                if (newChunk != null) {
                    FileLogger.debug(u_4, com.common.decrypt_string.decrypt(new int[]{36809, 170, 161, 172, 170, 162, 233, 170, 168, 167, 233, 170, 161, 172, 170, 162, 156, 167, 138, 166, 164, 185, 165, 172, 189, 172, 173, 138, 161, 188, 167, 162, 233, 228, 228, 233, 170, 161, 188, 167, 162, 128, 167, 173, 172, 177, 243}) + newChunk.getStatus() + com.common.decrypt_string.decrypt(new int[]{61404, 252, 191, 169, 174, 174, 185, 178, 168, 147, 186, 186, 175, 185, 168, 230}) + newChunk.getCurrentOffset() + com.common.decrypt_string.decrypt(new int[]{5474, 66, 66, 17, 22, 3, 16, 22, 45, 4, 4, 17, 7, 22, 88}) + newChunk.getDownloadedBytes() + com.common.decrypt_string.decrypt(new int[]{65513, 201, 138, 134, 135, 157, 140, 135, 157, 165, 140, 135, 211}) + newChunk.getLength());
                    if (newChunk.getStatus() >= 0 && (newChunk.isStalled() || newChunk.isPaused())) {
                        continue;
                    }
                    reuseChunk = newChunk;
                    break;
                }
            }
            if (reuseChunk != null) {
                long chunkCurrentOffset = chunk.getCurrentOffset();
                FileLogger.debug(u_4, com.common.decrypt_string.decrypt(new int[]{37208, 45, 54, 27, 55, 53, 40, 52, 61, 44, 61, 120, 59, 48, 45, 54, 51, 120}) + chunk.getStatus() + com.common.decrypt_string.decrypt(new int[]{41281, 97, 34, 52, 51, 14, 39, 39, 50, 36, 53, 123}) + chunkCurrentOffset + com.common.decrypt_string.decrypt(new int[]{25176, 120, 42, 61, 45, 43, 61, 27, 48, 45, 54, 51, 120, 59, 48, 45, 54, 51, 17, 54, 60, 61, 32, 98}) + index + com.common.decrypt_string.decrypt(new int[]{49749, 117, 51, 58, 39, 117, 38, 32, 55, 22, 61, 32, 59, 62, 111}) + reuseChunk.getStatus());
                this.i.updateChunkHostIndex(reuseChunk.getIndex(), reuseChunk.getStatus(), reuseChunk.getChunkStatus(), index);
                reuseChunk.setChunkStatus(index);
                reuseChunk.setFinished(true);
            }
        }
        return reuseChunk;
    }

    /**
     * Chooses the retry delay source. The task's own calculator comes first; then a DelayTable
     * built from a non-empty delay array on the info; otherwise the Downloader2 task store.
     */
    private DelayProvider u(DownloadTask downloadTask) {
        DelayProvider calculator = downloadTask.getRetryDelayTimeCalculator();
        if (calculator != null) {
            return calculator;
        }
        DownloadInfo info = downloadTask.getDownloadInfo();
        if (info != null) {
            String delayTimeArray = info.getRetryDelayTimeArray();
            if (!TextUtils.isEmpty(delayTimeArray)) {
                return new com.ss.android.socialbase.downloader.impls.DelayTable(delayTimeArray);
            }
        }
        return Downloader2.getTaskStore();
    }

    private boolean qp() {
        return false;
    }
}
