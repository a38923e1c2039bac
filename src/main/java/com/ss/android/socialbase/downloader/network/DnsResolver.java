/*
 * Resolves the host of a URL in the background and reports the address list through a callback.
 * Each host keeps one cache entry with a timestamp, and an entry younger than a
 * settings-controlled number of minutes (default 10) is returned at once. Otherwise a delayed task
 * on the dispatcher looper reports the old entry, or null, if the lookup overruns the timeout.
 * Meanwhile the lookup tries the custom DNS when its switch is 1 and falls back to the default
 * resolver. A non-empty result refreshes the cache, and an empty one falls back to the old entry.
 */
package com.ss.android.socialbase.downloader.network;

import android.net.Uri;
import android.os.Handler;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.looper.MessageDispatcher;
import com.ss.android.socialbase.downloader.network.dns.DnsLookupExecutor;
import com.ss.android.socialbase.downloader.query.ConcurrentTaskMap;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.net.InetAddress;
import java.util.List;

public class DnsResolver {

    // 静态内部类实现单例，延迟加载保证线程安全
    public static class ResolverHolder {
        private static final DnsResolver INSTANCE = new DnsResolver();

        public static DnsResolver getInstance() {
            return INSTANCE;
        }
    }

    // 缓存条目：IP列表和缓存时间戳
    public static class CacheEntry {
        /**
         * Written together with timestamp under the hostCache lock in cacheAddresses, and never
         * set to an empty list there.
         */
        public List<InetAddress> addresses;
        /**
         * Wall-clock milliseconds from System.currentTimeMillis, compared against the expiry
         * window in lookupHost.
         */
        public long timestamp;

        private CacheEntry() {
        }
    }

    /**
     * Keyed by host only, so URLs that differ in scheme or path share one entry; gets and puts
     * also lock the map object itself.
     */
    private final ConcurrentTaskMap<String, CacheEntry> hostCache = new ConcurrentTaskMap<>(4, 16, false);

    // 后台执行 DNS 解析的 Handler
    private final Handler lookupHandler = new Handler(DnsLookupExecutor.getLooper());

    // 回调执行 Handler
    private final Handler callbackHandler = new Handler(MessageDispatcher.getLooper());

    /**
     * 解析回调接口
     */
    public interface ResolveCallback {
        /**
         * 解析完成
         *
         * @param rawUrl 原始 URL
         * @param ips    解析的 IP 列表（可能为 null）
         */
        void onResolved(String rawUrl, List<InetAddress> ips);
    }

    /**
     * 异步解析并回调结果
     *
     * @param rawUrl    请求 URL
     * @param callback  结果回调
     * @param timeoutMs 超时时长（毫秒）
     */
    public void resolve(final String rawUrl, final ResolveCallback callback, final long timeoutMs) {
        // The whole lookup, including a cache hit, runs on the DNS executor thread, so the caller
        // never blocks; the timeout callback instead runs on the dispatcher looper.
        lookupHandler.post(new Runnable() {
            @Override
            public void run() {
                lookupInternal(DnsResolver.this, rawUrl, callback, timeoutMs);
            }
        });
    }

    /**
     * 确保单例
     */
    private DnsResolver() {
    }

    /**
     * 获取单例实例
     */
    public static DnsResolver getInstance() {
        return ResolverHolder.getInstance();
    }

