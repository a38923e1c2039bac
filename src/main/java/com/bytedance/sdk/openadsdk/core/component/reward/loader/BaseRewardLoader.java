/*
 * Loads rewarded or full-screen ads for an ad slot from an in-memory cache or the network, checks
 * cached ads against a returned ad markup string, and prepares their assets before telling a
 * subclass-built LoadCallback. A load starts at loadAdWithCallback or checkAndLoad and goes
 * through loadAdInternal, which either races a cache read against a network request under a
 * RewardLoadTimeoutTask (runLoadTasks) or tries the cache first and falls back to
 * loadAdFromNetwork. Network results go through handleLoadResult, which stores preloads in
 * RewardAdCache and hands the rest to the loader from createLoader. Subclasses supply createLoader
 * and isFullScreen; isFullScreen picks the cache instances, configuration and request type 7 or 8
 * used throughout. A network listener registered in the constructor resubmits tasks queued in
 * pendingRewards once connectivity returns.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.loader;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkStateMonitor;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.AdNetworkCallbacks;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.ErrorCodes;
import com.bytedance.sdk.openadsdk.core.ResponseParser;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial;
import com.bytedance.sdk.openadsdk.core.adconfig.AdResponse;
import com.bytedance.sdk.openadsdk.core.adconfig.AdSettings;
import com.bytedance.sdk.openadsdk.core.adconfig.EventRecord;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigs2;
import com.bytedance.sdk.openadsdk.core.adconfig.RequestExtra;
import com.bytedance.sdk.openadsdk.core.adconfig.ViewState;
import com.bytedance.sdk.openadsdk.core.cache.AdCheckHelper;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardPreloader;
import com.bytedance.sdk.openadsdk.core.component.reward.loader.memory.RewardAdCache;
import com.bytedance.sdk.openadsdk.core.component.reward.request.params.RewardRequestParams;
import com.bytedance.sdk.openadsdk.core.live.LiveConfig;
import com.bytedance.sdk.openadsdk.core.live.util.LiveAdChecker;
import com.bytedance.sdk.openadsdk.core.log.request.AdLogRequest;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressContainer;
import com.bytedance.sdk.openadsdk.core.network.ResponseDecoder;
import com.bytedance.sdk.openadsdk.core.playable.PlayablePreloader;
import com.bytedance.sdk.openadsdk.core.preload.PreloadModel;
import com.bytedance.sdk.openadsdk.core.request.AdLoadMonitor;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRenderer;
import com.bytedance.sdk.openadsdk.core.video.report.VideoAdChecker;
import com.bytedance.sdk.openadsdk.core.video.track.VideoTrackReporter;
import com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback;
import com.bytedance.sdk.openadsdk.image.ImageLoader;
import com.bytedance.sdk.openadsdk.model.api.slot.AdSlot;
import com.bytedance.sdk.openadsdk.util.PlayableUtils;
import com.bytedance.sdk.openadsdk.util.TaskExecutor;
import com.bykv.vk.openvk.component.video.api.engine.VideoEngine;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRewardLoader {
    /**
     * Application context, or the SDK context when the constructor got null; the network listener
     * is registered against it.
     */
    public Context appContext;
    /**
     * Guards registerReceiver and unregisterReceiver, so a second call in the same state returns
     * early instead of registering or unregistering the listener twice.
     */
    public AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * Tasks waiting for the network; the listener casts each entry to NamedTask when draining, so
     * anything put here must be a NamedTask.
     */
    public List<Object> pendingRewards = Collections.synchronizedList(new ArrayList<Object>());
    public final NetworkStateMonitor.Listener networkReceiver = new NetworkStateMonitor.Listener() {


        @Override
        public void onNetworkChanged(Context context, Intent intent, boolean connected, int networkType) {
            String action = intent.getAction();
            // The queue is drained only for one fixed broadcast action, and only when networkType
            // is non-zero; on a zero type the tasks stay queued for a later change.
            if (decrypt_string.decrypt(new int[]{62118, 199, 200, 194, 212, 201, 207, 194, 136, 200, 195, 210, 136, 197, 201, 200, 200, 136, 229, 233, 232, 232, 227, 229, 242, 239, 240, 239, 242, 255, 249, 229, 238, 231, 232, 225, 227}).equals(action) && networkType != 0) {
                // Once a network is available again, the queued tasks are submitted and dropped from the queue
                Iterator<Object> it = pendingRewards.iterator();
                while (it.hasNext()) {
                    // Each task is removed right after it is submitted, so one drain submits a
                    // task once and leaves the list empty.
                    TaskRunner.submit((NamedTask) it.next(), 1);
                    it.remove();
                }
            }
        }
    };

    /**
     * Built per ad by createLoader; this class calls onLoaded to deliver a ready ad and onCached
     * when its media has been prepared.
     */
    public interface LoadCallback {
        void onCached();

        void onLoaded();

        void release();
    }

    /**
     * Registering here means every instance starts listening for network changes as soon as it is
     * created.
     */
    public BaseRewardLoader(Context context) {
        appContext = context == null ? AdSdkContext.getContext() : context.getApplicationContext();
        registerReceiver();
    }

    /**
     * Unregisters the network listener when the object is collected, in case unregisterReceiver
     * was never called.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        unregisterReceiver();
    }

    public void unregisterReceiver() {
        if (!registered.get()) {
            return;
        }
        registered.set(false);
        NetworkStateMonitor.unregister(this.networkReceiver);
    }

    public void registerReceiver() {
        if (registered.get()) {
            return;
        }
        registered.set(true);
        NetworkStateMonitor.register(this.networkReceiver, appContext);
    }

    /**
     * prepareAd always runs first, so the image and template preloads start even when the video is
     * already cached. A cached video reports onCached at once. A playable ad gets onCached from
     * the playable preload and, when video is enabled and wanted, again from preloadVideo, so the
     * callback can see onCached more than once.
     */
    public void handleReadyAd(final LoadCallback loadCallback, AdInfo2 adInfo, AdSlot adSlot) {
        prepareAd(adInfo, adSlot);
        if (AdEndCardUtils.isVideoCached(adInfo)) {
            VideoAdChecker.markCacheUsed(adInfo);
            loadCallback.onCached();
            return;
        }
        if (AdIdUtils.isPlayableAdType(adInfo)) {
            PlayablePreloader.getInstance().preload(adInfo, new PlayablePreloader.Callback() {

                @Override
                public void onResult(boolean isReady) {
                    loadCallback.onCached();
                }
            });
            if (AdSettings.isVideoEnabled(adInfo) && PlayableUtils.shouldPreloadVideo(adInfo)) {
                preloadVideo(adSlot, adInfo, loadCallback);
            }
        } else {
            preloadVideo(adSlot, adInfo, loadCallback);
        }
    }

    /**
     * Without video info this returns and never calls onCached. On API 23 and above the video goes
     * through VideoTrackReporter with the ad and slot attached as extras; older devices use
     * RewardPreloader.
     */
    public void preloadVideo(AdSlot adSlot, final AdInfo2 adInfo, LoadCallback loadCallback) {
        if (AdEndCardUtils.getVideoInfo(adInfo) == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            VideoAdInfo videoModel = AdEndCardUtils.buildPlayItemDefault(1, adInfo);
            videoModel.putExtra(decrypt_string.decrypt(new int[]{4778, 199, 203, 222, 207, 216, 195, 203, 198, 245, 199, 207, 222, 203}), adInfo);
            videoModel.putExtra(decrypt_string.decrypt(new int[]{42926, 207, 202, 241, 221, 194, 193, 218}), adSlot);
            final LoadCallback callback = loadCallback;
            VideoTrackReporter.playVideo(videoModel, new VideoEngine.LoadCallback() {

                @Override
                public void onComplete(VideoAdInfo videoAdInfo, int i) {
                    LogUtils.i(decrypt_string.decrypt(new int[]{28458, 120, 79, 93, 75, 88, 78, 108, 95, 70, 70, 102, 69, 75, 78, 103, 75, 68, 75, 77, 79, 88}), decrypt_string.decrypt(new int[]{16019, 193, 246, 228, 242, 225, 247, 213, 230, 255, 255, 223, 252, 244, 169, 179, 208, 242, 240, 251, 246, 247, 179, 242, 247, 179, 252, 253, 197, 250, 247, 246, 252, 195, 225, 246, 255, 252, 242, 247, 192, 230, 240, 240, 246, 224, 224}));
                    if (callback != null) {
                        callback.onCached();
                    }
                }

                @Override
                public void onError(VideoAdInfo videoAdInfo, int i, String str) {
                    String decrypt = decrypt_string.decrypt(new int[]{37827, 145, 166, 180, 162, 177, 167, 133, 182, 175, 175, 143, 172, 162, 167, 142, 162, 173, 162, 164, 166, 177});
                    LogUtils.i(decrypt, decrypt_string.decrypt(new int[]{40976, 66, 117, 103, 113, 98, 116, 86, 101, 124, 124, 92, 127, 119, 42, 48, 83, 113, 115, 120, 117, 116, 48, 113, 116, 48, 127, 126, 70, 121, 116, 117, 127, 64, 98, 117, 124, 127, 113, 116, 86, 113, 121, 124}));
                    // After a failed video load, onCached is still sent when the ad may play
                    // without a cached file; otherwise the callback gets nothing.
                    if (!AdEndCardUtils.isPlayWithoutCacheAllowed(adInfo)) {
                        LogUtils.i(decrypt, decrypt_string.decrypt(new int[]{32589, 31, 40, 58, 44, 63, 41, 11, 56, 33, 33, 1, 34, 42, 119, 109, 14, 44, 46, 37, 40, 41, 109, 44, 41, 109, 34, 35, 27, 36, 41, 40, 34, 29, 63, 40, 33, 34, 44, 41, 11, 44, 36, 33, 109, 44, 35, 41, 109, 47, 33, 34, 46, 38, 109, 34, 35, 14, 44, 46, 37, 40, 41}));
                        return;
                    }
                    LoadCallback loadCallback = callback;
                    if (loadCallback != null) {
                        loadCallback.onCached();
                    }
                }

            });
        } else {
            // On the older path onCached is called whether or not the preload succeeded; the
            // result is only logged.
            RewardPreloader.preload(isFullScreen(), adInfo, new RewardPreloader.PreloadCallback<Object>() {

                @Override
                public void onResult(boolean successful, Object localPath) {
                    String decrypt = decrypt_string.decrypt(new int[]{41911, 211, 216, 192, 217, 219, 216, 214, 211, 151, 193, 222, 211, 210, 216, 151, 209, 222, 219, 210, 141, 151});
                    StringBuilder sb = new StringBuilder();
                    sb.append(decrypt);
                    sb.append(successful);
                    LogUtils.d(decrypt_string.decrypt(new int[]{48622, 188, 139, 153, 143, 156, 138, 168, 155, 130, 130, 162, 129, 143, 138, 163, 143, 128, 143, 137, 139, 156}), sb.toString());
                    if (loadCallback != null) {
                        loadCallback.onCached();
                    }
                }
            });
        }
    }

    /**
     * Starts the main image preload, then preloads the dynamic template with no container, but
     * only when the ad has a template that is not ready yet and carries template info.
     */
    public void prepareAd(AdInfo2 adInfo, AdSlot adSlot) {
        sendReport(adSlot.getCodeId(), adInfo);
        if (DynamicRenderer.hasTemplate(adInfo) && !DynamicRenderer.isTemplateReady(adInfo)) {
            AdInfo2.TemplateInfo interactInfo = adInfo.getTemplateInfo();
            if (interactInfo != null) {
                DynamicRenderer.preload(interactInfo.getBgColor(), interactInfo.getButtonText(), (NativeExpressContainer) null);
            }
        }
    }

    /**
     * Queues a preload of the ad's main image, tagged with code id, unique key, ad JSON and ad id.
     * Any throwable is swallowed, so a failing image preload never stops the load that called it.
     */
    public void sendReport(String codeId, AdInfo2 adInfo) {
        try {
            AdMaterial mainImage = adInfo.getMainImage();
            if (mainImage != null) {
                if (!TextUtils.isEmpty(mainImage.getUrl())) {
                    PreloadModel preloadModel = new PreloadModel(true);
                    preloadModel.setCodeId(codeId);
                    preloadModel.setSource(8);
                    preloadModel.setUniqueKey(adInfo.getUniqueKey());
                    preloadModel.setAdJson(adInfo.getJsonBody());
                    preloadModel.setAdId(AdIdUtils.getAdId(adInfo));
                    ImageLoader.fromMaterial(mainImage).preload(preloadModel);
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Does nothing when the slot's load scene is not allowed. A slot carrying ad markup (adm) is
     * fetched directly; otherwise a preload starts only when hasAd reports an entry for the code
     * id.
     */
    public void checkAndLoad(AdSlot adSlot) {
        if (LiveAdChecker.isLoadAllowed(adSlot.getLoadScene())) {
            if (!TextUtils.isEmpty(adSlot.getAdm())) {
                fetchAd(adSlot);
                return;
            }
            boolean containsKey = RewardAdCache.getInstance(isFullScreen(), false).hasAd(adSlot.getCodeId());
            String decrypt = decrypt_string.decrypt(new int[]{46386, 96, 87, 69, 83, 64, 86, 116, 71, 94, 94, 126, 93, 83, 86, 127, 83, 92, 83, 85, 87, 64});
            if (!containsKey) {
                LogUtils.d(decrypt, decrypt_string.decrypt(new int[]{53533, 109, 111, 120, 113, 114, 124, 121, 61, 124, 121, 61, 116, 115, 105, 120, 111, 111, 104, 109, 105}));
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt_string.decrypt(new int[]{9019, 75, 73, 94, 87, 84, 90, 95, 27, 90, 95, 1, 27}));
            sb.append(adSlot.getCodeId());
            LogUtils.d(decrypt, sb.toString());
            // With isPreload true, loadAdInternal skips the cache and the parallel path and goes
            // to the network, and the result is stored in the cache instead of sent to a listener.
            loadAdInternal(adSlot, true, null, null);
        }
    }

    /**
     * Returns true when the caller should drop the fresh result: the cached ad for this code id
     * has expired (it is also removed), or its creative id differs and the new ad fails the
     * material check. Example: loadTime 1000, timestamp 500, now 1600 gives 1500 < 1600, so the
     * entry is removed and true is returned. Otherwise the new ad's slogan JSON is merged into the
     * cached ad and false is returned.
     */
    public boolean checkCache(String codeId, AdInfo2 adInfo) {
        if (!AdSdkContext.getSettings().isCacheCheckEnabled(codeId)) {
            return false;
        }
        if (adInfo == null) {
            return false;
        }
        AdInfo2 loadAd = RewardCache.getInstance().loadAd(isFullScreen(), codeId);
        if (loadAd == null) {
            return false;
        }
        long timestamp = loadAd.getTimestamp();
        if (loadAd.getLoadTime() + timestamp < System.currentTimeMillis()) {
            RewardCache.getInstance().removeFromCache(isFullScreen(), codeId);
            return true;
        }
        String creativeId = (String) adInfo.getCreativeId();
        // The material check runs only when creative ids differ, with type 7 for full-screen and 8
        // otherwise; any result other than 200 drops the result.
        if (!TextUtils.equals((String) loadAd.getCreativeId(), creativeId) && AdModelParser.checkMaterial(adInfo, isFullScreen() ? 7 : 8) != 200) {
            return true;
        }
        // Copy the extra fields of the new ad into the cached one
        String slogan = adInfo.getSlogan();
        try {
            // A slogan that is null or not a JSON object throws here; the merge is skipped, but
            // the method still returns false.
            JSONObject extra = new JSONObject(slogan);
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                extra.get(next);
                loadAd.getParsedExtra().put(next, extra.get(next));
            }
            // Each key from the slogan overwrites the same key in the cached ad's parsed extra,
            // and the JSON body is rebuilt from that merged object.
            loadAd.setJsonBody(loadAd.getParsedExtra().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends a log request for a cached ad being used. The tag depends on isFullScreen, and the ad
     * JSON is attached as material. Null adInfo sends nothing.
     */
    public void uploadRewardState(AdSlot adSlot, AdInfo2 adInfo) {
        if (adInfo == null) {
            return;
        }
        final AdSlot slot = adSlot;
        new AdLogRequest().setUniqueKey(adInfo.getUniqueKey()).setTag(isFullScreen() ? decrypt_string.decrypt(new int[]{7857, 195, 212, 198, 208, 195, 213, 212, 213, 238, 199, 216, 213, 212, 222}) : decrypt_string.decrypt(new int[]{38935, 113, 98, 123, 123, 100, 116, 101, 114, 114, 121, 72, 126, 121, 99, 114, 101, 100, 99, 126, 99, 126, 118, 123, 72, 118, 115})).setMaterial(adInfo.getJsonBody()).setLabel(decrypt_string.decrypt(new int[]{52040, 47, 45, 60, 23, 56, 58, 45, 36, 39, 41, 44, 23, 41, 44})).send(new JsonResultCallback() {

            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                if (slot.getAdLoadType() != null) {
                    // Ad load type ordinal 1 maps to 1, ordinal 2 maps to 3, and any other ordinal
                    // to -1; a null load type leaves the key out. Example: ordinal 2 writes 3.
                    switch (slot.getAdLoadType().ordinal()) {
                        case 1:
                            extra.put(decrypt_string.decrypt(new int[]{53431, 197, 210, 198, 232, 195, 206, 199, 210}), 1);
                            break;
                        case 2:
                            extra.put(decrypt_string.decrypt(new int[]{53431, 197, 210, 198, 232, 195, 206, 199, 210}), 3);
                            break;
                        default:
                            extra.put(decrypt_string.decrypt(new int[]{53431, 197, 210, 198, 232, 195, 206, 199, 210}), -1);
                            break;
                    }
                }
                // This field is always written with 2, and the whole extra object is stored as a
                // string in the request JSON.
                extra.put(decrypt_string.decrypt(new int[]{32430, 222, 220, 203, 194, 193, 207, 202, 241, 207, 202, 241, 218, 215, 222, 203}), 2);
                json.put(decrypt_string.decrypt(new int[]{54725, 164, 161, 154, 160, 189, 177, 183, 164, 154, 161, 164, 177, 164}), extra.toString());
            }
        });
    }

    /**
     * Checks a cached ad against the slot's ad markup: the markup must decode and parse, contain
     * an ad with the same creative id, and the cached ad must not have expired. When cache
     * checking is off it returns true without looking, even for a null ad. Each failure records a
     * result code: 3 for a null or unmatched ad, 1 for missing or unparsable markup, 2 for an
     * empty creative id, 5 for an invisible ad, 4 for expiry, 1000 for an exception.
     */
    public boolean validateResponse(AdSlot adSlot, AdInfo2 adInfo) {
        boolean found;
        if (!AdSdkContext.getSettings().isCacheCheckEnabled(adSlot.getCodeId())) {
            return true;
        }
        String adm = adSlot.getAdm();
        if (adInfo == null) {
            AdLoadMonitor.getInstance().recordCacheResult(3);
            return false;
        } else if (adm == null) {
            AdLoadMonitor.getInstance().recordCacheResult(1);
            return false;
        } else {
            long timestamp = adInfo.getTimestamp();
            String creativeId = (String) adInfo.getCreativeId();
            try {
                if (TextUtils.isEmpty(adm)) {
                    AdLoadMonitor.getInstance().recordCacheResult(1);
                    return false;
                }
                JSONObject decoded = ResponseDecoder.decode(new JSONObject(adm), false, true);
                if (decoded == null) {
                    AdLoadMonitor.getInstance().recordCacheResult(1);
                    return false;
                }
                ResponseParser.ParseResult parseResult = ResponseParser.ParseResult.parse(decoded, adSlot, null);
                AdResponse adResponse = parseResult.adResponse;
                if (adResponse == null) {
                    AdLoadMonitor.getInstance().recordCacheResult(1);
                    return false;
                }
                adResponse.setRawData(decoded);
                List<AdInfo2> ads = parseResult.adResponse.getAdInfos();
                if (ads == null) {
                    AdLoadMonitor.getInstance().recordCacheResult(1);
                    return false;
                }
                Iterator<AdInfo2> it = ads.iterator();
                // Ads are checked in order up to the first match. Any earlier ad with an empty
                // creative id or not visible fails the whole check, and ads after the match are
                // never inspected.
                while (true) {
                    if (!it.hasNext()) {
                        found = false;
                        break;
                    }
                    AdInfo2 responseAd = it.next();
                    if (TextUtils.isEmpty((String) responseAd.getCreativeId())) {
                        AdLoadMonitor.getInstance().recordCacheResult(2);
                        return false;
                    } else if (!responseAd.isVisible()) {
                        AdLoadMonitor.getInstance().recordCacheResult(5);
                        return false;
                    } else if (TextUtils.equals((String) responseAd.getCreativeId(), creativeId)) {
                        // The matched response ad's web URL replaces the cached ad's before the
                        // expiry check.
                        adInfo.setWebUrl(responseAd.getWebUrl());
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    AdLoadMonitor.getInstance().recordCacheResult(3);
                    return false;
                } else if (adInfo.getLoadTime() + timestamp >= System.currentTimeMillis()) {
                    return true;
                } else {
                    RewardCache.getInstance().removeFromCache(isFullScreen(), adSlot.getCodeId());
                    AdLoadMonitor.getInstance().recordCacheResult(4);
                    return false;
                }
            } catch (Exception e) {
                AdLoadMonitor.getInstance().recordCacheResult(1000);
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Runs only when cache checking is on for the code id. It sends a preload request (flag 2,
     * version 2 for express slots or a positive express width). Errors are only reported. Success
     * goes to handleLoadResult as a preload with no listener, so the ad ends up in the cache.
     */
    public void fetchAd(final AdSlot adSlot) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (AdSdkContext.getSettings().isCacheCheckEnabled(adSlot.getCodeId())) {
            RequestExtra requestExtra = new RequestExtra();
            requestExtra.flag = 2;
            if (AdSdkContext.getSettings().isExpressRit(adSlot.getCodeId()) || adSlot.getExpressWidth() > 0.0F) {
                requestExtra.version = 2;
            }
            AdSdkContext.getAdNetwork().preloadAd(adSlot, requestExtra, isFullScreen() ? 7 : 8, new AdNetworkCallbacks.LoadListener() {
                @Override
                public void onError(int code, String message, EventRecord eventRecord) {
                    eventRecord.setErrorCode(code);
                    eventRecord.setErrorMsg(message);
                    EventRecord.reportEvent(eventRecord);
                }

                @Override
                public void onAdLoaded(AdResponse adResponse, EventRecord eventRecord) {
                    BaseRewardLoader.callHandleLoadResult(BaseRewardLoader.this, adResponse, eventRecord, adSlot, true, null, currentTimeMillis, false, null);
                }
            });
        }
    }

    /**
     * Runs on a background task: finds the slot saved under the given key, removes the cached ad
     * if it has expired, and calls checkAndLoad only when no cached ad was found. An ad removed
     * here as expired does not start a reload in the same pass.
     */
    public void reloadFromCache(final String str) {
        TaskExecutor.execute(new NamedTask(decrypt_string.decrypt(new int[]{10167, 197, 210, 192, 214, 197, 211, 241, 194, 219, 219, 151, 199, 197, 210, 219, 216, 214, 211, 248, 217, 243, 210, 196, 195, 197, 216, 206})) {
            @Override
            public void run() {
                RewardCache rewardCache = RewardCache.getInstance();
                AdSlot adSlot = rewardCache.getInfo(str);
                if (adSlot != null && !TextUtils.isEmpty(adSlot.getCodeId())) {
                    AdInfo2 adInfo = rewardCache.loadAd(BaseRewardLoader.this.isFullScreen(), adSlot.getCodeId());
                    if (AdSdkContext.getSettings().isCacheCheckEnabled(adSlot.getCodeId()) && adInfo != null) {
                        long timestamp = adInfo.getTimestamp();
                        if (adInfo.getLoadTime() + timestamp < System.currentTimeMillis()) {
                            rewardCache.removeFromCache(BaseRewardLoader.this.isFullScreen(), adSlot.getCodeId());
                        }
                    }
                    if (adInfo == null) {
                        BaseRewardLoader.this.checkAndLoad(adSlot);
                    }
                }
            }
        });
    }

    /**
     * For a response with more than one ad, every ad after the first is marked attached and
     * serialized, and the resulting JSON array is stored as the first ad's cache key. Example:
     * three ads give an array of two entries on ad 0; a single ad leaves it unchanged.
     */
    public void bindTailAds(AdResponse adResponse) {
        if (adResponse.getAdInfos().size() > 1) {
            List subList = adResponse.getAdInfos().subList(1, adResponse.getAdInfos().size());
            JSONArray tailAds = new JSONArray();
            Iterator it = subList.iterator();
            while (it.hasNext()) {
                AdInfo2 adInfo = (AdInfo2) it.next();
                ViewState viewState = adInfo.getViewState();
                if (viewState != null) {
                    viewState.setAttached(true);
                }
                tailAds.put(adInfo.toCacheJson());
            }
            // The following ads are stored on the first one
            if (tailAds.length() > 0) {
                adResponse.getAdInfos().get(0).setCacheKey(tailAds.toString());
            }
        }
    }

    /**
     * Logs the screen type and code id, using a fixed fallback string when the slot is null, then
     * starts a load that delivers to the listener.
     */
    public void loadAdWithCallback(AdSlot adSlot, RewardLoadListener rewardLoadListener) {
        String decrypt;
        if (adSlot != null) {
            decrypt = adSlot.getCodeId();
        } else {
            decrypt = decrypt_string.decrypt(new int[]{53029});
        }
        String str = decrypt;
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{59660, 96, 99, 109, 104, 44, 127, 120, 109, 126, 120, 44, 101, 127, 94, 105, 123, 109, 126, 104, 44, 54, 44}));
        sb.append(isFullScreen());
        sb.append(decrypt_string.decrypt(new int[]{36363, 43, 48, 43}));
        sb.append(str);
        String message = sb.toString();
        LogUtils.d(decrypt_string.decrypt(new int[]{40041, 59, 12, 30, 8, 27, 13, 47, 28, 5, 5, 37, 6, 8, 13, 36, 8, 7, 8, 14, 12, 27}), message);
        loadAdInternal(adSlot, false, rewardLoadListener, null);
    }

    /**
     * Picks the path: a preload goes to the network only; a normal load with a configured priority
     * above 0 races cache and network; anything else tries the cache and goes to the network only
     * on a miss. Example: priority 0 and not a preload means cache first, then network.
     */
    public void loadAdInternal(AdSlot adSlot, boolean isPreload, RewardLoadListener rewardLoadListener, RewardRequestParams rewardRequestParams) {
        AdConfigs2.ShowRule primaryConfig = isFullScreen() ? AdConfigs2.getPrimaryConfig() : AdConfigs2.getSecondaryConfig();
        long currentTimeMillis = System.currentTimeMillis();
        boolean tryCache = !isPreload;
        boolean loadFromNetwork = true;
        // With a priority set, cache and network loads run side by side
        boolean runInParallel = !isPreload && primaryConfig.getPriority() > 0;
        // Enabled request params or a load scene that is not allowed force a network-only load,
        // even when a priority is set.
        if ((rewardRequestParams != null && rewardRequestParams.isEnabled()) || !LiveAdChecker.isLoadAllowed(adSlot.getLoadScene())) {
            tryCache = false;
            runInParallel = false;
        }
        if (runInParallel) {
            runLoadTasks(primaryConfig, adSlot, rewardLoadListener, currentTimeMillis);
            return;
        }
        String decrypt = decrypt_string.decrypt(new int[]{22348, 30, 41, 59, 45, 62, 40, 10, 57, 32, 32, 0, 35, 45, 40, 1, 45, 34, 45, 43, 41, 62});
        if (tryCache) {
            LogUtils.d(decrypt, decrypt_string.decrypt(new int[]{17412, 96, 107, 72, 107, 101, 96, 36, 62, 36, 96, 107, 36, 103, 101, 103, 108, 97}));
            // With no timeout task, tryLoadCache returns true only after it has called onLoaded,
            // which is what allows the network request to be skipped.
            if (tryLoadCache(adSlot, rewardLoadListener, currentTimeMillis, null)) {
                loadFromNetwork = false;
            }
        }
        if (loadFromNetwork) {
            LogUtils.d(decrypt, decrypt_string.decrypt(new int[]{9831, 3, 8, 43, 8, 6, 3, 71, 93, 71, 3, 8, 71, 9, 2, 19, 16, 8, 21, 12}));
            loadAdFromNetwork(adSlot, isPreload, rewardLoadListener, currentTimeMillis, rewardRequestParams, null);
        }
    }

    /**
     * Starts the timeout before both tasks. The cache task gives any found loader to the timeout
     * task as a fallback and then calls markPreloadReady whether or not it found an ad. The
     * network task passes the same timeout task, so its loader becomes the primary callback and
     * the timeout is cancelled after the result is handled.
     */
    private void runLoadTasks(AdConfigs2.ShowRule showRule, final AdSlot adSlot, final RewardLoadListener rewardLoadListener, final long startTime) {
        final RewardLoadTimeoutTask rewardLoadTimeoutTask = new RewardLoadTimeoutTask(showRule);
        rewardLoadTimeoutTask.startTimeout();
        TaskExecutor.execute(new NamedTask(decrypt_string.decrypt(new int[]{62517, 71, 80, 66, 84, 71, 81, 106, 86, 90, 88, 69, 84, 71, 80, 106, 86, 84, 86, 93, 80, 106, 89, 92, 70, 65, 80, 91, 80, 71})) {
            @Override
            public void run() {
                BaseRewardLoader.callTryLoadCache(BaseRewardLoader.this, adSlot, rewardLoadListener, startTime, rewardLoadTimeoutTask);
                rewardLoadTimeoutTask.markPreloadReady();
            }
        });
        TaskExecutor.execute(new NamedTask(decrypt_string.decrypt(new int[]{562, 64, 87, 69, 83, 64, 86, 109, 81, 93, 95, 66, 83, 64, 87, 109, 92, 87, 70, 69, 93, 64, 89, 109, 94, 91, 65, 70, 87, 92, 87, 64})) {
            @Override
            public void run() {
                BaseRewardLoader.callLoadAdFromNetwork(BaseRewardLoader.this, adSlot, false, rewardLoadListener, startTime, null, rewardLoadTimeoutTask);
            }
        });
    }

    /**
     * Expired entries are removed before the read, so getAd sees only live ads. An ad whose live
     * status is 3 is skipped, and so is one that fails validateResponse. With a timeout task the
     * loader is only kept as a fallback and false is returned. Without one, onLoaded is called and
     * true is returned.
     */
    private boolean tryLoadCache(AdSlot adSlot, RewardLoadListener rewardLoadListener, long startTime, RewardLoadTimeoutTask rewardLoadTimeoutTask) {
        RewardAdCache.getInstance(isFullScreen(), false).removeExpired(adSlot.getCodeId());
        AdInfo2 cachedAd = RewardAdCache.getInstance(isFullScreen(), false).getAd(adSlot.getCodeId());
        if (LiveConfig.getInstance().getLiveStatus(cachedAd) == 3) {
            return false;
        }
        // validateResponse returns true for a null ad when cache checking is off, so the null
        // check is still needed.
        if (!validateResponse(adSlot, cachedAd) || cachedAd == null) {
            return false;
        }
        uploadRewardState(adSlot, cachedAd);
        LoadCallback createLoader = createLoader(cachedAd, adSlot, rewardLoadListener, startTime, true, false);
        if (rewardLoadTimeoutTask != null) {
            rewardLoadTimeoutTask.setFallbackCallback(createLoader);
            return false;
        }
        createLoader.onLoaded();
        return true;
    }

    /**
     * Builds the request: flag 2 for preloads, version 2 for express slots, and tag, state and
     * retryCount 1 when request params are enabled. The listener's update time is sent when there
     * is a listener.
     */
    private void loadAdFromNetwork(final AdSlot adSlot, final boolean isPreload, final RewardLoadListener rewardLoadListener, final long startTime, final RewardRequestParams rewardRequestParams, final RewardLoadTimeoutTask rewardLoadTimeoutTask) {
        RequestExtra requestExtra = new RequestExtra();
        if (isPreload) {
            requestExtra.flag = 2;
        }
        if (AdSdkContext.getSettings().isExpressRit(adSlot.getCodeId()) || adSlot.getExpressWidth() > 0.0F) {
            requestExtra.version = 2;
        }
        if (rewardRequestParams != null && rewardRequestParams.isEnabled()) {
            requestExtra.tag = rewardRequestParams.getTag();
            requestExtra.state = rewardRequestParams.getState();
            requestExtra.retryCount = 1;
        }
        if (rewardLoadListener != null) {
            requestExtra.updateTime = rewardLoadListener.getUpdateTime();
        }
        AdSdkContext.getAdNetwork().loadAd(adSlot, requestExtra, isFullScreen() ? 7 : 8, new AdNetworkCallbacks.LoadListener() {
            @Override
            public void onError(int code, String message, EventRecord eventRecord) {
                BaseRewardLoader.callReportFailure(BaseRewardLoader.this, adSlot.getCodeId(), code, message, eventRecord);
                // In the racing path the error goes to the timeout task instead of the listener,
                // so the cache result can still be used.
                if (rewardLoadTimeoutTask != null) {
                    rewardLoadTimeoutTask.setListener(rewardLoadListener, code, message);
                } else if (rewardLoadListener != null) {
                    rewardLoadListener.onError(code, message);
                }
            }

            @Override
            public void onAdLoaded(AdResponse adResponse, EventRecord eventRecord) {
                // Enabled request params are passed as isRetry, which selects the RewardAdCache
                // instance and goes to createLoader.
                BaseRewardLoader.callHandleLoadResult(BaseRewardLoader.this, adResponse, eventRecord, adSlot, isPreload, rewardLoadListener, startTime, rewardRequestParams != null && rewardRequestParams.isEnabled(), rewardLoadTimeoutTask);
                if (rewardLoadTimeoutTask != null) {
                    rewardLoadTimeoutTask.cancel();
                }
            }
        });
    }

    /**
     * An empty response fails with -3. When checkCache drops the result, it returns with no
     * listener callback. A first ad that is not ready, or a result rejected by isInvalidResult,
     * fails with -4. These errors go straight to the listener even when a timeout task is present.
     * Only the first ad is delivered; the rest are attached to it by bindTailAds.
     */
    private void handleLoadResult(AdResponse adResponse, EventRecord eventRecord, AdSlot adSlot, boolean isPreload, RewardLoadListener rewardLoadListener, long startTime, boolean isRetry, RewardLoadTimeoutTask rewardLoadTimeoutTask) {
        if (adResponse.getAdInfos() == null || adResponse.getAdInfos().isEmpty()) {
            if (rewardLoadListener != null) {
                rewardLoadListener.onError(-3, ErrorCodes.getMessage(-3));
            }
            reportFailure(adSlot.getCodeId(), -3, ErrorCodes.getMessage(-3), eventRecord);
            return;
        }
        String decrypt = decrypt_string.decrypt(new int[]{8552, 15, 13, 28, 72, 5, 9, 28, 13, 26, 1, 9, 4, 72, 12, 9, 28, 9, 72, 27, 29, 11, 11, 13, 27, 27, 72, 1, 27, 56, 26, 13, 4, 7, 9, 12, 85});
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt);
        sb.append(isPreload);
        sb.append(decrypt_string.decrypt(new int[]{52732, 199, 220, 145, 153, 136, 157, 175, 149, 134, 153, 198}));
        sb.append(adResponse.getAdInfos().size());
        LogUtils.d(decrypt_string.decrypt(new int[]{43041, 115, 68, 86, 64, 83, 69, 103, 84, 77, 77, 109, 78, 64, 69, 108, 64, 79, 64, 70, 68, 83}), sb.toString());
        AdInfo2 adInfo = adResponse.getAdInfos().get(0);
        if (checkCache(adSlot.getCodeId(), adInfo)) {
            return;
        }
        if (!adInfo.isAdReady() || isInvalidResult(adResponse, adSlot)) {
            if (rewardLoadListener != null) {
                rewardLoadListener.onError(-4, ErrorCodes.getMessage(-4));
            }
            reportFailure(adSlot.getCodeId(), -4, ErrorCodes.getMessage(-4), eventRecord);
            return;
        }
        bindTailAds(adResponse);
        if (isPreload) {
            // A preload is stored in the cache instance chosen by isRetry and reported as an
            // event; no listener is called and no loader is created.
            RewardAdCache.getInstance(isFullScreen(), isRetry).putAd(adSlot, adInfo);
            JSONObject extra = new JSONObject();
            try {
                extra.put(decrypt_string.decrypt(new int[]{58922, 73, 75, 73, 66, 79, 117, 89, 94, 88, 75, 94, 79, 77, 83}), RewardAdCache.getCacheMode(isFullScreen()));
                extra.put(decrypt_string.decrypt(new int[]{58677, 70, 71, 86, 106, 71, 80, 68, 106, 92, 81}), adInfo.getBlockWord());
                extra.put(decrypt_string.decrypt(new int[]{25972, 29, 7, 43, 25, 21, 4}), adInfo.isBlockedByWord());
            } catch (Exception unused) {
            }
            AdLoadMonitor.getInstance().reportEvent(adInfo, decrypt_string.decrypt(new int[]{47113, 122, 125, 104, 125, 122, 86, 123, 108, 126, 104, 123, 109, 86, 111, 124, 101, 101, 86, 121, 123, 108, 101, 102, 104, 109}), extra);
            return;
        }
        // fromCache is false here, and in the racing path the loader becomes the primary callback
        // instead of being started at once.
        LoadCallback createLoader = createLoader(adInfo, adSlot, rewardLoadListener, startTime, false, isRetry);
        if (rewardLoadTimeoutTask != null) {
            rewardLoadTimeoutTask.setPrimaryCallback(createLoader);
        } else {
            createLoader.onLoaded();
        }
    }

    /**
     * Writes the code and message into the event, adds cache mode, app id and code id as extra
     * fields, and reports it. An error while building the extras is ignored.
     */
    private void reportFailure(String codeId, int code, String message, EventRecord eventRecord) {
        eventRecord.setErrorCode(code);
        eventRecord.setErrorMsg(message);
        JSONObject extra = new JSONObject();
        try {
            extra.put(decrypt_string.decrypt(new int[]{64315, 88, 90, 88, 83, 94, 100, 72, 79, 73, 90, 79, 94, 92, 66}), RewardAdCache.getCacheMode(isFullScreen()));
            extra.put(decrypt_string.decrypt(new int[]{35904, 33, 48, 48, 31, 41, 36}), AdConfigHolder.getInstance().getAppId());
            extra.put(decrypt_string.decrypt(new int[]{64304, 66, 89, 68}), codeId);
        } catch (Exception unused) {
        }
        eventRecord.setExtra(extra);
        EventRecord.reportEvent(eventRecord);
    }

    /**
     * Returns false by default; a subclass that returns true makes handleLoadResult fail the load
     * with -4.
     */
    public boolean isInvalidResult(AdResponse adResponse, AdSlot adSlot) {
        return false;
    }

    /**
     * fromCache is true when called from tryLoadCache and false when called from handleLoadResult;
     * isRetry is true only for loads with enabled request params.
     */
    public abstract LoadCallback createLoader(AdInfo2 adInfo, AdSlot adSlot, RewardLoadListener rewardLoadListener, long startTime, boolean fromCache, boolean isRetry);

    /**
     * Drives the choice of cache instances, show configuration, request type (7 when true, 8 when
     * false) and log tags across every path above.
     */
    public abstract boolean isFullScreen();

    /**
     * This static method and the three below let the anonymous callbacks and tasks call the
     * private methods on the instance they are given.
     */
    public static void callLoadAdFromNetwork(BaseRewardLoader baseRewardLoader, AdSlot adSlot, boolean isPreload, RewardLoadListener rewardLoadListener, long startTime, RewardRequestParams rewardRequestParams, RewardLoadTimeoutTask rewardLoadTimeoutTask) {
        baseRewardLoader.loadAdFromNetwork(adSlot, isPreload, rewardLoadListener, startTime, rewardRequestParams, rewardLoadTimeoutTask);
    }

    public static void callHandleLoadResult(BaseRewardLoader baseRewardLoader, AdResponse adResponse, EventRecord eventRecord, AdSlot adSlot, boolean isPreload, RewardLoadListener rewardLoadListener, long startTime, boolean isRetry, RewardLoadTimeoutTask rewardLoadTimeoutTask) {
        baseRewardLoader.handleLoadResult(adResponse, eventRecord, adSlot, isPreload, rewardLoadListener, startTime, isRetry, rewardLoadTimeoutTask);
    }

    public static boolean callTryLoadCache(BaseRewardLoader baseRewardLoader, AdSlot adSlot, RewardLoadListener rewardLoadListener, long startTime, RewardLoadTimeoutTask rewardLoadTimeoutTask) {
        return baseRewardLoader.tryLoadCache(adSlot, rewardLoadListener, startTime, rewardLoadTimeoutTask);
    }

    public static void callReportFailure(BaseRewardLoader baseRewardLoader, String codeId, int code, String message, EventRecord eventRecord) {
        baseRewardLoader.reportFailure(codeId, code, message, eventRecord);
    }
}
