/*
 * Answers one request read from a client socket, sending the response header and body from a local
 * file or from a remote url. run parses the request, picks a BaseCache from VideoSettings and
 * acquires originalUrl on it. serve then tries each url in turn through dispatch, which leads to
 * serveStatic, serveFromCache or serveFromNetwork. One CountingOutput is shared across these
 * attempts, so a retry resumes at the client's current offset and never resends the header.
 * serveFromCache can start a DownloadTask2 and wait on its lock, and pause stops that download
 * through cancelDownloadTask.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.os.SystemClock;
import android.util.Log;

import com.bykv.vk.openvk.component.video.database.CacheEntry;
import com.bykv.vk.openvk.component.video.database.VideoCacheStore;
import com.bykv.vk.openvk.component.video.proxy.cache.BaseCache;
import com.bykv.vk.openvk.component.video.cache.proxy.error.CanceledException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.FatalException;
import com.bykv.vk.openvk.component.video.cache.proxy.exception.NetworkException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.ProxyIoException;
import com.bykv.vk.openvk.component.video.net.response.BaseResponse;
import com.bykv.vk.openvk.component.video.util.TaskExecutor;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.PriorityFutureTask;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Serves one client connection of the local proxy. The body comes from the loadStrategy file when it
 * already holds bytes past the requested offset, and from the network otherwise. A background
 * DownloadTask2 can fill the file while this task streams from it.
 */
public class HttpProxyTask extends MediaTask {
    /**
     * Request source and response sink. It is read in parseRequest and closed by run, or by
     * parseRequest itself when parsing fails.
     */
    private final Socket socket;
    /**
     * Optional and may be null. run checks it before each callback.
     */
    private final HttpProxyTaskListener proxyListener;
    /**
     * Shared instance. run reports originalUrl to it when the file is missing or shorter than its
     * entry, and passes null once serving ends.
     */
    private final CacheUpdater reporter;
    /**
     * Written by the serving thread and cleared by pause, which may run on another thread. Readers
     * copy it into a local first, so a null written in between cannot break a check they already
     * made.
     */
    private volatile DownloadTask2 downloadTask;
    /**
     * Starts true. serve clears it after a CacheFileWriter.CacheException, so every later url in
     * the same loop skips the file and goes to serveFromNetwork.
     */
    private volatile boolean useCache = true;

    /**
     * The builder's cache and cacheStore go to the superclass. The listener may be null.
     */
    public HttpProxyTask(HttpProxyTaskBuilder builder) {
        super(builder.cache, builder.cacheStore);
        this.socket = builder.socket;
        this.proxyListener = builder.listener;
        reporter = CacheUpdater.getInstance();
    }

    // Ends the serving loops by exception once the task is paused.
    private void checkCanceled() throws CanceledException {
        if (isPaused()) {
            // Neither serve nor run catches this as a failure: serve lets it out, and run logs it
            // and goes on to the release steps.
            throw new CanceledException();
        }
    }

    /**
     * The field is read and set to null before the old task is paused. A later check in the
     * serveFromCache loop therefore sees no task and stops waiting for more data.
     */
    private void cancelDownloadTask() {
        MediaTask task = this.downloadTask;
        this.downloadTask = null;
        if (task != null) task.pause();
    }

    /**
     * Sends only response header bytes and no body. When fetchBytes opened no connection and
     * returned null, nothing is written. The write is ignored if a header was already sent.
     */
    private void serveStatic(CountingOutput netOut, UrlSelector.UrlEntry urlEntry) throws IOException, ProxyIoException {
        // Looks up the entry by originalUrl and the request's bandwidth field. A stored entry lets
        // fetchBytes build the header without a network call.
        CacheEntry cacheEntry = cache.query(originalUrl, connection.streamInfo.bandwidth);
        byte[] segment = fetchBytes(cacheEntry, netOut, urlEntry);
        if (segment == null) return;
        netOut.write(segment, 0, segment.length);
    }

