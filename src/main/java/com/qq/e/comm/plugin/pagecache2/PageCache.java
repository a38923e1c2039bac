/*
 * Serves pages for one container by racing a network load against a timed fallback to locally
 * cached responses, and refills that cache in the background. load enters loadAndCache, which
 * records a task state in pendingTasks, may post a timer that reads the cache through
 * requestPages, and starts the network load; whichever path reaches notifyResult first removes the
 * task entry, so a later arrival finds none and only reports a step. Refills go through
 * requestLoad, which defers while a preload runs, otherwise asks edge analytics (tryEdgeLoad) or
 * falls back to fetchFromNetwork, and both end in loadRecursive. The fetching, preloading and
 * pendingLoad flags keep pulls and preloads from overlapping, and the static accessors expose
 * private state to other classes.
 */
package com.qq.e.comm.plugin.pagecache2;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.adinfo.pagecache2.cache.CacheEntry;
import com.qq.e.comm.plugin.adinfo.pagecache2.cache.PageCacheManager;
import com.qq.e.comm.plugin.config4.AdItem;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.edgeanalytics.AnalyticsRequest;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsHelper;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsManager;
import com.qq.e.comm.plugin.edgeanalytics.EdgeSettings;
import com.qq.e.comm.plugin.edgeanalytics.EventCallback;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.plugin.report.ReportContext;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.IdGenerator;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.ads.comm.plugin.util.TrackingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * T is the parsed ad type produced by PageCallback.parse; the constructor is private, so instances
 * come only from getInstance.
 */
public class PageCache<T extends AdInfo3> {
    public static final String TAG = "c";

    /**
     * Keyed by containerId, so every caller using the same id shares one instance together with
     * its cache, flags and task states.
     */
    private static final ConcurrentHashMap<String, PageCache> CACHES;

    static {
        CACHES = new ConcurrentHashMap<String, PageCache>();
    }

    /**
     * Set while a loadRecursive pull is in flight; a loadRecursive call made while it is set does
     * nothing and is not queued.
     */
    private final AtomicBoolean fetching = new AtomicBoolean();
    /**
     * Set while cacheManager.preload runs; during that time requestLoad only records pendingLoad
     * instead of pulling.
     */
    private final AtomicBoolean preloading = new AtomicBoolean();
    /**
     * A deferred requestLoad that the preload completion callback replays once, however many
     * requests arrived meanwhile.
     */
    private final AtomicBoolean pendingLoad = new AtomicBoolean();
    private final PageCacheManager cacheManager;
    private final PageLoader loader;
    private final AdItem2 placement;

    /**
     * Starts true from the constructor; gates the cache fallback timer, the background refill
     * after a network success, and requestLoad.
     */
    private boolean enabled;
    /**
     * Passed to cacheManager.preload and offered to the cache when the preload ends; it is cleared
     * only if the cache accepts it.
     */
    private JSONObject cachedResponse;
    /**
     * Ad count asked for by refill pulls; setPreloadCount prefers the EdgeSettings value when that
     * is positive.
     */
    private int preloadCount;
    /**
     * Delay handed to ThreadUtil.postDelayed for the cache fallback; it stays -1 until
     * setCacheCount, and while it is not positive no fallback timer is posted.
     */
    private int cacheCount = -1;
    private CacheListener cacheListener;
    /**
     * taskId to LoadState; notifyResult removes the entry, and findTask reads a missing entry as
     * state 0.
     */
    private final ConcurrentHashMap<Integer, LoadState> pendingTasks = new ConcurrentHashMap<Integer, LoadState>();
    /**
     * Holds the listener handed to the edge request; it is replaced on each tryEdgeLoad.
     */
    private EventCallback edgeCallback = null;
    /**
     * Once the edge result sets this, tryEdgeLoad returns false at once and requestLoad goes
     * straight to fetchFromNetwork.
     */
    private boolean edgeHandled = false;
    /**
     * The pullCount object of the last replacing sequence; compared by reference, so only the
     * first successful pull of a new sequence passes true to putAll.
     */
    private AtomicInteger replacedPulls = null;

    /**
     * Each instance builds its own manager and loader bound to containerId.
     */
    private PageCache(String containerId, ReportInfo reportInfo, AdItem2 placement) {
        this.cacheManager = new PageCacheManager(containerId, reportInfo, placement);
        this.loader = new PageLoader(containerId);
        this.placement = placement;
        setEnabled(true);
    }

    /**
     * Returns the parsed info, or null for a null response or when parse yields null; it is
     * attached as a sub-ad at index only when it has a page or non-empty page data.
     */
    private T parseAndAttach(T paramsInfo, PageCallback<T> callback, JSONObject response, int index) {
        if (response == null) {
            return null;
        }
        T adInfo = callback.parse(response);
        if (adInfo != null && (adInfo.hasPage() || !TextUtils.isEmpty(adInfo.getPageData()))) {
            paramsInfo.setSubAd(index, adInfo);
        }
        return adInfo;
    }

