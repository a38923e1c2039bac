/*
 * Starts file downloads on background threads, each running a FileDownloadTask built from an
 * EventRecord that holds the target cache file, a key, connect and read timeouts in milliseconds,
 * an unzip flag and the cache directory path. getInstance creates one shared object, and its
 * constructor empties and recreates the cache directory under the root path. Timeouts and the
 * unzip flag come from the JSON config and default to 5 seconds and false. Each task gets either
 * the DownloadHandler worker, which runs on the TaskExecutor's looper, or a Handler supplied by
 * the caller. release drops the shared object and the worker, so the next getInstance call builds
 * a fresh one.
 */
package com.valnezo;

import android.os.Handler;

import com.common.decrypt_string;
import com.valnezo.sdk.utils.IronSourceStorageUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class CachedFileDownloader implements FileDownloader {
    private static final int DEFAULT_TIMEOUT = 5;
    private final JSONObject config;
    private final String rootPath;
    /**
     * Built on the TaskExecutor's looper in the constructor; release stops it and sets the field
     * to null.
     */
    private DownloadHandler worker;
    /**
     * Holds only the thread from the latest download call; the two timeout variants don't store
     * their threads, so isDownloading never sees them.
     */
    private Thread thread;
    private static CachedFileDownloader instance;

    private CachedFileDownloader(String rootPath, TaskExecutor taskExecutor, JSONObject jsonObject) {
        this.rootPath = rootPath;
        this.worker = new DownloadHandler(taskExecutor.getLooper());
        this.config = jsonObject;
        // Start every session with an empty cache directory
        IronSourceStorageUtils.deleteFolder(this.getCacheDirectory());
        // makeDir runs after deleteFolder, so the directory exists but is empty before the first
        // download starts.
        IronSourceStorageUtils.makeDir(this.getCacheDirectory());
    }

    /**
     * Later calls return the first object and ignore their arguments, so the root path, executor
     * and config stay fixed until release.
     */
    public static CachedFileDownloader getInstance(String filePath, TaskExecutor taskExecutor, JSONObject retry) {
        synchronized (CachedFileDownloader.class) {
            if (instance == null) {
                instance = new CachedFileDownloader(filePath, taskExecutor, retry);
            }

            return instance;
        }
    }

    private Thread createThread(EventRecord eventRecord, Handler handler) {
        return new Thread(new FileDownloadTask(eventRecord, handler));
    }

    /**
     * String.valueOf turns a null folder path into the text "null" rather than passing null on.
     */
    private static CacheFile toCacheFile(DownloadFile file) {
        return new CacheFile(String.valueOf(file.getFolderPath()), file.getFileName());
    }

    /**
     * The constructor and every EventRecord build this path the same way, so the folder emptied at
     * startup is the one the downloads receive.
     */
    private String getCacheDirectory() {
        return IronSourceStorageUtils.buildAbsolutePathToDirInCache(this.rootPath, decrypt_string.decrypt(new int[]{43143, 243, 226, 234, 247}));
    }

    /**
     * Builds the thread but does not start it; with no config entries, connectionTimeout 0 and
     * readTimeout 10 become 5000 ms and 10000 ms.
     */
    private Thread createDownloadThread(DownloadFile downloadFile, String key, int connectionTimeout, int readTimeout, Handler handler) {
        // Non-positive timeouts fall back to the configured values
        String option;
        if (connectionTimeout <= 0) {
            option = decrypt_string.decrypt(new int[]{36745, 234, 230, 231, 231, 236, 234, 253, 224, 230, 231, 221, 224, 228, 236, 230, 252, 253});
            connectionTimeout = this.config.optInt(option, 5);
        }

        if (readTimeout <= 0) {
            option = decrypt_string.decrypt(new int[]{39683, 113, 102, 98, 103, 87, 106, 110, 102, 108, 118, 119});
            readTimeout = this.config.optInt(option, 5);
        }

        option = decrypt_string.decrypt(new int[]{64996, 151, 140, 139, 145, 136, 128, 177, 151, 129, 172, 144, 144, 148, 214});
        boolean isUnzip = this.config.optBoolean(option, false);
        TimeUnit unit = TimeUnit.SECONDS;
        // Seconds are converted to milliseconds before they reach the record, so the default 5
        // becomes 5000.
        EventRecord eventRecord = new EventRecord(toCacheFile(downloadFile), key, (int) unit.toMillis(connectionTimeout), (int) unit.toMillis(readTimeout), isUnzip, this.getCacheDirectory());
        return this.createThread(eventRecord, handler);
    }

    @Override
    public String getRootPath() {
        return this.rootPath;
    }

    @Override
    public void setListener(DownloadListener2 listener) {
        this.worker.setListener(listener);
    }

    @Override
    public void download(DownloadFile downloadFile, String key) {
        // Always uses the configured timeouts and the shared worker, and keeps the thread so that
        // isDownloading can track it.
        int connectTimeout = this.config.optInt(decrypt_string.decrypt(new int[]{62972, 159, 147, 146, 146, 153, 159, 136, 149, 147, 146, 168, 149, 145, 153, 147, 137, 136}), 5);
        int readTimeout = this.config.optInt(decrypt_string.decrypt(new int[]{64422, 212, 195, 199, 194, 242, 207, 203, 195, 201, 211, 210}), 5);
        boolean isUnzip = this.config.optBoolean(decrypt_string.decrypt(new int[]{51862, 229, 254, 249, 227, 250, 242, 195, 229, 243, 222, 226, 226, 230, 164}), false);
        TimeUnit unit = TimeUnit.SECONDS;
        EventRecord eventRecord = new EventRecord(toCacheFile(downloadFile), key, (int) unit.toMillis(connectTimeout), (int) unit.toMillis(readTimeout), isUnzip, this.getCacheDirectory());
        this.thread = this.createThread(eventRecord, this.worker);
        this.thread.start();
    }

    @Override
    public void downloadWithTimeouts(DownloadFile downloadFile, String key, int connectionTimeout, int readTimeout) {
        Thread thread = this.createDownloadThread(downloadFile, key, connectionTimeout, readTimeout, this.worker);
        thread.start();
    }

    /**
     * Works like downloadWithTimeouts, but the task gets the given handler instead of the worker.
     */
    @Override
    public void downloadWithHandler(DownloadFile downloadFile, String key, int connectionTimeout, int readTimeout, Handler handler) {
        Thread thread = this.createDownloadThread(downloadFile, key, connectionTimeout, readTimeout, handler);
        thread.start();
    }

    /**
     * Returns false before any download call and again once that thread has finished.
     */
    public boolean isDownloading() {
        Thread thread = this.thread;
        return thread != null && thread.isAlive();
    }

    /**
     * After this call, getInstance constructs a new object, which empties the cache directory
     * again.
     */
    public void release() {
        synchronized (this) {
            instance = null;
            DownloadHandler worker = this.worker;
            if (worker != null) {
                worker.release();
                this.worker = null;
            }

        }
    }
}