    /**
     * Streams the body from the network starting at the client's current offset, and copies it
     * into the loadStrategy file when that is possible.
     */
    private void serveFromNetwork(CountingOutput output, UrlSelector.UrlEntry urlEntry) throws ProxyIoException,
            IOException, CanceledException, FatalException {
        // Stops any background DownloadTask2 first, so that only this method writes the file from
        // the offset on.
        cancelDownloadTask();
        long startTime = SystemClock.elapsedRealtime();
        // The client's current position. It starts at the value parseRequest gave CountingOutput
        // and grows with each append, so a retry on the next url requests only bytes not yet sent.
        int offset = output.getOffset();
        // streamInfo.height is passed as the range end. When no connection is made the method
        // returns without calling finish, and serve still counts the attempt as served.
        BaseResponse response = buildRequest(urlEntry, offset, connection.streamInfo.height, "GET");
        if (response == null) {
            return;
        }
        CacheFileWriter cacheFile = null;
        int total = 0;
        try {
            // A non-null message means the reply is unusable. The NetworkException makes serve
            // mark this url as fallback and try the next one.
            String error = TaskExecutor.validateResponse(response, false, true);
            String keyLabel = decrypt_string.decrypt(new int[]{55719, 139, 135, 213, 198, 208, 236, 194, 222, 157,
                    135});
            if (error != null) {
                throw new NetworkException(error + keyLabel + contentType
                        + decrypt_string.decrypt(new int[]{45033, 197, 201, 156, 155, 133, 211, 201}) + urlEntry);
            }
            // A stored size that differs from the reply's total length ends serving for every url.
            // For example, a stored 1,000,000 against a reply of 999,000 throws FatalException,
            // and serve returns false.
            CacheEntry cacheEntry = cache.query(originalUrl, getKind());
            int contentLength = TaskExecutor.getTotalLength(response);
            String tag = decrypt_string.decrypt(new int[]{15109, 81, 68, 66, 90, 85, 87, 74, 93, 92, 90, 85, 119,
                    106, 125, 124, 81, 100, 118, 110});
            if (cacheEntry != null && cacheEntry.size != contentLength) {
                if (VideoSettings.debug) {
                    Log.e(tag, decrypt_string.decrypt(new int[]{22509, 174, 130, 131, 153, 136, 131, 153, 192, 161,
                            136, 131, 138, 153, 133, 205, 131, 130, 153, 205, 128, 140, 153, 142, 133, 193, 205,
                            130, 129, 137, 215, 205}) + cacheEntry.size
                            + decrypt_string.decrypt(new int[]{33571, 15, 3}) + contentLength
                            + decrypt_string.decrypt(new int[]{63024, 28, 16, 91, 85, 73, 10, 16}) + originalUrl);
                }
                throw new FatalException(decrypt_string.decrypt(new int[]{32019, 80, 124, 125, 103, 118, 125, 103, 62,
                        95, 118, 125, 116, 103, 123, 51, 125, 124, 103, 51, 126, 114, 103, 112, 123, 63, 51, 124, 127,
                        119, 51, 127, 118, 125, 116, 103, 123, 41, 51}) + cacheEntry.size
                        + decrypt_string.decrypt(new int[]{4092, 208, 220, 146, 153, 139, 220, 144, 153, 146, 155,
                        136, 148, 198, 220}) + contentLength + keyLabel + contentType
                        + decrypt_string.decrypt(new int[]{19829, 89, 85, 22, 0, 7, 7, 16, 27, 1, 32, 7, 25, 79,
                        85}) + urlEntry
                        + decrypt_string.decrypt(new int[]{28315, 183, 187, 235, 233, 254, 237, 242, 244, 238,
                        232, 210, 245, 253, 244, 161, 187}) + cacheEntry.extra);
            }
            // On a retry after part of the body went out, the header was already sent, so it is
            // not built again.
            if (!output.isHeaderWritten()) {
                String header = TaskExecutor.describeRequest(response, offset);
                checkCanceled();
                byte[] bytes = header.getBytes(TaskExecutor.DEFAULT_CHARSET);
                output.write(bytes, 0, bytes.length);
            }
            checkCanceled();
            // Unlike serveContent, this path allows a null file and then streams without caching.
            File file = loadStrategy.obtainFile(originalUrl);
            boolean canCache = this.useCache;
            String sizeLabel = decrypt_string.decrypt(new int[]{32003, 47, 35, 101, 113, 108, 110, 57, 35});
            // The loadStrategy is written only when the file already reaches the offset, so the new bytes
            // leave no hole. For example, a 4096-byte file at offset 1000 is reopened and written
            // from position 1000. A 500-byte file at offset 1000 is not written.
            if (canCache && file != null && file.length() >= output.getOffset()) {
                // Records the entry from this reply before any byte is written to the file.
                TaskExecutor.getOrCreateEntry(response, cache, originalUrl, connection.streamInfo.bandwidth);
                String mode = decrypt_string.decrypt(new int[]{47671, 69, 64, 83});
                try {
                    // If the file cannot be opened or positioned, cacheFile is null and the body
                    // still goes to the client.
                    cacheFile = new CacheFileWriter(file, mode);
                    cacheFile.seek(output.getOffset());
                } catch (CacheFileWriter.CacheException e) {
                    e.printStackTrace();
                    cacheFile = null;
                }
                if (VideoSettings.debug) {
                    Log.i(tag, decrypt_string.decrypt(new int[]{18235, 88, 90, 85, 27, 76, 73, 82, 79, 94,
                            27, 79, 84, 27, 88, 90, 88, 83, 94, 27, 93, 82, 87, 94, 27, 82, 85, 27, 85, 94,
                            79, 76, 84, 73, 80, 27, 79, 90, 72, 80, 23, 27, 88, 90, 88, 83, 94, 27, 93, 82,
                            87, 94, 27, 72, 82, 65, 94, 1, 27}) + file.length() + sizeLabel + output.getOffset());
                }
            } else if (VideoSettings.debug) {
                Log.w(tag, decrypt_string.decrypt(new int[]{23775, 188, 190, 177, 248, 171,
                        255, 168, 173, 182, 171, 186, 255, 171, 176, 255, 188, 190, 188, 183,
                        186, 255, 185, 182, 179, 186, 255, 182, 177, 255, 177, 186, 171, 168,
                        176, 173, 180, 255, 171, 190, 172, 180, 243, 255, 188, 190, 188, 183,
                        186, 255, 185, 182, 179, 186, 255, 172, 182, 165, 186, 229, 255}) + file.length() + sizeLabel
                        + output.getOffset());
            }
            // A missing entry gives 0 as the expected length reported to onProgress.
            CacheEntry current = cache.query(originalUrl, getKind());
            int expectedLength = current == null ? 0 : current.size;
            byte[] buffer = new byte[8192];
            InputStream stream = response.getStream();
            while (true) {
                int read = stream.read(buffer);
                // A negative count is end of stream. A count of 0 only skips the write and the
                // progress call.
                if (read < 0) {
                    break;
                }
                // A pause between reads ends streaming before the next chunk reaches the client.
                checkCanceled();
                if (read > 0) {
                    // A failed client write becomes ProxyIoException, which serve treats as the
                    // end of the request without trying another url.
                    output.append(buffer, 0, read);
                    total += read;
                    if (cacheFile != null) {
                        try {
                            // The file position moves with each write and matches the client
                            // offset, because both began at the same offset.
                            cacheFile.write(buffer, 0, read);
                        } catch (Throwable e) {
                            // Stop caching but keep streaming to the client.
                            cacheFile.close();
                            if (VideoSettings.debug) {
                                Log.e(tag, decrypt_string.decrypt(new int[]{31441, 176, 161, 161, 180,
                                        191, 181, 241, 165, 190, 241, 178, 176, 178, 185, 180, 241, 183,
                                        184, 189, 180, 241, 180, 163, 163, 190, 163, 241, 184, 191, 241,
                                        191, 180, 165, 166, 190, 163, 186, 241, 165, 176, 162, 186, 240,
                                        240, 240, 241}) + Log.getStackTraceString(e));
                            }
                            cacheFile = null;
                        }
                    }
                    // Reports progress after each non-empty chunk as the expected length and the
                    // new offset.
                    onProgress(expectedLength, output.getOffset());
                }
                checkCanceled();
            }
            if (VideoSettings.debug) {
                Log.i(tag, decrypt_string.decrypt(new int[]{39707, 105, 126, 122,
                        127, 59, 125, 105, 116, 118, 59, 117, 126, 111, 59, 120,
                        116, 118, 107, 119, 126, 111, 126, 58}));
            }
            // Reached only when the stream ended without an exception.
            finish();
        } finally {
            // Runs on every exit, including cancel. It closes the reply stream and any open file,
            // then adds the byte total to retryCount and the elapsed milliseconds to bytesDone.
            TaskExecutor.closeQuietly(response.getStream());
            if (cacheFile != null) {
                cacheFile.close();
            }
            retryCount.addAndGet(total);
            bytesDone.addAndGet(SystemClock.elapsedRealtime() - startTime);
        }
    }

