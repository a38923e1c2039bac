/*
 * Downloads a URL into a local file with resume support, either asynchronously through a
 * DownloadListener (enqueue) or blocking (execute). init must run first, because it sets the
 * directory, the final cacheFile and a sibling tempFile that both paths depend on. Both paths
 * follow the same steps. A non-empty cacheFile short-circuits the request. Otherwise the request
 * carries the tempFile length as the resume offset. The response is checked to see whether it
 * continues that offset, and the body is streamed through a 16 KiB buffer into tempFile, either
 * appending or truncating. tempFile is renamed to cacheFile only when its length equals the
 * expected total.
 */
package com.bytedance.sdk.component.download;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.download.callback.DownloadListener;
import com.bytedance.sdk.component.net.helper.SdkLogger;
import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Callback;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.net.http.HttpResponse;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 支持断点续传的文件下载请求
 */
public class DownloadRequest extends BaseRequest {

    /**
     * Receives bytes while downloading. Its current length is the resume offset for the next
     * request, and it is renamed to cacheFile once its length matches the expected total.
     */
    public File tempFile;
    /**
     * Final download target. Any non-zero length is treated as a finished download, so both
     * enqueue and execute return it without touching the network.
     */
    public File cacheFile;

    public DownloadRequest(HttpClient requestClient) {
        super(requestClient);
    }

    /**
     * Sets cacheFile to downloadPath/downloadFileName and tempFile to the same name plus a fixed
     * suffix in the same directory, so the later rename stays within one directory.
     */
    public void init(String downloadPath, String downloadFileName) {
        File downloadDir = new File(downloadPath);
        // If a regular file occupies the directory path, it is deleted so that mkdirs can create a
        // directory there.
        if (downloadDir.isFile()) {
            downloadDir.delete();
        }
        // The mkdirs result is not checked. If creation fails, the problem only shows up later
        // when tempFile cannot be opened for writing.
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        cacheFile = new File(downloadPath, downloadFileName);
        tempFile = new File(downloadPath, downloadFileName + decrypt_string.decrypt(new int[]{
                15787, 133, 223, 206, 198, 219
        }));
    }

