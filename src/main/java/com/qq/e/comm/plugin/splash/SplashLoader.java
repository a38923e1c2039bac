/*
 * Loads a splash ad for one SplashAd request. init() binds the request and result callback.
 * requestAd() runs on a pool thread: it loads stored ads into adList, builds a PositionRequest
 * describing them, and sends it through ConfigLoader. parseResponse and selectAd pick a fresh ad
 * or reuse a matching stored one, and the result goes to adHolder. Every step checks
 * isAdUnavailable(), so once release() clears the callback or the holder stops waiting, late
 * results are dropped. On failure, notifyResult may fall back to takeAd(), and
 * retryFetch/scheduleFetch can start one delayed FetchTask that asks TimeStatsManager for ads.
 */
package com.qq.e.comm.plugin.splash;

import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdItem;
import com.qq.e.comm.plugin.adinfo.AdPositionConfig;
import com.qq.e.comm.plugin.config4.PositionRequest;
import com.qq.e.comm.plugin.config.setting.DeviceInfo;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.dynamic.TemplateManager;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsConfig;
import com.qq.e.comm.plugin.error.SdkException;
import com.qq.e.comm.plugin.report.ConfigLoader;
import com.qq.e.comm.plugin.report.EventReporter;
import com.qq.e.comm.plugin.splash.result.AdHolder;
import com.qq.e.comm.plugin.splash.result.AdLoadCallback;
import com.qq.e.comm.plugin.adcache.TimeStatsManager;
import com.qq.ads.comm.plugin.util.HttpRequestUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.NetworkUtil;
import com.qq.ads.comm.plugin.util.ThreadPools;
import com.qq.e.comm.util.GDTLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开屏广告加载器
 */
public class SplashLoader {
    /**
     * A null callback marks the loader as released or not yet initialised; isAdUnavailable()
     * relies on this.
     */
    private final AdHolder<AdItem> adHolder;
    // 开屏广告请求
    private SplashAd request;
    /**
     * Written from the executor task in requestAd and read by takeAd, retryFetch and
     * buildPositionRequest; volatile makes the new list visible across threads.
     */
    private volatile List<AdItem> adList;
    // 从已有广告列表中复用的广告
    private AdItem cachedAd;
    /**
     * At most one per loader, created lazily by scheduleFetch and detached by release().
     */
    private FetchTask fetchTask;

    public SplashLoader() {
        adHolder = new AdHolder<>();
        adList = null;
    }

    /**
     * The compareAndSet on started lets requestAds be issued at most once per task, even if the
     * scheduled run and a direct run in scheduleFetch overlap. A null request, as set by
     * release(), makes run a no-op.
     */
    public static class FetchTask implements Runnable {

        public final AtomicBoolean started = new AtomicBoolean(false);
        public SplashAd request;
        /**
         * The value set last before run wins; it is passed as the final argument to requestAds.
         */
        public int reason;

        public FetchTask(SplashAd request) {
            this.request = request;
        }

        @Override
        public void run() {

            final SplashAd r = request;

            if (r == null) {
                return;
            }
            if (!started.compareAndSet(false, true)) {
                return;
            }
            TimeStatsManager
                    .getInstance()
                    .requestAds(r.productType, r.adInfo, r.appId, r.posId, r.traceId, r.positionInfo,
                            r.adKey, r.loadAdParams, reason);
        }

    }

    /**
     * Nulling the task's request makes an already scheduled run return early. Nulling the callback
     * makes isAdUnavailable() true, so pending network callbacks stop.
     */
    public void release() {
        if (this.fetchTask != null) {
            this.fetchTask.request = null;
            this.fetchTask = null;
        }
        adHolder.callback = null;
        cachedAd = null;
        adList = null;
    }

    public void init(SplashAd request, AdLoadCallback<AdItem> callback) {
        this.request = request;
        adHolder.callback = callback;
    }


