/*
 * Wraps one request made through Downloader2.requestSimple and keeps a snapshot of its status code
 * and selected response headers, so the result stays usable after the live connection is closed.
 * connect fills the snapshot, and other threads can block in waitForResponse until it finishes,
 * with lock used for the hand-off. isFresh compares the fetch time with the DNS cache lifetime
 * loaded by DnsLookupExecutor.
 */
package com.ss.android.socialbase.downloader.network.dns;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.model.NameValue;
import com.ss.android.socialbase.downloader.network.DownloadHttpConnection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP 连接缓存实现，封装对 downloader 的调用。
 */
public class CachedHttpConnection implements DownloadHttpConnection {

    // 缓存的响应头键
    private static final ArrayList<String> headerKeys = new ArrayList<>(6);

    static {
        // Only these six keys are copied by copyHeaders; once a snapshot exists, getHeader returns
        // null for any other key.
        headerKeys.add(decrypt_string.decrypt(new int[]{46447, 44, 0, 1, 27, 10, 1, 27, 66, 35, 10, 1, 8, 27, 7}));
        headerKeys.add(decrypt_string.decrypt(new int[]{7493, 6, 42, 43, 49, 32, 43, 49, 104, 23, 36, 43, 34, 32}));
        headerKeys.add(decrypt_string.decrypt(new int[]{27256, 44, 10, 25, 22, 11, 30, 29, 10, 85, 61, 22, 27, 23, 28, 17, 22, 31}));
        headerKeys.add(decrypt_string.decrypt(new int[]{15844, 165, 135, 135, 129, 148, 144, 201, 182, 133, 138, 131, 129, 151}));
        headerKeys.add(decrypt_string.decrypt(new int[]{42683, 254, 207, 218, 220}));
        headerKeys.add(decrypt_string.decrypt(new int[]{10268, 95, 115, 114, 104, 121, 114, 104, 49, 88, 117, 111, 108, 115, 111, 117, 104, 117, 115, 114}));
    }

    public final String url;
    public final long timeoutMs;
    /**
     * Passed unchanged to requestSimple in connect.
     */
    public List<NameValue> candidates;
    private DownloadHttpConnection delegate;

    /**
     * Stays null until connect obtains a delegate; a non-null map is the marker that a response
     * was captured.
     */
    private Map<String, String> headers = null;
    private long fetchedAt;    // 上次获取时间
    private int statusCode;    // HTTP 状态码
    private boolean success;  // 是否请求成功

    public final Object lock = new Object();  // 用于同步线程

    public CachedHttpConnection(String url, List<NameValue> candidates, long timeoutMs) {
        this.url = url;
        this.candidates = candidates;
        this.timeoutMs = timeoutMs;
    }

    /**
     * 判断状态码是否表示成功（200-299）
     */
    public boolean isSuccessCode(int statusCode) {
        // For example, 206 counts as success and 304 does not.
        return statusCode >= 200 && statusCode < 300;
    }

    public boolean isSuccess() {
        return success;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getStatusCode() throws IOException {
        return statusCode;
    }

    /**
     * 等待并发请求完成
     */
    public void waitForResponse() throws InterruptedException {
        // Waits only while a connect is running and has not yet produced headers; connect calls
        // notifyAll in a finally block, so waiters wake even when the request throws.
        synchronized (lock) {
            if (inProgress && headers == null) {
                lock.wait();
            }
        }
    }

    public List<NameValue> getCandidates() {
        return candidates;
    }

    public boolean isFresh() {
        // Uses the shared TTL in milliseconds; fetchedAt is set only when a response is captured.
        return (System.currentTimeMillis() - fetchedAt) < DnsLookupExecutor.dnsCacheTtlMs;
    }

    private boolean inProgress;

    public void connect() throws Exception {
        // Once headers are captured, later calls return at once; if the request yielded no
        // delegate, a later call tries again.
        if (headers != null) return;
        try {
            inProgress = true;
            this.delegate = Downloader2.requestSimple(url, candidates);
        } finally {
            // Snapshot fields are written under the lock so a woken waiter sees them together; if
            // requestSimple throws, waiters are released, headers stays null and the exception
            // propagates.
            synchronized (lock) {
                try {
                    if (delegate != null) {
                        headers = new HashMap<>();
                        copyHeaders(delegate, headers);
                        statusCode = delegate.getStatusCode();
                        fetchedAt = System.currentTimeMillis();
                        success = isSuccessCode(statusCode);
                    }
                } finally {
                    inProgress = false;
                    lock.notifyAll();    // 唤醒等待线程
                }
            }
        }
    }

    public boolean isConnecting() {
        return inProgress;
    }

    @Override
    public void disconnect() {
        // Closes only the live connection; the captured headers and status stay readable
        // afterwards.
        if (delegate != null) {
            delegate.disconnect();
        }
    }

    private void copyHeaders(DownloadHttpConnection delegate, Map<String, String> headers) {
        if (delegate == null || headers == null) return;
        for (final String key : headerKeys) {
            headers.put(key, delegate.getHeader(key));
        }
    }

    @Override
    public String getHeader(String key) {
        // Prefers the snapshot, and uses the live connection only while no snapshot exists.
        if (headers != null) return headers.get(key);
        if (delegate != null) return delegate.getHeader(key);
        return null;
    }
}