    /**
     * Reads the connection from the socket and picks the loadStrategy. It returns null when the connection
     * cannot be served, and run() then ends at once.
     */
    private CountingOutput parseRequest() {
        String tag = decrypt_string.decrypt(new int[]{13151, 11, 30, 24, 0, 15, 13, 16, 7, 6, 0, 15, 45, 48, 39, 38,
                11, 62, 44, 52});
        try {
            // Parses the whole request from the socket stream. The parsed connection is kept in a
            // field that later methods read.
            connection = HlsPlaylist.parse(socket.getInputStream());
            OutputStream outputStream = socket.getOutputStream();
            BaseCache selectedCache;
            // Only cacheType 1 selects the primary loadStrategy. Every other value selects the secondary
            // loadStrategy.
            if (connection.streamInfo.bandwidth == 1) {
                selectedCache = VideoSettings.cacheServer;
            } else {
                selectedCache = VideoSettings.cacheConfig;
            }
            // No cache available, so null is returned and run exits before acquire and before any
            // listener call.
            if (selectedCache == null) {
                if (VideoSettings.debug) {
                    Log.e(tag, decrypt_string.decrypt(new int[]{622, 13, 15, 13, 6, 11, 78, 7, 29, 78, 0, 27, 2, 2}));
                }
                return null;
            }
            // These fields are filled here, before any serving. Every later method reads them, so
            // serving must not begin before this point.
            loadStrategy = selectedCache;
            contentType = connection.streamInfo.audioGroup;
            originalUrl = connection.streamInfo.codecs;
            // The candidate urls serve will walk through, in the order UrlSelector returns them.
            urlSelector = new UrlSelector(connection.streamInfo.urls);
            headers = connection.tags;
            if (VideoSettings.debug) {
                Log.i(tag, decrypt_string.decrypt(new int[]{36528, 194, 213, 193, 197, 213, 195, 196, 144,
                        214, 194, 223, 221, 144, 253, 213, 212, 217, 209, 224, 220, 209, 201, 213, 194, 138,
                        144, 144, 144, 144}) + connection.toString());
            }
            // The starting offset comes from streamInfo.width, so the first body byte sent is the
            // one at that offset.
            return new CountingOutput(outputStream, connection.streamInfo.width);
        } catch (IOException | HlsPlaylist.PlaylistParseException e) {
            // Closed here because run returns right after a null result and never reaches its own
            // close.
            TaskExecutor.closeQuietly(socket);
            if (VideoSettings.debug) {
                Log.e(tag, Log.getStackTraceString(e));
            }
            // A null preload flag is passed when the failure came before a loadStrategy was chosen.
            onFailure(loadStrategy == null ? null : Boolean.valueOf(isVideoType()), contentType, e);
            return null;
        }
    }

