/*
 * Loads the video material for a splash ad and reports the outcome through a MaterialCallback. The
 * request is checked for a video source, a URL and a usable file name; a VideoAdInfo is built, and
 * the cache is consulted. A cached video succeeds at once and reports its duration. Otherwise,
 * after an optional network check, interaction type 3 succeeds without a download, and every other
 * ad is preloaded through VideoTrackReporter, whose listener delivers the result. All failures
 * reuse one SplashError held by the loader.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.load;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.cache.PreloadListener;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoSource;
import com.bykv.vk.openvk.component.video.core.VideoPlayListener;
import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.utils.FileUtils2;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.component.splash.api.callback.MaterialCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.api.loader.MaterialLoader;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashError;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashLoadResult;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashMaterialRequest;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.core.video.track.VideoTrackReporter;
import com.bytedance.sdk.openadsdk.storage.CacheDirHelper;
import com.common.decrypt_string;

/**
 * 视频下载和预加载
 */
public class VideoSplashLoader implements MaterialLoader {

    /**
     * One error object per loader, reused by every failure path and by the preload listener; each
     * load overwrites its id, ad, code and message rather than creating a new one.
     */
    private SplashError result = new SplashError();

    private void doLoad(final SplashMaterialRequest request, final MaterialCallback<SplashLoadResult, SplashError> callback) {
        if (request == null) return;
        if (callback == null) return;
        // The request id and ad are copied in before any check, so every failure reported below
        // carries them.
        result.setRequestId(request.getRequestId());
        result.setAd(request.getAd());

        final int adType = request.getAdType();
        final VideoSource videoSource = request.getVideoSource();
        // Set before validation, so every failure from this load goes out with the report flag on.
        result.setNeedReport(true);
        if (videoSource == null) {
            result.setCode(2);
            result.setMessage(decrypt_string.decrypt(new int[]{34975, 241, 240, 191, 233, 246, 251, 250, 240, 191, 246, 241, 249, 240}));
            callback.onFailed(result);
            return;
        }

        String url = videoSource.getUrl();
        if (TextUtils.isEmpty(url)) {
            result.setCode(2);
            result.setMessage(decrypt_string.decrypt(new int[]{62590, 16, 17, 94, 8, 23, 26, 27, 17, 94, 11, 12, 18}));
            callback.onFailed(result);
            return;
        }

        String fileName = videoSource.getName();
        // A missing name falls back to the last part derived from the URL; the load fails only
        // when both the name and that fallback are empty.
        if (TextUtils.isEmpty(TextUtils.isEmpty(fileName) ? FileUtils2.getNameFromUrl(url) : fileName)) {
            result.setCode(2);
            result.setMessage(decrypt_string.decrypt(new int[]{22843, 85, 84, 27, 77, 82, 95, 94, 84, 27, 88, 90, 83, 88, 94, 27, 93, 82, 87, 94, 85, 90, 86, 94}));
            callback.onFailed(result);
            return;
        }


        LogManager.logVerbose(decrypt_string.decrypt(new int[]{40788, 7, 36, 56, 53, 39, 60, 11, 18, 33, 56, 56, 24, 61, 58, 63}), decrypt_string.decrypt(new int[]{62246, 106886, 97371, 96992, 93111, 101894, 103542}));

        AdInfo2 adInfo = request.getAd();
        if (adInfo == null) return;

        boolean useFirstType = request.isFirstType();

        videoSource.setMute(1);
        // A default cache limit is applied only when none was set; any nonzero value from the
        // source is kept.
        if (videoSource.getMaxCacheBytes() == 0) {
            videoSource.setMaxCacheBytes(307200);
        }

        VideoAdInfo videoAdInfo;
        // The first-type flag only picks which play-item variant, 2 or 3, is built from the ad.
        if (useFirstType) {
            videoAdInfo = AdEndCardUtils.buildPlayItemDefault(2, adInfo);
        } else {
            videoAdInfo = AdEndCardUtils.buildPlayItemDefault(3, adInfo);
        }

        videoAdInfo.putExtra(decrypt_string.decrypt(new int[]{14948, 9, 5, 16, 1, 22, 13, 5, 8, 59, 9, 1, 16, 5}), adInfo);
        // Taken before the cache check, so the duration reported on a cache hit also covers
        // building the result and running the success callback.
        long start = SystemClock.elapsedRealtime();

        // 开始获取视频
        if (CacheDirHelper.getCacheByType(adInfo.getAdCacheTime()).isCached(videoAdInfo)) {
            // On a cache hit, success is delivered before the retry interval is set and the
            // duration is reported.
            SplashLoadResult splashResult = new SplashLoadResult(request.getAd(),
                    request.getRequestId());
            splashResult.setVideo(true);
            splashResult.setCached(true);
            splashResult.setLoadType(request.getLoadType());
            splashResult.setMaterialTraceInfo(request.getTraceInfo());
            callback.onSuccess(splashResult);

            videoAdInfo.setRetryInterval(1);
            VideoTrackReporter.reportPlayDuration(videoAdInfo, adInfo, SystemClock.elapsedRealtime() - start);
        } else {
            // The connectivity check runs only on a cache miss and only when the config asks for
            // it for this ad type, passed as a string.
            if (AdSdkContext.getConfig().needNetworkCheck(String.valueOf(adType))) {
                boolean mIsNetworkConnected = NetworkUtils.isNetworkConnected(AdSdkContext.getContext());
                if (!mIsNetworkConnected) {
                    result.setCode(2);
                    result.setMessage(decrypt_string.decrypt(new int[]{63507, 125, 118, 103, 100, 124, 97, 120, 51, 118, 97, 97, 124, 97}));
                    callback.onFailed(result);
                    return;
                }
            }


            // For interaction type 3, success is returned without downloading, marked uncached,
            // and carries the ad's video cache as its end card.
            if (request.getAd() != null && request.getAd().getInteractionType() == 3) {
                SplashLoadResult splashResult = new SplashLoadResult(request.getAd(),
                        request.getRequestId());
                splashResult.setVideo(true);
                splashResult.setCached(false);
                splashResult.setLoadType(request.getLoadType());
                splashResult.setMaterialTraceInfo(request.getTraceInfo());
                splashResult.setEndCard(request.getAd().getVideoCache());
                callback.onSuccess(splashResult);
                return;
            }

            // The player listener is prepared before the preload starts.
            VideoPlayListener.prepare();
            showVideo(videoAdInfo, request, request.getAd(), callback);
        }

    }

