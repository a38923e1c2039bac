/*
 * Loads the image material for one splash ad and reports the outcome through a MaterialCallback.
 * load hands off to doLoad, which takes one of three paths. If the configured image load mode is
 * 4, it succeeds at once with no image. If the request has no image source, it fails with code 2.
 * Otherwise it runs ImageLoader.loadImage into the image cache directory. A successful load builds
 * a SplashLoadResult from the response headers, cache flag and timing, delivers it, and then
 * starts a logo download that attaches to that same result object later. All failures write into
 * one shared SplashError, and a status-3 report from the image transformer can send an extra
 * onUpdate.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.load;

import android.text.TextUtils;

import com.bytedance.sdk.component.imageloader.ImageTransformer;
import com.bytedance.sdk.component.imageloader.LoadResult;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.cache.ImageLoader;
import com.bytedance.sdk.openadsdk.core.cache.MapValueResolver;
import com.bytedance.sdk.openadsdk.core.component.splash.api.callback.MaterialCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.api.loader.MaterialLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashError;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashLoadResult;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashMaterialRequest;
import com.bytedance.sdk.openadsdk.core.image.loader.ImageResult;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.source.ImageSource;
import com.bytedance.sdk.openadsdk.storage.CacheDirHelper;
import com.common.decrypt_string;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单独处理图片
 */
public class SplashAdLoader implements MaterialLoader {

    /**
     * One error object is shared by every failure path and rewritten on each failure, so a caller
     * that keeps a reference will see later overwrites.
     */
    private SplashError result = new SplashError();

    private AtomicBoolean loading = new AtomicBoolean(false);


    /**
     * Returns silently when the request or callback is null, so neither onSuccess nor onFailed
     * fires in that case.
     */
    private void doLoad(final SplashMaterialRequest request, final MaterialCallback<SplashLoadResult, SplashError> callback) {
        if (request == null) return;
        if (callback == null) return;
        // The request id and ad are stamped on the shared error before any branch, so both failure
        // paths below carry them.
        result.setRequestId(request.getRequestId());
        result.setAd(request.getAd());

        // The mode is looked up per ad type from the SDK config. Mode 4 skips image loading
        // entirely and reports success with a result built only from the ad and request id.
        final int adType = AdSdkContext.getConfig().getImageLoadMode(request.getAdType());
        if (adType == 4) {
            SplashLoadResult splashResult = new SplashLoadResult(request.getAd(),
                    request.getRequestId());
            splashResult.setVideo(false);
            splashResult.setLoadType(request.getLoadType());
            splashResult.setTraceInfo(request.getTraceInfo());

            callback.onSuccess(splashResult);
            return;
        }

        final ImageSource imageSource = request.getImageSource();

        // A missing image source fails with code 2 and needReport false, and no image request is
        // made.
        if (imageSource == null) {
            result.setCode(2);
            result.setMessage(decrypt_string.decrypt(new int[]{22094, 39, 35, 47, 41, 43, 110, 60, 43, 63, 59, 43, 61, 58, 110, 40, 47, 39, 34}));
            result.setNeedReport(false);
            callback.onFailed(result);
            return;
        }

        LogManager.logVerbose(decrypt_string.decrypt(new int[]{4410, 105, 74, 86, 91, 73, 82, 101, 124, 79, 86, 86, 118, 83, 84, 81}),
                decrypt_string.decrypt(new int[]{39960, 118456, 70501, 117478, 126559, 123192, 129864, 56}) + request.getAd().getAdId());

        // These request values are captured as finals so the anonymous callbacks can still read
        // them after doLoad has returned.
        final int slotType = request.getSlotType();
        final int width = request.getWidth();
        final String mLogoUrl = request.getLogoUrl();

        ImageLoader.loadImage(imageSource, slotType, width, new ImageLoader.Callback() {
            @Override
            public void onSuccess(ImageResult imageResult, LoadResult loadResult) {
                SplashLoadResult splashResult = new SplashLoadResult(imageResult,
                        request.getAd(),
                        request.getRequestId());
                splashResult.setVideo(false);
                splashResult.setLoadType(request.getLoadType());
                splashResult.setMaterialTraceInfo(request.getTraceInfo());
                // When loadResult is null, the headers, cache flag, resolved value and timing are
                // simply left unset on the result.
                if (loadResult != null) {
                    splashResult.setResponseHeaders(loadResult.getHeaders());
                    splashResult.setFromCache(loadResult.isFromCache());
                    splashResult.setResolvedValue(MapValueResolver.resolveValue(loadResult.getHeaders()));
                    if (loadResult.getTiming() != null) {
                        splashResult.setImageStartTime(loadResult.getTiming().getStartTime());
                        splashResult.setImageEndTime(loadResult.getTiming().getEndTime());
                        splashResult.setImageDuration(loadResult.getTiming().getDuration());
                    }
                }

                // The success callback fires before the logo request starts. Any logo image is
                // therefore attached to an already delivered splashResult, and only if that later
                // download succeeds.
                callback.onSuccess(splashResult);

                requestCacheAd(mLogoUrl, slotType, splashResult);
            }

            @Override
            public void onFailed() {
                // An image load failure reports the same way as a missing source: code 2, not
                // reported.
                result.setCode(2);
                result.setMessage(decrypt_string.decrypt(new int[]{34019, 143, 140, 130, 135, 195, 138, 142, 130, 132, 134, 195, 133, 130, 138, 143}));
                result.setNeedReport(false);
                callback.onFailed(result);
            }

            // A cancelled image load produces no callback at all.
            @Override
            public void onCancel() {
            }
        }, CacheDirHelper.getImageCacheDir(), 4, new ImageTransformer() {
            @Override
            @ATSMethod(1)
            public void reportStatus(int state, Object result) {
                // Only state 3 is handled and the result argument is ignored. An update is sent
                // only when checkValid passes, and it has no image, loadedInTime true and
                // fromCache false.
                if (state == 3) {
                    if (isValidAd(SplashAdLoader.this, request)) {
                        SplashLoadResult splashResult = new SplashLoadResult(
                                request.getAd(),
                                request.getRequestId());
                        splashResult.setVideo(false);
                        splashResult.setLoadType(request.getLoadType());
                        splashResult.setTraceInfo(request.getTraceInfo());
                        splashResult.setLoadedInTime(true);
                        splashResult.setFromCache(false);
                        callback.onUpdate(splashResult);

                    }
                }
            }
        }, true);
    }

