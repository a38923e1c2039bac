/*
 * Tracks the lifecycle of one ad-triggered download and reports each status change. Every callback
 * first records a numeric status in an atomic counter that getStatus exposes. It then picks one of
 * two reporting paths. When multi-process mode is on, the event label, byte counts and file name
 * go into a DownloadReportTask, which runs on a shared thread pool. Otherwise the in-process
 * DownloadEventReporter is called directly with the page tag. forwardEvent attaches an event
 * listener to that reporter, and release frees it.
 */
package com.bytedance.sdk.openadsdk.core.deeplink.download.status.callback.listener;

import android.text.TextUtils;

import com.bytedance.sdk.component.thread.ThreadPools;
import com.ss.android.download.api.download.listener.DownloadEventListener;
import com.bytedance.sdk.openadsdk.core.event.download.DownloadEventReporter;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * download status listener
 */
public class AdDownloadStatusListener implements DownloadStatusChangeListener {

    /**
     * Fixed at construction and copied into every cross-process task, while the in-process path
     * never uses it.
     */
    private final String ownerTag;
    private String pageTag;
    /**
     * Assigned only in the constructor in the shown code, so the null checks below only matter if
     * that creation is changed.
     */
    private DownloadEventReporter reporter;

    /**
     * Non-null only inside submitTask, because it is cleared right after being handed to the
     * executor, so each event gets its own task object.
     */
    private DownloadReportTask task;

    /**
     * Status codes set by the callbacks are: 1 idle (also the initial value), 2 started, 3 active,
     * 4 paused, 5 failed, 6 finished and 7 installed. Being atomic, the value written on a
     * callback thread is visible to getStatus on any other thread.
     */
    public final AtomicInteger downloadStatus = new AtomicInteger(1);

    public AdDownloadStatusListener(String ownerTag, String pageTag) {
        this.ownerTag = ownerTag;
        this.pageTag = pageTag;

        this.reporter = new DownloadEventReporter();
    }

    @Override
    public void onIdle() {
        // The status is updated before reporting, so getStatus reflects the event even while the
        // report is still queued.
        downloadStatus.set(1);
        if (MultiProcessUtils.isEnabled()) {
            // An idle event carries no progress, so both byte counts are zero and the file name is
            // null.
            this.submitTask(decrypt_string.decrypt(new int[]{3597, 98, 99, 68, 105, 97, 104}), 0L, 0L, null);
        } else {
            if (this.reporter != null) {
                this.reporter.onIdle();
            }
        }
    }

    @Override
    public void onDownloadActive(DownloadShortInfo info, int percent) {
        downloadStatus.set(3);
        if (MultiProcessUtils.isEnabled()) {
            // Values are read out of info now, so the queued task keeps the numbers from this
            // callback even if info changes later.
            long totalBytes = info.totalBytes;
            long currentBytes = info.currentBytes;
            String fileName = info.fileName;
            this.submitTask(decrypt_string.decrypt(new int[]{20895, 240, 241, 219, 240, 232, 241, 243, 240, 254, 251,
                    222, 252, 235, 246, 233, 250}), totalBytes, currentBytes, fileName);
        } else {
            if (this.reporter != null) {
                // The in-process path sends pageTag directly and bypasses submitTask, so no thread
                // hop happens here.
                this.reporter.onActive(info.totalBytes, info.currentBytes, info.fileName, this.pageTag);
            }
        }
    }

    @Override
    public void onDownloadPaused(DownloadShortInfo info, int percent) {
        downloadStatus.set(4);

        if (MultiProcessUtils.isEnabled()) {
            long totalBytes = info.totalBytes;
            long currentBytes = info.currentBytes;
            String fileName = info.fileName;
            this.submitTask(decrypt_string.decrypt(new int[]{20372, 251, 250, 208, 251, 227, 250, 248, 251, 245, 240,
                    196, 245, 225, 231, 241, 240}), totalBytes, currentBytes, fileName);
        } else {
            if (this.reporter != null) {
                // Pause is reported with the same shape as the active event: both byte counts, the
                // file name and the page tag.
                this.reporter.onPaused(info.totalBytes, info.currentBytes, info.fileName, this.pageTag);
            }
        }
    }

