/*
 * Downloads one resource into a local cache file, resuming from the length the file already has,
 * and tries each entry of a UrlSelector in turn until one download succeeds or an error ends the
 * attempts. run() wraps downloadWithRetry with CacheManager2 tracking and a timing measurement,
 * then reports to the listener. download() first checks the length cap and the stored CacheEntry,
 * then requests from the current offset and validates the response. It then streams the body into
 * a CacheFileWriter, reporting progress and waking any thread waiting on the task's lock. The
 * Builder collects the required collaborators and rejects missing ones.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bykv.vk.openvk.component.video.database.CacheEntry;
import com.bykv.vk.openvk.component.video.database.VideoCacheStore;
import com.bykv.vk.openvk.component.video.cache.proxy.error.FatalException;
import com.bykv.vk.openvk.component.video.cache.proxy.exception.NetworkException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.ProxyFormatException;
import com.bykv.vk.openvk.component.video.net.response.BaseResponse;
import com.bykv.vk.openvk.component.video.proxy.cache.BaseCache;
import com.bykv.vk.openvk.component.video.util.TaskExecutor;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.List;

/**
 * Relies on fields and helpers inherited from MediaTask (cache, urlSelector, connection,
 * retryCount, bytesDone, throwIfPaused, pause, onFailure, onProgress, finish).
 */
public class DownloadTask2 extends MediaTask {
    /**
     * Always this task itself; download() calls notifyAll on it after each written chunk when
     * connection is non-null.
     */
    public final Object lock;
    /**
     * Zero or negative means no cap; a positive value ends download() once the file length or the
     * running byte count reaches it.
     */
    private final int maxLength;
    /**
     * Opaque value copied from Builder.tag; this class never reads it.
     */
    public final Object payload;
    /**
     * Written only by downloadWithRetry when a FatalException ends the loop; volatile so getters
     * see it from another thread.
     */
    private volatile FatalException fatalException; // nullable
    /**
     * Written only when a cache write error ends the loop; otherwise stays null.
     */
    private volatile CacheFileWriter.CacheException cacheException; // nullable

    private final Listener listener2;

    public DownloadTask2(Builder builder) {
        super(builder.connector, builder.cacheStore);
        this.maxLength = builder.maxLength;
        this.listener2 = builder.listener;
        this.lock = this;
        this.contentType = builder.url;
        this.originalUrl = builder.fileName;
        this.headers = builder.interceptors;
        this.urlSelector = builder.request;
        this.connection = builder.policy;
        this.payload = builder.tag;
    }

    /**
     * Returns true on the first entry whose download() finishes without throwing, including early
     * returns that fetched nothing; the catch clauses are checked in order, and only format and IO
     * errors let the loop move on to the next entry.
     */
    private boolean downloadWithRetry() throws NetworkException {
        while (this.urlSelector.hasNext()) {
            throwIfPaused();
            UrlSelector.UrlEntry urlEntry = urlSelector.next();
            try {
                download(urlEntry);
                return true;
            } catch (ProxyFormatException mediaFormatException) {
                // A rejected response marks the entry primary and reports the failure, then the
                // next entry is tried.
                urlEntry.markPrimary();
                onFailure(isVideoType(), this.contentType, mediaFormatException);
            } catch (IOException networkException) {
                // Only a socket timeout marks the entry as fallback; other IO errors just report
                // and retry.
                if (networkException instanceof SocketTimeoutException) {
                    urlEntry.markFallback();
                }
                // While paused no failure is reported; control returns to the loop head, where
                // throwIfPaused runs before any further entry.
                if (isPaused()) continue;
                onFailure(isVideoType(), this.contentType, networkException);
            } catch (CacheFileWriter.CacheException cacheException) {
                // Cache write errors are stored for getCacheException and stop all retries with
                // false.
                this.cacheException = cacheException;
                onFailure(isVideoType(), this.contentType, cacheException);
                return false;
            } catch (FatalException exception) {
                this.fatalException = exception;
                return false;
            } catch (Throwable ignore) {
                return false;
            }
        }
        // Every entry was tried without success.
        return false;
    }