    /**
     * Order of sources: cachedAd first, which selectAd sets when a fresh ad came back too. Next,
     * up to size rotated picks from adList, returning the first video. An empty or null list falls
     * through to a load-state report and retryFetch(6). A non-empty list with no video returns
     * null without a retry.
     */
    public AdItem takeAd() {
        if (cachedAd != null) {
            SplashTrackerUtil.reportEvent1012050(request, true);
            Logger2.logArgs(decrypt_string.decrypt(new int[]{17241, 72793, 73494, 73540, 116876, 80970, 71681, 116,
                    70769, 81382, 119632, 69644}), new Object[0]);
            return cachedAd;
        }
        final List<AdItem> localList = adList;
        if (localList != null) {
            int size = localList.size();
            if (size > 0) {
                SplashTrackerUtil.reportEvent1012050(request, false);
                for (int i = 0; i < size; i++) {
                    final SplashAd r = this.request;
                    // Null only when init() was given a null request.
                    if (r == null) {
                        return null;
                    }
                    // Rotates per posId: the value returned by getAndIncrement is taken modulo
                    // size. For example, 7 with 3 stored ads picks index 1.
                    AdItem next = localList.get(SplashRetryConfig.getAndIncrement(r.posId) % size);
                    // An expired pick ends the whole scan with null after a 1407040 report,
                    // instead of trying the next stored ad.
                    if (EdgeAnalyticsConfig.isExpiredFor(next)) {
                        com.qq.e.comm.plugin.storage.EventReporter.report(1407040, request.getReportInfo(), Integer.valueOf(0));
                        return null;
                    }
                    // Cache time is recorded for every non-expired pick, including ones then
                    // skipped for not being video.
                    TimeStatsManager.getInstance().recordCacheTime(next.getCacheKey());
                    if (next.isVideo()) {
                        Logger2.logArgs(decrypt_string.decrypt(new int[]{63728, 108528, 107711, 107757, 95013, 100323,
                                107432, 221, 98635, 99919, 92409, 109477}), new Object[0]);
                        return next;
                    }
                }
                return null;
            }
        }
        Logger2.logArgs(decrypt_string.decrypt(new int[]{40929, 114913, 115630, 115708, 70708, 123122, 115897, 204,
                129537, 123122, 115897}), new Object[0]);
        SplashTrackerUtil.reportLoadState(request);
        retryFetch(6);
        return null;
    }

    /**
     * Fetches only while a result is still awaited and no stored ads are known. The configured
     * local int for the posId must equal reason. So configuration picks which trigger may fetch: 6
     * from takeAd, 5 after a loaded ad, 4 after any response. For example, a configured 4 lets
     * only the calls after a response schedule.
     */
    private void retryFetch(int reason) {
        if (isAdUnavailable()) {
            return;
        }
        if (adList != null && !adList.isEmpty()) {
            return;
        }
        final SplashAd r = request;
        if (SplashConfig.getLocalInt(r.posId) != reason) {
            return;
        }
        scheduleFetch(reason);
    }

    /**
     * The first call schedules the task after request.timeout ms. A later call before the task
     * starts updates reason and runs it at once on the caller's thread. Once started, further
     * calls do nothing.
     */
    public void scheduleFetch(int reason) {

        SplashAd r = request;
        if (adHolder.callback == null || r == null || !r.isEdgeAnalyticsEnabled()) {
            return;
        }
        if (fetchTask == null) {
            fetchTask = new FetchTask(r);
            fetchTask.reason = reason;
            ThreadPools.scheduler.schedule(fetchTask, r.timeout, TimeUnit.MILLISECONDS);
            return;
        }
        if (fetchTask.started.get()) {
            return;
        }
        fetchTask.reason = reason;
        // The scheduled execution later finds started already true and returns without a second
        // request.
        fetchTask.run();
    }

    /**
     * With the logo disabled, the error passes straight to the holder. Otherwise takeAd() is tried
     * as a fallback, which may itself call retryFetch(6). Event 1012052 records whether the
     * fallback produced an ad.
     */
    private void notifyResult(SdkException e) {
        if (isAdUnavailable()) {
            return;
        }

        if (!SplashConfig.isLogoEnabled(request.posId)) {
            adHolder.onError(e);
            return;
        }

        AdItem ad = takeAd();
        boolean r = true;
        if (ad != null) {
            adHolder.onAdLoaded(ad);
        } else {
            r = false;
            adHolder.onError(e);
        }
        SplashTrackerUtil.reportEvent1012052(r, request.getReportInfo());
    }

    public boolean isAdUnavailable() {
        return adHolder.callback == null || !adHolder.isWaiting();
    }