    /**
     * Chooses loadStrategy or network for the body. With caching disabled after a file error, it always
     * goes to the network.
     */
    private void serveContent(CountingOutput output, UrlSelector.UrlEntry urlEntry) throws CacheFileWriter.CacheException,
            ProxyIoException, IOException, CanceledException, FatalException {
        if (useCache) {
            // Unlike serveFromNetwork, the file is not checked for null here.
            File file = loadStrategy.obtainFile(originalUrl);
            long length = file.length();
            CacheEntry cacheEntry = cache.query(originalUrl, connection.streamInfo.bandwidth);
            int offset = output.getOffset();
            long remaining = length - offset;
            int remainingInt = (int) remaining;
            int entryLength;
            // -1 stands for no stored entry in the value given to onCacheCheck.
            if (cacheEntry == null) {
                entryLength = -1;
            } else {
                entryLength = cacheEntry.size;
            }
            // A hit needs at least one byte past the offset. For example, a 10,000-byte file at
            // offset 4,000 leaves 6,000 bytes to serve from the loadStrategy. Equal lengths go to the
            // network. The int casts truncate files larger than Integer.MAX_VALUE.
            if (length > output.getOffset()) {
                if (VideoSettings.debug) {
                    String message = decrypt_string.decrypt(new int[]{64829, 94, 92, 94, 85, 88, 29, 85, 84, 73, 17,
                            29, 79, 88, 80, 92, 84, 83, 110, 84, 71, 88, 7, 29}) + remaining;
                    Log.i(decrypt_string.decrypt(new int[]{38467, 23, 2, 4, 28, 19, 17, 12, 27, 26, 28, 19, 49, 44,
                            59, 58, 23, 34, 48, 40}), message);
                }
                // The file has more bytes than the client has received, so the body starts from
                // the file. serveFromCache may still wait for or fetch bytes beyond what is
                // stored.
                onCacheCheck(true, remainingInt, entryLength, (int) length, offset);
                serveFromCache(cacheEntry, file, output, urlEntry);
                return;
            }
            onCacheCheck(false, remainingInt, entryLength, (int) length, offset);
        } else {
            // Zeros stand for the file values, because no file was looked at.
            onCacheCheck(false, 0, 0, 0, output.getOffset());
        }
        // Reached on a miss, or when caching is off.
        serveFromNetwork(output, urlEntry);
    }

    /**
     * The order matters. The originalUrl is acquired before serving and released after it, whatever
     * serve() throws, because every Throwable is caught. pause() stops any background download
     * before the socket is closed and the listener is told the task is finished.
     */
    @Override
    public void run() {
        String tag = decrypt_string.decrypt(new int[]{23835, 79, 90, 92, 68, 75, 73, 84, 67, 66, 68, 75, 105, 116, 99,
                98, 79, 122, 104, 112});
        // A null result means the socket was not usable, and none of the steps below run.
        CountingOutput output = parseRequest();
        if (output == null) {
            return;
        }
        HttpProxyTaskListener listener = this.proxyListener;
        if (listener != null) {
            // Called only after the request parsed and a cache was chosen, so every started task
            // also reaches onTaskFinished.
            listener.onTaskStarted(this);
        }
        // Paired with release below. Both sit outside the try, so no exception from serve can skip
        // the release.
        loadStrategy.acquire(originalUrl);
        if (VideoSettings.maxConnections != 0) {
            CacheEntry cacheEntry = cache.query(originalUrl, connection.streamInfo.bandwidth);
            // For example, a stored size of 5,000 with a 3,000-byte file, or no entry at all,
            // reports originalUrl as in progress.
            if (cacheEntry == null || loadStrategy.obtainFile(originalUrl).length() < cacheEntry.size) {
                reporter.switchNamespace(isVideoType(), originalUrl);
            }
        }
        try {
            // The boolean result is not used. Success and failure end the same way.
            serve(output);
        } catch (CanceledException e) {
            if (VideoSettings.debug) {
                Log.e(tag, Log.getStackTraceString(e));
            }
        } catch (Throwable e) {
            if (VideoSettings.debug) {
                Log.e(tag, Log.getStackTraceString(e));
            }
        }
        loadStrategy.release(originalUrl);
        // Null clears what was reported before serving.
        reporter.switchNamespace(isVideoType(), null);
        // The override also pauses any background download, before the socket closes.
        pause();
        TaskExecutor.closeQuietly(socket);
        HttpProxyTaskListener finishListener = this.proxyListener;
        if (finishListener != null) {
            finishListener.onTaskFinished(this);
        }
    }