    private void download(UrlSelector.UrlEntry urlEntry) throws IOException, CacheFileWriter.CacheException,
            NetworkException, FatalException {
        File cacheFile = CacheManager2.getCacheFile(originalUrl);
        // Bytes already cached; this is the resume point for the range request.
        long offset = cacheFile.length();
        // Example: maxLength 1000 and a 1000-byte file returns here without any request.
        if (this.maxLength > 0 && offset >= this.maxLength) {
            if (VideoSettings.logEnabled) {
                Log.i(decrypt_string.decrypt(new int[]{49953, 117, 96, 102, 126, 113, 115, 110, 121, 120, 126, 101, 78, 86, 79, 77, 78, 64, 69, 117, 64, 82, 74}),
                        decrypt_string.decrypt(new int[]{18587, 245, 244, 187, 245, 254, 248, 254, 232, 232, 250, 233, 226, 187, 239, 244, 187, 255, 244, 236, 245, 247, 244, 250, 255, 187, 253, 244, 233, 187}) + originalUrl + decrypt_string.decrypt(new int[]{4095, 211, 223, 156, 158, 156, 151, 154, 223, 153, 150, 147, 154, 223, 140, 150, 133, 154, 197, 223}) + (offset) + decrypt_string.decrypt(new int[]{9323, 71, 75, 6, 10, 19, 81, 75}) + this.maxLength);
            }
            return;
        }
        int kind = getKind();
        CacheEntry cacheEntry = this.cache.query(this.originalUrl, kind);
        // The stored entry holds the full size, so a file at least that long is already complete.
        if (cacheEntry != null && offset >= cacheEntry.size) {
            if (VideoSettings.logEnabled) {
                Log.i(decrypt_string.decrypt(new int[]{19081, 221, 200, 206, 214, 217, 219, 198, 209, 208, 214, 205, 230, 254, 231, 229, 230, 232, 237, 221, 232, 250, 226}),
                        decrypt_string.decrypt(new int[]{16501, 19, 28, 25, 16, 85, 17, 26, 2, 27, 25, 26, 20, 17, 85, 22, 26, 24, 5, 25, 16, 1, 16, 89, 85, 30, 16, 12, 79, 85}) + originalUrl);
            }
            return;
        }
        throwIfPaused();
        // Running byte position, starting at the resume offset and growing by each chunk read.
        int limit = (int) offset;
        BaseResponse response = buildRequest(urlEntry, limit, this.maxLength, "GET");
        // A null response returns normally, which downloadWithRetry counts as success.
        if (response == null) return;
        InputStream input = null;
        CacheFileWriter cFW = null;
        // cleared once the whole response has been read, so the task is not paused on exit
        boolean incomplete = true;
        try {
            throwIfPaused();
            // The second argument is true only when no connection is set and
            // VideoSettings.canCache holds; a non-null message turns into a ProxyFormatException,
            // so the caller tries the next entry.
            String errorMsg = TaskExecutor.validateResponse(response, (this.connection == null && VideoSettings.canCache), true);
            if (errorMsg != null) {
                throw new ProxyFormatException(errorMsg + decrypt_string.decrypt(new int[]{46623, 51, 63, 109, 126, 104, 84, 122, 102, 37, 63}) + this.contentType + decrypt_string.decrypt(new int[]{63584, 76, 64, 21, 18, 12, 90, 64}) + urlEntry);
            }
            int totalLength = TaskExecutor.getTotalLength(response);
            // Example: a stored size of 5000 against a server total of 6000 throws FatalException,
            // which stops all retries.
            if (cacheEntry != null && cacheEntry.size != totalLength) {
                if (VideoSettings.logEnabled) {
                    Log.e(decrypt_string.decrypt(new int[]{11456, 148, 129, 135, 159, 144, 146, 143, 152, 153, 159, 132, 175, 183, 174, 172, 175, 161, 164, 148, 161, 179, 171}), decrypt_string.decrypt(new int[]{43136, 195, 239, 238, 244, 229, 238, 244, 173, 204, 229, 238, 231, 244, 232, 160, 238, 239, 244, 160, 237, 225, 244, 227, 232, 172, 160, 239, 236, 228, 186, 160}) + cacheEntry.size + decrypt_string.decrypt(new int[]{29975, 59, 55}) + totalLength + decrypt_string.decrypt(new int[]{9822, 114, 126, 53, 59, 39, 100, 126}) + originalUrl);
                }
                throw new FatalException(decrypt_string.decrypt(new int[]{16354, 161, 141, 140, 150, 135, 140, 150, 207, 174, 135, 140, 133, 150, 138, 194, 140, 141, 150, 194, 143, 131, 150, 129, 138, 206, 194, 141, 142, 134, 194, 142, 135, 140, 133, 150, 138, 216, 194}) + cacheEntry.size + decrypt_string.decrypt(new int[]{56118, 26, 22, 88, 83, 65, 22, 90, 83, 88, 81, 66, 94, 12, 22}) + totalLength + decrypt_string.decrypt(new int[]{10604, 64, 76, 30, 13, 27, 39, 9, 21, 86, 76}) + this.contentType + decrypt_string.decrypt(new int[]{21923, 143, 131, 192, 214, 209, 209, 198, 205, 215, 246, 209, 207, 153, 131}) + urlEntry + decrypt_string.decrypt(new int[]{11546, 54, 58, 106, 104, 127, 108, 115, 117, 111, 105, 83, 116, 124, 117, 32, 58}) + cacheEntry.extra);
            }

            // Ensures an entry exists for this response, then re-reads it so startOffset reflects
            // the stored size, or 0 if none exists.
            TaskExecutor.getOrCreateEntry(response, this.cache, this.originalUrl, kind);
            CacheEntry cacheEntry2 = this.cache.query(this.originalUrl, kind);
            int startOffset = cacheEntry2 == null ? 0 : cacheEntry2.size;
            input = response.getStream();
            String mode1 = VideoSettings.enabled ? decrypt_string.decrypt(new int[]{7351, 197, 192, 211}) : decrypt_string.decrypt(new int[]{21296, 66, 71});
            cFW = new CacheFileWriter(cacheFile, mode1);
            // The writer receives the resume offset before the first write.
            cFW.preallocate(offset);
            if (VideoSettings.logEnabled) {
                Log.i(decrypt_string.decrypt(new int[]{23388, 8, 29, 27, 3, 12, 14, 19, 4, 5, 3, 24, 51, 43, 50, 48, 51, 61, 56, 8, 61, 47, 55}), decrypt_string.decrypt(new int[]{33247, 175, 173, 186, 179, 176, 190, 187, 255, 172, 171, 190, 173, 171, 255, 185, 173, 176, 178, 229, 255}) + offset);
            }
            byte[] buffer = new byte[8192];
            while (true) {
                int len = input.read(buffer);
                // A negative count marks end of stream; a zero count writes nothing but still
                // checks the cap.
                if (len < 0) break;
                throwIfPaused();
                if (len > 0) {
                    cFW.write(buffer, 0, len);
                    limit += len;
                    // Waiters on lock are woken only when connection is non-null.
                    if (this.connection != null) {
                        synchronized (this.lock) {
                            this.lock.notifyAll();
                        }
                    }
                    this.retryCount.addAndGet(len);
                    onProgress(startOffset, limit);
                }
                // The cap is checked after the whole chunk is written, so the file can end past
                // maxLength. Example: offset 0, maxLength 1000 and an 8192-byte read gives limit
                // 8192 and returns with incomplete still true.
                if (this.maxLength > 0 && limit >= this.maxLength) {
                    if (VideoSettings.logEnabled) {
                        Log.w(decrypt_string.decrypt(new int[]{30967, 163, 182, 176, 168, 167, 165, 184, 175, 174, 168, 179, 152, 128, 153, 155, 152, 150, 147, 163, 150, 132, 156}), decrypt_string.decrypt(new int[]{8501, 81, 90, 66, 91, 89, 90, 84, 81, 25, 21, 88, 90, 71, 80, 21, 81, 84, 65, 84, 21, 71, 80, 86, 80, 92, 67, 80, 81, 25, 21, 86, 64, 71, 71, 80, 91, 65, 118, 84, 86, 93, 80, 115, 92, 89, 80, 102, 92, 79, 80, 15, 21}) + limit + decrypt_string.decrypt(new int[]{28412, 208, 220, 145, 157, 132, 198, 220}) + this.maxLength);
                    }
                    return;
                }
                throwIfPaused();
            }
            // Reached only when the stream ended, so only a full read skips the pause in the
            // finally block and runs finish().
            incomplete = false;
            finish();
            if (VideoSettings.logEnabled) {
                Log.i(decrypt_string.decrypt(new int[]{61629, 233, 252, 250, 226, 237, 239, 242, 229, 228, 226, 249, 210, 202, 211, 209, 210, 220, 217, 233, 220, 206, 214}), decrypt_string.decrypt(new int[]{64726, 178, 185, 161, 184, 186, 185, 183, 178, 246, 165, 163, 181, 181, 179, 179, 178, 250, 246, 184, 185, 246, 184, 179, 179, 178, 246, 162, 185, 246, 181, 183, 184, 181, 179, 186, 246, 181, 183, 186, 186}));
            }
        } finally {
            // Runs on every exit path, including exceptions and the cap return, so the stream and
            // writer are always closed.
            TaskExecutor.closeQuietly(response.getStream());
            if (cFW != null) {
                cFW.close();
            }
            // An exception, a pause or the cap return leaves the flag set, so the task is paused.
            if (incomplete) {
                pause();
                if (VideoSettings.logEnabled) {
                    Log.w(decrypt_string.decrypt(new int[]{1918, 42, 63, 57, 33, 46, 44, 49, 38, 39, 33, 58, 17, 9, 16, 18, 17, 31, 26, 42, 31, 13, 21}), decrypt_string.decrypt(new int[]{50802, 17, 19, 28, 17, 23, 30, 82, 17, 19, 30, 30}));
                }
            }
        }
    }