    /**
     * adList is loaded before buildPositionRequest because the request embeds component data of
     * the stored ads. buildPositionRequest returns null only for a null request.
     */
    public void requestAd() {
        ThreadPools.executor.execute(new Runnable() {

            @Override
            public void run() {
                final SplashAd r = request;
                if (isAdUnavailable()) {
                    return;
                }
                adList = TimeStatsManager.getInstance().loadAds(r.appId, r.posId, r.traceId, r.adKey,
                        r.productType, r.adInfo);

                final PositionRequest positionRequest = buildPositionRequest(request);
                if (positionRequest == null) {
                    return;
                }

                // Captured once so both callbacks tag their reports the same way.
                final boolean isRealtime = positionRequest.isRealtime();
                ConfigLoader
                        .startLoad(positionRequest, r.adReporter,
                                new ConfigLoader.LoadCallback() {
                                    @Override
                                    public void onSuccess(JSONObject resp) {
                                        // The response came after release() or after a result was
                                        // already delivered; flag 9000 is reported and nothing is
                                        // delivered.
                                        if (isAdUnavailable()) {
                                            GDTLogger
                                                    .d(decrypt_string.decrypt(new int[]{48333, 158, 189, 161, 172,
                                                            190, 165, 130, 163, 140, 137, 129, 162, 172, 169, 158, 184,
                                                            174, 174, 168, 190, 190, 237, 175, 184, 185, 237, 185, 164,
                                                            160, 168, 162, 184, 185}));
                                            EventReporter
                                                    .reportFlag(request == null ? null : request
                                                            .getReportInfo(), 9000, isRealtime);
                                            return;
                                        }
                                        GDTLogger.d(decrypt_string.decrypt(new int[]{62415, 156, 191, 163, 174, 188,
                                                167, 128, 161, 142, 139, 131, 160, 174, 171, 156, 186, 172, 172, 170,
                                                188, 188}));
                                        Pair<Integer, List<AdItem>> pair = parseResponse(resp, request,
                                                isRealtime);
                                        // Re-checked because parsing may take time and the loader
                                        // can be released meanwhile.
                                        if (pair == null || isAdUnavailable()) {
                                            return;
                                        }
                                        // Code 0 means parseResponse put exactly one ad in the
                                        // list. On success both retryFetch(5) and retryFetch(4)
                                        // are tried; only a configured value equal to one of them
                                        // can schedule, and the single FetchTask prevents a second
                                        // request.
                                        if (pair.first == 0) {
                                            final AdItem adItem = pair.second.get(0);
                                            SplashConfig.reportSplashStats(adItem);
                                            adHolder.onAdLoaded(adItem);
                                            retryFetch(5);
                                        } else {
                                            // A nonzero code becomes the error code of the
                                            // SdkException passed to notifyResult.
                                            notifyResult(new SdkException(decrypt_string
                                                    .decrypt(new int[]{34854}), pair.first));
                                        }
                                        retryFetch(4);
                                    }

                                    @Override
                                    public void onError(SdkException e) {
                                        if (isAdUnavailable()) {
                                            GDTLogger
                                                    .d(decrypt_string.decrypt(new int[]{51144, 132, 167, 169, 172,
                                                            143, 140, 156, 155, 184, 164, 169, 187, 160, 137, 140, 142,
                                                            169, 161, 164, 232, 170, 189, 188, 232, 188, 161, 165, 173,
                                                            167, 189, 188}));
                                            return;
                                        }
                                        notifyResult(e);
                                        retryFetch(4);
                                    }
                                });
            }

        });
    }