    /**
     * Asynchronous download. Results arrive on the listener through onSuccess, onError and
     * onProgress, either immediately on this thread or later on the client's callback thread.
     */
    public void enqueue(final DownloadListener listener) {
        // Both fields are set only by init. Without init the request is not sent, and the error
        // branch at the end reports to the listener.
        if (cacheFile != null && tempFile != null) {
            // Cache hit: a synthetic success with code 200 and identical request and response
            // times is reported with no network call. With a null listener this branch is skipped
            // and a download runs instead.
            if (cacheFile.exists() && cacheFile.length() != 0 && listener != null) {
                long time = System.currentTimeMillis();
                DownloadResponse downloadResponse = new DownloadResponse(
                        true, 200, decrypt_string.decrypt(new int[]{43077, 22, 48, 38, 38, 32, 54, 54}), null, null, time, time);
                downloadResponse.setFile(cacheFile);
                listener.onSuccess(this, downloadResponse);
                return;
            }
            // File.length returns 0 for a missing file, so a first download starts at offset 0.
            // For example, a 5000-byte tempFile yields downloadSize 5000.
            long downloadSize = tempFile.length();
            if (downloadSize < 0) {
                downloadSize = 0;
            }

            Request2.RequestBuilder builder = new Request2.RequestBuilder();
            builder.tag((Object) getRequestId());
            // Header value embeds downloadSize as the byte offset to continue from. With 5000
            // bytes already on disk, the server is asked for data from byte 5000 onward.
            addHeader(decrypt_string.decrypt(new int[]{17481, 27, 40, 39, 46, 44}),
                    decrypt_string.decrypt(new int[]{3262, 220, 199, 202, 219, 205, 131}) + downloadSize
                            + decrypt_string.decrypt(new int[]{61180, 209}));

            // url is inherited from BaseRequest. An empty value is reported before any request is
            // built.
            if (TextUtils.isEmpty(url)) {
                listener.onError(this, new IOException(
                        decrypt_string.decrypt(new int[]{32959, 234, 205, 211, 159, 214, 204, 159, 250, 210, 207, 203, 198}))
                );
                return;
            }
            // The builder rejects malformed URLs with IllegalArgumentException, which is converted
            // into an IOException for the listener.
            try {
                builder.url(url);
            } catch (IllegalArgumentException e) {
                listener.onError(this, new IOException(
                        decrypt_string.decrypt(new int[]{
                                22033, 68, 99, 125, 49, 120, 98, 49, 127, 126, 101, 49, 112, 49, 103, 112, 125, 120, 117,
                                49, 89, 69, 69, 65, 49, 126, 99, 49, 89, 69, 69, 65, 66, 49, 68, 67, 93
                        })
                ));
                return;
            }
            applyHeaders(builder);

            // The offset is captured at send time. The callback uses this value, not a fresh
            // tempFile length, for seeking, progress and range checks.
            final long startSize = downloadSize;
            client.newCall(builder.get().build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On transport failure the listener is told first, then both files are
                    // deleted, so the next attempt restarts from offset 0.
                    if (listener != null) {
                        listener.onError(DownloadRequest.this, e);
                    }
                    cleanUp(DownloadRequest.this);
                }

                @Override
                public void onResponse(Call call, HttpResponse response) throws IOException {
                    // With a null listener the whole response is ignored, and nothing is written
                    // to disk.
                    if (listener != null) {
                        // Response headers are flattened into a map keyed by exact name. A
                        // repeated header name keeps only its last value.
                        Map<String, String> headers = new HashMap<String, String>();
                        if (response != null) {
                            Headers httpHeaders = response.headers();
                            if (httpHeaders != null) {
                                for (int i = 0; i < httpHeaders.size(); ++i) {
                                    String name = httpHeaders.nameAt(i);
                                    String value = httpHeaders.valueAt(i);
                                    headers.put(name, value);
                                }
                            }

                            // The DownloadResponse is built before the body is read. A file is
                            // attached only on the success paths further down.
                            boolean success = response.isSuccessful();
                            int code = response.code();
                            String message = response.message();
                            long sendRequestAtMillis = response.sentRequestAtMillis();
                            long receivedResponseAtMillis = response.receivedResponseAtMillis();

                            DownloadResponse downloadResponse = new DownloadResponse(
                                    success, code, message, headers, null, sendRequestAtMillis, receivedResponseAtMillis);

                            if (response.isSuccessful()) {
                                // Body length counts only the bytes in this response. When it is
                                // unknown (zero or negative), the length is parsed from the header
                                // map instead, and that yields 0 if it is absent or unparsable.
                                long contentLength = response.body().contentLength();
                                if (contentLength <= 0) {
                                    contentLength = getContentLength(headers);
                                }

                                // For a partial response the length becomes the full file size.
                                // For example, startSize 5000 plus a 3000-byte body gives
                                // contentLength 8000.
                                boolean isPartContent = isPartialResponse(headers);
                                if (isPartContent) {
                                    contentLength += startSize;
                                    String contentRange = headers.get(decrypt_string.decrypt(new int[]{
                                            41355, 200, 228, 229, 255, 238, 229, 255, 166, 217, 234, 229, 236, 238
                                    }));
                                    // The expected range text is built from startSize and
                                    // contentLength - 1, for example 5000 and 7999. If the header
                                    // is present but does not contain that text, appended bytes
                                    // would not line up, so both files are deleted and an error is
                                    // reported. An absent header skips this check.
                                    if (!TextUtils.isEmpty(contentRange)) {
                                        String contentRangeStr = decrypt_string.decrypt(new int[]{
                                                33176, 250, 225, 236, 253, 235, 184
                                        }) + startSize + decrypt_string.decrypt(new int[]{43708, 145}) + (contentLength - 1);
                                        if (TextUtils.indexOf(contentRange, contentRangeStr) == -1) {
                                            cleanUp(DownloadRequest.this);
                                            listener.onError(DownloadRequest.this,
                                                    new IOException(decrypt_string.decrypt(new int[]{
                                                            4831, 139, 183, 186, 255, 156, 176, 177, 171, 186, 177, 171,
                                                            242, 141, 190, 177, 184, 186, 255, 151, 186, 190, 187, 186,
                                                            173, 255, 182, 172, 255, 182, 177, 169, 190, 179, 182, 187,
                                                            255, 158, 172, 172, 170, 178, 186, 132
                                                    }) + contentRangeStr + decrypt_string.decrypt(new int[]{
                                                            1507, 190, 195, 149, 144, 195, 177, 134, 130, 143, 184
                                                    }) + contentRange +
                                                            decrypt_string.decrypt(new int[]{
                                                                    39237, 24, 105, 101, 53, 41, 32, 36, 54, 32, 101,
                                                                    55, 32, 40, 42, 51, 32, 101, 49, 45, 32, 101, 49,
                                                                    32, 40, 53, 42, 55, 36, 55, 60, 101, 35, 44, 41,
                                                                    32, 101, 30
                                                            }) + tempFile + decrypt_string.decrypt(new int[]{
                                                            23988, 233, 154
                                                    })));
                                            return;
                                        }
                                    }
                                }

                                // The same message is used by both rename-failure branches below.
                                final String errorMsg = decrypt_string.decrypt(new int[]{
                                        40831, 45, 26, 17, 30, 18, 26, 95, 25, 30, 22, 19
                                });
                                // If tempFile already holds the full length, the body is not read
                                // at all. For example, a temp length of 8000 equal to
                                // contentLength leads straight to the rename and a final 8000/8000
                                // progress call.
                                if (contentLength > 0 && tempFile.exists() && tempFile.length() == contentLength) {
                                    if (tempFile.renameTo(cacheFile)) {
                                        notifyProgress(contentLength, contentLength, listener);
                                        downloadResponse.setFile(cacheFile);
                                        listener.onSuccess(DownloadRequest.this, downloadResponse);
                                    } else {
                                        listener.onError(DownloadRequest.this, new IOException(errorMsg));
                                    }
                                    return;
                                }

                                // Declared outside the try so that the finally block can close
                                // whatever was opened.
                                InputStream is = null;
                                RandomAccessFile raf = null;

                                try {
                                    long currentSize = 0;
                                    try {
                                        // For a partial response, writing continues at startSize.
                                        // Otherwise the file is truncated to 0 because the body
                                        // starts from the beginning. Errors here are swallowed and
                                        // raf stays null.
                                        raf = new RandomAccessFile(tempFile, decrypt_string.decrypt(new int[]{
                                                65469, 207, 202
                                        }));
                                        if (isPartContent) {
                                            raf.seek(startSize);
                                            currentSize = startSize;
                                        } else {
                                            raf.setLength(0);
                                        }
                                    } catch (Throwable e) {
                                    }

                                    // Reads accumulate in this buffer and are written out in
                                    // chunks, not per read call.
                                    final int BUFFER_SIZE = 16384;
                                    final byte[] buffer = new byte[BUFFER_SIZE];
                                    is = response.body().byteStream();
                                    // A compressed body is unwrapped unless the client already
                                    // returned a decompressing stream, so the bytes written and
                                    // counted are the decoded bytes.
                                    if (isGzipResponse(headers) && !(is instanceof GZIPInputStream)) {
                                        is = new GZIPInputStream(is);
                                    }

                                    int count;
                                    int offset = 0;
                                    long total = 0;
                                    // Each read fills only the free tail of the buffer. offset is
                                    // the number of filled bytes not yet written, and total is the
                                    // number of bytes read in this response.
                                    while ((count = is.read(buffer, offset, BUFFER_SIZE - offset)) != -1) {
                                        offset += count;
                                        total += count;

                                        // A flush happens when total reaches a multiple of 16384,
                                        // which is when the buffer fills while flushes stay
                                        // aligned, or when total equals the remaining expected
                                        // bytes. For example, with startSize 5000 and
                                        // contentLength 8000, a read that brings total to 3000
                                        // flushes at once.
                                        boolean isEnd = (total % BUFFER_SIZE == 0) || (total == (contentLength - startSize));
                                        if (isEnd) {
                                            // Seeking before every write keeps the file position
                                            // tied to currentSize, not to whatever position the
                                            // file happens to have.
                                            raf.seek(currentSize);
                                            raf.write(buffer, 0, offset);
                                            currentSize += offset;
                                            offset = 0;
                                        }

                                        // Progress is absolute for the whole file: startSize +
                                        // total out of contentLength, reported after every read.
                                        notifyProgress(startSize + total, contentLength, listener);
                                    }
                                    // 写入缓冲区中剩余的数据
                                    if (offset != 0) {
                                        raf.seek(currentSize);
                                        raf.write(buffer, 0, offset);
                                    }

                                    // When the response is not partial, the expected length
                                    // becomes whatever was written, so the check below passes
                                    // whenever the file is non-empty and the rename succeeds.
                                    if (!isPartContent) {
                                        contentLength = tempFile.length();
                                    }
                                    if (contentLength > 0 && tempFile.exists() && tempFile.length() == contentLength) {
                                        if (tempFile.renameTo(cacheFile)) {
                                            notifyProgress(contentLength, contentLength, listener);
                                            downloadResponse.setFile(cacheFile);
                                            listener.onSuccess(DownloadRequest.this, downloadResponse);
                                        } else {
                                            listener.onError(DownloadRequest.this, new IOException(errorMsg));
                                        }
                                    } else {
                                        // On a length mismatch the error text ends with the
                                        // comparison result. tempFile is kept, so the next call
                                        // resumes from its length.
                                        listener.onError(DownloadRequest.this,
                                                new IOException(decrypt_string.decrypt(new int[]{
                                                        49423, 47, 123, 106, 98, 127, 73, 102, 99, 106, 33, 99, 106,
                                                        97, 104, 123, 103, 39, 38, 47, 50, 50, 47, 105, 102, 99, 106,
                                                        92, 102, 117, 106, 47, 102, 124
                                                }) + (tempFile.length() == contentLength))
                                        );
                                    }
                                } catch (Throwable e) {
                                    // Any failure while writing or reading is logged and reported.
                                    // tempFile is deleted only for non-partial responses, so a
                                    // partial download keeps its bytes for resuming.
                                    SdkLogger.verbose(decrypt_string.decrypt(new int[]{
                                            29987, 102, 81, 81, 76, 81, 3, 76, 64, 64, 86, 81, 70, 71, 3, 84, 75, 70,
                                            77, 3, 101, 74, 79, 70, 113, 70, 82, 86, 70, 80, 87, 13, 83, 66, 81, 80,
                                            70, 107, 87, 87, 83, 113, 70, 80, 83, 76, 77, 80, 70
                                    }));
                                    e.printStackTrace();
                                    listener.onError(DownloadRequest.this, new IOException(e.getMessage()));
                                    if (!isPartContent) {
                                        cleanUp(DownloadRequest.this);
                                    }
                                } finally {
                                    // Each stream is closed in its own try, so a failure closing
                                    // one does not skip closing the other.
                                    try {
                                        if (is != null) {
                                            is.close();
                                        }
                                    } catch (Throwable e) {
                                        SdkLogger.verbose(decrypt_string.decrypt(new int[]{
                                                20539, 126, 73, 73, 84, 73, 27, 84, 88, 88, 78, 73, 94, 95, 27, 76,
                                                83, 94, 85, 27, 88, 90, 87, 87, 82, 85, 92, 27, 114, 85, 75, 78, 79,
                                                104, 79, 73, 94, 90, 86, 21, 88, 87, 84, 72, 94
                                        }));
                                    }
                                    try {
                                        raf.close();
                                    } catch (Throwable e) {
                                        SdkLogger.verbose(decrypt_string.decrypt(new int[]{
                                                25132, 105, 94, 94, 67, 94, 12, 67, 79, 79, 89, 94, 73, 72, 12, 91,
                                                68, 73, 66, 12, 79, 77, 64, 64, 69, 66, 75, 12, 88, 65, 92, 106, 69,
                                                64, 73, 2, 79, 64, 67, 95, 73
                                        }));
                                    }
                                }
                            } else {
                                // A non-successful HTTP status still goes to onSuccess, carrying
                                // the status code, the message and the headers with no file set.
                                // Callers must check the response's success flag.
                                listener.onSuccess(DownloadRequest.this, downloadResponse);
                            }
                        }
                    }
                }
            });

        } else {
            // Reached when init was never called. Nothing is reported if the listener is null.
            if (listener != null) {
                listener.onError(this,
                        new IOException(decrypt_string.decrypt(new int[]{
                                41966, 168, 135, 130, 139, 206, 135, 128, 136, 129, 206, 135, 157, 206, 128, 155, 130,
                                130, 194, 206, 158, 130, 139, 143, 157, 139, 206, 139, 150, 139, 141, 206, 157, 139,
                                154, 168, 135, 130, 139, 167, 128, 136, 129, 198, 189, 154, 156, 135, 128, 137, 206,
                                138, 135, 156, 194, 206, 189, 154, 156, 135, 128, 137, 206, 136, 135, 130, 139, 160,
                                143, 131, 139, 199
                        })));
            }
        }
    }

    /**
     * Blocking counterpart of enqueue with the same cache, resume and rename steps. It returns a
     * response only when a file is available and null on every failure, and it calls no listener.
     */
    @Override
    public DownloadResponse execute() {
        // Without init there is nothing to write to, so null is returned.
        if (cacheFile == null || tempFile == null) {
            return null;
        }
        // Same cache short-circuit as enqueue: a non-empty final file is returned with a synthetic
        // 200 and no network call.
        if (cacheFile.exists() && cacheFile.length() != 0) {
            long time = System.currentTimeMillis();
            DownloadResponse downloadResponse = new DownloadResponse(
                    true, 200, decrypt_string.decrypt(new int[]{
                    18919, 180, 146, 132, 132, 130, 148, 148
            }), null, null, time, time);
            downloadResponse.setFile(cacheFile);
            return downloadResponse;
        }

        long downloadSize = tempFile.length();
        if (downloadSize < 0) {
            downloadSize = 0;
        }

        Request2.RequestBuilder builder = new Request2.RequestBuilder();
        builder.tag((Object) getRequestId());
        // This separator is shared by the request header value and the expected range text below,
        // so the two use the same format.
        String rangeSeparator = decrypt_string.decrypt(new int[]{38415, 34});
        addHeader(decrypt_string.decrypt(new int[]{
                25341, 175, 156, 147, 154, 152
        }), decrypt_string.decrypt(new int[]{
                61154, 128, 155, 150, 135, 145, 223
        }) + downloadSize + rangeSeparator);

        // Tag used for the Log and SdkLogger messages in this method.
        String logTag = decrypt_string.decrypt(new int[]{
                32862, 26, 49, 41, 48, 50, 49, 63, 58, 27, 38, 59, 61, 43, 42, 49, 44
        });
        if (TextUtils.isEmpty(url)) {
            Log.e(logTag, decrypt_string.decrypt(new int[]{
                    43970, 167, 186, 167, 161, 183, 182, 167, 248, 226, 151, 176, 174, 226, 171, 177, 226, 135, 175,
                    178, 182, 187
            }));
            return null;
        }
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            Log.e(logTag, decrypt_string.decrypt(new int[]{
                    50770, 55, 42, 55, 49, 39, 38, 55, 104, 114, 7, 32, 62, 114, 59, 33, 114, 60, 61, 38, 114, 51,
                    114, 36, 51, 62, 59, 54, 114, 26, 6, 6, 2, 114, 61, 32, 114, 26, 6, 6, 2, 1, 114, 7, 0, 30
            }));
            return null;
        }
        applyHeaders(builder);

        try {
            HttpResponse raw = client.newCall(builder.get().build()).execute();
            // Unlike enqueue, a non-success status returns null and never produces a response
            // object.
            if (raw == null || !raw.isSuccessful()) {
                return null;
            }
            Map<String, String> headers = new HashMap<String, String>();
            Headers httpHeaders = raw.headers();
            if (httpHeaders != null) {
                for (int i = 0; i < httpHeaders.size(); ++i) {
                    String name = httpHeaders.nameAt(i);
                    String value = httpHeaders.valueAt(i);
                    headers.put(name, value);
                }
            }
            boolean success = raw.isSuccessful();
            int code = raw.code();
            String message = raw.message();
            long sendRequestAtMillis = raw.sentRequestAtMillis();
            long receivedResponseAtMillis = raw.receivedResponseAtMillis();

            DownloadResponse downloadResponse = new DownloadResponse(
                    success, code, message, headers, null, sendRequestAtMillis, receivedResponseAtMillis);

            // Same fallback as enqueue: if the body length is unknown, the length is parsed from
            // the headers and becomes 0 if that fails.
            long contentLength = raw.body().contentLength();
            if (contentLength <= 0) {
                contentLength = parseContentLength(headers);
            }

            // tempFile length is re-read here and used for the range check and the total size,
            // while seeking below uses downloadSize captured before the request.
            long tempLength = tempFile.length();
            boolean isPartContent = isPartialContent(headers);
            if (isPartContent) {
                contentLength += tempLength;
                String contentRange = headers.get(decrypt_string.decrypt(new int[]{
                        7072, 227, 207, 206, 212, 197, 206, 212, 141, 242, 193, 206, 199, 197
                }));
                if (!TextUtils.isEmpty(contentRange)) {
                    String contentRangeStr = decrypt_string.decrypt(new int[]{
                            30042, 56, 35, 46, 63, 41, 122
                    }) + tempLength + rangeSeparator + (contentLength - 1);
                    // A range mismatch logs both strings and the temp path, deletes both files and
                    // returns null, so a later call restarts from offset 0.
                    if (TextUtils.indexOf(contentRange, contentRangeStr) == -1) {
                        SdkLogger.info(logTag, decrypt_string.decrypt(new int[]{
                                39959, 114, 111, 114, 116, 98, 99, 114, 45, 55, 67, 127, 114, 55, 84, 120, 121, 99,
                                114, 121, 99, 58, 69, 118, 121, 112, 114, 55, 95, 114, 118, 115, 114, 101, 55, 126,
                                100, 55, 126, 121, 97, 118, 123, 126, 115, 55, 86, 100, 100, 98, 122, 114, 76
                        }) + contentRangeStr + decrypt_string.decrypt(new int[]{
                                28236, 17, 108, 58, 63, 108, 30, 41, 45, 32, 23
                        }) + contentRange + decrypt_string.decrypt(new int[]{
                                58212, 57, 72, 68, 20, 8, 1, 5, 23, 1, 68, 22, 1, 9, 11, 18, 1, 68, 16, 12, 1, 68, 16,
                                1, 9, 20, 11, 22, 5, 22, 29, 68, 2, 13, 8, 1, 68, 63
                        }) + tempFile + decrypt_string.decrypt(new int[]{
                                44018, 175, 220
                        }));
                        deleteFiles();
                        return null;
                    }
                }
            }

            // Already complete on disk: only the rename is done. A failed rename is logged and
            // yields null.
            if (contentLength > 0 && tempFile.exists() && tempFile.length() == contentLength) {
                if (tempFile.renameTo(cacheFile)) {
                    downloadResponse.setFile(cacheFile);
                    return downloadResponse;
                }
                SdkLogger.info(logTag, decrypt_string.decrypt(new int[]{
                        58738, 32, 23, 28, 19, 31, 23, 82, 20, 19, 27, 30
                }));
                return null;
            } else {
                InputStream is = null;
                RandomAccessFile raf = null;

                long currentSize = 0;
                try {
                    // As in enqueue, a partial response continues at downloadSize and any other
                    // response truncates the file. Open failures are swallowed.
                    raf = new RandomAccessFile(tempFile, decrypt_string.decrypt(new int[]{
                            3820, 158, 155
                    }));
                    if (isPartContent) {
                        raf.seek(downloadSize);
                        currentSize = downloadSize;
                    } else {
                        raf.setLength(0);
                    }
                } catch (Throwable e) {
                }

                try {
                    final int BUFFER_SIZE = 16384;
                    final byte[] buffer = new byte[BUFFER_SIZE];
                    is = raw.body().byteStream();
                    if (isGzipEncoded(headers) && !(is instanceof GZIPInputStream)) {
                        is = new GZIPInputStream(is);
                    }

                    int count;
                    int offset = 0;
                    long total = 0;
                    // Same buffering and flush rule as enqueue, except that no progress is
                    // reported.
                    while ((count = is.read(buffer, offset, BUFFER_SIZE - offset)) != -1) {
                        offset += count;
                        total += count;

                        boolean isEnd = (total % BUFFER_SIZE == 0) || (total == (contentLength - downloadSize));
                        if (isEnd) {
                            raf.seek(currentSize);
                            raf.write(buffer, 0, offset);
                            currentSize += offset;
                            offset = 0;
                        }
                    }
                    // Writes whatever is still buffered after the stream ends.
                    if (count != 0) {
                        raf.seek(currentSize);
                        raf.write(buffer, 0, offset);
                    }

                    // The expected length is also replaced when downloadSize is 0, so a partial
                    // response that starts at byte 0 is judged by the bytes actually written.
                    if (!isPartContent || downloadSize == 0) {
                        contentLength = tempFile.length();
                    }
                    // If the rename fails, execution falls through to the final return null
                    // without a log entry.
                    if (contentLength > 0 && tempFile.exists() && tempFile.length() == contentLength) {
                        if (tempFile.renameTo(cacheFile)) {
                            downloadResponse.setFile(cacheFile);
                            return downloadResponse;
                        }
                    } else {
                        // A length mismatch is logged with the comparison result and tempFile is
                        // kept for a later resume.
                        SdkLogger.info(logTag, decrypt_string.decrypt(new int[]{
                                48021, 181, 225, 240, 248, 229, 211, 252, 249, 240, 187, 249, 240, 251, 242, 225, 253,
                                189, 188, 181, 168, 168, 181, 243, 252, 249, 240, 198, 252, 239, 240, 181, 252, 230
                        }) + (tempFile.length() == contentLength));
                    }
                } catch (Throwable e) {
                    SdkLogger.verbose(decrypt_string.decrypt(new int[]{
                            63937, 132, 179, 179, 174, 179, 225, 174, 162, 162, 180, 179, 164, 165, 225, 182, 169, 164,
                            175, 225, 135, 168, 173, 164, 147, 164, 176, 180, 164, 178, 181, 239, 177, 160, 179, 178,
                            164, 137, 181, 181, 177, 147, 164, 178, 177, 174, 175, 178, 164
                    }));
                    e.printStackTrace();
                    // As in enqueue, only a non-partial download has its files removed after a
                    // write failure.
                    if (!isPartContent) {
                        deleteFiles();
                    }
                } finally {
                    // Closed separately so that a failure closing the input stream does not leave
                    // the file handle open.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (Throwable e) {
                        SdkLogger.verbose(decrypt_string.decrypt(new int[]{
                                16501, 48, 7, 7, 26, 7, 85, 26, 22, 22, 0, 7, 16, 17, 85, 2, 29, 16, 27, 85, 22, 20,
                                25, 25, 28, 27, 18, 85, 60, 27, 5, 0, 1, 38, 1, 7, 16, 20, 24, 91, 22, 25, 26, 6, 16
                        }));
                    }
                    try {
                        raf.close();
                    } catch (Throwable e) {
                        SdkLogger.verbose(decrypt_string.decrypt(new int[]{
                                20290, 7, 48, 48, 45, 48, 98, 45, 33, 33, 55, 48, 39, 38, 98, 53, 42, 39, 44, 98, 33,
                                35, 46, 46, 43, 44, 37, 98, 54, 47, 50, 4, 43, 46, 39, 108, 33, 46, 45, 49, 39
                        }));
                    }
                }
            }
        } catch (IOException e) {
            // IOException from sending the request or reading the response deletes both files
            // before falling through to null.
            e.printStackTrace();
            deleteFiles();
        }

        // Reached by every path that did not return a response earlier, including a failed rename
        // after a full download.
        return null;
    }

    /**
     * 删除缓存文件
     */
    private void deleteFiles() {
        // Each delete has its own try, so a failure on cacheFile still lets tempFile be deleted.
        // Return values are ignored, so a missing file is not an error.
        try {
            cacheFile.delete();
        } catch (Throwable e) {
        }
        try {
            tempFile.delete();
        } catch (Throwable e) {
        }
    }

    /**
     * Forwards progress unchanged. A null listener makes the call a no-op.
     */
    public void notifyProgress(long current, long total, DownloadListener listener) {
        if (listener != null) {
            listener.onProgress(this, current, total);
        }
    }

    /**
     * 验证是否gzip编码
     */
    private static boolean isGzipEncoded(Map<String, String> headers) {
        // Compares one header's value exactly, case-sensitively, with a fixed value. A missing
        // header gives false. The lookup uses the exact key in the map, so a differently cased
        // header name is not found.
        return TextUtils.equals(headers.get(decrypt_string.decrypt(new int[]{
                5343, 156, 176, 177, 171, 186, 177, 171, 242, 154, 177, 188, 176, 187, 182, 177, 184
        })), decrypt_string.decrypt(new int[]{
                11099, 60, 33, 50, 43
        }));
    }

    /**
     * Public entry for callers holding a raw Map. It only forwards to the private check.
     */
    public static boolean isGzipResponse(Map map) {
        return isGzipEncoded(map);
    }

    /**
     * 验证请求返回结果是否为断点继续请求
     */
    public static boolean isPartialResponse(Map map) {
        // Public entry taking a raw Map. enqueue uses it to decide whether to append to tempFile
        // or truncate it.
        return isPartialContent(map);
    }

    /**
     * 验证是否为部分内容响应
     */
    private static boolean isPartialContent(Map<String, String> headers) {
        // Returns true if either of two header keys holds exactly this marker value. Otherwise it
        // falls back to another header, tried under two key spellings, and checks whether that
        // value starts with the marker.
        final String PARTIAL_CONTENT_STR = decrypt_string.decrypt(new int[]{
                17554, 240, 235, 230, 247, 225
        });
        final boolean partial206 = TextUtils.equals(headers.get(decrypt_string.decrypt(new int[]{
                64505, 184, 154, 154, 156, 137, 141, 212, 171, 152, 151, 158, 156, 138
        })), PARTIAL_CONTENT_STR);
        if (partial206) {
            return true;
        } else if (TextUtils.equals(headers.get(decrypt_string.decrypt(new int[]{
                55738, 219, 217, 217, 223, 202, 206, 151, 200, 219, 212, 221, 223, 201
        })), PARTIAL_CONTENT_STR)) {
            return true;
        } else {
            String contentRange = headers.get(decrypt_string.decrypt(new int[]{
                    32489, 170, 134, 135, 157, 140, 135, 157, 196, 187, 136, 135, 142, 140
            }));
            // The second spelling is tried only when the first lookup is missing or empty, because
            // HashMap lookups are case-sensitive.
            if (TextUtils.isEmpty(contentRange)) {
                contentRange = headers.get(decrypt_string.decrypt(new int[]{
                        16552, 203, 199, 198, 220, 205, 198, 220, 133, 218, 201, 198, 207, 205
                }));
            }
            // A missing header under both spellings gives false instead of throwing.
            return contentRange != null && contentRange.startsWith(PARTIAL_CONTENT_STR);
        }
    }

    /**
     * 获取内容长度
     */
    public static long getContentLength(Map map) {
        // Public wrapper used by enqueue when the response body does not report its length.
        return parseContentLength(map);
    }

    /**
     * 解析内容长度
     */
    private static long parseContentLength(Map<String, String> headers) {
        // Two key spellings are tried in order because the map is case-sensitive. For example, a
        // value of "12345" gives 12345, while a missing, empty or non-numeric value gives 0
        // because the parse exception is swallowed.
        String contentLengthStr = null;
        String contentLengthStrKey = decrypt_string.decrypt(new int[]{
                3479, 244, 248, 249, 227, 242, 249, 227, 186, 251, 242, 249, 240, 227, 255
        });
        if (headers.containsKey(contentLengthStrKey)) {
            contentLengthStr = headers.get(contentLengthStrKey);
        } else {
            contentLengthStrKey = decrypt_string.decrypt(new int[]{
                    20051, 16, 60, 61, 39, 54, 61, 39, 126, 31, 54, 61, 52, 39, 59
            });
            if (headers.containsKey(contentLengthStrKey)) {
                contentLengthStr = headers.get(contentLengthStrKey);
            }
        }
        if (TextUtils.isEmpty(contentLengthStr)) {
            return 0;
        }
        long contentLen = 0;
        if (contentLengthStr != null) {
            try {
                contentLen = Long.valueOf(contentLengthStr);
            } catch (Throwable e) {
            }
        }
        return contentLen;
    }

    /**
     * Static so the anonymous callback can clear both files of its owning request. It deletes
     * cacheFile as well as tempFile.
     */
    public static void cleanUp(DownloadRequest downloadRequest) {
        downloadRequest.deleteFiles();
    }
}