    /**
     * Null unless the last run stopped on a fatal error.
     */
    public FatalException getFatalException() {
        return fatalException;
    }

    /**
     * Null unless the last run stopped on a cache write error.
     */
    public CacheFileWriter.CacheException getCacheException() {
        return cacheException;
    }

    @Override
    public void run() {
        CacheManager2.startTracking(this.originalUrl);
        long startTimeMs = SystemClock.elapsedRealtime();
        try {
            downloadWithRetry();
        } catch (Throwable ignore) {
        }
        long endTimeMs = SystemClock.elapsedRealtime();
        // Stores the elapsed wall time of the attempt in milliseconds.
        this.bytesDone.set(endTimeMs - startTimeMs);
        CacheManager2.stopTracking(this.originalUrl);
        if (listener2 != null) {
            listener2.onTaskFinished(this);
        }
    }

    /**
     * Called once at the end of run(), on the thread that ran the task.
     */
    public static interface Listener {
        void onTaskFinished(DownloadTask2 downloadTask);
    }

    /**
     * Fields are public and can be set directly, so build() re-checks the required ones instead of
     * trusting the setters.
     */
    public static final class Builder {
        public VideoCacheStore cacheStore;
        public Listener listener;
        public String fileName;
        public String url;
        public BaseCache connector;
        public UrlSelector request;
        public HlsPlaylist policy;
        public int maxLength;
        public List<HlsPlaylist.PlaylistTag> interceptors;
        public Object tag;

