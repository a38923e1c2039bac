/*
 * Obtains a splash ad from SplashSourceManager rather than directly from the network, and any
 * failure is marked as from cache. loadSplash first stores the slot and ad info, then checks that
 * the ad info is valid and that the slot is not already loading. Only after both checks pass does
 * it fetch. When preload is enabled, a fetched ad must also pass a union ad check through the ad
 * network before onSuccess. Otherwise any result with an ad is passed straight through. Every
 * failure fills the one shared SplashError and calls onFailed.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.load;

import com.bytedance.sdk.openadsdk.core.AdNetworkCallbacks;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashSourceManager;
import com.bytedance.sdk.openadsdk.core.component.splash.UnionReporter;
import com.bytedance.sdk.openadsdk.core.component.splash.api.callback.SourceCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashError;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashSourceResult;
import com.bytedance.sdk.openadsdk.mediation.model.slot.SlotInfo;
import com.common.decrypt_string;

public class SplashLoadController {
    private SplashSourceManager splashSource;
    private SplashError result = new SplashError();
    /**
     * Read once from config in the constructor, so later config changes are not seen by this
     * instance.
     */
    private boolean preloadEnabled;//预加载是否开启
    private SlotInfo adSlot;
    private String adInfo;

    public SplashLoadController(SplashSourceManager splashSource) {
        this.splashSource = splashSource;
        this.preloadEnabled = AdSdkContext.getConfig().isSplashPreloadEnabled();
    }

    public void loadSplash(final SplashRequest request,
                           final SourceCallback<SplashSourceResult, SplashError> callback) {
        if (request == null) return;
        if (callback == null) return;

        // Marks every failure from this controller as coming from cache.
        result.setFromCache(true);

        // These values are kept on the instance, so a later loadSplash call overwrites them.
        // adSlot is read again when the union result is reported.
        this.adSlot = request.getAdSlot();
        adInfo = request.getAdInfo();

        // On a failed check the error already holds a fail type, code and message set by
        // checkPreconditions.
        boolean check = checkPreconditions();
        if(!check){
            callback.onFailed(result);
            return;
        }

        fetchSplash(adInfo, callback);
    }

    private boolean checkPreconditions() {
        // Invalid ad info fails with failType 0 and code 1.
        if (!splashSource.isValidAdInfo(adInfo)) {
            result.setFailType(0);
            result.setCode(1);
            result.setMessage(decrypt_string.decrypt(new int[]{1686, 248, 249, 182, 245, 247, 245, 254, 243}));
            return false;
        }
        // A slot that is already loading fails with failType 2 and code 1, which prevents
        // overlapping loads for one slot.
        if (splashSource.isLoading(adSlot, true)) {
            result.setFailType(2);
            result.setCode(1);
            result.setMessage(decrypt_string.decrypt(new int[]{6060, 207, 205, 207, 196, 201, 140, 201, 212, 220, 197, 222, 201, 200}));
            return false;
        }
        return true;
    }

    private void fetchSplash(String adInfo, final SourceCallback<SplashSourceResult, SplashError> callback) {
        splashSource.fetch(adInfo, new SplashSourceManager.FetchCallback() {
            @Override
            public void onResult(SplashSourceResult sourceResult) {
                //预加载
                if (preloadEnabled) {
                    // In the preload path, all null handling is left to loadSplashResult.
                    loadSplashResult(sourceResult, callback);
                } else {//非预加载
                    // A null result and a result with no ad get separate messages, but both fail
                    // with code 1.
                    if (sourceResult == null || sourceResult.getAd() == null) {
                        if (sourceResult == null) {
                            result.setCode(1);
                            result.setMessage(decrypt_string.decrypt(new int[]{28718, 64, 65, 14, 79, 74, 14, 67, 65, 74, 75, 66, 14, 77, 79, 77, 70, 75}));
                            callback.onFailed(result);
                            return;
                        }
                        if (sourceResult.getAd() == null) {
                            result.setCode(1);
                            result.setMessage(decrypt_string.decrypt(new int[]{62437, 139, 138, 197, 150, 149, 137, 132, 150, 141, 197, 136, 132, 145, 128, 151, 140, 132, 137}));
                            callback.onFailed(result);
                            return;
                        }
                    }
                    callback.onSuccess(sourceResult);
                }
            }

            @Override
            public void onFailed() {
                // A fetch failure from the source manager becomes code 1.
                result.setCode(1);
                result.setMessage(decrypt_string.decrypt(new int[]{47372, 124, 109, 126, 127, 105, 44, 97, 109, 120, 105, 126, 101, 109, 96, 44, 106, 109, 101, 96}));
                callback.onFailed(result);
            }
        });
    }


    /**
     * 加载开屏结果（先请求联盟广告）
     *
     * @param sourceResult 广告结果
     */
    private void loadSplashResult(final SplashSourceResult sourceResult,
                                  final SourceCallback<SplashSourceResult, SplashError> callback) {
        // Returns silently when the callback is null.
        if (callback == null) return;

        if (sourceResult != null && sourceResult.getAd() != null) {
            AdInfo2 ad = sourceResult.getAd();

            AdNetworkCallbacks adNetwork = AdSdkContext.getAdNetwork();
            // The union check uses the ad's own union id and timeout. Every outcome is passed to
            // UnionReporter before the success or failure decision is made.
            adNetwork.checkUnionAd(ad.getUnionId(), ad.getUnionTimeout(), new AdNetworkCallbacks.UnionCheckCallback() {
                @Override
                public void onResult(boolean hasAdnAd, long duration, long adnAdType) {
                    UnionReporter.report(adSlot, hasAdnAd, duration, adnAdType);//联盟监测
                    if (hasAdnAd) {//有广告 返回结果
                        callback.onSuccess(sourceResult);
                    } else {//无联盟广告
                        // No union ad fails with code 22, and the error also records how long the
                        // check took.
                        result.setCode(22);
                        result.setMessage(decrypt_string.decrypt(new int[]{64165, 198, 205, 192, 198, 206, 133, 214, 192, 215, 211, 192, 215, 133, 198, 196, 198, 205, 192, 133, 208, 203, 196, 211, 196, 204, 201, 196, 199, 201, 192}));
                        result.setDuration(duration);
                        callback.onFailed(result);
                    }
                }
            });
            return;
        }

        // A null source result or missing ad in the preload path fails with code 1.
        result.setCode(1);
        result.setMessage(decrypt_string.decrypt(new int[]{7532, 15, 4, 9, 15, 7, 76, 31, 9, 30, 26, 9, 30, 76, 15, 13, 15, 4, 9, 76, 9, 30, 30, 3, 30}));
        callback.onFailed(result);
    }

    /**
     * Static accessor for the shared error object.
     */
    public static SplashError getResult(SplashLoadController controller) {
        return controller.result;
    }

    /**
     * Static bridge to the private union check step.
     */
    public static void loadSplashResult(SplashLoadController controller, SplashSourceResult sourceResult, SourceCallback<SplashSourceResult, SplashError> callback) {
        controller.loadSplashResult(sourceResult, callback);
    }

    /**
     * Returns the SlotInfo stored by the last loadSplash call, or null before any call.
     */
    public static SlotInfo getAdInfo(SplashLoadController controller) {
        return controller.adSlot;
    }

    /**
     * Static accessor for the preload flag read at construction.
     */
    public static boolean isPreloadEnabled(SplashLoadController controller) {
        return controller.preloadEnabled;
    }
}
