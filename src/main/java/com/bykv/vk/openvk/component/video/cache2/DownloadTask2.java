/*
 * Downloads one video source into a partial file, resuming from that file's current length, and
 * reports the outcome to every registered CacheListener. The first addListener call either reports
 * success at once, when isCacheComplete finds the data already on disk, or marks the task started
 * and enqueues an asynchronous HTTP request. Listeners added after that are only collected. The
 * response callback streams the body into the partial file in 8192-byte chunks and checks the
 * volatile cancelled flag between reads. It renames the partial file to the cache file when the
 * expected length is reached, and its finally block always removes the task from DownloadManager2.
 */
package com.bykv.vk.openvk.component.video.cache2;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.SdkConfig;
import com.bykv.vk.openvk.component.video.api.cache.CacheApi;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.util.Logger2;
import com.bykv.vk.openvk.component.video.media.util.FileUtils;
import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Callback;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.HttpRequest;
import com.bytedance.sdk.component.net.http.HttpResponse;
import com.bytedance.sdk.component.net.http.ResponseBody;
import com.common.decrypt_string;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 单个下载任务
 */
public class DownloadTask2 {

    private Context context;
    private VideoAdInfo videoModel;
    /**
     * Set from another thread through DownloadManager2.cancelTask; volatile so the read loop on
     * the callback thread sees the change.
     */
    private volatile boolean cancelled = false;

    //存储不完整文件
    private File partFile = null;
    // 存储完整文件
    private File cacheFile = null;


    /**
     * Read by the notify methods under the CacheListener class lock; addListener takes the same
     * lock once started is true.
     */
    private final List<CacheApi.CacheListener> listeners = new ArrayList<>();
    /**
     * Becomes true just before the first request is enqueued; after that, addListener only
     * appends.
     */
    private volatile boolean started = false;

    /**
     * Resolves the partial and complete file locations through FileUtils from the model's key and
     * source URL. startDownload later reads partFile.length() as the resume point.
     */
    public DownloadTask2(Context context, VideoAdInfo videoModel) {
        this.context = context;
        this.videoModel = videoModel;
        partFile = FileUtils.createTempFile(videoModel.getKey(), videoModel.getSourceUrl());
        cacheFile = FileUtils.getFile(videoModel.getKey(), videoModel.getSourceUrl());
    }

    public void addListener(CacheApi.CacheListener listener) {
        //先提前放入列表中 在检测是否已经缓存
        if (started) {
            synchronized (CacheApi.CacheListener.class) {
                listeners.add(listener);
            }
            return;
        }
        listeners.add(listener);
        // 校验 cache文件是否存在
        if (isCacheComplete()) {
            Logger2.info(decrypt_string.decrypt(new int[]{49447, 113, 78, 67, 66, 72, 119, 85, 66, 75, 72, 70, 67}),
                    decrypt_string.decrypt(new int[]{15517, 222, 252, 254, 245, 248, 189, 251, 244, 241, 248, 189, 244, 238, 189, 248, 229, 244, 238, 233}));
            // The cache-hit path sets the retry interval to 1, while the download path sets it to
            // 0. Success is reported with code 200, and the task drops its map entry.
            videoModel.setRetryInterval(1);
            notifySuccess(videoModel, 200);
            DownloadManager2.cancelTask(videoModel);
            return;
        }
        // Set before enqueueing so that later addListener calls on this task do not start a second
        // request.
        started = true;
        videoModel.setRetryInterval(0);
        startDownload();
    }

