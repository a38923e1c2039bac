/*
 * Process-wide singleton that maps an original URL to a CacheEntry of alternative URLs and serves
 * them back with freshness checks. putUrls stores a fresh entry under a lock, but keeps an
 * existing state-1 entry when the new result has state 2. getCachedUrls reads the entry, may
 * promote state 3 to state 2, and copies its URL list. When the entry has used more than 80% of
 * its TTL, it evicts the entry or turns off the ConfigManager switch. It then reports a sampled
 * event. Entries live in a ConcurrentHashMap, so reads take no lock.
 */
package com.qq.e.comm.plugin.dns;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.CacheUrl;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import yaq.gdtadv;

public class PageCache {

    private static final String TAG = ConfigManager.class.getSimpleName();
    private static final PageCache INSTANCE = new PageCache();
    /**
     * key是原始URL, value是请求结果
     */
    private final Map<String, CacheEntry> entries;
    private final AtomicBoolean initialized;
    private final AtomicBoolean refreshing;
    /**
     * Starts true. The first getCachedUrls call flips it to false with compareAndSet, so exactly
     * one call across all threads counts as first.
     */
    private final AtomicBoolean firstRequest;
    /**
     * -1 means not yet read. getCachedUrls fills it from config on first need and keeps it, so
     * later config changes are not seen.
     */
    private volatile int maxAgeSeconds;
    /**
     * -1 until isCacheEnabled first reads config.
     */
    private volatile int cacheSwitch;

    private PageCache() {
        this.entries = new ConcurrentHashMap<String, CacheEntry>();
        this.initialized = new AtomicBoolean(false);
        this.refreshing = new AtomicBoolean(false);
        this.firstRequest = new AtomicBoolean(true);
        this.maxAgeSeconds = -1;
        this.cacheSwitch = -1;
    }

    /**
     * putUrls calls this inside its lock after the new entry is already in the map. old is null
     * when the URL had no previous entry.
     */
    private void replaceEntry(CacheEntry old, CacheEntry current) {
        gdtadv.getVresult(284, 0, this, old, current);
    }

    /**
     * Sends the whole stack trace as one string under event 9130079 with 2 in the third argument.
     * reportMessage uses the same event with 1.
     */
    private void reportError(Exception e) {
        ReportParams p = new ReportParams();
        String errMsg = Log.getStackTraceString(e);
        p.put(decrypt_string.decrypt(new int[]{44407, 19, 22, 3, 22}), errMsg);
        EventReporter.report(9130079, null, 2, null, p);
    }

    private boolean isCacheEnabled() {
        // The value is read once. With the default of 0, the field becomes 0 and is never re-read;
        // only a negative config value causes a re-read on each call.
        if (cacheSwitch < 0) {
            cacheSwitch = ServiceLocator.getInstance().getConfig()
                    .getInt(decrypt_string.decrypt(new int[]{14739, 227, 225, 251, 240, 247, 225}), 0);
        }
        return cacheSwitch > 0;
    }

    /**
     * 查询缓存是否过期
     */
    private boolean isExpired(String url) {
        // 不设置过期, 永不过期
        long maxAge = ServiceLocator.getInstance().getConfig()
                .getInt(decrypt_string.decrypt(new int[]{22545, 116, 114, 117, 99, 101}), 0) * (long) 1000;
        // A zero or negative setting turns expiry off, so no entry ever counts as expired.
        if (maxAge <= 0) {
            return false;
        }


        CacheEntry entry = entries.get(url);
        // A URL with no entry counts as not expired.
        if (entry == null) {
            return false;
        }
        long now = System.currentTimeMillis();

        long minus = now - entry.timestamp;
        long age = entry.ttlSeconds * 1000;
        // An entry expires only when it is past its own TTL by more than maxAge. For example, with
        // a TTL of 5 s and a maxAge of 10 s, it expires once more than 15000 ms have passed.
        return minus - age > maxAge;
    }

    /**
     * 在使用缓存的时候判断一下缓存是不是快要过期了(超80%)
     */
    private boolean isNearExpiry(String url) {
        CacheEntry entry = entries.get(url);
        if (entry == null) {
            return false;
        }
        long now = System.currentTimeMillis();

        double minus = now - entry.timestamp;
        double age = entry.ttlSeconds * 1000L;
        // Example: with a TTL of 5 s, the entry is near expiry once more than 4000 ms have passed.
        // A TTL of 0 makes any positive age count as near expiry.
        return minus > age * 0.8;
    }

