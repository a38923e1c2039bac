/*
 * Loads reward ads in the full-screen mode through one shared instance, supplying
 * BaseRewardLoader's hooks. It rejects responses whose first ad has a non-zero flag. Before the
 * base preparation, it preloads each material and template item of an ad through DynamicRenderer.
 * loadRewardAd starts a load with request parameters carrying a code and a one-based index.
 * createLoader configures a request for one ad and returns a LoadCallback. The callback caches the
 * ad on onLoaded and reports it, forwards cached requests, and saves an unused ad back once at
 * most.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.model.api.slot.AdSlot;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.cache.AdCheckHelper;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache;
import com.bytedance.sdk.openadsdk.core.component.reward.loader.memory.RewardAdCache;
import com.bytedance.sdk.openadsdk.core.component.reward.request.params.RewardRequestParams;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigs;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfoUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdResponse;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem;
import com.bytedance.sdk.openadsdk.core.adconfig.RequestConfig;
import com.bytedance.sdk.openadsdk.core.adconfig.TemplateConfig;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressContainer;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRenderer;
import com.bytedance.sdk.openadsdk.core.adconfig.DynamicInfo;
import com.bytedance.sdk.openadsdk.core.video.report.VideoAdChecker;
import com.common.decrypt_string;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike RewardNormalLoader, this loader builds RewardAdRequest objects, writes into the
 * full-screen and stream-aware caches, and guards release against repeats.
 */
public class RewardPreloadLoader extends BaseRewardLoader {

    @SuppressLint("StaticFieldLeak")
    private static volatile RewardPreloadLoader sInstance;

    /**
     * Double-checked lazy singleton; volatile makes the instance built under the lock visible to
     * threads that skip it.
     */
    public static RewardPreloadLoader getInstance() {
        if (sInstance == null) {
            synchronized (RewardPreloadLoader.class) {
                if (sInstance == null) {
                    sInstance = new RewardPreloadLoader(AdSdkContext.getContext());
                }
            }
        }
        return sInstance;
    }

    private RewardPreloadLoader(Context context) {
        super(context);
    }

    @Override
    public boolean isFullScreen() {
        // This value picks the full-screen side of RewardCache and RewardAdCache in release and in
        // the cache status report.
        return true;
    }

    @Override
    public boolean isInvalidResult(AdResponse ad, AdSlot slot) {
        if (ad != null) {
            List<AdInfo2> list = ad.getAdInfos();
            if (list != null) {
                // Only the first ad's flag is read; any non-zero value rejects the response before
                // the base check runs.
                int flag = AdInfoUtils.getFlag(list.get(0));
                if (flag != 0) return true;
            }
        }
        return super.isInvalidResult(ad, slot);
    }

    /**
     * The caller's index is passed on one higher, e.g. index 0 is sent as 1; the code string goes
     * into the parameters unchanged.
     */
    public void loadRewardAd(AdSlot slotById, String tmpCode,int index, RewardLoadListener listener) {
        RewardRequestParams params = new RewardRequestParams();
        params.setCode(tmpCode);
        params.setIndex(index+1);
        loadAdInternal(slotById, false,listener,params);
    }

    @Override
    public void prepareAd(AdInfo2 ad, AdSlot slot) {
        LogUtils.log(decrypt_string.decrypt(new int[]{63284, 102, 81, 67, 85, 70, 80, 98, 93, 80, 81, 91, 120, 91, 85, 80, 121,
                        85, 90, 85, 83, 81, 70}),
                slot.getCodeId() + decrypt_string.decrypt(new int[]{56718, 74370, 251, 251, 231, 234, 74388}) + ad.getAdId()
                        + decrypt_string.decrypt(new int[]{53157, 133, 215, 192, 214, 133, 201, 202, 196, 193, 204, 203, 194}));
        // The base preparation runs first, then every item from both lists is preloaded by id and
        // URL with no container attached.
        super.prepareAd(ad, slot);
        //预加载模板广告资源
        List<MaterialItem> items = AdConfigs.getMaterials(ad);
        for (MaterialItem item:items){
            // The DynamicInfo built here is only filled in and not passed on; preloading uses the
            // item's id and URL directly.
            DynamicInfo info = new DynamicInfo();
            info.setUrl(item.getUrl());
            info.setId(item.getId());
            info.setDownloadUrl(item.getUrl());
            DynamicRenderer.preload(item.getId(),item.getUrl(),(NativeExpressContainer) null);
        }
        // Template items get the same preload treatment as the material items above.
        items = TemplateConfig.getItems(ad);
        for (MaterialItem item:items){
            DynamicInfo info = new DynamicInfo();
            info.setUrl(item.getUrl());
            info.setId(item.getId());
            info.setDownloadUrl(item.getUrl());
            DynamicRenderer.preload(item.getId(),item.getUrl(),(NativeExpressContainer) null);
        }
    }

