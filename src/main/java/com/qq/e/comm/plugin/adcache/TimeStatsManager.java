/*
 * Singleton that requests ads for a placement, caches the returned ad array in a per-placement
 * file, and later reads and filters that cache. The write path runs requestAdsIfValid, requestAds,
 * the ConfigLoader callback, dispatchAdResponse, handleAdResponse and then processAdResponse,
 * which checks the response, rewrites the cache file and preloads images and videos. The read path
 * runs loadAds, fetchAds and parseCachedAds, then filterValidAds keeps only ads with a cached
 * image and a component for today. Both paths hold the same lock around the cache file, and they
 * share cacheTimes. Callers set startTime and sessionId through setters before requesting.
 */
package com.qq.e.comm.plugin.adcache;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.plugin.adinfo.AdItem;
import com.qq.e.comm.plugin.adinfo.AdPositionConfig;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.config.setting.NetworkType;
import com.qq.e.comm.plugin.config4.AdCallback;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.core.AdRequest;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.plugin.config4.ReportDataBuilder;
import com.qq.e.comm.plugin.dynamic.TemplateManager;
import com.qq.e.comm.plugin.download.DownloadError;
import com.qq.e.comm.plugin.download.DownloadListener3;
import com.qq.e.comm.plugin.error.SdkException;
import com.qq.e.comm.plugin.imageloader.ImageLoadCallback;
import com.qq.e.comm.plugin.imageloader.ImageLoader;
import com.qq.e.comm.plugin.imageloader.ImageResult;
import com.qq.e.comm.plugin.cache4.DownloadManager2;
import com.qq.e.comm.plugin.cache4.DownloadRequest;
import com.qq.e.comm.plugin.report.ConfigLoader;
import com.qq.e.comm.plugin.report.ReportContext;
import com.qq.e.comm.plugin.splash.SplashConfig;
import com.qq.e.comm.plugin.splash.SplashRetryConfig;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.NetworkUtil;
import com.qq.e.comm.plugin.util.media.AdCheckUtil;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeStatsManager extends PluginJsonHelper {

    /**
     * Guards each placement's cache directory and file, so the delete, recreate and write steps in
     * processAdResponse never interleave with the read in parseCachedAds.
     */
    private final Object lock = new Object();

    /**
     * Created eagerly; the private constructor makes getInstance the only way to obtain it.
     */
    private static final TimeStatsManager instance = new TimeStatsManager();
    /**
     * Copied onto every AdRequest built in requestAds; null until setSessionId is called.
     */
    private String sessionId;
    /**
     * Maps an ad's cache key to the millisecond time from recordCacheTime. parseCachedAds stamps
     * matching ads with that time, and each successful cache write clears the whole map, so times
     * never carry over to a new response.
     */
    private Map<String, Long> cacheTimes = new ConcurrentHashMap<String, Long>();
    /**
     * Timestamp attached to the timed events 2011007 and 2011008; zero until setStartTime is
     * called.
     */
    private long startTime;

    public static TimeStatsManager getInstance() {
        return instance;
    }

    private TimeStatsManager() {

    }

    /**
     * 对广告过滤，只返回客户端满足条件的广告
     * @param adList 待过滤的广告列表
     * @return 返回过滤后的广告列表
     */
    public static List<AdItem> filterValidAds(List<AdItem> adList) {
        List<AdItem> result = new ArrayList<AdItem>();
        // already counts cached ads rejected by date or by shouldSkip; disuse counts ads whose
        // image is not cached. Both go into event 1013011.
        int already = 0;
        int disuse = 0;
        if (adList != null && adList.size() > 0) {

            // The date string is formatted once per call with a fixed time zone and pattern, so
            // every ad is compared against the same day regardless of the device's zone.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(decrypt_string.decrypt(new int[]{12169, 206, 196, 221, 162, 177})));
            SimpleDateFormat format = new SimpleDateFormat(decrypt_string.decrypt(new int[]{43634, 11, 11, 11, 11, 95, 63, 63, 95, 22, 22}), Locale.US);
            String currentDate = format.format(calendar.getTime());

            for (AdItem ad : adList) {
                if (!isAdCached(ad)) {
                    disuse++;
                } else {
                    boolean adPush = false;
                    List<AdPositionConfig> positionConfigs = new ArrayList<AdPositionConfig>();
                    List<AdPositionConfig> adPositionConfigs = ad.getComponentList();
                    if (adPositionConfigs != null && adPositionConfigs.size() > 0) {
                        for (AdPositionConfig aid : adPositionConfigs) {
                            // A component survives only if its name equals the date string
                            // exactly. For example, an ad with three components, one named for
                            // today, keeps just that one.
                            if (currentDate.equals(aid.getName())) {
                                adPush = true;
                                positionConfigs.add(aid);
                            }
                        }
                    }
                    // shouldSkip is consulted only when at least one component matched.
                    if (!adPush || NetworkUtil.shouldSkip(ad)) {
                        already++;
                    } else {
                        // This mutates the caller's AdItem, which from here on keeps only today's
                        // components.
                        ad.setComponentList(positionConfigs);
                        result.add(ad);
                    }
                }
            }
        }
        // Also fires for null or empty input, with both counters at 0.
        if (result.size() == 0) {
            EventReporter.report(1013011, null, disuse, already, null);
        }
        return result;
    }


    /**
     * Sends a LoadReport with page type 0 and the supplied timestamp, not the time of sending.
     */
    private static void reportEventWithTime(int eventType, ReportInfo reportInfo, long startTime) {
        LoadReport e = new LoadReport(eventType);
        e.setTimestamp(startTime);
        e.setPageType(0);
        e.setReportInfo(reportInfo);
        EventReporter.report(e);
    }


    /**
     * Downloads the ad's video into the video cache directory unless the network mask, an existing
     * file or sampling stops it. The outcome arrives asynchronously as 1012016 on failure or
     * 1012017 on completion.
     */
    private void preloadVideo(AdItem ad, ReportInfo reportInfo, final int pageType) {

        // The setting is a bitmask of allowed network types. Its default of -1 has every bit set,
        // so any type with a positive value passes. With mask 2 and a type value of 1, the AND is
        // 0, so the method reports 1012010 and stops.
        int cacheFlag = ServiceLocator.getInstance().getSettings().getInteger(decrypt_string.decrypt(new int[]{23040, 112, 114, 101, 108, 111, 97, 100, 82, 101, 115, 78, 101, 116, 119, 111, 114, 107}), -1);
        if ((cacheFlag & ServiceLocator.getInstance().getStats().getNetworkType().getValue()) <= 0) {
            GDTLogger.w(decrypt_string.decrypt(new int[]{17001, 73018, 69668, 117207, 72558, 79085, 81208, 81077, 81426, 71138, 68708, 80207, 71265, 121581, 69833, 118036, 72726, 71203, 118573, 77049, 79085, 75016, 68767, 114021, 117150, 73332, 117180, 62, 32, 47, 32, 78278, 72426, 94827, 72683, 68772, 75104, 120711, 121585, 117150, 115261, 81554, 72139, 75108}));
            EventReporter.report(1012010, reportInfo, pageType);
            return;
        }
        String url = ad.getVideoResourceUrl();
        File dir = FileUtil.getVideoCacheDir();
        String fileName = FileUtil.getVideoFileName(url);
        File cachedFile = FileUtil.getVideoFile(url);
        // An existing cached file ends the call with no event.
        if (cachedFile != null && cachedFile.exists()) {
            return;
        }
        DownloadRequest.DownloadRequestBuilder builder = new DownloadRequest.DownloadRequestBuilder().setUrl(url).setDir(dir).setFileName(fileName);
        // The download strategy combines a named default with the ad's own strategy parameter.
        builder.setReportInfo(reportInfo).setStrategy(AdCheckUtil.resolveStrategy(AdCheckUtil.getStrategy(decrypt_string.decrypt(new int[]{43127, 1, 20, 5, 7})), ad.getStrategyParam()));
        // A sampled-out ad reports 1400014 and skips the download; otherwise the sampling rate may
        // attach a download limit.
        if (AdCheckUtil.isSamplingEnabled(ad)) {
            double sampling = ad.getSampling();
            if (AdCheckUtil.isSampledOut(sampling)) {
                EventReporter.report(1400014, reportInfo);
                return;
            } else if (AdCheckUtil.needsLimit(sampling)) {
                builder.setLimit(AdCheckUtil.createLimit(sampling, ad.getSamplingParam()));
            }
        }

        DownloadManager2.getInstance().load(builder.build(), new DownloadListener3() {

            @Override
            public void onFailed(DownloadError error) {
                EventReporter.report(1012016, reportInfo, pageType);
            }

            @Override
            public void onCompleted(File file, long time) {
                EventReporter.report(1012017, reportInfo, pageType);
            }
        });
    }

    /**
     * Static entry point for the ConfigLoader success callback; forwards to the given instance.
     */
    public static void dispatchAdResponse(TimeStatsManager manager, JSONObject jsonObject, AdItem2 adItem, LoadParams adConfig, String appId, String pid, String payload, AdCallback callback, String spName, int pgType) {
        manager.handleAdResponse(jsonObject, adItem, adConfig, appId, pid, payload, callback, spName, pgType);
    }

    /**
     * Starts processing with no parent, at the top of any chain of linked placements.
     */
    private void handleAdResponse(JSONObject jsonObject, AdItem2 adItem, LoadParams adConfig, String appId, String pid, String payload, AdCallback callback, String spName, int pgType) {
        processAdResponse(jsonObject, adItem, adConfig, appId, pid, payload, callback, spName, null, pgType);
    }

    /**
     * Checks the response layer by layer and reports 1012005 at the first failure: a nonzero
     * top-level code, no data object, no entry for pid, a nonzero per-placement code, or a missing
     * or empty ad array. On success it caches templates, persists the array, then builds an AdItem
     * per entry and preloads its media.
     */
    private void processAdResponse(JSONObject jsonObject, AdItem2 adItem, LoadParams adConfig, String appId, String pid, String payload, AdCallback callback, String spName, AdItem parent, int pgType) {
        // This one ReportInfo is shared by every event of the call, including the asynchronous
        // image and download callbacks.
        ReportInfo reportInfo = new ReportInfo().setAdPosId(pid).setAdType(adItem);
        int ret = jsonObject.optInt(decrypt_string.decrypt(new int[]{46212, 246, 225, 240}));
        if (ret != 0) {
            EventReporter.report(1012005, reportInfo, pgType);
            return;
        }
        JSONObject datasObj = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{2039, 147, 150, 131, 150}));
        if (datasObj == null) {
            EventReporter.report(1012005, reportInfo, pgType);
            return;
        }
        JSONObject posObj = datasObj.optJSONObject(pid);
        if (posObj == null) {
            EventReporter.report(1012005, reportInfo, pgType);
            return;
        }
        int subRet = posObj.optInt(decrypt_string.decrypt(new int[]{17899, 153, 142, 159}));
        if (subRet != 0) {
            EventReporter.report(1012005, reportInfo, pgType);
            Logger2.logArgs(decrypt_string.decrypt(new int[]{45978, 234, 232, 255, 246, 245, 251, 254, 186, 254, 251, 238, 251, 186, 255, 232, 232, 245, 232, 186, 249, 245, 254, 255, 186, 167, 186}) + subRet, new Object[0]);
            return;
        }
        JSONArray adArr = posObj.optJSONArray(decrypt_string.decrypt(new int[]{62966, 154, 159, 133, 130}));
        if (adArr == null || adArr.length() <= 0) {
            EventReporter.report(1012005, reportInfo, pgType);
            // Only the empty-array case also sends the timed event 2011007.
            reportEventWithTime(2011007, reportInfo, startTime);
            Logger2.logArgs(decrypt_string.decrypt(new int[]{22279, 119, 117, 98, 107, 104, 102, 99, 39, 99, 102, 115, 102, 39, 98, 117, 117, 104, 117, 39, 102, 99, 39, 107, 110, 116, 115, 39, 107, 98, 105, 96, 115, 111, 39, 58, 39, 55}), new Object[0]);
            return;
        }
        // 加载模板缓存
        for (int i = 0; i < adArr.length(); i++) {
            // Each entry is offered to the SPLASH template cache before any per-ad check.
            TemplateManager.getInstance().fillFromCache(AdItem2.SPLASH, adArr.optJSONObject(i));
        }
        ReportParams params = new ReportParams();
        // Event 1012006 carries the number of ads received.
        params.put(decrypt_string.decrypt(new int[]{23019, 136, 133, 159}), adArr.length());
        EventReporter.report(1012006, reportInfo, pgType, 0, params);
        JSONObject responseJson = new JSONObject();
        // The array is wrapped in an object so placement info can travel with it; parseCachedAds
        // accepts this form or a bare array.
        final String arrayKey = decrypt_string.decrypt(new int[]{5450, 38, 35, 57, 62});
        try {
            responseJson.putOpt(arrayKey, adArr);
            // A JSONException is only logged, so the file is still written with whatever was put.
            putCacheInfo(pid, responseJson);
        } catch (JSONException e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
        synchronized (lock) {
            // Delete any old directory for pid (1012007), recreate it, reset the retry counter,
            // clear the remembered cache times, write the file and report 1012008. A failed mkdirs
            // is only logged, and the write is still attempted.
            File cacheDir = FileUtil.getPosCacheDir(pid);
            if (cacheDir.exists()) {
                FileUtil.deleteRecursively(cacheDir);
                EventReporter.report(1012007, reportInfo, pgType);
            }
            if (!cacheDir.mkdirs()) {
                Logger2.logArgs(decrypt_string.decrypt(new int[]{63346, 2, 0, 23, 30, 29, 19, 22, 82, 17, 0, 23, 19, 6, 23, 82, 17, 19, 17, 26, 23, 82, 22, 27, 0, 82, 23, 0, 0, 29, 0}), new Object[0]);
            }
            SplashRetryConfig.resetCounter(pid);
            //配置成功后，清空缓存时间
            cacheTimes.clear();
            Logger2.logArgs(decrypt_string.decrypt(new int[]{56711, 247, 245, 226, 235, 232, 230, 227, 167, 101406, 101602, 99320, 100813, 112887, 114409}), new Object[0]);
            File cacheFile = FileUtil.getPosCacheFile(pid);
            FileUtil.writeStringQuietly(cacheFile, responseJson.toString());
            EventReporter.report(1012008, reportInfo, pgType);
        }

        for (int i = 0; i < adArr.length(); i++) {


            AdItem adInfo = new AdItem(appId, pid, payload, spName, adArr.optJSONObject(i), adConfig);
            // An ad with both share fields, whose share URL differs from pid, starts a recursive
            // pass over the same response. That pass uses the share URL as the placement id and
            // this ad as its parent, so it caches and preloads that placement too if the response
            // has data for it.
            if (!TextUtils.isEmpty(adInfo.getShareUrl()) && !TextUtils.isEmpty(adInfo.getShareText()) && !pid.equals(adInfo.getShareUrl())) {
                processAdResponse(jsonObject, adItem, adConfig, appId, adInfo.getShareUrl(), payload, callback, spName, adInfo, pgType);
            }
            Logger2.logArgs(decrypt_string.decrypt(new int[]{53623, 7, 5, 18, 27, 24, 22, 19, 87, 2, 24, 30, 19, 77}) + adInfo.getVideoUrl() + decrypt_string.decrypt(new int[]{60775, 71, 107372, 90650, 113561, 106272, 93}) + FileUtil.getImageFileName(adInfo.getImageUrl()), new Object[0]);

            // The same ReportInfo is captured by the image callbacks below; 1012013 goes out
            // before each image load.
            final ReportInfo localReportInfo = reportInfo;
            EventReporter.report(1012013, localReportInfo);
            ImageLoader.getInstance().loadCached(adInfo.getImageUrl(), new ImageLoadCallback() {
                @Override
                public void onError(String url, int errCode, Exception e) {
                    EventReporter.report(1012015, localReportInfo, pgType);
                }

                @Override
                public void onSuccess(String url, ImageView targetView, ImageResult result) {
                    // 1012012 means the image was served from cache, 1012014 means it was not;
                    // onError reports 1012015.
                    EventReporter.report(result.isFromCache() ? 1012012 : 1012014, localReportInfo, pgType);
                }
            });
            // Only ads with a video resource URL trigger 1012011 and preloadVideo, which may still
            // skip the download.
            if (!TextUtils.isEmpty(adInfo.getVideoResourceUrl())) {
                Logger2.logArgs(decrypt_string.decrypt(new int[]{8470, 102, 100, 115, 122, 121, 119, 114, 54, 93981, 110187, 108752, 113031, 44}) + FileUtil.getVideoFileName(adInfo.getVideoResourceUrl()), new Object[0]);
                EventReporter.report(1012011, localReportInfo, pgType);
                preloadVideo(adInfo, localReportInfo, pgType);
            }
            // In a recursive pass, the first ad whose placement id and video URL match the
            // parent's share URL and share text becomes the parent's linked ad. The loop then
            // stops, so later entries are not preloaded. A parent that already has a link is never
            // relinked.
            if (parent != null && parent.getParent() == null && adInfo.getPosId().equals(parent.getShareUrl()) && adInfo.getVideoUrl().equals(parent.getShareText())) {
                parent.setParent(adInfo);
                break;
            }
        }
    }

    /**
     * An ad counts as cached when an image file named from its image URL exists in the image cache
     * directory; the video is not checked.
     */
    private static boolean isAdCached(AdItem adItem) {
        File cachedFile = new File(FileUtil.getImageCacheDir(), FileUtil.getImageFileName(adItem.getImageUrl()));
        return cachedFile.exists();
    }

    /**
     * Sends 2011008, stamped with startTime, only when the cache held ads but none passed the
     * filter. An empty cache sends nothing here, though filterValidAds still reports 1013011.
     */
    public List<AdItem> loadAds(String appId, String pid, String payload, String spName, AdItem2 adItem, LoadParams adConfig) {
        List<AdItem> cachedAds = fetchAds(appId, pid, payload, spName, adItem, adConfig);
        List<AdItem> validAds = filterValidAds(cachedAds);
        if (cachedAds.size() > 0 && validAds.size() <= 0) {
            // 没有找到合法的广告数据
            reportEventWithTime(2011008, new ReportInfo().setAdPosId(pid), startTime);
        }
        return validAds;
    }

    /**
     * Returns an empty list for an empty pid, a missing or empty file, unparsable JSON or an empty
     * array. The file is read under the same lock as the write in processAdResponse.
     */
    public List<AdItem> parseCachedAds(String appId, String pid, String payload, String spName, AdItem2 adItem, LoadParams adConfig, AdItem parent) {
        List<AdItem> adItems = new ArrayList<AdItem>();
        if (TextUtils.isEmpty(pid)) {
            return adItems;
        }
        String jsonStr = null;
        synchronized (lock) {
            jsonStr = FileUtil.readFileAsString(FileUtil.getPosCacheFile(pid));
        }
        if (TextUtils.isEmpty(jsonStr)) {
            return adItems;
        }
        JSONArray adInfos = null;
        // Content starting with this prefix is parsed as a bare array. Anything else is parsed as
        // the wrapping object, whose placement info is restored into settings. On a JSONException
        // adInfos stays null and the result is empty.
        String prefix = decrypt_string.decrypt(new int[]{55472, 235});
        try {
            if (jsonStr.startsWith(prefix)) {
                adInfos = new JSONArray(jsonStr);
            } else {
                JSONObject responseJson = new JSONObject(jsonStr);
                final String arrayKey = decrypt_string.decrypt(new int[]{27737, 53, 48, 42, 45});
                adInfos = responseJson.optJSONArray(arrayKey);
                saveCacheInfo(pid, responseJson);
            }
        } catch (JSONException e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
        if (adInfos == null || adInfos.length() <= 0) {
            return adItems;
        }
        Context ctx = ServiceLocator.getInstance().getContext();
        for (int i = 0; i < adInfos.length(); i++) {
            JSONObject obj = adInfos.optJSONObject(i);
            // Any nonzero filter code drops the entry after logging it.
            int flags = NetworkUtil.getFilterCode(ctx, obj);
            if (flags != 0) {
                Logger2.logArgs(decrypt_string.decrypt(new int[]{4946, 34, 32, 55, 62, 61, 51, 54, 114, 52, 59, 62, 38, 55, 32, 104}) + obj.optString(decrypt_string.decrypt(new int[]{16133, 112, 106, 108, 97})), new Object[0]);// 过滤不展示的广告
                continue;
            }
            AdItem sAd = new AdItem(appId, pid, payload, spName, obj, adConfig);
            // An ad whose cache key has a recorded time gets that time, because entries survive
            // until the next cache write clears them.
            if (!TextUtils.isEmpty(sAd.getCacheKey())) {
                Long first=cacheTimes.get(sAd.getCacheKey());
                if(null!=first){
                    sAd.setCacheTime(first);
                }
            }
            adItems.add(sAd);
            // The linked placement's cache is parsed recursively with this ad as parent, and the
            // returned list is discarded, so linked ads reach the caller only through setParent.
            if (!TextUtils.isEmpty(sAd.getShareUrl()) && !TextUtils.isEmpty(sAd.getShareText()) && !pid.equals(sAd.getShareUrl())) {
                parseCachedAds(appId, sAd.getShareUrl(), payload, spName, adItem, adConfig, sAd);
            }
            // The matching ad is already in adItems when the loop breaks, so only the entries
            // after it are dropped.
            if (parent != null && parent.getParent() == null && sAd.getPosId().equals(parent.getShareUrl()) && sAd.getVideoUrl().equals(parent.getShareText())) {
                parent.setParent(sAd);
                break;
            }
        }

        return adItems;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void requestAds(final AdItem2 adItem, final LoadParams adConfig, final String appId, final String posId, final String payload, final AdCallback callback, final String spName, LoadAdParams params, final int pgType) {
        final ReportInfo reportInfo = new ReportInfo().setAdPosId(posId);
        EventReporter.report(1012001, reportInfo, pgType);
        // Applies the same bitmask test as preloadVideo, with its own setting. When blocked, it
        // sends 100052 at once with the network type's value and stops.
        int netflag = ServiceLocator.getInstance().getSettings().getInteger(decrypt_string.decrypt(new int[]{63264, 80, 82, 69, 76, 79, 65, 68, 110, 69, 84, 87, 79, 82, 75}), -1);
        NetworkType networkType = ServiceLocator.getInstance().getStats().getNetworkType();
        if ((netflag & networkType.getValue()) <= 0) {
            EventReporter.reportNow(100052, reportInfo, networkType.getValue());
            GDTLogger.w(decrypt_string.decrypt(new int[]{52304, 103171, 106013, 83950, 103767, 113364, 111361, 111244, 110635, 105435, 98909, 112502, 104536, 87252, 106224, 82733, 102959, 104474, 113364, 109361, 98982, 78684, 83879, 102477, 83845, 7, 25, 22, 25, 114687, 103635, 130130, 103890, 98973, 109401, 88510, 87240, 83879, 84996, 110763, 104434, 109405}));
            return;
        }
        Logger2.logArgs(decrypt_string.decrypt(new int[]{32333, 61, 63, 40, 33, 34, 44, 41, 109, 74061, 75654}), new Object[0]);
        EventReporter.report(1012003, reportInfo, pgType);
        ReportContext reportContext = new ReportContext(adItem, posId);
        AdRequest localRequest = new AdRequest();
        // Asks for one ad, with a configurable maximum count that defaults to 10.
        localRequest.setRequestType(1);
        localRequest.setPosId(posId);
        localRequest.setPayload(payload);
        localRequest.setAdCount(1);
        localRequest.setMaxCount(ServiceLocator.getInstance().getSettings().getInteger(decrypt_string.decrypt(new int[]{21888, 243, 240, 236, 225, 243, 232, 208, 242, 229, 236, 239, 225, 228, 193, 228, 195, 239, 245, 238, 244}), 10));
        localRequest.setFetchMode(2);
        localRequest.setAdType(adItem);
        localRequest.setAdConfig(adConfig);
        localRequest.setSessionId(sessionId);
        localRequest.setTemplateIds(TemplateManager.getInstance().getAllCached(adItem));
        ADSize r = ReportDataBuilder.resolveAdSize(adItem,
                ServiceLocator.getInstance().getStats());
        localRequest.setWidth(r.getWidth());
        localRequest.setHeight(r.getHeight());
        // The request timeout comes from the per-placement value in SplashRetryConfig.
        int timeout = SplashRetryConfig.getTimeout(posId);
        localRequest.setTimeout(timeout);
        // Login and developer fields are set only when load params were supplied.
        if (params != null) {
            localRequest.setUin(params.getUin());
            localRequest.setLoginOpenId(params.getLoginOpenid());
            localRequest.setLoginAppId(params.getLoginAppId());
            localRequest.setDevExtra(params.getDevExtra());
        }
        localRequest.setSplashExtra(SplashConfig.getExtraInfo());
        // The reply is asynchronous: success flows through dispatchAdResponse into
        // processAdResponse, and an error is logged and reported as 1012004.
        ConfigLoader.startLoad(localRequest, reportContext, new ConfigLoader.LoadCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                dispatchAdResponse(TimeStatsManager.this, jsonObject, adItem, adConfig, appId, posId, payload, callback, spName, pgType);
            }

            @Override
            public void onError(SdkException error) {
                GDTLogger.e(decrypt_string.decrypt(new int[]{56228, 82720, 100612, 87257, 98965, 87681, 74917}), error);
                EventReporter.report(1012004, reportInfo, pgType);
            }
        });

    }

    public void setSessionId(String s) {
        sessionId = s;
    }

    public List<AdItem> fetchAds(String appId, String pid, String payload, String spName, AdItem2 adItem, LoadParams adConfig) {
        // Top-level read of a placement's cache, with no parent ad.
        return parseCachedAds(appId, pid, payload, spName, adItem, adConfig, null);
    }

    public void requestAdsIfValid(final AdItem2 adItem, final LoadParams adConfig, final String appId, final String posId, final String payload, final AdCallback callback, final String spName, LoadAdParams params, final int pgType) {
        final ReportInfo reportInfo = new ReportInfo().setAdPosId(posId);
        // The request goes out only when checkAndRecordVisit approves posId; otherwise it reports
        // 1012002 and returns.
        if (!SplashRetryConfig.checkAndRecordVisit(posId)) {
            GDTLogger.e(decrypt_string.decrypt(new int[]{34674, 2, 0, 23, 30, 29, 19, 22, 82, 73718, 120274, 67599, 68465, 127578, 67765, 117244, 73699, 129331}));
            EventReporter.report(1012002, reportInfo);
            return;
        }
        requestAds(adItem, adConfig, appId, posId, payload, callback, spName, params, pgType);
    }

    public void recordCacheTime(String key) {
        // Empty keys are ignored; a repeated key overwrites its earlier time with the current
        // time.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        cacheTimes.put(key, System.currentTimeMillis());
    }

}
