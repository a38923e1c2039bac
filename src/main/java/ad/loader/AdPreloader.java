/*
 * Preloads ads described in JSON strategy data, so that they are ready before they are shown.
 * preloadAds and parseAdList walk JSON entries and pass each one to parseAdItem. parseAdItem
 * resolves a placement id through TextRotator and, by the item's type number, starts a
 * reward-video, interstitial or native load. Each load puts its id into pendingAdIds first, and
 * the success and failure callbacks remove it, so an id that is in flight or already held in its
 * result map is not requested again. Results go into public static maps that other code reads. The
 * first type-8 native load to finish while the loading flag is false sets that flag to true.
 */
package ad.loader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.soldevel.bx.AdStrategyData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ads.listener.ActivityLoader;
import ads.listener.AdConfig;
import ads.listener.AdCreative;
import ads.listener.AdEventListener2;
import ads.listener.AdReporter;
import ads.listener.AdListener2;
import ads.listener.AdResult;
import ads.listener.AdResult2;
import ads.listener.NativeAd;
import ads.listener.NativeAdListener2;

import app.ads.strategy.AdManager;
import app.ads.strategy.AdStrategyManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPreloader {
    /**
     * Native ads keyed by the config's placement key, written in onNativeAdLoaded; parseAdItem
     * checks this map for types 6 to 8 before starting another load.
     */
    public static ConcurrentHashMap<String, NativeAd> nativeAdCache = new ConcurrentHashMap<>();
    /**
     * Result data from reward-video loads, which are started only for type 3 items.
     */
    public static ConcurrentHashMap<String, Object> adResults = new ConcurrentHashMap<>();
    /**
     * Result data from interstitial loads, which are started for type 4 and 5 items.
     */
    public static ConcurrentHashMap<String, Object> adObjects = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, ViewGroup> adContainers = new ConcurrentHashMap<>();
    /**
     * Ids whose load has started but has not yet reported. parseAdItem adds an id just before it
     * calls a loader, and the loader's result or failure callback removes it.
     */
    private static List<String> pendingAdIds = new ArrayList<>();
    /**
     * Creative data from all three loaders, keyed like the result maps; an entry is stored only
     * when the creative is non-null.
     */
    public static ConcurrentHashMap<String, AdCreative> adInfos = new ConcurrentHashMap<>();
    /**
     * Latch read by the type-8 native callbacks. While it is false, the first success or failure
     * runs its strategy step and sets it to true, so later type-8 results skip that step until
     * some caller sets it back to false.
     */
    private static boolean loading = false;

    /**
     * Starts a native load through AdManager on its current activity. The success and failure
     * callbacks both clear the pending id. Reward, result and event callbacks are only forwarded
     * to AdReporter.
     */
    private static void loadNativeAd(final AdConfig config) {
        // 记录优先级为8的广告配置
        if (config.getPriority() == 8) {
            pendingPriorityAd = config;
        }

        AdManager.getInstance().loadNativeAd(AdManager.getInstance().getCurrentActivity(), config, new NativeAdListener2() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Caching here before the pending id is removed means there is no moment when
                // neither guard in parseAdItem holds this placement.
                nativeAdCache.put(config.getPlacementKey(), nativeAd);

                // 获取广告创意数据
                AdCreative creative = nativeAd.getCreative();
                if (creative != null) {
                    adInfos.put(config.getPlacementKey(), creative);
                }

                pendingAdIds.remove(config.getPlacementKey());

                // A type-8 success resets the strategy state machine, but only the first time
                // while the flag is clear; for example, two type-8 ads loading back to back reset
                // it once.
                if (config.getPriority() == 8 && !isLoading()) {
                    AdStrategyManager.getInstance().getAdStateMachine().reset();
                    setLoading(true);
                }
            }

            @Override
            public void onReward(String text, int value) {
                AdReporter.reportReward(this, text, value);
            }

            @Override
            public void onResult(AdResult2 result) {
                AdReporter.reportResult(this, result);
            }

            @Override
            public void onEvent(String text, int value) {
                AdReporter.reportEvent(this, text, value);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Nothing was cached, so removing the pending id lets a later parseAdItem call for
                // this placement try again.
                pendingAdIds.remove(config.getPlacementKey());
                if (config.getPriority() == 8) {
                    if (!isLoading()) {
                        // A failed type-8 load still moves the strategy on: it reports success,
                        // resumes any ad that is ready, then latches the flag so that later type-8
                        // results do nothing more here.
                        AdStrategyManager.getInstance().onSuccess2();
                        AdStrategyManager.getInstance().resumeAdIfReady();
                        setLoading(true);
                    }
                }
            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onShow(AdResult result) {

            }

            @Override
            public void onClosed() {

            }

            @Override
            public void onLoaded() {

            }

            @Override
            public void onSkip() {

            }
        });
    }

    /**
     * Overwritten by every priority-8 native load, so it holds only the latest such config.
     */
    private static AdConfig pendingPriorityAd = null;

    /**
     * Loads an interstitial for type 4 and 5 items. A result stores its data in adObjects and a
     * failure only clears the pending id, so a failed placement can be requested again.
     */
    private static void loadAdWithCallback(final AdConfig config) {
        AdManager.getInstance().loadInterstitial(AdManager.getInstance().getCurrentActivity(), config, new AdEventListener2() {
            @Override
            public void onFailed(int code, String msg) {
                pendingAdIds.remove(config.getPlacementKey());
            }

            @Override
            public void onReward(String text, int value) {
                AdReporter.reportReward(this, text, value);
            }

            @Override
            public void onResult(AdResult2 result) {
                adObjects.put(config.getPlacementKey(), result.getData());
                if (result.getCreative() != null) {
                    adInfos.put(config.getPlacementKey(), result.getCreative());
                }
                pendingAdIds.remove(config.getPlacementKey());
            }

            @Override
            public void onEvent(String text, int value) {
                AdReporter.reportEvent(this, text, value);
            }

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                AdReporter.reportNativeAdLoaded(this, nativeAd);
            }

            @Override
            public void onShow(AdResult result) {

            }

            @Override
            public void onClicked() {

            }

            @Override
            public void onClosed() {

            }

            @Override
            public void onLoaded() {

            }

            @Override
            public void onSkip() {

            }
        });
    }

    /**
     * Loads a reward video for type 3 items. The result data goes into adResults; a result or a
     * failure clears the pending id.
     */
    private static void loadBiddingAd(final AdConfig config) {
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{36783, 122991, 122142, 67177, 71486, 71467, 122127, 65746, 143, 130, 130, 143, 145, 143, 206, 203, 230, 203, 149}) + config.getPlacementKey());

        AdManager.getInstance().loadRewardVideo(AdManager.getInstance().getCurrentActivity(), config, new AdListener2() {
            @Override
            public void onResult(AdResult2 result) {
                // Keyed by the placement id, which parseAdItem checks adResults by.
                adResults.put(config.getPlacementKey(), result.getData());
                if (result.getCreative() != null) {
                    adInfos.put(config.getPlacementKey(), result.getCreative());
                }
                pendingAdIds.remove(config.getPlacementKey());
            }

            @Override
            public void onError(ActivityLoader loader) {

            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onReward(String text, int value) {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onFailed(int code, String msg) {
                pendingAdIds.remove(config.getPlacementKey());
            }

            @Override
            public void onSkip() {
            }
        });
    }

    /**
     * Preloads only the entries of array whose integer field, under the decoded key, equals
     * targetValue. optInt yields 0 for a missing field, so a targetValue of 0 also matches entries
     * that lack it.
     */
    public static void parseAdList(JSONArray array, final int targetValue) {
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{39772, 115804, 115351, 71212, 117295, 69297, 66520, 117244, 70689, 68455, 70861}));

                // Any exception, such as a non-object element, ends the loop; entries already
                // handed to parseAdItem keep their started loads.
                try {
                    for(int index = 0; index < array.length(); ++index) {
                        JSONObject object = array.getJSONObject(index);
                        String key = decrypt_string.decrypt(new int[]{20085, 22, 20, 28, 17});
                        if (object.optInt(key) == targetValue) {
                            parseAdItem(object);
                        }
                    }
                } catch (Exception e) {
                    DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{48382, 123521, 125108, 126349, 76051, 125168, 74874, 126558, 78723, 123521, 125108, 126212, 76263, 127608, 82943, 155, 140, 140, 145, 140, 179, 141, 153, 222, 196, 222}) + e.getMessage());
                    e.printStackTrace();
                }
    }

    /**
     * Needs strategy data from AdStrategyManager. It walks the slt items first, then the bss
     * items, and feeds every nested ad entry to parseAdItem.
     */
    public static void preloadAds(Activity activity) {
        final AdStrategyData strategyData = AdStrategyManager.getInstance().getStrategyData();
        // Without strategy data nothing is loaded; the method only logs an error.
        if (strategyData == null) {
            DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{38925, 70670, 126245, 65673, 117421, 71536, 130484, 128216, 130555, 91905, 108, 105, 94, 121, 127, 108, 121, 104, 106, 116, 73, 108, 121, 108, 130594, 123511, 126601}));
            return;
        }
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{55694, 99982, 98373, 87294, 101267, 98373, 101016, 82186, 101166, 87795, 84405, 87583}));

        try {

            // 预加载 slt 中的所有广告
            for (AdStrategyData.SltItem sltItem : strategyData.getSlt()) {
                String adcData = sltItem.getAdc();
                // A malformed adc string throws here, and the catch below then abandons every
                // remaining item, including the whole bss pass.
                JSONArray adArray = new JSONArray(adcData);
                if (adArray.length() > 0){
                    for (int i = 0; i < adArray.length(); i++) {
                        JSONObject adObject = adArray.getJSONObject(i);
                        // getJSONArray throws when the key is missing, unlike the opt getters used
                        // in parseAdItem, so one incomplete element also stops the whole walk.
                        JSONArray idObj = adObject.getJSONArray(decrypt_string.decrypt(new int[]{3194, 27, 22, 14}));
                        for (int j = 0; j < idObj.length(); j++) {
                            JSONObject adItem = idObj.getJSONObject(j);
                            parseAdItem(adItem);
                        }
                    }
                }
            }
            // When bss is absent, preloading ends after the slt items.
            if (strategyData.getBss() == null){
                return;
            }
            DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{60928, 110848, 112587, 90992, 114524, 110741, 104580, 110719, 113226, 113693, 112587, 113942, 95876, 113824, 90493, 97851, 90513}));
            for (AdStrategyData.SltItem sltItem : strategyData.getBss()) {
                String adcData = sltItem.getAdc();
                JSONArray adArray = new JSONArray(adcData);
                if (adArray.length() > 0){
                    for (int i = 0; i < adArray.length(); i++) {
                        JSONObject adObject = adArray.getJSONObject(i);
                        JSONArray idObj = adObject.getJSONArray(decrypt_string.decrypt(new int[]{3194, 27, 22, 14}));
                        for (int j = 0; j < idObj.length(); j++) {
                            JSONObject adItem = idObj.getJSONObject(j);
                            parseAdItem(adItem);
                        }
                    }
                }
            }
        } catch (Exception e) {
            DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{5001, 101133, 82217, 105716, 85494, 83907, 82547, 99984, 89359, 126088, 236, 251, 251, 230, 251, 196, 250, 238, 169, 179, 169}) + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Turns one JSON ad entry into an AdConfig and calls the loader that matches its type number.
     * The id is skipped when its result map already holds it or when it is pending. Missing
     * integer fields read as 0 and missing strings as empty strings.
     */
    private static void parseAdItem(JSONObject item) {
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{24482, 197, 199, 214, 230, 195, 214, 195, 228, 205, 208, 238, 205, 195, 198, 130, 143, 143, 156, 130, 195, 206, 214, 130, 152, 130}) + item.toString());

        final int adType = item.optInt(decrypt_string.decrypt(new int[]{29777, 33, 37, 33}));
        final int textId = item.optInt(decrypt_string.decrypt(new int[]{11578, 89, 91, 83, 94}));
        String extraData = item.optString(decrypt_string.decrypt(new int[]{60200, 90, 88}));
        // The placement id comes from TextRotator for the item's text id, not from the JSON
        // itself; when it is empty the entry is logged and nothing is loaded.
        final String placementId = TextRotator.getInstance().getCurrentText(textId);
        int sourceType = item.optInt(decrypt_string.decrypt(new int[]{713, 172, 168, 185}));
        if (TextUtils.isEmpty(placementId)) {
            DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{39429, 98, 96, 113, 65, 100, 113, 100, 67, 106, 119, 73, 106, 100, 97, 37, 40, 40, 59, 37, 117, 102, 97, 119871, 123007, 91401, 71670, 71106, 66177, 116901, 71032, 63, 37}) + placementId);
        } else {

            // For example, type 3 goes to the reward-video loader, 4 or 5 to the interstitial
            // loader, and 6, 7 or 8 to the native loader. Any other value, including 0 for a
            // missing field, is only logged.
            switch(adType) {
                case 3:
                    // Only reward-video results are checked here, so an id already loaded as
                    // another type does not block this load.
                    if (!adResults.containsKey(placementId) && !pendingAdIds.contains(placementId)) {
                        AdConfig config = new AdConfig();
                        config.setPlacementId(placementId);
                        config.setPriority(adType);
                        config.setExtraData(extraData);
                        config.setSourceType(sourceType);
                        // Marking the id as pending before the load starts makes any parse of the
                        // same id that runs before the callback take the else branch.
                        pendingAdIds.add(placementId);
                        loadBiddingAd(config);
                    } else {
                        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{45465, 126666, 123860, 233, 250, 253, 163}) + placementId + decrypt_string.decrypt(new int[]{7630, 81980, 96967, 99658, 85870, 103091, 96446, 97952, 123586, 86979, 101070, 103503, 86850, 95983, 85870, 103091}));
                    }
                    break;
                case 4:
                case 5:
                    if (!adObjects.containsKey(placementId) && !pendingAdIds.contains(placementId)) {
                        int pageIndex = item.optInt(decrypt_string.decrypt(new int[]{40508, 93, 76, 79}));
                        int mediaType = item.optInt(decrypt_string.decrypt(new int[]{52606, 22}));
                        int layoutType = item.optInt(decrypt_string.decrypt(new int[]{8075, 252}));
                        int durationMs = item.optInt(decrypt_string.decrypt(new int[]{58075, 179, 182}));
                        int delayMs = item.optInt(decrypt_string.decrypt(new int[]{10194, 165, 191}));
                        String placementName = item.optString(decrypt_string.decrypt(new int[]{7580, 236, 239, 229}));
                        // Built through the full constructor, with the raw type number and the
                        // extra data string passed along. Type 3 instead uses setters and sets the
                        // type as the priority.
                        AdConfig config = new AdConfig(decrypt_string.decrypt(new int[]{48440}), textId, pageIndex, mediaType, layoutType, durationMs, delayMs, placementId, placementName, adType, extraData);
                        config.setSourceType(sourceType);
                        pendingAdIds.add(placementId);
                        loadAdWithCallback(config);
                    } else {
                        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{45465, 126666, 123860, 233, 250, 253, 163}) + placementId + decrypt_string.decrypt(new int[]{7630, 81980, 96967, 99658, 85870, 103091, 96446, 97952, 123586, 86979, 101070, 103503, 86850, 95983, 85870, 103091}));
                    }
                    break;
                case 6:
                case 7:
                case 8:
                    // Types 6 to 8 share the native path; loadNativeAd itself treats type 8
                    // differently through the config's priority.
                    if (!nativeAdCache.containsKey(placementId) && !pendingAdIds.contains(placementId)) {
                        int pageIndex = item.optInt(decrypt_string.decrypt(new int[]{40508, 93, 76, 79}));
                        int mediaType = item.optInt(decrypt_string.decrypt(new int[]{52606, 22}));
                        int layoutType = item.optInt(decrypt_string.decrypt(new int[]{8075, 252}));
                        int durationMs = item.optInt(decrypt_string.decrypt(new int[]{58075, 179, 182}));
                        int delayMs = item.optInt(decrypt_string.decrypt(new int[]{10194, 165, 191}));
                        String placementName = item.optString(decrypt_string.decrypt(new int[]{7580, 236, 239, 229}));
                        AdConfig config = new AdConfig(decrypt_string.decrypt(new int[]{45329}), textId, pageIndex, mediaType, layoutType, durationMs, delayMs, placementId, placementName, adType, extraData);
                        config.setSourceType(sourceType);
                        pendingAdIds.add(placementId);
                        loadNativeAd(config);
                    } else {
                        DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{48723, 123136, 125982, 35, 48, 55, 123809, 121178, 75479, 126195, 78126, 121635, 122173, 82271, 127070, 76115, 79826, 127199, 120178, 126195, 78126}));
                    }
                    break;
                default:
                    DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{58833, 111783, 114258, 104874, 111194, 113582, 111003, 99155, 109532, 94929, 93264, 97621, 112497, 92844}));
            }
        }

    }

    /**
     * Returns the list the loaders change, not a copy, so callers see, and can alter, the ids that
     * are in flight.
     */
    public static List getPendingAdIds() {
        return pendingAdIds;
    }

    public static ConcurrentHashMap<String, AdCreative> getAdInfos() {
        return adInfos;
    }

    /**
     * Returns the value it was given, so a caller can set the flag and test it in one expression.
     */
    public static boolean setLoading(boolean loading) {
        AdPreloader.loading = loading;
        return loading;
    }

    public static boolean isLoading() {
        return loading;
    }
}