    /**
     * Static accessor for the shared error object, so callers see whatever the most recent failure
     * wrote.
     */
    public static SplashError getResult(VideoSplashLoader loader) {
        return loader.result;
    }

    @Override
    public void load(final SplashMaterialRequest request, final MaterialCallback<SplashLoadResult, SplashError> callback) {
        // Delegates directly; a null request or callback returns without any callback.
        doLoad(request, callback);
    }

    /**
     * Preloads the video and converts the listener's outcome into a SplashLoadResult or the shared
     * error. It fails at once with code 2 when the ad has no video info, leaving the message
     * unchanged.
     */
    private void showVideo(VideoAdInfo videoAdInfo, final SplashMaterialRequest request, AdInfo2 mainAd, final MaterialCallback<SplashLoadResult, SplashError> callback) {
        if (mainAd == null || callback == null || request == null || videoAdInfo == null) return;
        if (AdEndCardUtils.getVideoInfo(mainAd) == null) {
            result.setCode(2);
            callback.onFailed(result);
            return;
        }
        VideoTrackReporter.playVideo(videoAdInfo, new PreloadListener() {
            @Override
            public void onSuccess(VideoAdInfo model, int playedDuration) {
                if (callback != null) {
                    SplashLoadResult splashResult = new SplashLoadResult(request.getAd(),
                            request.getRequestId());
                    splashResult.setVideo(true);
                    splashResult.setCached(false);
                    // The preload path supplies no download response, so it is set explicitly to
                    // null.
                    splashResult.setDownloadResponse((DownloadResponse) null);
                    splashResult.setLoadType(request.getLoadType());
                    splashResult.setMaterialTraceInfo(request.getTraceInfo());
                    callback.onSuccess(splashResult);
                }
            }

            @Override
            public void onFailed(VideoAdInfo model, int playedDuration, String info) {
                if (callback != null) {
                    // The played duration and info text from the listener are not copied into the
                    // error; only code 2 and a fixed message are set.
                    result.setCode(2);
                    result.setMessage(decrypt_string.decrypt(new int[]{2299, 139, 137, 158, 151, 148, 154, 159, 219, 141, 146, 159, 158, 148, 219, 157, 154, 146, 151}));
                    callback.onFailed(result);
                }
            }
        });
    }
}
