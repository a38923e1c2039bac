package com.qq.e.comm.plugin.cache2;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 重试下载基类，数据未就绪时等待重试，最终从缓存文件读取数据。
 */
public abstract class RetryDownloader {
    private ConcurrentHashMap<String, Boolean> failedUrls = new ConcurrentHashMap<String, Boolean>();
    private final CacheFile source;
    private AtomicInteger retryCount;
    private boolean streamOpened;
    private volatile boolean stopped;


    public RetryDownloader(CacheFile sourceIn) {
        this.source = sourceIn;
        this.retryCount = new AtomicInteger(0);
    }

    private boolean shouldContinue(long pos, int size, CacheHeader head) throws IOException {
        return !source.isComplete() && source.length() < pos + size && !stopped && canRetry(head);
    }

    private boolean canRetry(CacheHeader head) {
        Boolean retry = failedUrls.get(head.url);
        Logger2.logMessage(decrypt_string.decrypt(new int[]{6889, 191, 128, 141, 140, 134, 170, 136, 138, 129, 140}), decrypt_string.decrypt(new int[]{5949, 84, 78, 107, 84, 89, 88, 82, 107, 84, 88, 74, 113, 84, 75, 84, 83, 90, 0}) + retry);
        return retry == null ? true : retry;
    }


    public int readRange(byte[] buffer, final long pos, int size, OutputStream out,
                         CacheHeader head) throws NetworkException, IOException {
        UrlUtil.checkRange(buffer, pos, size);
        while (shouldContinue(pos, size, head)) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{51738, 76, 115, 126, 127, 117, 89, 123, 121, 114, 127, 69, 109, 123, 115, 110, 58, 124, 117, 104, 58, 121, 123, 121, 114, 127, 58, 123, 108, 123, 115, 118, 123, 120, 118, 127, 54, 58, 123, 108, 123, 115, 118, 123, 120, 118, 127, 32, 58}) + source.length() + decrypt_string.decrypt(new int[]{43170, 142, 130, 205, 196, 196, 209, 199, 214, 130, 137, 130, 206, 199, 204, 197, 214, 202, 152, 130}) + (size + pos));
            backoff();
            if (!streamOpened) {
                prepareOutput(out);
                streamOpened = true;
            }
            verifyRetry();
        }
        streamOpened = false;
        Logger2.logArgs(decrypt_string.decrypt(new int[]{32282, 76, 115, 126, 127, 117, 89, 123, 121, 114, 127, 69, 104, 127, 123, 126, 58, 126, 123, 110, 123, 58, 124, 104, 117, 119, 58, 124, 115, 118, 127, 58, 121, 123, 121, 114, 127, 98582, 58, 117, 124, 124, 105, 127, 110, 32}) + pos + decrypt_string.decrypt(new int[]{50273, 80749, 13, 4, 15, 6, 21, 9, 91}) + size);
        return source.readAt(buffer, pos, size);
    }

    public void verifyRetry() throws NetworkException {
        try {
            int max = 5;
            if (!source.hasGrown() && (retryCount.incrementAndGet() >= max || source.isCached())) {
                retryCount.set(0);
                throw new NetworkException(decrypt_string.decrypt(new int[]{9358, 203, 252, 252, 225, 252, 174, 252, 235, 239, 234, 231, 224, 233, 174, 234, 225, 249, 224, 226, 225, 239, 234, 231, 224, 233, 174, 232, 231, 226, 235, 174}));
            }
        } catch (IOException e) {
            throw new NetworkException(decrypt_string.decrypt(new int[]{15632, 85, 98, 98, 127, 98, 48, 98, 117, 113, 116, 121, 126, 119, 48, 116, 127, 103, 126, 124, 127, 113, 116, 121, 126, 119, 48, 118, 121, 124, 117, 48, 89, 95, 85, 104, 115, 117, 96, 100, 121, 127, 126, 48}), e);
        }
    }

    public abstract void prepareOutput(OutputStream out) throws IOException;

    public void markFailed(String url) {
        Logger2.logMessage(decrypt_string.decrypt(new int[]{3446, 32, 31, 18, 19, 25, 53, 23, 21, 30, 19}), decrypt_string.decrypt(new int[]{24720, 227, 228, 255, 224, 194, 245, 241, 244, 211, 241, 243, 248, 245, 173}) + url);
        failedUrls.put(url, false);
    }

    public void stop() {
        try {
            stopped = true;
            source.close();
        } catch (NetworkException e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{48235, 61, 2, 15, 14, 4, 40, 10, 8, 3, 14, 52, 59, 25, 4, 19, 18, 40, 10, 8, 3, 14, 75, 14, 25, 25, 4, 25}), e);
        }
    }

    public void backoff() throws NetworkException {
        try {
            Thread.sleep((retryCount.get() + 1) * 300);
        } catch (InterruptedException e) {
            throw new NetworkException(decrypt_string.decrypt(new int[]{16150, 83, 100, 100, 121, 100, 54, 97, 119, 127, 98, 127, 120, 113, 54, 117, 119, 117, 126, 115}), e);
        }
    }
}