    // Tries the candidate urls in turn until one of them serves the connection.
    private boolean serve(CountingOutput output) throws CanceledException {
        String tag = decrypt_string.decrypt(new int[]{41042, 6, 19, 21, 13, 2, 0, 29, 10, 11, 13, 2, 32, 61, 42, 43, 6,
                51, 33, 57});
        // Each url gets one attempt. The loop ends at the first success, at a fatal outcome, or
        // when the urls run out.
        while (urlSelector.hasNext()) {
            checkCanceled();
            UrlSelector.UrlEntry urlEntry = urlSelector.next();
            try {
                // A normal return from dispatch counts as success, even when no connection was
                // made.
                dispatch(output, urlEntry);
                return true;
            } catch (NetworkException e) {
                // The url is marked fallback and the next one is tried.
                urlEntry.markFallback();
                onFailure(Boolean.valueOf(isVideoType()), contentType, e);
            } catch (IOException e) {
                if (e instanceof SocketTimeoutException) {
                    // A timeout marks the url as primary, then handling continues like any other
                    // I/O error.
                    urlEntry.markPrimary();
                }
                // When paused, the loop continues. The next pass then throws from checkCanceled,
                // or returns false if no url is left.
                if (isPaused()) {
                    if (VideoSettings.debug) {
                        String message = e.getMessage();
                        if (decrypt_string.decrypt(new int[]{13794, 161, 131, 140, 129, 135, 142, 135, 134})
                                .equalsIgnoreCase(message)) {
                            Log.w(tag, decrypt_string.decrypt(new int[]{51782, 41, 45, 46, 50, 50, 54, 102, 37, 39,
                                    42, 42, 102, 37, 39, 40, 37, 35, 42, 35, 34}));
                            continue;
                        }
                        Log.e(tag, Log.getStackTraceString(e));
                    }
                    continue;
                }
                // The I/O error is reported as a failure and the next url is tried.
                onFailure(Boolean.valueOf(isVideoType()), contentType, e);
            } catch (ProxyIoException e) {
                if (VideoSettings.debug) {
                    Log.e(tag, Log.getStackTraceString(e));
                }
                // The client side failed, so another url cannot help. The request is treated as
                // done.
                return true;
            } catch (CacheFileWriter.CacheException e) {
                if (VideoSettings.debug) {
                    Log.e(tag, Log.getStackTraceString(e));
                }
                // The loadStrategy file is unusable, so caching is turned off for the remaining urls,
                // which then read from the network.
                useCache = false;
                onFailure(Boolean.valueOf(isVideoType()), contentType, e);
            } catch (FatalException e) {
                if (VideoSettings.debug) {
                    Log.e(tag, Log.getStackTraceString(e));
                }
                // A fatal mismatch or a fatal download error stops the loop without trying more
                // urls.
                return false;
            } catch (Exception e) {
                if (VideoSettings.debug) {
                    Log.e(tag, Log.getStackTraceString(e));
                }
            }
        }
        // Every url failed or was skipped.
        return false;
    }

    private void dispatch(CountingOutput output, UrlSelector.UrlEntry urlEntry) throws ProxyIoException, IOException,
            CacheFileWriter.CacheException, CanceledException, FatalException {
        String method = connection.header.method;
        // A single method name, compared without case, gets only a header through serveStatic.
        // Every other method gets a body through serveContent.
        if (decrypt_string.decrypt(new int[]{12303, 71, 74, 78, 75}).equalsIgnoreCase(method)) {
            serveStatic(output, urlEntry);
        } else {
            serveContent(output, urlEntry);
        }
    }