    public static PageCache getInstance() {
        return INSTANCE;
    }

    private void reportMessage(String message) {
        ReportParams p = new ReportParams();
        p.put(decrypt_string.decrypt(new int[]{38941, 121, 124, 105, 124}), message);
        EventReporter.report(9130079, null, 1, null, p);
    }

    /**
     * Returns null when the URL has no entry. Otherwise it returns a new list of the entry's URLs,
     * even if this call then removes the entry.
     */
    public List<String> getCachedUrls(String originalUrl) {

        CacheEntry cacheEntry = entries.get(originalUrl);

        // 当前请求是否是第一次进入
        boolean isFirstRequest = firstRequest.compareAndSet(true, false);

        // hitState is 2 on the first call with the switch on, 1 on the first call with it off, and
        // 0 on every later call. cacheState puts it in the tens digit above the strategy level.
        // For example, a first call with the switch on and level 3 gives 23.
        int hitState = isFirstRequest && ConfigManager.getInstance().isSwitchEnabled()
                ? 2 : (isFirstRequest ? 1 : 0);

        int cacheState = hitState * 10 + ConfigManager.getInstance().getStrategyLevel();

        Logger2.debug(TAG, decrypt_string.decrypt(new int[]{10699, 191, 185, 170, 168, 160, 235, 174, 165, 190, 166,
                235, 168, 164, 175, 174, 235, 162, 184, 235}) + cacheState);

        if (cacheEntry == null) {
            // 既没有本地预置缓存, 也没有服务端缓存
            CacheReporter.reportAction(cacheState, originalUrl);
            return null;
        }

        // 状态3的条目转为状态2, 并重新设置缓存时间
        if (cacheEntry != null && cacheEntry.state == 3 && ConfigManager.getInstance().getDetectCount() <= 1
                && ConfigManager.getInstance().isSwitchEnabled()) {
            cacheEntry.state = 2;
            // The default is 5 seconds. Only ttlSeconds changes and timestamp stays as it was, so
            // the age is still measured from the original store.
            if (maxAgeSeconds < 0) {
                maxAgeSeconds = ServiceLocator.getInstance().getConfig()
                        .getInt(decrypt_string.decrypt(new int[]{20999, 97, 116, 99, 100, 111, 115}), 5);
            }
            cacheEntry.ttlSeconds = maxAgeSeconds;
        }

        // The copy is taken before any removal below, so the caller still gets this entry's URLs
        // on this call.
        List<String> urls = new ArrayList<String>(cacheEntry.getUrlList());

        boolean nearExpiry = isNearExpiry(originalUrl);
        if (nearExpiry) {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{47830, 178, 184, 165, 246, 191, 165, 246, 179, 174,
                            166, 191, 164, 179, 178, 250, 246, 190, 185, 165, 162, 236, 246})
                    + originalUrl
                    + decrypt_string.decrypt(new int[]{30503, 11, 7, 82, 87, 67, 70, 83, 66, 115, 78, 74, 66, 29, 7})
                    + cacheEntry.timestamp
                    + decrypt_string.decrypt(new int[]{49389, 193, 205, 153, 153, 129, 215, 205})
                    + cacheEntry.ttlSeconds);
            // With more than one detection, the switch goes off and the entry is dropped only if
            // isExpired also holds. With at most one detection and the switch on, the entry is
            // dropped at once. With the switch already off, the entry is kept.
            if (ConfigManager.getInstance().getDetectCount() > 1) {
                ConfigManager.getInstance().setSwitchEnabled(false);
                // 释放掉无效缓存
                if (isExpired(originalUrl)) {
                    Logger2.debug(
                            TAG,
                            decrypt_string.decrypt(new int[]{59058, 215, 202, 194, 219, 192, 215, 214, 146, 198, 221,
                                    221, 146, 222, 221, 220, 213, 158, 146, 218, 221, 193, 198, 136, 146})
                                    + originalUrl
                                    + decrypt_string.decrypt(new int[]{30503, 11, 7, 82, 87, 67, 70, 83, 66, 115, 78,
                                            74, 66, 29, 7})
                                    + cacheEntry.timestamp
                                    + decrypt_string.decrypt(new int[]{49389, 193, 205, 153, 153, 129, 215, 205})
                                    + cacheEntry.ttlSeconds);
                    entries.remove(originalUrl);
                }
            } else if (ConfigManager.getInstance().isSwitchEnabled()) {
                entries.remove(originalUrl);
                ConfigManager.getInstance().setSwitchEnabled(false);
            }
        }

        CacheReporter.reportOutcome(cacheState, nearExpiry, originalUrl);

        return urls;
    }

    public void clearCache() {
        gdtadv.getVresult(285, 0, this);
    }

    /**
     * 更新缓存
     *
     * @param originalUrl  原始url
     * @param dnsResult    加速后url
     * @param ttlSeconds   缓存时间
     * @param cacheOptions 缓存状态
     */
    public void putUrls(
            String originalUrl, List<String> dnsResult, long ttlSeconds, int cacheOptions) {
        // Empty or null input leaves any existing entry unchanged.
        if (TextUtils.isEmpty(originalUrl) || dnsResult == null || dnsResult.isEmpty()) {
            return;
        }

        // This unlocked check is a fast path that skips the lock in the common rejection case.
        CacheEntry old = entries.get(originalUrl);
        // 已有状态1的条目时, 不用状态2的结果替换
        if (old != null && old.state == 1 && cacheOptions == 2) {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{61851, 245, 244, 187, 245, 254, 254, 255, 187, 239,
                    244, 187, 238, 235, 255, 250, 239, 254, 187, 248, 250, 248, 243, 254, 161, 187}) + old);
            return;
        }

        // Writers serialize on this instance, so the check, the put and replaceEntry all see the
        // same previous entry. Readers in getCachedUrls do not take this lock.
        synchronized (this) {
            old = entries.get(originalUrl);
            // 加锁后再次检查
            if (old != null && old.state == 1 && cacheOptions == 2) {
                Logger2.debug(TAG, decrypt_string.decrypt(new int[]{3518, 208, 209, 158, 208, 219, 219, 218, 158, 202,
                        209, 158, 203, 206, 218, 223, 202, 219, 158, 221, 223, 221, 214, 219, 132, 158}) + old);
                return;
            }

            Logger2.debug(
                    TAG,
                    decrypt_string.decrypt(new int[]{709, 176, 181, 161, 164, 177, 160, 229, 166, 164, 166, 173, 160,
                            233, 229, 173, 170, 182, 177, 255, 229})
                            + originalUrl
                            + decrypt_string.decrypt(new int[]{41908, 152, 148, 221, 196, 248, 221, 199, 192, 142,
                                    148})
                            + dnsResult
                            + decrypt_string.decrypt(new int[]{44694, 186, 182, 226, 226, 250, 172, 182})
                            + ttlSeconds
                            + decrypt_string.decrypt(new int[]{57760, 211, 140, 128, 198, 210, 207, 205, 154, 128})
                            + (cacheOptions == 1
                                    ? decrypt_string.decrypt(new int[]{51745, 73, 85, 85, 81, 69, 79, 82})
                                    : decrypt_string.decrypt(new int[]{12394, 25, 19, 25, 30, 15, 7, 14, 4, 25})));
            // A new entry always replaces the old one rather than being merged with it. Its
            // timestamp is now, and duplicate URLs in dnsResult become separate items in the
            // listed order.
            CacheEntry cacheEntry = new CacheEntry();
            cacheEntry.url = originalUrl;
            cacheEntry.ttlSeconds = ttlSeconds;
            cacheEntry.timestamp = System.currentTimeMillis();
            CopyOnWriteArrayList<CacheUrl> items = new CopyOnWriteArrayList<CacheUrl>();
            for (String u : dnsResult) {
                CacheUrl cacheUrl = new CacheUrl(u);
                items.add(cacheUrl);
            }
            cacheEntry.items = items;
            cacheEntry.state = cacheOptions;
            entries.put(originalUrl, cacheEntry);
            replaceEntry(old, cacheEntry);
        }
    }

    public void setSwitch(boolean open) {
        gdtadv.getVresult(286, 0, this, open);
    }
}
