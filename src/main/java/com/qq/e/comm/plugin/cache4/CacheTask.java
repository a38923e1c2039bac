/*
 * Runs one cached download on an executor thread. run builds a DownloadTask2 from the request. If
 * setProgress raised the target ratio above the current threshold during that first attempt, run
 * then builds a second downloader with the raised ratio and a forced restart. Before each attempt
 * the FileReadyListener receives the target file. When run ends, the KeyRemovedListener receives
 * the key so the owner can drop the task.
 */
package com.qq.e.comm.plugin.cache4;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.download.DownloadClient;
import com.qq.e.comm.plugin.download.DownloadListener2;
import com.qq.e.comm.plugin.download.DownloadTask2;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.util.frequency.AdCheckUtil;

import java.io.File;

public class CacheTask implements Runnable {
    private final String key;
    private final DownloadRequest request;
    private final DownloadClient client;

    /**
     * Replaced on each startDownload call; volatile so a setListener call from another thread
     * reaches the downloader that is current.
     */
    private volatile DownloadTask2 downloader;
    private volatile boolean running;
    /**
     * Written by setProgress from other threads and read once in run; it starts at 0, so no
     * restart happens unless a caller raises it.
     */
    private volatile double progress = 0.0D;
    /**
     * Starts at the request ratio and, after a restart, holds the raised ratio handed to the
     * second downloader.
     */
    private double threshold;

    private KeyRemovedListener keyListener;
    private FileReadyListener fileListener;
    private DownloadListener2 listener;

    public CacheTask(String key, DownloadRequest request, DownloadListener2 listener, DownloadClient client) {
        this.request = request;
        this.listener = listener;
        this.key = key;
        this.client = client;
        this.threshold = request.getRatio();
    }

    public DownloadRequest getRequest() {
        return request;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setListener(DownloadListener2 listener) {
        // A null listener is ignored and the current one stays in place.
        if (listener != null) {
            this.listener = listener;
            if (downloader != null) {
                downloader.setListener(listener);
            }
        }
    }

    public void setFileListener(FileReadyListener listener) {
        this.fileListener = listener;
    }

    public void setDownloadListener(KeyRemovedListener listener) {
        this.keyListener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        running = true;
        startDownload(false);
        // Example: the request ratio is 0.3 and setProgress(0.8) arrives during the first attempt.
        // Since 0.8 > 0.3, threshold becomes 0.8 and a second attempt runs with a forced restart.
        // A raise that comes after this check is not acted on.
        if (progress > threshold) {
            threshold = progress;
            Logger2.logArgs(decrypt_string.decrypt(new int[]{28617, 138, 166, 167, 189, 160, 167, 188, 172, 233, 173, 166, 190, 167, 165, 166, 168, 173, 233}) + threshold);
            startDownload(true);
        }

        // Runs whether or not the attempts succeeded, and running is cleared only after the owner
        // has been notified.
        if (keyListener != null) {
            keyListener.onKeyRemoved(key);
        }
        running = false;
    }

    private void startDownload(boolean forceRestart) {
        File parentFile = null;
        // Without both a directory and a non-empty file name, the target stays null, and that null
        // goes to the file listener and to DownloadTask2.
        if (request.getDir() != null && !TextUtils.isEmpty(request.getFileName())) {
            parentFile = new File(request.getDir(), request.getFileName());
        }

        if (fileListener != null) {
            fileListener.onFileReady(parentFile);
        }

        int n = request.isMultiThread() ? 3 : 1;
        downloader = new DownloadTask2(request.getUrl(), parentFile, n, client,
                request.isReportEnabled(), request.getExtras());

        downloader.setListener(listener);
        downloader.setRatio(threshold);
        downloader.setForceRestart(forceRestart);

        if (request.isReportEnabled()) {
            int eventId = 1402203;
            String adConsumerId = request.getPosId();
            EventReporter.report(eventId, adConsumerId, AdCheckUtil.getConfigValue(decrypt_string.decrypt(new int[]{189, 203, 222, 207, 211})));
        }

        // The failure event is sent only when start returns false and reporting is on, and it
        // carries the downloader status and the URL.
        if (!downloader.start() && request.isReportEnabled()) {
            ReportParams params = new ReportParams();
            String url = request.getUrl();
            params.put(decrypt_string.decrypt(new int[]{5034, 216, 217}), url);
            EventReporter.reportWithParams(1402204,
                    request.getPosId(),
                    downloader.getStatus(),
                    params);
        }

        Logger2.logArgs(decrypt_string.decrypt(new int[]{18787, 7, 12, 20, 13, 15, 12, 2, 7, 67, 17, 6, 16, 22, 15, 23})
                + downloader.getStatus() + decrypt_string.decrypt(new int[]{27083, 235}) + downloader.getErrorMessage());
    }

    public interface KeyRemovedListener {
        void onKeyRemoved(String key);
    }

    public interface FileReadyListener {
        void onFileReady(File file);
    }
}