    /**
     * Returns null only for a null response or request; otherwise it returns a code and a list
     * that is non-null only for code 0. Failure codes: the top-level error, 5004 for a missing
     * data section or position entry, the position's own error, 5025 for no ads, 5014 when
     * filtering leaves none, 5047 when selectAd finds nothing, and 5004 again for an ad that is
     * both muted and looping.
     */
    private Pair<Integer, List<AdItem>> parseResponse(JSONObject resp, SplashAd r,
                                                      boolean isRealtime) {
        if (resp == null || r == null) {
            return null;
        }

        final String errorKey = decrypt_string.decrypt(new int[]{50066, 224, 247, 230});
        // optInt yields 0 for a missing key, so an absent error field counts as success.
        int errCode = resp.optInt(errorKey);
        if (errCode != 0) {
            EventReporter.reportFlag(r.getReportInfo(), errCode, isRealtime);
            return new Pair<Integer, List<AdItem>>(errCode, null);
        }

        JSONObject posSet = resp.optJSONObject(decrypt_string.decrypt(new int[]{13535, 187, 190, 171, 190}));
        if (posSet == null) {
            EventReporter.reportFlag(r.getReportInfo(), 5004, isRealtime);
            return new Pair<Integer, List<AdItem>>(5004, null);
        }

        final JSONObject posConfig = posSet.optJSONObject(r.posId);
        if (posConfig == null) {
            EventReporter.reportFlag(r.getReportInfo(), 5004, isRealtime);
            return new Pair<Integer, List<AdItem>>(5004, null);
        }

        errCode = posConfig.optInt(errorKey);
        if (errCode != 0) {
            EventReporter.reportFlag(r.getReportInfo(), errCode, isRealtime);
            return new Pair<Integer, List<AdItem>>(errCode, null);
        }

        JSONArray ads = posConfig.optJSONArray(decrypt_string.decrypt(new int[]{36244, 248, 253, 231, 224}));
        if (ads == null || ads.length() <= 0) {
            EventReporter.reportFlag(r.getReportInfo(), 5025, isRealtime);
            return new Pair<Integer, List<AdItem>>(5025, null);
        }

        final int length = ads.length();
        EventReporter.reportStatus(r.getReportInfo(), length);
        // NetworkUtil.parseAds filters the raw ads against positionInfo; the raw count and
        // filtered count are reported separately.
        List<JSONObject> filteredAds = NetworkUtil.parseAds(ads, r.positionInfo);

        if (filteredAds.size() <= 0) {
            EventReporter
                    .reportAction(5014, r.getReportInfo(), length);
            return new Pair<Integer, List<AdItem>>(5014, null);
        }

        final int fLen = filteredAds.size();
        final AdItem freshAd = selectAd(filteredAds, r, adList);
        if (freshAd == null) {
            EventReporter.reportAction(5047, r.getReportInfo(), fLen);
            return new Pair<Integer, List<AdItem>>(5047, null);
        } else {
            // A looping ad bumps the per-posId counter that buildPositionRequest later sends
            // through setCounter.
            if (freshAd.isLooping()) {
                SplashRetryConfig.incrementCount(r.posId);
            }
            // This combination is reported and its report URL requested, then treated as failure
            // code 5004, so the ad is never delivered.
            if (freshAd.isMuted() && freshAd.isLooping()) {
                com.qq.e.comm.plugin.storage.EventReporter.report(1010025, r.getReportInfo());
                HttpRequestUtil.requestUrl(freshAd.getReportUrl());
                return new Pair<Integer, List<AdItem>>(5004, null);
            }
        }
        // Reports 2 when selectAd also stored a reusable ad in cachedAd, else 1.
        EventReporter.reportNotice(r.getReportInfo(), cachedAd == null ? 1 : 2);
        List<AdItem> resultList = new ArrayList<>(2);
        resultList.add(freshAd);
        return new Pair<Integer, List<AdItem>>(0, resultList);
    }

    /**
     * The first filtered entry with an empty uid becomes a new AdItem built from the JSON. Among
     * entries with a uid, the first one equal to a stored ad's getVideoUrl() updates that stored
     * AdItem in place and becomes result. If a new item exists, it is returned and result goes to
     * cachedAd. Example: entries with uid "" and "a", and a stored ad with url "a", give the new
     * item and cachedAd = stored "a". With no new item, result is returned and cachedAd is left as
     * it was.
     */
    private AdItem selectAd(List<JSONObject> array, SplashAd r, List<AdItem> currAds) {
        final int len = array.size();
        AdItem result = null;
        AdItem logoSplashAd = null;
        JSONObject adJson = null;

        for (int i = 0; i < len; i++) {
            adJson = array.get(i);
            final String uid = adJson.optString(decrypt_string.decrypt(new int[]{17221, 48, 42, 44, 33}));
            if (TextUtils.isEmpty(uid)) {
                if (logoSplashAd == null) {
                    logoSplashAd = new AdItem(r.appId, r.posId, r.traceId, r.adKey, adJson, r.adInfo);
                    GDTLogger.d(decrypt_string.decrypt(new int[]{50259, 35, 33, 54, 63, 60, 50, 55, 115, 83940,
                            104325, 104035, 106445, 106917, 105004, 102425}));
                }
            } else {
                // After one match, or with no stored ads, entries carrying a uid are skipped.
                if (result != null || currAds == null) {
                    continue;
                }
                for (AdItem next : currAds) {
                    if (uid.equals(next.getVideoUrl())) {
                        // The stored AdItem itself is updated from the JSON, so the same object in
                        // adList changes.
                        next.parseFromJson(adJson);
                        result = next;
                        GDTLogger.d(decrypt_string.decrypt(new int[]{39179, 123, 121, 110, 103, 100, 106, 111, 43,
                                72380, 117469, 117563, 65935, 117675, 71286, 116596, 118081, 43, 126, 100, 98, 111,
                                49}) + uid);
                        break;
                    }
                }
            }
        }
        if (logoSplashAd == null) {
            return result;
        }

        cachedAd = result;
        return logoSplashAd;
    }