    /**
     * 执行实际的 DNS 解析逻辑，并加入缓存
     */
    private void lookupHost(final String rawUrl, final ResolveCallback callback, long timeoutMs) {
        try {
            CacheEntry cacheEntry = null;
            // The host is the cache key and the name passed to both resolvers; the rest of the URL
            // is used only to echo rawUrl back to the callback.
            final String host = Uri.parse(rawUrl).getHost();

            // 1. 尝试从缓存获取
            synchronized (hostCache) {
                cacheEntry = hostCache.get(host);
            }
            if (cacheEntry != null) {
                // 检查缓存是否过期
                final DownloadSettings setting = DownloadSettings.getDefault();
                final String expiryMinutesKey = decrypt_string.decrypt(new int[]{50367, 219, 209, 204, 224, 218, 199, 207, 214, 205, 218, 224, 210, 214, 209});
                int minutes = setting.getIntOrDefault(expiryMinutesKey, 10);
                // With the default of 10 minutes the window is 600000 ms: an entry stored 540000
                // ms ago is served, while one stored 660000 ms ago goes on to a new lookup but is
                // kept as a fallback.
                if ((System.currentTimeMillis() - cacheEntry.timestamp) < (minutes * 60 * 1000)) {
                    if (callback != null) {
                        // 缓存命中，回调结果
                        callback.onResolved(rawUrl, cacheEntry.addresses);
                    }
                    return; // 命中缓存，直接返回
                }
            }
            // May be null or an expired entry; it is captured for the timeout task and for the
            // failure fallback below.
            final CacheEntry finalEntry = cacheEntry;

            // 2. 设置超时任务（如果超时，回调已缓存的旧结果）
            Runnable timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        // 超时，回调旧缓存结果（如果存在）
                        List<InetAddress> ips = finalEntry == null ? null : finalEntry.addresses;
                        callback.onResolved(rawUrl, ips);
                    }
                }
            };
            // The timeout counts from here, so the cache check is not included; if it fires, the
            // lookup keeps running on this thread.
            callbackHandler.postDelayed(timeoutRunnable, timeoutMs);

            // 3. 执行 DNS 解析
            List<InetAddress> ips = null;
            final DownloadSettings setting = DownloadSettings.getDefault();
            final String customDnsSwitchKey = decrypt_string.decrypt(new int[]{23338, 95, 89, 79, 117, 66, 69, 89, 94, 117, 78, 68, 89});
            // The custom resolver is used only when the switch reads 1, which is the default; its
            // exceptions are swallowed so the default resolver still gets a chance.
            if (setting.getIntOrDefault(customDnsSwitchKey, 1) == 1) {
                final HostLookup hostLookup = Downloader2.getDownloadDns();
                if (hostLookup != null) {
                    try {
                        ips = hostLookup.lookup(host);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
            // An empty list is treated like a failure and also triggers the default resolver.
            if (ips == null || ips.isEmpty()) {
                final HostLookup hostLookup = Downloader2.getDnsResolver();
                try {
                    ips = hostLookup.lookup(host);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            // 4. 解析成功，缓存新结果
            if (ips != null && !ips.isEmpty()) {
                // Only non-empty results are cached, so a failed lookup never replaces an older
                // good entry or its timestamp.
                cacheAddresses(host, ips);
            } else if (finalEntry != null) {
                // 解析失败，回退使用旧缓存
                ips = finalEntry.addresses;
            }

            // 5. 取消超时任务并回调最终结果
            callbackHandler.removeCallbacks(timeoutRunnable);
            // The timeout task was removed just above; if it had already run, the callback is
            // called a second time here with the final list.
            if (callback != null) {
                // 解析结束，回调新结果或旧缓存
                callback.onResolved(rawUrl, ips);
            }
        } catch (Throwable e) {
            // An exception thrown before this point ends the lookup without a final callback,
            // leaving any posted timeout task to report on its own.
            e.printStackTrace();
        }
    }

    /**
     * 内部方法包装，以便在 lookupHandler 线程中调用
     */
    public static void lookupInternal(
            final DnsResolver dnsResolver,
            final String rawUrl,
            final ResolveCallback callback,
            long timeoutMs
    ) {
        dnsResolver.lookupHost(rawUrl, callback, timeoutMs);
    }

    /**
     * 缓存 IP 列表，更新时间戳
     */
    private void cacheAddresses(String host, List<InetAddress> addresses) {
        // The get-or-create uses the same lock as the read in lookupHost, so concurrent lookups
        // for one host share a single entry.
        synchronized (hostCache) {
            CacheEntry cacheEntry = hostCache.get(host);
            if (cacheEntry == null) {
                cacheEntry = new CacheEntry();
                hostCache.put(host, cacheEntry);
            }
            cacheEntry.addresses = addresses;
            // Refreshing the timestamp restarts the expiry window checked in lookupHost.
            cacheEntry.timestamp = System.currentTimeMillis();
        }
    }
}
