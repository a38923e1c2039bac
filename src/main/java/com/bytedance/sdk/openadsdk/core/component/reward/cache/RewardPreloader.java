/*
 * Downloads an ad's video into the cache directory for its cache type before playback and reports
 * the outcome. preload records a start time per ad in a shared map and enqueues the download. Each
 * exit path calls the optional callback, then sendReport, which removes that start time to compute
 * the elapsed duration and logs a success or failure event with download metrics. A video that is
 * already cached returns at once, with no callback and no report.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.download.DownloadRequest;
import com.bytedance.sdk.component.download.callback.DownloadListener;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.network.DownloadManager2;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.storage.CacheDirHelper;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RewardPreloader {

    /**
     * Entries live from preload until the matching report removes them. The map is wrapped as
     * synchronized so that puts and removes coming from different threads do not corrupt it.
     */
    private static final Map<AdInfo2, Long> startTimes =
            Collections.synchronizedMap(new HashMap<AdInfo2, Long>());
    /**
     * Duration is measured with elapsedRealtime, so wall-clock changes don't affect it. For
     * example, a start at 10,000 and a report at 12,500 gives 2,500. With no recorded start the
     * duration is 0. On success the error message is replaced by null. isActive selects which of
     * two event categories is logged.
     */
    private static void sendReport(boolean isActive, boolean isSuccess, AdInfo2 ad, long downloadTime, String errorMsg) {
        Long startTime = startTimes.remove(ad);
        long duration = startTime == null ? 0 : SystemClock.elapsedRealtime() - startTime;

        String event = isSuccess
                ? decrypt_string.decrypt(new int[]{35129, 85, 86, 88, 93, 102, 79, 80, 93, 92, 86, 102, 74, 76, 90, 90, 92, 74, 74})
                : decrypt_string.decrypt(new int[]{44063, 115, 112, 126, 123, 64, 105, 118, 123, 122, 112, 64, 122, 109, 109, 112, 109});
        Map<String, Object> metrics = AdIdUtils.buildDownloadMetrics(isSuccess, ad, duration, downloadTime, isSuccess || errorMsg == null ? null : errorMsg);
        AdLogger.logEvent(ad, isActive
                ? decrypt_string.decrypt(new int[]{54843, 73, 94, 76, 90, 73, 95, 94, 95, 100, 77, 82, 95, 94, 84})
                : decrypt_string.decrypt(new int[]{62575, 9, 26, 3, 3, 28, 12, 29, 10, 10, 1, 48, 6, 1, 27, 10, 29, 28, 27, 6, 27, 6, 14, 3, 48, 14, 11}),
                event, metrics);
    }

    /**
     * Also consumes the stored start time, so a second report for the same ad gets a duration of
     * 0.
     */
    public static void reportAd(
            boolean isActive, boolean isSuccess, AdInfo2 ad, long downloadTime, String errorMsg) {
        sendReport(isActive, isSuccess, ad, downloadTime, errorMsg);
    }


    public interface PreloadCallback<T> {
        void onResult(boolean success, T error);
    }

    /**
     * Failure reports carry sentinel download times that set them apart from real cost times: -1
     * when the ad has no video URL and -2 for an IOException from the download.
     */
    public static void preload(boolean isActive, AdInfo2 ad, final PreloadCallback<Object> callback) {
        if (AdEndCardUtils.isVideoCached(ad)) {
            return;
        }
        // The start is recorded before the URL check, so even the immediate failure report
        // consumes a start time and gets a near-zero duration.
        startTimes.put(ad, SystemClock.elapsedRealtime());
        if (TextUtils.isEmpty(AdEndCardUtils.getVideoUrl(ad))) {
            if (callback != null) {
                callback.onResult(false, null);
            }
            String errorMessage = decrypt_string.decrypt(new int[]{54084, 100, 41, 33, 48, 37, 100, 121, 121, 100, 42, 49, 40, 40, 100, 43, 54, 100, 41, 33, 48, 37, 106, 35, 33, 48, 18, 45, 32, 33, 43, 108, 109, 100, 121, 121, 100, 42, 49, 40, 40, 100});
            sendReport(isActive, false, ad, -1, errorMessage);
            return;
        }

        String url = AdEndCardUtils.getVideoUrl(ad);

        File file = getCacheFile(AdEndCardUtils.getVideoKey(ad), ad.getCacheType());
        DownloadRequest request = DownloadManager2.getInstance().getLoader().newResponseHandler();
        request.setUrl(url);
        // The download is written into the cache file's directory under the file's name, which is
        // the ad's video key.
        request.init(file.getParent(), file.getName());
        request.enqueue(new DownloadListener() {
            @Override
            public void onSuccess(DownloadRequest downloadRequest, DownloadResponse downloadResponse) {
                boolean success = downloadResponse.isSuccess();
                String tag = decrypt_string.decrypt(new int[]{28261, 40, 0, 17, 4, 55, 0, 22, 10, 16, 23, 6, 0, 38, 4, 6, 13, 0, 40, 4, 11, 4, 2, 0, 23});
                // A download counts as a success only if the response is flagged successful and
                // the file exists on disk. Anything else takes the failure path with the
                // response's cost time and error message.
                if (success && downloadResponse.getFile() != null && downloadResponse.getFile().exists()) {
                    if (callback != null) {
                        callback.onResult(true, null);
                    }
                    LogUtils.log(tag, decrypt_string.decrypt(new int[]{59449, 86, 87, 107, 92, 74, 73, 86, 87, 74, 92, 3, 25, 107, 92, 78, 88, 75, 93, 127, 76, 85, 85, 111, 80, 93, 92, 86, 25, 73, 75, 92, 85, 86, 88, 93, 25, 74, 76, 90, 90, 92, 74, 74, 25}));
                    reportAd(isActive, true, ad, downloadResponse.getCostTime(), downloadResponse.getErrorMessage());
                } else {
                    if (callback != null) {
                        callback.onResult(false, null);
                    }
                    LogUtils.log(tag, decrypt_string.decrypt(new int[]{2533, 138, 139, 183, 128, 150, 149, 138, 139, 150, 128, 223, 197, 183, 128, 146, 132, 151, 129, 163, 144, 137, 137, 179, 140, 129, 128, 138, 197, 149, 151, 128, 137, 138, 132, 129, 197, 131, 132, 140, 137, 197}));
                    reportAd(isActive, false, ad, downloadResponse.getCostTime(), downloadResponse.getErrorMessage());
                }
            }

            @Override
            public Object onError(DownloadRequest downloadRequest, IOException e) {
                if (callback != null) {
                    callback.onResult(false, null);
                }
                LogUtils.log(decrypt_string.decrypt(new int[]{54838, 123, 83, 66, 87, 100, 83, 69, 89, 67, 68, 85, 83, 117, 87, 85, 94, 83, 123, 87, 88, 87, 81, 83, 68}),
                        decrypt_string.decrypt(new int[]{57712, 31, 30, 54, 17, 25, 28, 5, 2, 21, 74, 80, 34, 21, 7, 17, 2, 20, 54, 5, 28, 28, 38, 25, 20, 21, 31, 80, 0, 2, 21, 28, 31, 17, 20, 80, 22, 17, 25, 28, 80}));
                reportAd(isActive, false, ad, -2, e.getMessage());
                return null;
            }
        });
    }


    /**
     * The target file is the video key placed under the directory chosen for the ad's cache type.
     */
    private static File getCacheFile(String videoId, int cacheType) {
        File file = new File(CacheDirHelper.getCacheDirByType(cacheType));
        return new File(file, videoId);
    }
}