    /**
     * A missing entry yields a new LoadState(0) that is not stored; since isIdle counts 0, a task
     * already finished by notifyResult looks idle to callers.
     */
    private PageCache<T>.LoadState findTask(Integer taskId) {
        LoadState state = pendingTasks.get(taskId);
        if (state == null) {
            return new LoadState(0);
        } else {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{5638, 97, 99, 114, 85, 114, 103, 114, 115, 117, 38, 35, 98}), new Object[]{state.state});
            return state;
        }
    }

    /**
     * putIfAbsent followed by get means concurrent first callers all end up with the same
     * instance; a losing caller's new object is dropped, and the reportInfo and placement of later
     * callers are ignored.
     */
    public static <T extends AdInfo3> PageCache<T> getInstance(String containerId, ReportInfo reportInfo, AdItem2 placement) {
        PageCache<T> cache = CACHES.get(containerId);
        if (cache == null) {
            CACHES.putIfAbsent(containerId, new PageCache<T>(containerId, reportInfo, placement));
            cache = CACHES.get(containerId);
        }

        return cache;
    }

    /**
     * Picks a config key by ad item type, checking the primary type first; a null context, a null
     * item or none of the three types gives the default key.
     */
    private String getPlacementKey(ReportContext context) {
        if (context != null) {
            AdItem2 adItem = context.getAdItem();
            if (adItem != null) {
                if (adItem.isPrimaryType()) {
                    return decrypt_string.decrypt(new int[]{21398, 226, 230, 228, 225, 255, 245, 201, 228, 224});
                } else if (adItem.isSecondaryType()) {
                    return decrypt_string.decrypt(new int[]{16120, 140, 136, 138, 143, 145, 155, 167, 145, 158, 139});
                } else if (adItem.isTertiaryType()) {
                    return decrypt_string.decrypt(new int[]{10681, 205, 201, 203, 206, 208, 218, 230, 208, 209, 202});
                }
            }
        }

        return decrypt_string.decrypt(new int[]{60629});
    }

    /**
     * Reports event 9200016; callers pass cacheStatus 0 when every announced sub-ad fits in the
     * available responses and 1 when the list was cut short.
     */
    private void reportCacheEvent(int event, AdInfo3 adInfo, int cacheStatus) {
        EventReporter.report(9200016, ReportInfo.fromAd(adInfo), event, cacheStatus, null);
    }

    /**
     * Timed load for one caller: the callback gets either the network result or, if the timer
     * fires first or the network fails, a cached result, driven by the task state that each path
     * reads and changes.
     */
    private void loadAndCache(final AdItem loadAdInfo, final ReportContext context, final LoadParams loadParams,
                              final PageCallback<T> callback, final ReportInfo reportInfo) {
        Logger2.debug(TAG, decrypt_string.decrypt(new int[]{29425, 125557, 73809, 130444, 73838, 127500, 77297, 74626, 203, 209, 212, 130, 221, 209}), this.enabled);

        int cacheSize = cacheCount;
        Logger2.debug(TAG, decrypt_string.decrypt(new int[]{34322, 120727, 71418, 68503, 123876, 123876, 70630, 40, 50, 55, 97, 62, 50}), cacheSize);

        boolean isCacheReady = isCacheReady();
        Logger2.debug(TAG, decrypt_string.decrypt(new int[]{28203, 67588, 80397, 67874, 69944, 79219, 11, 14, 88}), isCacheReady);

        final int taskId = IdGenerator.nextId();
        // Recorded before the timer and the load start, because both read the state through
        // findTask; without it the first callback would see state 0 and treat the task as already
        // served.
        setTaskState(taskId, 1);

        // Captures readiness at the start, so later reporting and the refill decision reflect the
        // cache as it was before this load.
        final boolean cachable = isCacheReady;
        Runnable timeoutRunnable = null;
        // The timer is posted only when enabled and cacheSize is positive, and the cache is ready
        // or checkPlacementChanged allows it; with cacheCount still -1 the result depends on the
        // network alone.
        if (enabled && cacheSize > 0 && (cachable || checkPlacementChanged(context))) {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{62594, 106669, 108074, 107783, 91242, 96519, 102772, 105538, 104905, 68494,
                    237, 224, 232, 231, 225, 246, 203, 230, 162, 191, 162, 167, 241}), taskId);

            // Falls back to the cache when the network load takes longer than cacheSize.
            timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{34303, 68633, 120366, 119930, 70935, 67706, 122889, 211, 126271, 123418,
                            123603, 119503, 129772, 122535, 97011, 144, 157, 149, 154, 156, 139, 182, 155, 223, 194, 223, 218, 140, 223, 211}),
                            taskId);
                    // Readiness is checked again when the timer fires, since the cache may have
                    // emptied after the load began.
                    if (canLoadFromCache(PageCache.this)) {
                        Logger2.debug(TAG, decrypt_string.decrypt(new int[]{57963, 93069, 111034, 111598, 94851, 94190, 100253, 71, 99655, 111963, 99682, 105848, 112947, 73063, 114027, 113568, 92560, 111037, 105848,
                                112947, 73063, 4, 9, 1, 14, 8, 31, 34, 15, 75, 86, 75, 78, 24, 75, 71}), taskId);
                        // reportEvent true and reason 1 mark a timer fallback; the 5004 error is
                        // what the caller gets if the cache then misses and onMiss delivers.
                        requestPages(loadAdInfo, callback, reportInfo, true, 1,
                                new AdError(
                                        decrypt_string.decrypt(new int[]{15956, 26, 59, 116, 21, 48, 116, 17, 38, 38, 59, 38}),
                                        5004), taskId);
                    }
                }
            };

            ThreadUtil.postDelayed(timeoutRunnable, cacheSize);
        }

        Logger2.debug(TAG, decrypt_string.decrypt(new int[]{54500, 100149, 88467, 102266, 110866, 109493, 109112, 89875, 112806}));
        // Final copy so both anonymous callbacks can cancel the same timer.
        final Runnable finalTimeoutRunnable = timeoutRunnable;
        loader.load(loadAdInfo, context, loadParams, new PageLoader.Callback() {
            @Override
            public void onSuccess(CharDecoderState loadResult) {
                Logger2.debug(TAG, decrypt_string.decrypt(new int[]{7482, 85, 84, 123, 94, 118, 85, 91, 94, 95, 94, 22, 26, 83620, 96460, 104141, 94584, 98090, 85925}));

                // The first item is the main response; any further items are sub-ad pages attached
                // by index.
                List<JSONObject> dataList = loadResult.getItems();

                JSONObject response = null;
                if (!dataList.isEmpty()) {
                    response = dataList.get(0);
                }

                // Cancelling stops a timer that has not run; if it already ran, the task state
                // shows the cache request.
                if (finalTimeoutRunnable != null) {
                    ThreadUtil.cancel(finalTimeoutRunnable);
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{33801, 102, 103, 72, 109, 69, 102, 104, 109, 108, 109, 37, 41, 119893
                            , 126827, 120204, 70881, 67980, 123391, 126153, 125250, 41}));
                }

                PageCache<T>.LoadState state = findTask(taskId);
                // Idle means the cache already answered (4) or notifyResult already removed the
                // entry (0); the network response is then kept in the cache rather than delivered.
                if (state.isIdle()) {
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{62937, 182, 183, 152, 189, 149, 182, 184, 189, 188, 189, 245, 249, 182, 187, 179, 188, 186,
                            173, 144, 189, 228, 249, 252, 170, 249, 245, 249, 108587, 97343, 108040, 107612, 91441, 96348, 102447}), taskId);
                    if (response == null) {
                        Logger2.debug(TAG, decrypt_string.decrypt(new int[]{24521, 166, 167, 136, 173, 133, 166, 168, 173, 172, 173, 229, 233, 66647, 80447, 119870, 78731, 76109, 67863, 68812
                                , 70131, 233, 167, 188, 165, 165}));
                        AdInfoCache.reportCacheStep(loadAdInfo, placement, 3);
                    } else {
                        cacheManager.put(response);
                        AdInfoCache.reportCacheStep(loadAdInfo, placement, 4);
                    }
                } else if (response == null) {
                    this.onError(new AdError(decrypt_string.decrypt(new int[]{25425, 59, 34, 62, 63, 113, 52, 35, 35, 62, 35}), 5000));
                } else {
                    // State 5 makes a cache hit still in progress see a non-done task and return
                    // without delivering.
                    setTaskState(taskId, 5);
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{44938, 229, 228, 203, 238, 198, 229, 235, 238, 239, 238, 166, 170, 73822, 129364, 128020, 117372, 74877, 115656,
                            130490, 121102, 117498, 117988}));
                    T adInfo = callback.parse(response);
                    // offset = min(subAdCount, items - 1); for example 3 announced sub-ads and 3
                    // items give offset 2, status 1, and items 1 and 2 attached at indexes 0 and
                    // 1.
                    int preCacheCount = adInfo.getSubAdCount();
                    int size = dataList.size();
                    if (preCacheCount > 0) {
                        int offset = Math.min(preCacheCount, size - 1);
                        reportCacheEvent(1, adInfo, preCacheCount == offset ? 0 : 1);
                        for (int index = 0; index < offset; ++index) {
                            PageCache.parseInto(PageCache.this, adInfo, callback, dataList.get(index + 1), index);
                        }
                    }

                    notifyResult(callback, adInfo, null, taskId, loadAdInfo);
                    XteaState.reportLoad(reportInfo, enabled, cacheSize, cachable, cacheManager.size());

                    // After a network success that did not start from a ready cache, a nonzero
                    // config value for the posId starts a background refill.
                    if (enabled && !cachable) {
                        String posId = loadAdInfo.getPosId();
                        AdSettings2 adSettings2 = adInfo.getSettings();
                        int cacheDown = LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{13714, 251, 226, 224, 243, 243, 224, 225}), posId, 0, adSettings2);
                        if (cacheDown != 0) {
                            requestLoad(loadAdInfo, context, loadParams, reportInfo);
                        }
                    }
                }
            }

            @Override
            public void onError(AdError loadResult) {
                // Error branches by state: cache already served, cache request running, still only
                // the network with a usable cache, or nothing left to try.
                Logger2.debug(TAG, decrypt_string.decrypt(new int[]{16940, 67, 66, 98, 67, 109, 72, 113952, 72114, 75738, 117211, 77422, 72477, 118537}));
                if (finalTimeoutRunnable != null) {
                    ThreadUtil.cancel(finalTimeoutRunnable);
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{32024, 119, 118, 86, 119, 89, 124, 98836, 77124, 71290, 76957, 126448, 127133, 71918, 71128, 69715}));
                }

                PageCache<T>.LoadState state = findTask(taskId);
                // The caller already has a cached result, so only the step is reported.
                if (state.isIdle()) {
                    AdInfoCache.reportCacheStep(loadAdInfo, placement, 5);
                } else if (state.isDone()) {
                    setTaskState(taskId, 7);
                    AdInfoCache.reportCacheStep(loadAdInfo, placement, 6);
                } else if (state.isLoading() && PageCache.canLoadFromCache(PageCache.this)) {
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{60429, 98, 111, 103, 104, 110, 121, 68, 105, 48, 45, 40, 126, 45, 33, 98, 99, 67, 98, 76, 105,
                            70401, 101159, 91627, 114652, 114056, 97509, 90504, 100859, 33, 110608, 92120, 114349, 90992, 103198, 112469}), taskId);
                    requestPages(loadAdInfo, callback, reportInfo, false, 3, loadResult, taskId);
                } else {
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{19162, 181, 180, 148, 181, 155, 190, 112086, 69956, 77612, 114989, 75416, 70635, 116735,
                            66766, 77302, 73194, 77626, 79305, 70018, 112086, 75841, 72480, 70635, 116735, 72708, 116441}));

                    // Nothing else can answer, so state 6 is set and the network error is
                    // delivered.
                    setTaskState(taskId, 6);
                    notifyResult(callback, null, loadResult, taskId, loadAdInfo);
                }
            }
        }, reportInfo);
    }

    /**
     * Chains pulls: each successful pull decrements pullCount and starts the next while it stays
     * positive, and a failure ends the chain; for example pullCount 3 gives three pulls if all
     * succeed.
     */
    private void loadRecursive(final AdItem loadAdInfo, final ReportContext context, final LoadParams loadParams,
                               final ReportInfo reportInfo, final AtomicInteger pullCount, final boolean replaceCache) {
        final int hashCode = loadAdInfo.hashCode();
        Logger2.debug(TAG, decrypt_string.decrypt(new int[]{31530, 90, 88, 79, 102, 69, 75, 78, 6, 10, 66, 75, 89, 66, 10, 23, 10, 15, 89, 6, 10,
                75575, 127231, 74794, 74465, 123822, 76170, 128087, 75093, 77664, 15, 78}), hashCode, pullCount.get());
        if (fetching.get()) {
            Logger2.debug(TAG,
                    decrypt_string.decrypt(new int[]{35690, 26, 24, 15, 38, 5, 11, 14, 95334, 2, 11, 25, 2, 74, 87, 74, 79, 25, 70, 74,
                            119865, 121127, 122889, 121922, 66737, 66342, 70638, 121290, 66583, 116039, 95334, 126602, 72810, 72359, 119399,
                            70638, 121290, 66583}), hashCode);
        } else {
            fetching.set(true);
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{34075, 107, 105, 126, 87, 116, 122, 127, 55, 59, 115, 122, 104, 115, 59, 38, 59, 62
                    , 104, 55, 59, 69285, 129653, 128941, 124186, 117537, 73119, 120763, 68198, 117558}), hashCode);
            // Load mode 1 is set for every refill pull, and a non-positive ad count is replaced by
            // preloadCount.
            loadAdInfo.setLoadMode(1);
            if (loadAdInfo.getAdCount() <= 0) {
                loadAdInfo.setAdCount(preloadCount);
            }

            Logger2.debug(TAG,
                    decrypt_string.decrypt(new int[]{19233, 81, 83, 68, 109, 78, 64, 69, 13, 1, 73, 64, 82, 73, 1, 28, 1, 4, 82, 13, 1,
                            70689, 70378, 119717, 72065, 115804, 13, 1, 76862, 76858, 119717, 72065, 115804, 76864, 77393, 4, 82}), hashCode,
                    loadAdInfo.getAdCount());
            XteaState.reportPull(reportInfo);
            loader.load(loadAdInfo, context, loadParams, new PageLoader.Callback() {
                @Override
                public void onSuccess(CharDecoderState loadResult) {
                    // Holds the number of returned items, not a flag.
                    int cachable = loadResult.getItems().size();
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{59397, 117, 119, 96, 73, 106, 100, 97, 41, 37, 109, 100, 118, 109, 37, 56, 37, 32, 118, 41,
                            37, 104214, 111453, 99429, 99838, 113317, 37, 32, 118, 37, 102244, 101749, 101227}), hashCode, cachable);
                    if (cachable > 0) {
                        // Only the first successful pull of a replacing sequence passes true,
                        // because replacedPulls is then set to this counter object.
                        if (replaceCache) {
                            cacheManager.putAll(loadResult, replacedPulls != pullCount);
                            replacedPulls = pullCount;
                        } else {
                            cacheManager.putAll(loadResult);
                        }
                    }

                    // Cleared before the next recursive call, which would otherwise hit the
                    // fetching guard and stop the chain.
                    fetching.set(false);
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{61920, 144, 146, 133, 172, 143, 129, 132, 204, 192, 136, 129,
                            147, 136, 192, 221, 192, 197, 147, 204, 192, 96862, 102030, 99158, 102881, 114650, 92516, 107328, 97949,
                            102195, 104127}), hashCode);
                    if (cachable > 0 && cacheListener != null) {
                        cacheListener.onCached(loadResult.getItems());
                    }

                    // Event 1407021 uses 1 with the item count for success and 2 with the error
                    // code for failure.
                    EventReporter.report(1407021, reportInfo, 1, cachable, null);

                    if (pullCount.decrementAndGet() > 0) {
                        loadRecursive(loadAdInfo, context, loadParams, reportInfo, pullCount, replaceCache);
                    }

                }

                @Override
                public void onError(AdError error) {
                    if (replaceCache) {
                        // On failure with replaceCache the cache is cleared unless an earlier pull of
                        // this sequence replaced it, so it is not left with outdated entries.
                        cacheManager.putAll(new CharDecoderState(new CopyOnWriteArrayList<JSONObject>()), replacedPulls != pullCount);
                    }

                    fetching.set(false);
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{13931, 27, 25, 14, 39, 4, 10, 15, 71, 75, 3, 10, 24, 3, 75, 86, 75, 78, 24,
                            71, 75, 114133, 84229, 83165, 87658, 96337, 110319, 91339, 112918, 84152, 86324}), hashCode);
                    // A null error is reported as code 0.
                    int ecode = 0;
                    if (error != null) {
                        ecode = error.getErrorCode();
                    }

                    Logger2.debug(TAG,
                            decrypt_string.decrypt(new int[]{5275, 235, 233, 254, 215, 244, 250, 255, 183, 187, 243, 250, 232, 243, 187,
                                    166, 187, 190, 232, 183, 187, 101407, 83515, 105446, 106348, 96473, 85418, 104894, 190, 255}), hashCode,
                            ecode);
                    EventReporter.report(1407021, reportInfo, 2, ecode, null);
                }
            }, reportInfo);
        }
    }

    /**
     * Removing the entry is the single delivery gate: an absent entry reports step 1 and calls
     * nothing; otherwise the result is posted through ThreadUtil.post, and data null decides
     * between onError and onSuccess.
     */
    private void notifyResult(final PageCallback<T> callback, final T data, final AdError error,
                              Integer taskId, final AdItem adItem) {
        LoadState state = pendingTasks.remove(taskId);
        if (state == null) {
            AdInfoCache.reportCacheStep(adItem, placement, 1);
        } else {
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    if (callback == null) {
                        Logger2.error(TAG,
                                decrypt_string.decrypt(new int[]{39034, 29, 31, 14, 59, 30, 90, 25, 27, 22, 22, 24, 27, 25, 17,
                                        90, 19, 9, 90, 20, 15, 22, 22}));
                        AdInfoCache.reportCacheStep(adItem, placement, 2);
                    } else {
                        if (data == null) {
                            callback.onError(error);
                            AdInfoCache.reportFailure(adItem, placement);
                        } else {
                            callback.onSuccess(data);
                            AdInfoCache.reportSuccess(adItem, placement);
                        }

                    }
                }
            });
        }
    }

    /**
     * Stores a new LoadState object each time, so a LoadState read earlier keeps its old value.
     */
    private void setTaskState(Integer taskId, int state) {
        Logger2.debug(TAG, decrypt_string.decrypt(new int[]{30864, 227, 245, 228, 195, 228, 241, 228, 229, 227, 176, 181, 244}), state);
        pendingTasks.put(taskId, new LoadState(state));
    }

    /**
     * Ready means enabled, a manager present, and hasCache(true) reporting stored data.
     */
    private boolean isCacheReady() {
        return enabled && cacheManager != null && cacheManager.hasCache(true);
    }

    /**
     * Returns true when the request was handed to EdgeAnalyticsManager, and the pulls then start
     * from its callback; false when edgeHandled is already set, the manager is inactive or the key
     * is unavailable.
     */
    private boolean tryEdgeLoad(final AdItem loadAdInfo, final ReportContext context, final LoadParams loadParams, final ReportInfo reportInfo) {
        if (edgeHandled) {
            return false;
        }
        String placementId = context.getPlacementId();
        String key = EdgeAnalyticsHelper.getTaskKey(
                placement, placementId);
        if (!cacheManager.isActive() || EdgeAnalyticsHelper.isUnavailable(key)) {
            return false;
        }
        int crpp = cacheManager.getPageSize();
        // The cached items are copied into a new list so the request keeps the contents as they
        // were at this point.
        ArrayList edgeData = new ArrayList<>(cacheManager.getCachedItems());
        AnalyticsRequest request = EdgeAnalyticsHelper.createRequest(
                key, placement, placementId, edgeData, crpp);
        edgeCallback = new EventCallback() {
            @Override
            public void onResult(boolean success, JSONObject ext) {
                // The ext flag is stored in edgeHandled; when it is set, or the request failed,
                // the plain network refill runs instead.
                edgeHandled = ext.optInt(decrypt_string.decrypt(new int[]{47753, 237, 224, 250, 232, 235, 229, 236}), 0) == 1;
                if (!success || edgeHandled) {
                    fetchFromNetwork(loadAdInfo, context, loadParams, reportInfo);
                    return;
                }
                int edgePull = ext.optInt(decrypt_string.decrypt(new int[]{21665, 205, 213, 200, 204, 196, 210}), -1);
                int crpp;

                crpp = ext.optInt(decrypt_string.decrypt(new int[]{43586, 46, 33, 44, 54}), -1);
                // The pull count and page size must both be positive, for example 2 and 5 give two
                // replacing pulls of five ads; otherwise the network refill runs.
                if (edgePull <= 0 || crpp <= 0) {
                    fetchFromNetwork(loadAdInfo, context, loadParams, reportInfo);
                    return;
                }
                loadAdInfo.setAdCount(crpp);
                EventReporter.report(1407023, reportInfo, edgePull, crpp, null);
                loadRecursive(loadAdInfo, context, loadParams, reportInfo, new AtomicInteger(edgePull), true);
            }

            @Override
            public void onError(int code) {
                fetchFromNetwork(loadAdInfo, context, loadParams, reportInfo);
            }
        };
        request.withListener(edgeCallback);
        EdgeAnalyticsManager.getInstance().track(request);
        return true;
    }

    /**
     * Returns true only when the manager is inactive and the config value for the ad item name and
     * placement id is nonzero; loadAndCache uses it to post the timer even without a ready cache.
     */
    private boolean checkPlacementChanged(ReportContext context) {
        boolean cacheReady = cacheManager.isActive();

        Logger2.debug(TAG, decrypt_string.decrypt(new int[]{13861, 86281, 90389, 84278, 93565, 91192, 94190, 91443, 83091, 87588, 31, 5, 0, 86, 9, 5}), cacheReady);
        boolean cacheDown = false;

        if (!cacheReady) {
            String posId = context.getAdItem().getName();
            String placementId = context.getPlacementId();
            int netDown = LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{13498, 211, 219, 200, 219, 217, 211}), posId, placementId, 0);
            if (netDown != 0) {
                cacheDown = true;
            }
        }

        Logger2.debug(TAG,
                decrypt_string.decrypt(new int[]{19923, 187, 186, 167, 159, 188, 176, 178, 191, 144, 178, 176, 187, 182, 134, 189, 186,
                        189, 186, 167, 186, 178, 191, 186, 169, 182, 183, 255, 243, 70355, 72864, 81765, 77266, 111305, 243, 246,
                        160, 255, 243}), cacheDown);
        return cacheDown;
    }

    /**
     * Static bridge so callers holding a raw PageCache can reach parseAndAttach.
     */
    public static AdInfo3 parseInto(PageCache pc, AdInfo3 adInfo, PageCallback callback, JSONObject response, int index) {
        return pc.parseAndAttach(adInfo, callback, response, index);
    }

    public static AdItem2 getPlacement(PageCache pc) {
        return pc.placement;
    }

    /**
     * Starts one non-replacing pull of preloadCount ads only if a refill is needed: with both
     * config values zero, only when the cache is empty; otherwise when hasCache(false) reports
     * nothing.
     */
    private void fetchFromNetwork(final AdItem loadAdInfo, ReportContext context, final LoadParams loadParams,
                                  final ReportInfo reportInfo) {
        String posId = context.getAdItem().getName();
        String containerId = loadAdInfo.getPosId();
        int netDown = LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{34767, 187, 191, 189, 184, 166, 172}), posId, containerId, 0);
        boolean needUpdate = false;
        if (netDown == 0 && LocalConfigStore.getInt(getPlacementKey(context), loadAdInfo.getPosId(), 0, null) == 0) {
            needUpdate = cacheManager.size() <= 0;
        } else {
            needUpdate = !cacheManager.hasCache(false);
        }

        if (needUpdate) {
            loadAdInfo.setAdCount(preloadCount);
            loadRecursive(loadAdInfo, context, loadParams, reportInfo, new AtomicInteger(1), false);
        } else {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{56749, 221, 223, 200, 193, 194, 204, 201, 228, 203, 227, 200, 200, 201, 200, 201,
                    129, 141, 103328, 84653, 87084, 83241, 102157, 86736}));
        }
    }

    public static int getPreloadCount(PageCache pc) {
        return pc.preloadCount;
    }

    /**
     * Returns the stored state, or a new state 0 when none exists.
     */
    public static PageCache.LoadState getTask(PageCache pc, Integer taskId) {
        return pc.findTask(taskId);
    }

    public static AtomicBoolean getFetchingFlag(PageCache pc) {
        return pc.fetching;
    }

    public static boolean canLoadFromCache(PageCache pc) {
        return pc.isCacheReady();
    }

    public static CacheListener getCacheListener(PageCache pc) {
        return pc.cacheListener;
    }

    public static void reportCacheEvent(PageCache pc, int event, AdInfo3 adInfo, int cacheStatus) {
        pc.reportCacheEvent(event, adInfo, cacheStatus);
    }

    /**
     * Despite the name, this runs fetchFromNetwork, the refill decision, not the timed load.
     */
    public static void loadAndCache(PageCache pc, AdItem loadAdInfo, ReportContext context, LoadParams loadParams, ReportInfo reportInfo) {
        pc.fetchFromNetwork(loadAdInfo, context, loadParams, reportInfo);
    }

    public static boolean isEnabled(PageCache pc) {
        return pc.enabled;
    }

    public static AtomicBoolean getPreloadingFlag(PageCache pc) {
        return pc.preloading;
    }

    public static AtomicBoolean getPendingLoadFlag(PageCache pc) {
        return pc.pendingLoad;
    }

    /**
     * Static bridge to the private chained pull; pullCount is shared across the chain and
     * decremented by each success.
     */
    public static void loadRecursive(PageCache pc, AdItem loadAdInfo, ReportContext
            context, LoadParams loadParams, ReportInfo reportInfo, AtomicInteger pullCount, boolean replaceCache) {
        pc.loadRecursive(loadAdInfo, context, loadParams, reportInfo, pullCount, replaceCache);
    }

    public static boolean isEdgeHandled(PageCache pc) {
        return pc.edgeHandled;
    }

    /**
     * Progress of one load task: 1 network request running, 2 cache request running, 3 cache miss,
     * 4 cache hit, 5 network success, 6 network failure, 7 network failure during a cache request,
     * 0 no recorded state.
     */
    public class LoadState {
        private int state;

        private LoadState(int state) {
            this.state = state;
        }

        private boolean isLoading() {
            return state == 1;
        }

        private boolean isFailed() {
            return state == 7;
        }

        private boolean isDone() {
            return state == 2 || state == 7;
        }

        private boolean isIdle() {
            return state == 4 || state == 0;
        }
    }

    /**
     * Answers one task from the cache with state 2; onHit delivers only while the task is still 2
     * or 7, and onMiss delivers errReason only when reportEvent is false or the network already
     * failed (state 7).
     */
    public void requestPages(final AdItem loadAdInfo, final PageCallback<T> callback, final ReportInfo reportInfo,
                             final boolean reportEvent, final int pullReason, final AdError errReason, final int taskId) {
        setTaskState(taskId, 2);
        final ReportParams params = new ReportParams();
        params.put(decrypt_string.decrypt(new int[]{41494, 114, 99}), cacheCount);
        XteaState.reportCacheRequest(reportInfo, preloadCount, params);
        cacheManager.fetch(loadAdInfo, new PageCacheManager.FetchCallback() {
            @Override
            public void onHit(CacheEntry result) {
                // Any other state means another path delivered or the network succeeded, so the
                // hit is only reported as step 7.
                if (!findTask(taskId).isDone()) {
                    AdInfoCache.reportCacheStep(loadAdInfo, placement, 7);
                    return;
                }
                // State 4 makes a later network success store its response in the cache instead of
                // delivering it.
                setTaskState(taskId, 4);
                result.setUsedTime(System.currentTimeMillis());
                Logger2.debug(TAG, decrypt_string.decrypt(new int[]{22457, 214, 215, 248, 221, 245, 214, 216, 221, 220, 221, 149, 153, 120941, 65895, 77973, 65673, 75946, 68833, 78537, 79063}));
                T adInfo = callback.parse(result.getData());
                adInfo.setFromCache(true);
                Integer centerAbleCount = adInfo.getCacheMode();
                params.put(decrypt_string.decrypt(new int[]{38350, 170, 175, 186, 175}), centerAbleCount);
                Integer startUrlState = adInfo.hasStartUrl() ? 1 : 0;
                params.put(decrypt_string.decrypt(new int[]{53665, 197, 192, 213, 192, 147}), startUrlState);
                TrackingUtil.handleUrl(adInfo);
                int preloadCount = adInfo.getSubAdCount();
                if (preloadCount > 0) {
                    // offset = min(subAdCount, cache size - 1); for example 2 announced sub-ads
                    // with one cached entry give offset 0, no sub-ads and status 1.
                    int offset = Math.min(preloadCount, cacheManager.size() - 1);
                    reportCacheEvent(2, adInfo, preloadCount == offset ? 0 : 1);

                    for (int i = 0; i < offset; ++i) {
                        // Each index attaches data from cacheManager.get(loadAdInfo), one call per
                        // sub-ad.
                        PageCache.parseInto(
                                PageCache.this, adInfo, callback, cacheManager.get(loadAdInfo).getData(), i);
                    }
                }

                notifyResult(callback, adInfo, null, taskId, loadAdInfo);
                XteaState.reportCacheHit(reportInfo, getPreloadCount(PageCache.this), params);
                if (reportEvent) {
                    EventReporter.report(1407020, reportInfo, 0, params);
                }

                XteaState.reportPullReason(reportInfo, pullReason, params);

                // Elapsed whole minutes since the cached ad was loaded; for example 150000 ms
                // gives 2.
                LoadReport pullReport = (new LoadReport(2301004)).setElapsed((System.currentTimeMillis() - adInfo.getLoadTime()) / 1000L / 60L)
                        .setScene(3);
                pullReport.setReportInfo(reportInfo);
                EventReporter.report(pullReport);
            }

            @Override
            public void onMiss(CacheEntry response) {
                // A timer-started request while the network is still pending only marks the miss
                // (3) and leaves delivery to the network callbacks, whose later success or error
                // then delivers.
                if (reportEvent && !findTask(taskId).isFailed()) {
                    setTaskState(taskId, 3);
                    AdInfoCache.reportCacheStep(loadAdInfo, placement, 8);
                } else {
                    setTaskState(taskId, 3);
                    Logger2.debug(TAG, decrypt_string.decrypt(new int[]{24218, 245, 244, 212, 245, 219, 254, 182, 186, 80310, 68010, 78395, 80275, 74121
                            , 67010, 80874, 81396}));
                    XteaState.reportCacheMiss(reportInfo, getPreloadCount(PageCache.this), response, params);
                    if (reportEvent) {
                        EventReporter.report(1407019, reportInfo, 0, params);
                    }

                    notifyResult(callback, null, errReason, taskId, loadAdInfo);
                }

            }
        });
    }

    /**
     * A positive EdgeSettings value overrides the argument; the setter returns this for chaining.
     */
    public PageCache<T> setPreloadCount(int preloadCount) {
        int ps = EdgeSettings.getPreloadCount(placement);
        this.preloadCount = ps > 0 ? ps : preloadCount;
        return this;
    }

    public PageCache<T> setCacheListener(CacheListener cacheListener) {
        this.cacheListener = cacheListener;
        return this;
    }

    public PageCache<T> setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public static JSONObject getCachedResponse(PageCache pc) {
        return pc.cachedResponse;
    }

    public static JSONObject setCachedResponse(PageCache pc, JSONObject adInfo) {
        return pc.cachedResponse = adInfo;
    }

    public static boolean setEdgeHandled(PageCache pc, boolean adInfo) {
        return pc.edgeHandled = adInfo;
    }

    public static PageCacheManager getCacheManager(PageCache pc) {
        return pc.cacheManager;
    }

    public void load(final AdItem loadAdInfo, ReportContext context, final LoadParams loadParams, final ReportInfo reportInfo,
                     final PageCallback<T> callback) {
        AdInfoCache.reportStart(loadAdInfo, placement);
        loadAndCache(loadAdInfo, context, loadParams, callback, reportInfo);
    }

    /**
     * A positive EdgeSettings value overrides the argument; the log shows the argument, not the
     * stored value.
     */
    public PageCache<T> setCacheCount(int cacheCount) {
        int cs = EdgeSettings.getCacheCount(placement);
        this.cacheCount = cs > 0 ? cs : cacheCount;
        Logger2.debug(TAG, decrypt_string.decrypt(new int[]{26566, 178, 175, 171, 163, 169, 179, 178, 150, 163, 180, 175, 169, 162, 230, 176, 167,
                170, 179, 163, 230, 251, 230}) + cacheCount);
        return this;
    }

    /**
     * Clears stored responses only; flags, task states and counts are left as they are.
     */
    public void reset() {
        cacheManager.clear();
    }

    /**
     * Preloads only when adInfo is non-null and allows it; the completion callback forwards to the
     * caller, offers cachedResponse to the cache, then clears preloading and replays any deferred
     * requestLoad with the adItem and context it received.
     */
    public void preload(T adInfo, final AdItem loadAdInfo, final ReportContext context, final LoadParams loadParams,
                        final PageCacheManager.PreloadListener preloadListener, final ReportInfo reportInfo) {
        if (adInfo != null && adInfo.canPreload()) {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{28873, 187, 172, 164, 166, 191, 172, 102341, 74682, 77007, 67890, 124589, 233, 189,
                    187, 168, 170, 172, 128, 173, 233, 244, 233, 236, 186, 233, 67149, 71097, 70567}), adInfo.getPreloadData());
            preloading.set(true);
            cacheManager.preload(adInfo.getPreloadData(), cachedResponse, loadAdInfo, context,
                    new PageCacheManager.PreloadListener() {
                        @Override
                        public void onPreloaded(AdItem adItem, ReportContext context, int errorCode) {
                            Logger2.debug(TAG,
                                    decrypt_string.decrypt(new int[]{42948, 171, 170, 150, 161, 169, 171, 178, 161, 160, 232, 228, 115380,
                                            115882, 128484, 78240, 127946, 121047, 130204, 117668, 75804, 128429, 125085, 228, 225, 183,
                                            228, 114853, 115380, 115882}), errorCode);
                            if (preloadListener != null) {
                                preloadListener.onPreloaded(adItem, context, errorCode);
                            }

                            // An accepted response is announced to cacheListener as a one-item
                            // list and then dropped from this instance.
                            if (cacheManager.offer(cachedResponse)) {
                                List<JSONObject> datas = new ArrayList<JSONObject>();
                                datas.add(cachedResponse);
                                cacheListener.onCached(datas);
                                cachedResponse = null;
                            }

                            preloading.set(false);
                            if (pendingLoad.get()) {
                                Logger2.debug(TAG, decrypt_string.decrypt(new int[]{32453, 170, 171, 151, 160, 168, 170, 179, 160, 161, 233, 229,
                                        68981, 76269, 125381, 128836, 71173, 71968, 71914, 76515, 125381, 128836, 124481, 76901, 127416}));
                                // Cleared before replaying, so a request made during the replay is
                                // judged afresh.
                                pendingLoad.set(false);
                                requestLoad(adItem, context, loadParams, reportInfo);
                            }

                        }
                    });
        } else {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{22007, 133, 146, 154, 152, 129, 146, 219, 215, 77959, 79513, 72653, 77709, 79841
                    , 115369, 118131, 67415, 121482, 109307, 77847, 115447, 72505, 76516, 69295, 80279, 67543, 115603, 215}));
        }
    }

    /**
     * Order of checks: disabled does nothing, a running preload defers, and otherwise the edge
     * path is tried first, with fetchFromNetwork only when it declines.
     */
    public void requestLoad(AdItem loadAdInfo, ReportContext context, LoadParams loadParams, ReportInfo reportInfo) {
        if (!enabled) {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{2273, 145, 147, 132, 141, 142, 128, 133, 168, 135, 175, 132, 132, 133, 132,
                    133, 205, 193, 83692, 106465, 98656, 102501, 88641, 100252}));
        } else if (preloading.get()) {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{44447, 239, 237, 250, 243, 240, 254, 251, 214, 249, 209, 250, 250, 251, 250,
                    251, 179, 191, 127692, 131026, 116476, 129719, 131007, 80891, 123826, 86675, 120534, 131007, 80891, 129425, 130066, 131003,
                    116786, 117680, 129465, 80543, 74782, 79131, 130879, 74466}));
            pendingLoad.set(true);
        } else if (!tryEdgeLoad(loadAdInfo, context, loadParams, reportInfo)) {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{33322, 90, 88, 79, 70, 69, 75, 78, 104, 83, 111, 107, 6, 10, 69118, 120052, 76, 75,
                    70, 89, 79}));
            fetchFromNetwork(loadAdInfo, context, loadParams, reportInfo);
        }
    }

    /**
     * Receives responses newly stored in the cache by a pull or an accepted preload.
     */
    public interface CacheListener {
        void onCached(List<JSONObject> cachedResponses);
    }

    /**
     * parse runs inside the load and cache callbacks, while onSuccess and onError are posted
     * through ThreadUtil.post from notifyResult.
     */
    public interface PageCallback<T extends AdInfo3> {
        T parse(JSONObject response);

        void onSuccess(T data);

        void onError(AdError error);
    }
}