    /**
     * Builds a client from SdkConfig when one exists, else from a builder with a decoded name. It
     * applies the model's connect, read and write timeouts in milliseconds and enqueues one GET
     * carrying a header that bounds the bytes to fetch.
     */
    private void startDownload() {

        HttpClient.Builder b;
        if (SdkConfig.getInstance() != null) {
            b = SdkConfig.getInstance().newClientBuilder();
        } else {
            b = new HttpClient.Builder(decrypt_string.decrypt(new int[]{6864, 166, 143, 160, 162, 181, 188, 191, 177, 180}));
        }
        b.connectTimeout(videoModel.getConnectTimeout(), TimeUnit.MILLISECONDS).readTimeout(videoModel.getReadTimeout(), TimeUnit.MILLISECONDS).writeTimeout(videoModel.getWriteTimeout(), TimeUnit.MILLISECONDS);
        HttpClient client = b.build();
        HttpRequest.RequestBuilder requestBuilder = new HttpRequest.RequestBuilder();
        //当前已经缓存的长度
        final long fileLength = partFile.length();
        int sourceSize = videoModel.getSourceSize();
        boolean openEnded = videoModel.isSourceEnabled();
        int contentLength = videoModel.getOptionalInt();
        // A positive optional int either opens the upper bound, when it is at least the source
        // timestamp value, or replaces sourceSize as that bound. For example, optional 500000 with
        // timestamp 800000 sets the bound to 500000; with timestamp 400000 the end is left open.
        if (contentLength > 0) {
            if (contentLength >= videoModel.getSourceTimestamp()) {
                openEnded = true;
            } else {
                sourceSize = contentLength;
            }
        }
        final String valueSeparator = decrypt_string.decrypt(new int[]{1057, 12});
        String valuePrefix = decrypt_string.decrypt(new int[]{45091, 65, 90, 87, 70, 80, 30});
        final String headerName = decrypt_string.decrypt(new int[]{62446, 188, 175, 160, 169, 171});
        // Open-ended requests send the prefix, fileLength and separator only; otherwise sourceSize
        // is appended as the upper bound.
        if (openEnded) {
            requestBuilder.header(headerName, valuePrefix + fileLength + valueSeparator).tag(videoModel.getSourceId())
                    .get()
                    .build();
        } else {
            requestBuilder.header(headerName, valuePrefix + fileLength + valueSeparator + sourceSize).tag(videoModel.getSourceId())
                    .get()
                    .build();
        }
        Call call = client.newCall(requestBuilder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure reports code 601 and removes the task. No files are deleted
                // on this path, so partial data stays for a later resume.
                notifyError(videoModel, 601, e.getMessage());
                DownloadManager2.cancelTask(videoModel);
            }

            @Override
            public void onResponse(Call call, HttpResponse response) throws IOException {
                // 写入文件的位置，从已缓存的长度开始
                long writeOffset = fileLength;
                InputStream is = null;
                ResponseBody body = null;
                RandomAccessFile cacheAccessFile = null;
                String sizeLabel = decrypt_string.decrypt(new int[]{9433, 249, 137, 171, 188, 181, 182, 184, 189, 249, 170, 176, 163, 188, 228});
                String logMessage = decrypt_string.decrypt(new int[]{57080, 168, 138, 157, 216, 158, 145, 150, 153, 148, 148, 129, 216});
                String tag = decrypt_string.decrypt(new int[]{42959, 153, 166, 171, 170, 160, 159, 189, 170, 163, 160, 174, 171});
                try {
                    // 判断body是否有数据
                    if (response != null) {
                        long total = 0;
                        boolean successful = response.isSuccessful();
                        if (successful) {
                            body = response.body();
                            if (successful && body != null) {
                                // Expected partial-file length after this response: the cached
                                // bytes plus the body's reported length.
                                total = fileLength + body.contentLength();
                                is = body.byteStream();
                            }

                        }
                        // A failed response or a missing body sends the HTTP code and message to
                        // listeners. The finally block still closes everything and removes the
                        // task.
                        if (is == null) {
                            notifyError(videoModel, response.code(), response.message());
                            return;
                        }
                        cacheAccessFile = new RandomAccessFile(getPartFile(DownloadTask2.this), decrypt_string.decrypt(new int[]{47935, 77, 72}));
                        byte[] byteBuf = new byte[8192];
                        int start = 0;
                        long offsetLength = 0;
                        int readLength;
                        // Each read fills byteBuf from index start, so one buffer can gather
                        // several short reads before a single write.
                        while ((readLength = is.read(byteBuf,
                                start, 8192 - start)) != -1) {
                            // Cancellation reports progress with the response code rather than
                            // error or success, and returns so the finally block closes the
                            // streams.
                            if (isCancelled(DownloadTask2.this)) {
                                notifyProgress(videoModel, response.code());
                                return;
                            }
                            start += readLength;
                            offsetLength += readLength;
                            // 缓冲区写满或剩余内容已读完时写入文件
                            boolean isRemind = offsetLength % 8192 == 0 || offsetLength == total - fileLength;
                            if (!isRemind) {
                                continue;
                            }
                            FileUtils.writeAt(cacheAccessFile, byteBuf, Long.valueOf(writeOffset).intValue(), start, videoModel.getSourceUrl());
                            writeOffset += start;
                            start = 0;
                        }
                        // Writes any bytes the loop left unflushed when the stream ended.
                        if (start > 0) {
                            FileUtils.writeAt(cacheAccessFile, byteBuf, Long.valueOf(writeOffset).intValue(), start, videoModel.getSourceUrl());
                            writeOffset += start;
                        }
                        // The partial file becomes the cache file only when isSourceEnabled()
                        // holds and its length equals total.
                        if (videoModel.isSourceEnabled() && total == getPartFile(DownloadTask2.this).length()) {
                            renamePartFile();
                        }
                        // Success is reported after the rename attempt, whether or not a rename
                        // happened.
                        notifySuccess(videoModel, response.code());
                    } else {
                        notifyError(videoModel, 601, decrypt_string.decrypt(new int[]{46516, 250, 209, 192, 195, 219, 198, 223, 148, 216, 221, 218, 223, 148, 210, 213, 221, 216, 209, 208, 154}));
                    }
                } catch (Throwable thr) {
                    // Any error while reading or writing deletes both files, so the next attempt
                    // restarts at offset zero. Listeners get the response code, or 601 without a
                    // response.
                    thr.printStackTrace();
                    deleteFiles();
                    notifyError(videoModel, response != null ? response.code() : 601, thr.getMessage());
                } finally {
                    // Closes the file, stream, body and response in that order. Each close
                    // swallows its own exception, so the later ones still run.
                    closeQuietly(cacheAccessFile);
                    closeQuietly(is);
                    closeQuietly(body);
                    closeQuietly(response);
                    Logger2.info(tag, logMessage, videoModel.getSourceId(), sizeLabel, videoModel.getSourceSize());
                    // Runs on every exit path, including the early returns, so the URL is free for
                    // a new task.
                    DownloadManager2.cancelTask(videoModel);
                }
            }
        });
    }

    /**
     * 判断是否缓存完整
     *
     * @return true完成；false未完成
     */
    private boolean isCacheComplete() {
        // A finished cache file always counts. When isSourceEnabled() is false, the partial file
        // also counts once it reaches getSourceSize() or a positive getOptionalInt(). For example,
        // size 1000000 with 600000 cached and optional int 500000 returns true. Enabled sources
        // rely on the cache file alone.
        if (cacheFile.exists()) {
            return true;
        }
        if (!videoModel.isSourceEnabled()) {
            if (partFile.length() >= videoModel.getSourceSize()) {
                return true;
            }
            int length = videoModel.getOptionalInt();
            return length > 0 && partFile.length() >= length;
        }
        return false;
    }

    /**
     * 分片文件重命名
     */
    private void renamePartFile() {
        try {
            // renameTo reports failure by returning false, so that case is turned into an
            // exception to share the logging path below.
            if (!partFile.renameTo(cacheFile)) {//缓存完成后将文件重命名
                throw new IOException(decrypt_string.decrypt(new int[]{46304, 165, 146, 146, 143, 146, 192, 146, 133, 142, 129, 141, 137, 142, 135, 192, 134, 137, 140, 133, 192})
                        + partFile + decrypt_string.decrypt(new int[]{18143, 255, 171, 176, 255}) + cacheFile + decrypt_string.decrypt(new int[]{53487, 207, 137, 128, 157, 207, 140, 128, 130, 159, 131, 138, 155, 134, 128, 129, 206}));
            }
        } catch (Throwable e) {
            // Rename errors are only logged; the partial file stays in place, and the caller still
            // reports success.
            e.printStackTrace();
            Logger2.info(decrypt_string.decrypt(new int[]{47027, 229, 218, 215, 214, 220, 227, 193, 214, 223, 220, 210, 215}), e.getMessage());
        }
    }

    /**
     * Deletes the complete file, then the partial one; errors are printed and swallowed.
     */
    private void deleteFiles() {
        try {
            cacheFile.delete();
            partFile.delete();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignore) {
                // ignore
            }
        }
    }

    public VideoAdInfo getVideoModel() {
        return videoModel;
    }

    /**
     * Only sets the flag; the read loop acts on it before handling its next chunk.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * Each notify method iterates under the CacheListener class lock, the lock addListener uses
     * after start, and skips null listeners.
     */
    private void notifyProgress(VideoAdInfo model, int what) {
        synchronized (CacheApi.CacheListener.class) {
            for (CacheApi.CacheListener listener : listeners) {
                if (listener != null) {
                    listener.onProgress(model, what);
                }
            }
        }
    }

    private void notifySuccess(VideoAdInfo model, int what) {
        synchronized (CacheApi.CacheListener.class) {
            for (CacheApi.CacheListener listener : listeners) {
                if (listener != null) {
                    listener.onSuccess(model, what);
                }
            }
        }
    }

    private void notifyError(VideoAdInfo model, int what, String error) {
        synchronized (CacheApi.CacheListener.class) {
            for (CacheApi.CacheListener listener : listeners) {
                if (listener != null) {
                    listener.onError(model, what, error);
                }
            }
        }
    }

    /**
     * Static forwarders expose private members to code holding a task reference; the response
     * callback uses getPartFile and isCancelled this way.
     */
    public static void deleteFilesOf(DownloadTask2 downloadTask2) {
        downloadTask2.deleteFiles();
    }

    public static File getPartFile(DownloadTask2 downloadTask2) {
        return downloadTask2.partFile;
    }

    public static void renamePartFileOf(DownloadTask2 downloadTask2) {
        downloadTask2.renamePartFile();
    }

    public static VideoAdInfo getVideoModel(DownloadTask2 downloadTask2) {
        return downloadTask2.videoModel;
    }

    public static boolean isCancelled(DownloadTask2 downloadTask2) {
        return downloadTask2.cancelled;
    }

    public static void notifySuccessOf(DownloadTask2 downloadTask2, VideoAdInfo videoAdInfo, int respCode) {
        downloadTask2.notifySuccess(videoAdInfo, respCode);
    }

    public static void notifyErrorOf(DownloadTask2 downloadTask2, VideoAdInfo videoAdInfo, int respCode, String message) {
        downloadTask2.notifyError(videoAdInfo, respCode, message);
    }

    public static void closeQuietlyOf(DownloadTask2 downloadTask2, Closeable closeable) {
        downloadTask2.closeQuietly(closeable);
    }

    public static void notifyProgressOf(DownloadTask2 downloadTask2, VideoAdInfo videoAdInfo, int respCode) {
        downloadTask2.notifyProgress(videoAdInfo, respCode);
    }

}