    @Override
    public void onDownloadFailed(DownloadShortInfo info) {
        downloadStatus.set(5);
        if (MultiProcessUtils.isEnabled()) {
            long totalBytes = info.totalBytes;
            long currentBytes = info.currentBytes;
            String fileName = info.fileName;
            this.submitTask(decrypt_string.decrypt(new int[]{9316, 11, 10, 32, 11, 19, 10, 8, 11, 5, 0, 34, 5, 13, 8,
                    1, 0}), totalBytes, currentBytes, fileName);
        } else {
            if (this.reporter != null) {
                // A failure still passes the partial byte counts, so the receiver can see how far
                // the download got.
                this.reporter.onFailed(info.totalBytes, info.currentBytes, info.fileName, this.pageTag);
            }
        }
    }

    @Override
    public void onDownloadFinished(DownloadShortInfo info) {
        downloadStatus.set(6);
        if (MultiProcessUtils.isEnabled()) {
            long totalBytes = info.totalBytes;
            long currentBytes = info.currentBytes;
            String fileName = info.fileName;
            this.submitTask(decrypt_string.decrypt(new int[]{44585, 70, 71, 109, 70, 94, 71, 69, 70, 72, 77, 111, 64,
                    71, 64, 90, 65, 76, 77}), totalBytes, currentBytes, fileName);
        } else {
            if (this.reporter != null) {
                // Unlike the other in-process reports, a finished download sends no current byte
                // count, only the total.
                this.reporter.onFinished(info.totalBytes, info.fileName, this.pageTag);
            }
        }
    }

    @Override
    public void onInstalled(DownloadShortInfo info) {
        downloadStatus.set(7);
        String fileName;
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the fixed
        // placeholder name.
        if (!TextUtils.isEmpty(info.fileName)) {
            fileName = info.fileName;
        } else {
            fileName = decrypt_string.decrypt(new int[]{43284});
        }

        if (MultiProcessUtils.isEnabled()) {
            // The substituted name is used here as well, so the remote side never receives an
            // empty file name for an install.
            this.submitTask(decrypt_string.decrypt(new int[]{55551, 144, 145, 182, 145, 140, 139, 158, 147, 147, 154,
                    155}), info.totalBytes, info.currentBytes, fileName);
        } else {
            if (this.reporter != null) {
                this.reporter.onInstalled(fileName, this.pageTag);
            }
        }
    }

    /**
     * A task is created for each event and handed to the pool, so later events never change a
     * task already submitted. pageTag is sent as extra each time, while ownerTag is fixed at
     * creation.
     */
    private void submitTask(String url, long totalBytes, long currentBytes, String fileName) {
        // Because task is always reset after execute, this branch builds a new task whenever calls
        // do not overlap.
        if (this.task == null) {
            this.task = new DownloadReportTask(url, totalBytes, currentBytes, fileName, this.pageTag, this.ownerTag);
        } else {
            this.task.setUrl(url);
            this.task.setTotalBytes(totalBytes);
            this.task.setCurrentBytes(currentBytes);
            this.task.setFileName(fileName);
            this.task.setExtra(this.pageTag);
        }

        // The task runs asynchronously on the pool, so this method returns before the
        // cross-process call happens.
        ThreadPools.getExecutor().execute(task);
        // Dropping the reference means a later event cannot overwrite fields of a task the pool
        // has not yet run.
        this.task = null;
    }

    @Override
    public void onDownloadStart(DownloadModel model, DownloadController controller) {
        // Start gets its own status code 2, but the in-process path reports it through
        // reporter.onIdle, just like onIdle.
        downloadStatus.set(2);
        if (MultiProcessUtils.isEnabled()) {
            this.submitTask(decrypt_string.decrypt(new int[]{52592, 31, 30, 57, 20, 28, 21}), 0L, 0L, null);
        } else {
            if (this.reporter != null) {
                this.reporter.onIdle();
            }
        }
    }

    /**
     *
     * @return status.
     */
    public int getStatus() {
        // Returns the code from the most recent callback, or 1 if no callback has run yet.
        return this.downloadStatus.get();
    }

    /**
     * forward event
     * @param listener event listener.
     */
    public void forwardEvent(DownloadEventListener listener) {
        // Does nothing when there is no reporter; otherwise the listener is handed to the
        // reporter, which owns it from then on.
        if (this.reporter == null) {
            return;
        }
        this.reporter.setEventListener(listener);
    }

    /**
     * Releases the reporter.
     */
    public void release() {
        if (reporter == null) {
            return;
        }
        // Calling release again just calls reporter.release again, since the field is not cleared
        // here.
        reporter.release();
    }
}