    /**
     * Fixes adType 1 and source 2. Frequency is read from settings per posId, defaulting to 1.
     * Login fields are copied only when loadAdParams is set. Each index in each stored ad's
     * component list becomes a key in extraData whose value describes that stored ad; an entry
     * whose put throws is skipped.
     */
    private PositionRequest buildPositionRequest(SplashAd splashAd) {
        if (splashAd == null) {
            return null;
        }
        final PositionRequest r = new PositionRequest();
        r.setPosId(splashAd.posId);
        r.setTraceId(splashAd.traceId);
        r.setAdType(1);

        String posId = splashAd.posId;
        ConfigReader settings = ServiceLocator.getInstance().getSettings();
        int l = settings.getIntWithDefault(decrypt_string.decrypt(new int[]{14936, 43, 40, 52, 57, 43, 48, 10, 61,
                41, 25, 60, 27, 55, 45, 54, 44}), posId, 1);
        GDTLogger.d(decrypt_string.decrypt(new int[]{37965, 62, 61, 33, 44, 62, 37, 31, 40, 60, 12, 41, 14, 34, 56,
                35, 57, 109, 36, 62, 109}) + l);
        r.setFrequency(l);
        int sh = 2;
        r.setSource(sh);

        r.setProductInfo(splashAd.productType);
        r.setAdConfig(splashAd.adInfo);
        r.setSdkRequestId(splashAd.sdkRequestId);
        final DeviceInfo info = ServiceLocator.getInstance().getStats();
        r.setOperator(info.getOperator());
        r.setNetwork(info.getNetworkType().getValue());
        r.setSkipIfCached(splashAd.skipIfCached ? 1 : 0);
        r.setCached(true);
        r.setTemplates(TemplateManager.getInstance().getAllCached(splashAd.productType));
        r.setCounter(SplashRetryConfig.getCount(posId));

        if (splashAd.loadAdParams != null) {
            r.setUin(splashAd.loadAdParams.getUin());
            r.setLoginOpenid(splashAd.loadAdParams.getLoginOpenid());
            r.setLoginAppId(splashAd.loadAdParams.getLoginAppId());
            r.setDevExtra(splashAd.loadAdParams.getDevExtra());
        }

        List<AdItem> replaceF = adList;
        if (replaceF != null && replaceF.size() > 0) {
            JSONObject extraData = new JSONObject();
            for (AdItem adItem : replaceF) {
                List<AdPositionConfig> list = adItem.getComponentList();
                if (list == null || list.size() <= 0) {
                    continue;
                }
                for (AdPositionConfig adPositionConfig : list) {
                    List<Integer> indexes = adPositionConfig.getIndexes();
                    if (indexes == null || indexes.size() <= 0) {
                        continue;
                    }
                    for (Integer p : indexes) {
                        JSONObject content = new JSONObject();
                        try {
                            String key = decrypt_string.decrypt(new int[]{55676, 29, 24, 35, 21, 24});
                            content.put(key, adItem.getProductType());
                            key = decrypt_string.decrypt(new int[]{16168, 75, 65, 76});
                            content.put(key, adItem.getPosition2());
                            key = decrypt_string.decrypt(new int[]{21059, 54, 44, 42, 39});
                            content.put(key, adItem.getVideoUrl());
                            key = decrypt_string.decrypt(new int[]{13735, 206, 212, 248, 194, 202, 215, 211, 222});
                            content.put(key, adItem.isLooping() ? 1 : 0);
                            key = decrypt_string.decrypt(new int[]{60246, 63, 37, 9, 53, 57, 56, 34, 36, 55, 53, 34});
                            content.put(key, adItem.isDownloaded() ? 1 : 0);

                            // JSONObject.put replaces an existing key, so when two stored ads
                            // share an index, the later ad in adList wins.
                            extraData.put(p.toString(), content);
                        } catch (JSONException e) {
                            continue;
                        }
                        GDTLogger.d(decrypt_string.decrypt(new int[]{27697, 65, 67, 84, 93, 94, 80, 85, 17, 67, 84,
                                64, 68, 84, 66, 69, 17, 70, 93, 17, 80, 85, 85, 17, 68, 94, 88, 85, 11})
                                + adItem.getVideoUrl());
                    }
                }
            }
            r.setExtraData(extraData);
        } else {
            GDTLogger.d(decrypt_string.decrypt(new int[]{15928, 72, 74, 93, 84, 87, 89, 92, 24, 81, 75, 24, 93, 85,
                    72, 76, 65}));
        }
        r.setSplashDisabled(SplashConfig.isSplashDisabled());
        return r;
    }

    /**
     * Does nothing before init(). Otherwise it asks TimeStatsManager to request ads with reason 1,
     * using the bound request's fields.
     */
    public void reportLoadStart() {
        if (request == null) {
            return;
        }
        TimeStatsManager.getInstance().requestAdsIfValid(request.productType, request.adInfo, request.appId, request.posId,
                request.traceId, request.positionInfo, request.adKey, request.loadAdParams, 1);
    }

}