    @Override
    public LoadCallback createLoader(AdInfo2 ad, AdSlot slot, RewardLoadListener listener, long durationToLoad, boolean isFirstCache, boolean isStreamCache) {
        RewardAdRequest request = new RewardAdRequest(appContext, ad, slot);

        LogUtils.log(decrypt_string.decrypt(new int[]{48330, 152, 175, 189, 171, 184, 174, 156, 163, 174, 175, 165, 134, 165,
                        171, 174, 135, 171, 164, 171, 173, 175, 184}),
                decrypt_string.decrypt(new int[]{36456, 9, 12, 72, 7, 10, 2, 72, 11, 26, 13, 9, 28, 13, 72, 29, 29,
                        1, 12, 82}) + ad.getAdId());
        request.setFirstCache(isFirstCache);
        // Cache type 101 marks a first-cache ad, 102 any other, matching the branch release later
        // takes.
        request.setCacheType(isFirstCache ? 101 : 102);
        if (ad.getExpireTime() <= 0) {//没下发有效期，使用sdk默认的。
            request.setExpireTime(System.currentTimeMillis() + RewardCache.getInstance().getExpireTime());
        } else {//使用Ad下发的有效期
            // The ad's expiry is multiplied by 1000 into an absolute time, e.g. 100 becomes
            // 100000; the L suffix forces long arithmetic.
            request.setExpireTime(ad.getExpireTime() * 1000L);
        }
        if (!VideoAdChecker.isBlocked(ad)
                && !AdCheckHelper.isExcluded(ad)
                && !RequestConfig.hasUrl(ad)) {
            // The request is prepared only when the ad passes all three checks; otherwise the
            // callback is still returned with an unprepared request.
            request.prepare();
        }
        return new LoadCallback() {
            // Makes release one-shot for this callback. Given to RewardLoadTimeoutTask, a callback
            // can be released once when the other side wins and again when its own result arrives
            // later; only the first call saves the ad.
            private final AtomicBoolean hasRequested = new AtomicBoolean(false);

            @Override
            public void onCached() {
                // A zero duration skips the load-duration log, but the request is still marked
                // cached and forwarded.
                if (durationToLoad != 0) {
                    AdLogger.logLoadDuration(ad, AdIdUtils.resolveType(slot.getSlotType()), durationToLoad);
                }
                request.setCacheState(1);

                if (listener != null) listener.onCached(request);
            }


            @Override
            public void release() {
                if (hasRequested.compareAndSet(false, true)) {
                    if (isFirstCache) {
                        RewardCache.getInstance().saveJsonWithFlag(isFullScreen(), slot.getCodeId(), ad.getAdId(), false);
                    } else {
                        // Non-first-cache ads go back into the full-screen in-memory cache for
                        // this slot; first-cache ads get their saved JSON entry flagged false.
                        RewardAdCache.getInstance(isFullScreen(), false).save(slot, ad);
                    }
                }
            }

            @Override
            public void onLoaded() {
                LogUtils.log(decrypt_string.decrypt(new int[]{57872, 66, 117, 103, 113, 98, 116, 70, 121, 116, 117, 127, 92,
                                127, 113, 116, 93, 113, 126, 113, 119, 117, 98}),
                        decrypt_string.decrypt(new int[]{33401, 24, 29, 89, 22, 27, 19, 89, 21, 22, 24, 29, 89, 12,
                                12, 16, 29, 67}) + ad.getAdId());
                // The ad is cached in the full-screen store, split by the stream flag, under the
                // slot's code id before the listener runs.
                RewardAdCache.getInstance(true, isStreamCache).put(slot.getCodeId(), ad, request);
                if (listener != null) listener.onLoaded(request);
                final JSONObject extraObj = new JSONObject();
                // Besides the fields the normal loader reports, the extras also carry the
                // stream-cache flag; a JSONException just leaves later keys out.
                try {
                    extraObj.put(decrypt_string.decrypt(new int[]{52312, 49, 43, 7, 40, 52, 57, 33, 7, 57, 63, 57, 49, 54}),
                            isStreamCache);
                    extraObj.put(decrypt_string.decrypt(new int[]{59120, 153, 131, 175, 150, 130, 159, 157, 175, 147,
                            145, 147, 152, 149}), isFirstCache);
                    extraObj.put(decrypt_string.decrypt(new int[]{51025, 56, 34, 14, 48, 53, 60}),
                            !TextUtils.isEmpty(slot.getUserData()));
                    extraObj.put(decrypt_string.decrypt(new int[]{5686, 85, 87, 85, 94, 83, 105, 69, 66, 68, 87, 66, 83,
                            81, 79}), RewardAdCache.getCacheStatus(isFullScreen()));
                    extraObj.put(decrypt_string.decrypt(new int[]{18281, 26, 27, 10, 54, 27, 12, 24, 54, 0, 13}),
                            ad.getFilterFlag());
                    extraObj.put(decrypt_string.decrypt(new int[]{9901, 196, 222, 242, 192, 204, 221}), ad.getBlockFlag());
                } catch (JSONException e) {//Ignored
                }
                com.bytedance.sdk.openadsdk.core.request.TaskExecutor.getInstance()
                        .reportSlot(ad, decrypt_string.decrypt(new int[]{28974, 93, 90, 79, 90, 93, 113, 92, 75, 89, 79, 92,
                                74, 113, 72, 91, 66, 66, 113, 79, 74, 113, 66, 65, 79, 74, 75, 74}), extraObj);
                // The ready ad reaches the base class last, after caching, the listener and the
                // report.
                handleReadyAd(this, ad, slot);
            }
        };
    }
}
