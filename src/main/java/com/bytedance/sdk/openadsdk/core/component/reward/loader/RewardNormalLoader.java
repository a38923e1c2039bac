/*
 * Loads reward video ads in the non-full-screen mode through one shared instance, supplying
 * BaseRewardLoader's hooks: a validity check on the response and createLoader. createLoader builds
 * and configures a request for one ad, then returns a LoadCallback bound to it. That callback's
 * onCached forwards the cached request to the listener. onLoaded stores the ad in the in-memory
 * RewardAdCache, notifies the listener and reports the slot. release saves the ad back to the
 * cache it came from.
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
import com.bytedance.sdk.openadsdk.core.component.reward.RewardVideoLoadRequest;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache;
import com.bytedance.sdk.openadsdk.core.component.reward.loader.memory.RewardAdCache;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdResponse;
import com.bytedance.sdk.openadsdk.core.adconfig.RequestConfig;
import com.bytedance.sdk.openadsdk.core.adconfig.ViewState;
import com.bytedance.sdk.openadsdk.core.request.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.video.report.VideoAdChecker;
import com.common.decrypt_string;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardNormalLoader extends BaseRewardLoader {
    /**
     * Double-checked lazy singleton; the volatile field makes the instance built inside the lock
     * visible to threads that skip it, and it is bound to the SDK context rather than to a
     * caller's context.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile RewardNormalLoader sInstance;

    public static RewardNormalLoader getInstance() {
        if (sInstance == null) {
            synchronized (RewardNormalLoader.class) {
                if (sInstance == null) {
                    sInstance = new RewardNormalLoader(AdSdkContext.getContext());
                }
            }
        }
        return sInstance;
    }

    private RewardNormalLoader(Context context) {
        super(context);
    }

    @Override
    public boolean isInvalidResult(AdResponse ad, AdSlot slot) {
        // Only the first ad of the response is examined; when it has an active view state, the
        // result is invalid unless its feedback mode is 1, and the base check is skipped.
        if (ad != null) {
            List<AdInfo2> list = ad.getAdInfos();
            if (list != null) {
                AdInfo2 ad2 = list.get(0);
                if (ViewState.hasActiveState(ad2)){
                    return ad2.getFeedbackInfo().getMode() != 1;
                }
            }
        }
        // Null responses, null lists and ads without an active state all fall through to the base
        // class check.
        return super.isInvalidResult(ad, slot);
    }

    @Override
    public boolean isFullScreen() {
        // This value picks the non-full-screen side of RewardCache and RewardAdCache in release
        // and the cache status report.
        return false;
    }

    @Override
    public LoadCallback createLoader(AdInfo2 ad, AdSlot slot, RewardLoadListener listener, long durationToLoad, boolean isFirstCache, boolean isStreamCache) {
        RewardVideoLoadRequest request = new RewardVideoLoadRequest(appContext, ad, slot);

        LogUtils.log(decrypt_string.decrypt(new int[]{23525, 163, 144, 137, 137, 182, 134, 151, 128, 128, 139, 179, 140, 129,
                        128, 138, 169, 138, 132, 129, 168, 132, 139, 132, 130, 128, 151}),
                decrypt_string.decrypt(new int[]{41554, 51, 54, 114, 61, 48, 56, 114, 39, 39, 59, 54, 104}) + ad.getAdId());
        request.setFirstCache(isFirstCache);
        // Cache type 101 marks an ad from the first cache, 102 any other; the same flag later
        // picks which store release writes to.
        request.setCacheType(isFirstCache ? 101 : 102);
        if (ad.getExpireTime() <= 0) {//没下发有效期，使用sdk默认的。
            // With no expiry from the ad, the request expires the cache's default duration after
            // now.
            request.setExpireTime(System.currentTimeMillis() + RewardCache.getInstance().getExpireTime());
        } else {//使用Ad下发的有效期
            // The ad's expiry is multiplied by 1000 into an absolute time, e.g. 100 becomes
            // 100000; the L suffix keeps the product in long arithmetic.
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
            @Override
            public void onCached() {
                AdLogger.logLoadDuration(ad, AdIdUtils.resolveType(slot.getSlotType()), durationToLoad);
                // Cache state 1 is set before the listener hears onCached, so the listener sees
                // the request already marked.
                request.setCacheState(1);

                if (listener != null) listener.onCached(request);
            }

            @Override
            public void release() {
                // Returns the unused ad to its store: first-cache ads get their saved JSON entry
                // flagged false, others go back into the in-memory cache for this slot.
                if (isFirstCache) {
                    RewardCache.getInstance().saveJsonWithFlag(isFullScreen(), slot.getCodeId(), ad.getAdId(), false);
                } else {
                    RewardAdCache.getInstance(isFullScreen(), false).save(slot, ad);
                }
            }

            @Override
            public void onLoaded() {
                LogUtils.log(decrypt_string.decrypt(new int[]{58083, 165, 150, 143, 143, 176, 128, 145, 134, 134, 141, 181,
                                138, 135, 134, 140, 175, 140, 130, 135, 174, 130, 141, 130, 132, 134, 145}),
                        decrypt_string.decrypt(new int[]{3373, 76, 73, 13, 66, 79, 71, 13, 65, 66, 76, 73, 13, 88,
                                88, 68, 73, 23}) + ad.getAdId());
                // The ad is cached under the slot's code id before the listener runs, so a lookup
                // made from onLoaded can already find it.
                RewardAdCache.getInstance(false, false).put(slot.getCodeId(), ad, request);
                if (listener != null) listener.onLoaded(request);

                final JSONObject extraObj = new JSONObject();
                // The report extras hold the first-cache flag, whether the slot carries user data,
                // the cache status and the ad's filter and block flags; a JSONException just
                // leaves some keys out.
                try {
                    extraObj.put(decrypt_string.decrypt(new int[]{4210, 27, 1, 45, 20, 0, 29, 31, 45, 17, 19, 17, 26, 23}),
                            isFirstCache);
                    extraObj.put(decrypt_string.decrypt(new int[]{35020, 165, 191, 147, 173, 168, 161}),
                            !TextUtils.isEmpty(slot.getUserData()));
                    extraObj.put(decrypt_string.decrypt(new int[]{53049, 90, 88, 90, 81, 92, 102, 74, 77, 75, 88, 77, 92,
                            94, 64}), RewardAdCache.getCacheStatus(isFullScreen()));
                    extraObj.put(decrypt_string.decrypt(new int[]{33616, 35, 34, 51, 15, 34, 53, 33, 15, 57, 52}),
                            ad.getFilterFlag());
                    extraObj.put(decrypt_string.decrypt(new int[]{37213, 52, 46, 2, 48, 60, 45}), ad.getBlockFlag());
                } catch (JSONException e) {
                    // ignored
                }
                TaskExecutor.getInstance().reportSlot(ad, decrypt_string.decrypt(new int[]{29640, 187, 188, 169, 188, 187,
                        151, 186, 173, 191, 169, 186, 172, 151, 174, 189, 164, 164, 151, 169, 172, 151, 164, 167, 169,
                        172, 173, 172}), extraObj);
                // The ready ad is handed to the base class last, after caching, listener and
                // report.
                handleReadyAd(this, ad, slot);
            }

        };
    }
}