        public Builder setFileName(String fileName) {
            if (TextUtils.isEmpty(fileName)) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{36386, 73, 71, 91, 2, 31, 31, 2, 76, 87, 78, 78}));
            }
            this.fileName = fileName;
            return this;
        }

        public Builder setUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{4278, 196, 215, 193, 253, 211, 207, 150, 139, 139, 150, 216, 195, 218, 218}));
            }
            this.url = url;
            return this;
        }

        public Builder setRequest(UrlSelector request) {
            if (request == null) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{8714, 127, 120, 102, 121, 42, 99, 121, 42, 111, 103, 122, 126, 115}));
            }
            this.request = request;
            return this;
        }

        public Builder setConnector(BaseCache connector) {
            if (connector == null) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{7008, 3, 1, 3, 8, 5, 64, 93, 93, 64, 14, 21, 12, 12}));
            }
            this.connector = connector;
            return this;
        }

        public Builder setCacheStore(VideoCacheStore cacheStore) {
            if (cacheStore == null) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{46951, 3, 5, 71, 90, 90, 71, 9, 18, 11, 11}));
            }
            this.cacheStore = cacheStore;
            return this;
        }

        /**
         * Null is accepted; the list is passed to the task's headers field unchecked.
         */
        public Builder setInterceptors(List<HlsPlaylist.PlaylistTag> headers) {
            this.interceptors = headers;
            return this;
        }

        /**
         * Left at the default 0, no cap applies.
         */
        public Builder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A non-null policy switches on lock notification and changes the validateResponse flag in
         * download().
         */
        public Builder setPolicy(HlsPlaylist policy) {
            this.policy = policy;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Requires connector, cacheStore, request and non-empty url and fileName; listener,
         * policy, interceptors, maxLength and tag are optional.
         */
        public DownloadTask2 build() {
            if (connector == null || cacheStore == null
                    || TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)
                    || request == null) {
                throw new IllegalArgumentException();
            }
            return new DownloadTask2(this);
        }
    }
}