    /**
     * Static bridge that returns the shared error object.
     */
    public static SplashError getResult(SplashAdLoader loader) {
        return loader.result;
    }

    /**
     * Static bridge to the private logo caching method.
     */
    public static void requestCacheAd(SplashAdLoader loader, String url, int slotType, SplashLoadResult splashResult) {
        loader.requestCacheAd(url, slotType, splashResult);
    }

    /**
     * Static bridge to the private checkValid method.
     */
    public static boolean isValidAd(SplashAdLoader loader, SplashMaterialRequest request) {
        return loader.checkValid(request);
    }

    @Override
    public void load(final SplashMaterialRequest request, MaterialCallback<SplashLoadResult, SplashError> callback) {
        doLoad(request, callback);
    }

    /**
     * True only when the request and its ad are non-null and the ad type is 3 or 4. For example,
     * ad type 2 returns false, so no onUpdate is sent for it.
     */
    private boolean checkValid(SplashMaterialRequest request) {
        if (request == null) {
            return false;
        }

        AdInfo2 adInfo = request.getAd();
        if (adInfo == null) {
            return false;
        }

        int adType = adInfo.getAdType();
        if (adType == 3
                || adType == 4) {
            return true;
        }

        return false;
    }

    /**
     * Caches the logo without waiting for it: a null or empty url does nothing, and slotType is
     * passed as both the second and third argument.
     */
    private void requestCacheAd(final String url, int slotType, final SplashLoadResult splashResult) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.cacheImage(new ImageSource(url, decrypt_string.decrypt(new int[]{61591})), slotType, slotType,
                new ImageLoader.Callback() {
                    @Override
                    public void onSuccess(ImageResult imageResult, LoadResult loadResult) {
                        // Only a successful image is attached. A failed image, a failure or a
                        // cancel leaves the logo unset and reports nothing.
                        if (imageResult.isSuccess()) {
                            splashResult.setLogoImage(imageResult);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFailed() {

                    }
                },
                CacheDirHelper.getImageCacheDir());
    }
}
