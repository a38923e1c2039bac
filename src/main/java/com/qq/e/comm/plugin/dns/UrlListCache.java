/*
 * Singleton holding a primary URL list and a fallback list, a refresh throttle, and separate
 * failure counters for each list. Refresh requests and fetches go through gdtadv.getVresult with
 * this instance. onRequestError counts errors only while the network is connected and reports once
 * a list's count reaches its size minus one, then starts over. The fallback list is shared with
 * TrustedHostVerifier through getFallbackList, which returns the live list, not a copy.
 */
package com.qq.e.comm.plugin.dns;

import android.os.SystemClock;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import yaq.gdtadv;

public class UrlListCache {
    private static final String TAG = ConfigManager.class.getSimpleName();
    private static volatile UrlListCache instance = null;
    private final List<String> urlList = new ArrayList<>();
    private final List<String> fallbackList = new ArrayList<>();
    private final AtomicBoolean fetching = new AtomicBoolean(false);
    private final AtomicInteger hostFailCount = new AtomicInteger(0);
    private final AtomicInteger listFailCount = new AtomicInteger(0);
    private final Runnable refreshTask = new Runnable() {
        public void run() {
            UrlListCache.runRefresh(UrlListCache.this);
        }
    };
    private int retryCount;
    /**
     * Negative means not yet loaded; isRefreshDue reads the setting on first use and caches it in
     * milliseconds.
     */
    private int intervalMs = -1;
    private String sourceUrl;
    private int attemptCount = 0;
    private int errorCount = 0;
    /**
     * Measured on SystemClock.elapsedRealtime, so wall-clock changes do not affect the throttle.
     */
    private volatile long lastRefreshTime;

    private UrlListCache() {

    }

    public static UrlListCache getInstance() {
        if (instance == null) {
            synchronized (UrlListCache.class) {
                if (instance == null) {
                    instance = new UrlListCache();
                }
            }
        }
        return instance;
    }

    public static void runRefresh(UrlListCache cache) {
        cache.requestRefresh();
    }

    public static List getFallbackList(UrlListCache cache) {
        return cache.fallbackList;
    }

    private boolean isRefreshDue() {
        if (intervalMs < 0) {
            // The default of 10 seconds becomes 10,000 ms; later changes to the setting are not
            // picked up once cached.
            intervalMs = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{31337, 1, 13, 27, 10, 13, 29}), 10) * 1000;
        }
        return SystemClock.elapsedRealtime() - lastRefreshTime > intervalMs;
    }

    // Implemented in the native layer.
    private void requestRefresh() {
        gdtadv.getVresult(280, 0, this);
    }

    /**
     * Type 0 counts against urlList and reports event 5; type 1 counts against fallbackList and
     * reports event 6; other types and offline errors are ignored without counting. With three
     * URLs the threshold is 2: the first error returns early, the second resets the count and
     * reports. With a list of zero or one entries every error reports.
     */
    private void onRequestError(int type, int code, Exception error) {
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{46178, 16, 7, 19, 23, 7, 17, 22, 66, 7, 16, 16, 13, 16, 66}) + (error == null ? decrypt_string.decrypt(new int[]{23981}) : error));
        if (!ConfigManager.getInstance().isNetworkConnected()) {
            return;
        }
        int event;
        if (type == 0) {
            if (hostFailCount.incrementAndGet() < urlList.size() - 1) {
                return;
            }
            hostFailCount.set(0);
            event = 5;
        } else {
            if (type != 1) {
                return;
            }
            if (listFailCount.incrementAndGet() < fallbackList.size() - 1) {
                return;
            }
            listFailCount.set(0);
            event = 6;
        }
        ReportHelper.reportUrl(code, event, null);
    }

    // Implemented in the native layer.
    public void fetchUrls(String url, boolean flag) {
        gdtadv.getVresult(281, 0, this, url, flag);
    }
}
