/*
 * Owns one background HandlerThread whose looper DnsResolver uses for lookups, and loads the DNS
 * timeout, cache lifetime and cache size settings when the class is first used. resolveAsync runs
 * on that thread and first filters the candidates. It reuses a CachedHttpConnection from DnsCache
 * when one is returned for the host, and otherwise connects anew and stores a successful result.
 * It then hands the header snapshot to the callback.
 */
package com.ss.android.socialbase.downloader.network.dns;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.NameValue;
import com.ss.android.socialbase.downloader.network.HeadersCallback;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.List;

/**
 * 后台线程执行器：提供 DNS 解析所用的 Looper，并异步预取响应头。
 */
public class DnsLookupExecutor {

    /**
     * Started in the static block; HandlerThread.getLooper blocks until the started thread has
     * prepared its looper.
     */
    private static final HandlerThread thread = new HandlerThread(decrypt_string.decrypt(new int[]{44972, 232, 195, 219, 194, 192, 195, 205, 200, 201, 222, 129, 220, 222, 201, 207, 195, 194, 194, 201, 207, 216, 201, 222}));

    private static final Handler handler;

    /**
     * DNS 超时和缓存时长配置
     */
    public static long dnsTimeoutMs;
    /**
     * Both values default to 5 minutes when the settings hold no value; dnsCacheTtlMs is the limit
     * CachedHttpConnection.isFresh compares against.
     */
    public static long dnsCacheTtlMs;

    static {
        // 从下载设置加载配置
        loadConfig();

        // Settings are loaded before the thread starts, so the TTL and cache size are in place
        // before any task on this thread runs.
        thread.start();
        handler = new Handler(thread.getLooper());

        // 将线程优先级设为后台
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // This is the first task on the thread, so lookups and requests queued behind
                    // it run at background priority; a failure leaves the default priority.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable ignored) {
                    // 忽略异常
                }
            }
        });
    }

    /**
     * 加载 DNS 设置
     */
    private static void loadConfig() {
        final DownloadSettings settings = DownloadSettings.getDefault();
        final String timeoutKey = decrypt_string.decrypt(new int[]{23502, 190, 188, 171, 173, 161, 160, 160, 171, 173, 186, 145, 173, 161, 160, 160, 171, 173, 186, 167, 161, 160, 145, 161, 187, 186, 170, 175, 186, 171, 145, 186, 167, 163, 171});
        // 5 * 60 * 1000 = 300000 ms.
        dnsTimeoutMs = settings.getLongOrDefault(timeoutKey, 5 * 60 * 1000);
        final String cacheTtlKey = decrypt_string.decrypt(new int[]{38040, 232, 234, 253, 251, 247, 246, 246, 253, 251, 236, 199, 240, 253, 249, 252, 199, 241, 246, 254, 247, 199, 247, 237, 236, 252, 249, 236, 253, 199, 236, 241, 245, 253});
        dnsCacheTtlMs = settings.getLongOrDefault(cacheTtlKey, 5 * 60 * 1000);

        // 设置 DNS 缓存大小
        final String cacheSizeKey = decrypt_string.decrypt(new int[]{15121, 97, 99, 116, 114, 126, 127, 127, 116, 114, 101, 78, 124, 112, 105, 78, 114, 112, 114, 121, 116, 78, 98, 120, 107, 116});
        // The default cache size is 3 and goes to DnsCache.setMaxSize.
        int maxSize = settings.getIntOrDefault(cacheSizeKey, 3);
        DnsCache.getInstance().setMaxSize(maxSize);
    }

    /**
     * 根据 ETag 等条件过滤候选项
     */
    public static List<NameValue> filterCandidates(long timeoutMs, DownloadInfo info, List<NameValue> candidates) {
        // Delegates unchanged to filterByEtag.
        return filterByEtag(timeoutMs, info, candidates);
    }

    /**
     * 返回后台线程的 Looper
     */
    public static Looper getLooper() {
        return thread.getLooper();
    }

    /**
     * 异步请求指定地址，并通过回调返回响应头
     */
    public static void resolveAsync(final String host, final HeadersCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // An empty host reports null headers at once, without touching the cache or the
                // network.
                if (TextUtils.isEmpty(host)) {
                    if (callback != null) callback.onHeaders(null);
                    return;
                }
                CachedHttpConnection connection = null;
                try {
                    // 筛选候选项
                    final List<NameValue> candidates = filterCandidates(0, null, null);
                    // 优先查缓存
                    if (DnsCache.getInstance().contains(host)) {
                        // The candidates come from filtering with a zero timeout, no DownloadInfo
                        // and no list, so no ETag is applied; the cache may still return null,
                        // which leads to a new connection.
                        connection = DnsCache.getInstance().get(host, candidates);
                    }
                    // 缓存未命中或无效，重新连接
                    if (connection == null) {
                        // A new connection is cached only on a 2xx status, so a failed request is
                        // made again on the next call.
                        connection = new CachedHttpConnection(host, candidates, 0);
                        connection.connect();
                        if (connection.isSuccess()) {
                            DnsCache.getInstance().put(host, connection);
                        }
                    }
                    // 回调响应头
                    if (callback != null) callback.onHeaders(connection.getHeaders());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Closing happens after the headers were delivered; the snapshot stays
                        // valid, so a cached connection can still serve its headers later.
                        connection.disconnect();
                    } catch (Throwable ignored) { }
                }
            }
        });
    }

    /**
     * 根据 ETag 过滤候选项
     */
    private static List<NameValue> filterByEtag(long timeoutMs, DownloadInfo info, List<NameValue> candidates) {
        // Without a DownloadInfo the ETag is null; the last argument is always 0 here.
        final String eTag = info == null ? null : info.geteTag();
        return DownloadNetworkUtils.filterByEtagAndTimeout(candidates, eTag, timeoutMs, 0);
    }
}