    /**
     * Returns the response header bytes for the client. A stored entry is used when one is given,
     * with no network call. Otherwise the connection goes out from offset 0 with no range end, and
     * the entry saved from the reply is used. The body is never read here, only closed. Null means
     * no connection was opened.
     */
    private byte[] fetchBytes(CacheEntry cacheEntry, CountingOutput output, UrlSelector.UrlEntry urlEntry)
            throws IOException {
        String tag = decrypt_string.decrypt(new int[]{10653, 201, 220, 218, 194, 205, 207, 210, 197, 196, 194, 205,
                239, 242, 229, 228, 201, 252, 238, 246});
        // A stored entry gives the header at once, built from the entry and the client offset.
        if (cacheEntry != null) {
            if (VideoSettings.debug) {
                Log.i(tag, decrypt_string.decrypt(new int[]{52510, 121, 123, 106, 62, 118, 123, 127, 122, 123, 108,
                        62, 120, 108, 113, 115, 62, 122, 124}));
            }
            return TaskExecutor.buildContentRange(cacheEntry, output.getOffset())
                    .getBytes(TaskExecutor.DEFAULT_CHARSET);
        }
        // Asks for the whole resource from offset 0 with no end (-1), only to learn its headers.
        BaseResponse response = buildRequest(urlEntry, 0, -1,
                decrypt_string.decrypt(new int[]{11501, 165, 168, 172, 169}));
        if (response == null) {
            return null;
        }
        try {
            // The check uses different flags than serveFromNetwork, because no body is read here.
            String error = TaskExecutor.validateResponse(response, false, false);
            if (error != null) {
                throw new NetworkException(error + decrypt_string.decrypt(new int[]{62130, 158, 146, 192, 211, 197,
                        249, 215, 203, 136, 146}) + contentType
                        + decrypt_string.decrypt(new int[]{28434, 62, 50, 103, 96, 126, 40, 50}) + urlEntry);
            }
            // Saves the entry so later lookups by originalUrl find it.
            CacheEntry savedEntry = TaskExecutor.getOrCreateEntry(response, cache, originalUrl, connection.streamInfo.bandwidth);
            if (VideoSettings.debug) {
                Log.w(tag, decrypt_string.decrypt(new int[]{5429, 82, 80, 65, 21, 93, 80, 84, 81, 80, 71, 21, 83,
                        71, 90, 88, 21, 91, 80, 65, 66, 90, 71, 94}));
            }
            return TaskExecutor.buildContentRange(savedEntry, output.getOffset())
                    .getBytes(TaskExecutor.DEFAULT_CHARSET);
        } finally {
            // The body is closed on every exit, also after the NetworkException above.
            TaskExecutor.closeQuietly(response.getStream());
        }
    }

    private void serveFromCache(CacheEntry cacheEntry, File file, CountingOutput output, UrlSelector.UrlEntry urlEntry)
            throws IOException, ProxyIoException, CacheFileWriter.CacheException, CanceledException, FatalException {
        // The header goes out before any body byte. A null from fetchBytes ends the method with
        // nothing sent.
        if (!output.isHeaderWritten()) {
            byte[] header = fetchBytes(cacheEntry, output, urlEntry);
            checkCanceled();
            if (header == null) {
                return;
            }
            output.write(header, 0, header.length);
        }
        // With no entry, the size limit is unknown. fetchBytes(null, ...) is called only to create
        // the entry, and its bytes are discarded.
        if (cacheEntry == null) {
            cacheEntry = cache.query(originalUrl, connection.streamInfo.bandwidth);
            if (cacheEntry == null) {
                if (VideoSettings.debug) {
                    Log.e(decrypt_string.decrypt(new int[]{26068, 128, 149, 147, 139, 132, 134, 155, 140, 141, 139,
                            132, 166, 187, 172, 173, 128, 181, 167, 191}),
                            decrypt_string.decrypt(new int[]{62383, 201, 206, 198, 195, 202, 203, 143, 219, 192,
                            143, 200, 202, 219, 143, 217, 198, 203, 202, 192, 143, 199, 202, 206, 203, 202, 221,
                            143, 198, 193, 201, 192, 143, 201, 221, 192, 194, 143, 203, 205}));
                }
                fetchBytes(null, output, urlEntry);
                cacheEntry = cache.query(originalUrl, connection.streamInfo.bandwidth);
                // Even the network gave no entry, so this url fails and serve moves on to the next
                // one.
                if (cacheEntry == null) {
                    String message = decrypt_string.decrypt(new int[]{30341, 227, 228, 236, 233, 224, 225, 165, 241,
                            234, 165, 226, 224, 241, 165, 237, 224, 228, 225, 224, 247, 169, 165, 247, 228, 242, 206,
                            224, 252, 191, 165}) + contentType
                            + decrypt_string.decrypt(new int[]{7079, 139, 135, 210, 213, 203, 157, 135}) + urlEntry;
                    throw new NetworkException(message);
                }
            }
        }
        PriorityFutureTask downloadFuture;
        // The file is shorter than the stored size, so bytes past its end must come from a
        // download.
        if (file.length() < cacheEntry.size) {
            MediaTask current = this.downloadTask;
            // A new download starts only when none is running. A paused or completed one is
            // replaced.
            if (current == null || current.isPaused() || current.isCompleted()) {
                // Fill the rest of the file in the background while this task streams what is cached.
                DownloadTask2 newTask = this.downloadTask = new DownloadTask2.Builder().setConnector(loadStrategy)
                        .setCacheStore(cache).setUrl(contentType).setFileName(originalUrl)
                        .setRequest(new UrlSelector(urlEntry.url)).setInterceptors(headers).setPolicy(connection)
                        .setListener(new DownloadTask2.Listener() {
                    @Override
                    public void onTaskFinished(DownloadTask2 task) {
                        // The download's counters are added to this task's, so run's totals
                        // include them.
                        HttpProxyTask.this.retryCount.addAndGet(task.retryCount.get());
                        HttpProxyTask.this.bytesDone.addAndGet(task.bytesDone.get());
                        // Wakes the loop below early instead of letting it wait out its full
                        // second.
                        synchronized (task.lock) {
                            task.lock.notifyAll();
                        }
                        // A completed download means the file is whole, so the reported namespace
                        // is cleared.
                        if (task.isCompleted()) {
                            HttpProxyTask.this.reporter.switchNamespace(HttpProxyTask.this.isVideoType(), null);
                        }
                    }
                }).build();
                // Wrapped in a future so that the finally block can wait for the download to end.
                downloadFuture = new PriorityFutureTask<>(newTask, null, 10, 1);
                String taskName = decrypt_string.decrypt(new int[]{22898, 2, 0, 29, 17, 23, 1, 1, 49, 19, 17, 26, 23,
                        60, 23, 6, 37, 29, 0, 25, 49, 29, 28, 17, 7, 0, 0, 23, 28, 6});
                PriorityFutureTask future = downloadFuture;
                TaskRunner.execute(new NamedTask(taskName) {
                    @Override
                    public void run() {
                        future.run();
                    }
                });
                if (VideoSettings.debug) {
                    Log.e(decrypt_string.decrypt(new int[]{31184, 132, 145, 151, 143, 128, 130, 159, 136, 137, 143,
                            128, 162, 191, 168, 169, 132, 177, 163, 187}),
                            decrypt_string.decrypt(new int[]{24219, 253, 242, 233, 254, 187, 255, 244, 236, 245,
                            247, 244, 250, 255, 187, 242, 245, 187, 235, 233, 244, 248, 254, 232, 232, 187, 248,
                            250, 248, 243, 254, 187, 239, 250, 232, 240}));
                }
            } else {
                // An existing download keeps running, but this call does not wait for it at the
                // end.
                downloadFuture = null;
            }
        } else {
            // The file already holds the full size, so no download is needed.
            downloadFuture = null;
        }
        byte[] buffer = new byte[8192];
        String mode = decrypt_string.decrypt(new int[]{7224, 74});
        CacheFileWriter cacheFile = null;
        try {
            // Opened for reading at the client offset, so the first read returns the byte the
            // client needs next.
            cacheFile = new CacheFileWriter(file, mode);
            cacheFile.seek(output.getOffset());
            int limit;
            // A positive height caps the range. For example, size 10,000 and height 6,000 give a
            // limit of 6,000, and height 0 gives 10,000.
            if (connection.streamInfo.height > 0) {
                limit = Math.min(cacheEntry.size, connection.streamInfo.height);
            } else {
                limit = cacheEntry.size;
            }
            // The offset counts only appended body bytes, so the loop ends once the client has
            // everything up to limit.
            while (output.getOffset() < limit) {
                checkCanceled();
                // No bytes means the reader has reached the current end of the file, which the
                // download may still extend.
                int read = cacheFile.read(buffer);
                if (read <= 0) {
                    DownloadTask2 task = this.downloadTask;
                    if (task != null) {
                        // Errors from the download are thrown here. serve then handles them as its
                        // own: a fatal error ends serving and a file error turns caching off.
                        FatalException fatalError = task.getFatalException();
                        if (fatalError != null) {
                            throw fatalError;
                        }
                        CacheFileWriter.CacheException fileError = task.getCacheException();
                        if (fileError != null) {
                            throw fileError;
                        }
                    }
                    // With no download in progress, no more bytes can arrive, so this url fails
                    // with NetworkException.
                    if (task == null || task.isPaused() || task.isCompleted()) {
                        if (VideoSettings.debug) {
                            Log.e(decrypt_string.decrypt(new int[]{16770, 214, 195, 197, 221, 210, 208, 205,
                                    218, 219, 221, 210, 240, 237, 250, 251, 214, 227, 241, 233}),
                                    decrypt_string.decrypt(new int[]{45989, 193, 202, 210, 203, 201, 202, 196,
                                    193, 133, 209, 196, 214, 206, 133, 205, 196, 214, 133, 195, 204, 203, 204, 214,
                                    205, 192, 193, 132, 132, 132}));
                        }
                        throw new NetworkException(decrypt_string.decrypt(new int[]{56286, 183, 178, 178, 187, 185,
                                191, 178, 254, 173, 170, 191, 170, 187, 254, 186, 177, 169, 176, 178, 177, 191, 186,
                                254, 170, 191, 173, 181, 254, 182, 191, 173, 254, 184, 183, 176, 183, 173, 182, 187,
                                186, 242, 254, 172, 191, 169, 149, 187, 167, 228, 254}) + contentType
                                + decrypt_string.decrypt(new int[]{39102, 146, 158, 203, 204, 210, 132, 158})
                                + urlEntry);
                    }
                    checkCanceled();
                    // Wait for the background download to append more data.
                    synchronized (task.lock) {
                        try {
                            task.lock.wait(1000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // The reader and the offset move forward by the same count, so they stay
                    // aligned.
                    output.append(buffer, 0, read);
                }
                checkCanceled();
            }
            if (VideoSettings.debug) {
                Log.i(decrypt_string.decrypt(new int[]{15796, 224, 245, 243, 235, 228, 230, 251, 236, 237,
                        235, 228, 198, 219, 204, 205, 224, 213, 199, 223}),
                        decrypt_string.decrypt(new int[]{59623, 149, 130, 134, 131, 199, 132, 134, 132, 143,
                        130, 199, 129, 142, 139, 130, 199, 132, 136, 138, 151, 139, 130, 147, 130, 221, 199})
                        + output.getOffset() + decrypt_string.decrypt(new int[]{26234, 86, 90}) + limit);
            }
            // Reached only when the offset reached limit.
            finish();
        } finally {
            if (cacheFile != null) {
                cacheFile.close();
            }
            // Blocks until the download started by this call has ended. The caller therefore
            // releases the originalUrl only after that download has stopped writing the file.
            if (downloadFuture != null) {
                try {
                    // Blocks until the download ends. Its errors are printed but not thrown, so
                    // the finally block always completes.
                    downloadFuture.get();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void pause() {
        // The task is marked paused first, so serve's checks stop it. The download is then paused
        // too.
        super.pause();
        cancelDownloadTask();
    }

    // Hook for loadStrategy hit statistics; intentionally empty.
    private void onCacheCheck(boolean hit, int remaining, int entryLength, int fileLength, int offset) {}

    /**
     * The loadStrategy store and the socket are required. The listener is optional. The fields are
     * public, so build() checks the required ones again.
     */
    public static final class HttpProxyTaskBuilder {
        /**
         * Required by build. It is handed to the superclass.
         */
        public VideoCacheStore cacheStore;
        public HttpProxyTaskListener listener;
        /**
         * Passed to the superclass. build does not check it.
         */
        public BaseCache cache;
        public Socket socket;

        /**
         * Rejects null at once, so the failure is raised where the builder is used.
         */
        public HttpProxyTaskBuilder setCacheStore(VideoCacheStore store) {
            if (store == null) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{35780, 160, 166, 228, 249, 249,
                        228, 170, 177, 168, 168}));
            }
            cacheStore = store;
            return this;
        }

        public HttpProxyTaskBuilder setSocket(Socket clientSocket) {
            if (clientSocket == null) {
                throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{56051, 128, 156, 144, 152, 150,
                        135, 211, 206, 206, 211, 157, 134, 159, 159}));
            }
            socket = clientSocket;
            return this;
        }

        /**
         * No check, because a null listener is allowed.
         */
        public HttpProxyTaskBuilder setListener(HttpProxyTaskListener taskListener) {
            listener = taskListener;
            return this;
        }

        public HttpProxyTask build() {
            // The public fields can be set directly, so the two required ones are checked again
            // here.
            if (cacheStore == null || socket == null) {
                throw new IllegalArgumentException();
            }
            return new HttpProxyTask(this);
        }
    }

    /**
     * Wraps the client stream. It sends the header at most once and counts body bytes in offset.
     */
    public static class CountingOutput {
        private boolean headerWritten;
        private final OutputStream out;
        /**
         * The client's position in the resource. It starts at the constructor value and grows only
         * through append, never through write.
         */
        private int offset;

        public CountingOutput(OutputStream out, int offset) {
            this.out = out;
            this.offset = offset;
        }

        /**
         * The offset moves only after the bytes were written. A failed write leaves it unchanged
         * and becomes ProxyIoException.
         */
        public void append(byte[] buffer, int off, int len) throws ProxyIoException {
            try {
                out.write(buffer, off, len);
                offset += len;
            } catch (IOException e) {
                throw new ProxyIoException(e);
            }
        }

        public boolean isHeaderWritten() {
            return headerWritten;
        }

        // Writes the header only once; later calls are ignored.
        public void write(byte[] buffer, int off, int len) throws ProxyIoException {
            // The flag is set only after a successful write, so a header that failed to send can
            // be sent by a later call.
            if (!headerWritten) {
                try {
                    out.write(buffer, off, len);
                    headerWritten = true;
                } catch (IOException e) {
                    throw new ProxyIoException(e);
                }
            }
        }

        public int getOffset() {
            return offset;
        }
    }

    /**
     * onTaskStarted comes after the request parses and onTaskFinished at the end of run. Neither
     * is called when parseRequest returns null.
     */
    public interface HttpProxyTaskListener {
        void onTaskFinished(HttpProxyTask task);

        void onTaskStarted(HttpProxyTask task);
    }
}
