/*
 * Loads ad video sources through a shared playback engine and emits tracking events for load, play
 * start, play end and failure. playVideo is the entry point. A null or empty source goes straight
 * to a cache miss with code -100. Otherwise doLoadVideo runs, either on TaskExecutor or inline.
 * doLoadVideo either sends a request through a report switch, whose callback continues in
 * handleLoadResult, or writes a fallback result code into the info's params. Both paths then call
 * startLoad, which sets timeouts, may send a report, and wraps the caller's callback so each
 * engine event also produces a tracking event. Engines are two lazily created process-wide
 * instances chosen by info type.
 */
package com.bytedance.sdk.openadsdk.core.video.track;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bykv.vk.openvk.component.video.api.engine.VideoEngine;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.impl.local.engine.DefaultVideoEngine;
import com.bykv.vk.openvk.component.video.proxy.manager.ProxyManager;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.video.preload.PreloadTask;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.DeviceUtils;
import com.bytedance.sdk.openadsdk.core.action.ActionCallback;
import com.bytedance.sdk.openadsdk.core.action.ActionResult;
import com.bytedance.sdk.openadsdk.core.action.FlagChecker;
import com.bytedance.sdk.openadsdk.core.action.ReportParamBuilder;
import com.bytedance.sdk.openadsdk.core.action.ReportSwitch;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.stats.ResultRecorder;
import com.bytedance.sdk.openadsdk.core.video.report.VideoAdChecker;
import com.bytedance.sdk.openadsdk.executor.TaskExecutor;
import com.bytedance.sdk.openadsdk.report.counter.EventCounter;
import com.bytedance.sdk.openadsdk.ln.event.BaseEvent;
import com.bytedance.sdk.openadsdk.ln.event.CacheEvent;
import com.bytedance.sdk.openadsdk.report.event.EventWrapper;
import com.bytedance.sdk.openadsdk.ln.event.FileEvent;
import com.bytedance.sdk.openadsdk.ln.event.VideoEndStats;
import com.bytedance.sdk.openadsdk.ln.event.VideoEvent;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * 视频上报辅助类
 */
public class VideoTrackReporter {

    /**
     * Shared engine for info type 1, created on first use by getEngine. It is volatile so the
     * double-checked creation hands other threads a fully built engine.
     */
    private static volatile VideoEngine preloadEngine;
    /**
     * Shared engine for every info type other than 1, created the same way.
     */
    private static volatile VideoEngine defaultEngine;

    /**
     * Returns the cached engine for the info's type. The first call for a type builds it under the
     * class lock, so all loads of that type share one engine instance.
     */
    private static VideoEngine getEngine(VideoAdInfo videoAdInfo) {
        if (videoAdInfo.getType() == 1) {
            if (preloadEngine == null) {
                synchronized (VideoTrackReporter.class) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an engine.
                    if (preloadEngine == null) {
                        preloadEngine = new VideoEngine(new PreloadTask());
                    }
                }
            }
            return preloadEngine;
        }

        if (defaultEngine == null) {
            synchronized (VideoTrackReporter.class) {
                if (defaultEngine == null) {
                    defaultEngine = new DefaultVideoEngine();
                }
            }
        }
        return defaultEngine;
    }

    private static void startLoad(final VideoAdInfo info, final VideoEngine.LoadCallback callback, final AdInfo2 adInfo) {
        // All three timeouts are set to 6000 before any report or load, so both the proxy path and
        // the engine path see them.
        info.setConnectTimeout(6000);
        info.setReadTimeout(6000);
        info.setWriteTimeout(6000);

        // Every tracking step below needs ad info. With null adInfo the load still runs, but no
        // events are counted.
        if (adInfo != null) {
            // A blocked ad returns before the engine is reached, so neither the load nor any call
            // to the caller's callback happens.
            if (VideoAdChecker.isBlocked(adInfo)) {
                return;
            }

            // An extra value of 400 counts a load event and returns without starting the engine.
            // Any other value counts an end event and carries on to load.
            if (info.getExtraInt() == 400) {
                reportVideoLoad(info, adInfo);
                return;
            }
            reportVideoEnd(info, adInfo);
        }

        // This is a one-element array so the anonymous callback below can read it. elapsedRealtime
        // is monotonic, so durations are not affected by wall-clock changes.
        final long[] startTime = {SystemClock.elapsedRealtime()};
        final VideoEngine.LoadCallback next = callback;
        // The wrapper first forwards each engine event to the caller's callback, then counts the
        // matching tracking event and logs the source URL.
        VideoEngine.LoadCallback loadCallback = new VideoEngine.LoadCallback() {
            @Override
            public void onComplete(VideoAdInfo videoInfo, int code) {
                if (next != null) {
                    next.onComplete(videoInfo, code);
                }

                if (adInfo != null) {
                    // Example: the load started at elapsed time 10000 and completes at 12500, so
                    // 2500 ms is reported as the play duration.
                    long duration = SystemClock.elapsedRealtime() - startTime[0];
                    reportPlayDuration(info, adInfo, duration);
                }

                LogUtils.debug(decrypt_string.decrypt(new int[]{23298, 84, 107, 102, 103, 109, 82, 112, 103, 110, 109, 99, 102, 87, 118, 107, 110, 113}), decrypt_string.decrypt(new int[]{64497, 129, 152, 133, 209, 158, 159, 167, 152, 149, 148, 158, 161, 131, 148, 157, 158, 144, 149, 162, 132, 146, 146, 148, 130, 130, 203, 209}), info.getSourceUrl());
            }

            @Override
            public void onStart(VideoAdInfo videoInfo, int code) {
                if (next != null) {
                    next.onStart(videoInfo, code);
                }

                if (adInfo != null) {
                    // reportPlayStart only delegates to reportVideoLoad, so a start produces the
                    // same file event as the extra-400 path.
                    reportPlayStart(info, adInfo);
                }

                LogUtils.debug(decrypt_string.decrypt(new int[]{41829, 51, 12, 1, 0, 10, 53, 23, 0, 9, 10, 4, 1, 48, 17, 12, 9, 22}), decrypt_string.decrypt(new int[]{1516, 156, 133, 152, 204, 143, 141, 130, 143, 137, 128, 214, 204}), info.getSourceUrl());
            }

            @Override
            public void onError(VideoAdInfo videoInfo, int errorCode, String msg) {
                if (next != null) {
                    next.onError(videoInfo, errorCode, msg);
                }

                if (adInfo != null) {
                    long duration = SystemClock.elapsedRealtime() - startTime[0];
                    // The elapsed time is passed in the parameter named startTime, and it ends up
                    // in the failure event's start-time field.
                    reportPlayFailure(info, adInfo, duration, errorCode, msg);
                }

                LogUtils.debug(decrypt_string.decrypt(new int[]{6505, 63, 0, 13, 12, 6, 57, 27, 12, 5, 6, 8, 13, 60, 29, 0, 5, 26}), decrypt_string.decrypt(new int[]{9215, 143, 150, 139, 223, 144, 145, 169, 150, 155, 154, 144, 175, 141, 154, 147, 144, 158, 155, 185, 158, 150, 147, 197, 223}), info.getSourceUrl());
            }
        };

        try {
            // Type 0 below API 23 is handed to the proxy manager instead of an engine. The wrapper
            // callback is not passed along, so no start, complete or error events come from this
            // path.
            if (info.getType() == 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ProxyManager.getInstance().submit(info);
                return;
            }

            // Every other case loads through the shared engine for the info's type, using the
            // SDK's application context.
            getEngine(info).load(AdSdkContext.getContext(), info, loadCallback);
        } catch (Exception e) {
            // An exception from submit or load is reported to the caller and to tracking with code
            // -1 and the exception message. The elapsed time is near zero because it is measured
            // from just before the load.
            if (callback != null) {
                LogUtils.debug(decrypt_string.decrypt(new int[]{60230, 16, 47, 34, 35, 41, 22, 52, 35, 42, 41, 39, 34, 19, 50, 47, 42, 53}), decrypt_string.decrypt(new int[]{45285, 149, 140, 145, 197, 128, 157, 134, 128, 149, 145, 140, 138, 139, 197, 138, 139, 179, 140, 129, 128, 138, 181, 151, 128, 137, 138, 132, 129, 163, 132, 140, 137, 223, 197}), info.getSourceUrl());
                callback.onError(info, -1, e.getMessage());
            }
            if (adInfo != null) {
                long duration = SystemClock.elapsedRealtime() - startTime[0];
                sendPlayFailure(info, adInfo, duration, -1, e.getMessage());
            }

            e.printStackTrace();
        }
    }

    /**
     * Forwards to handleLoadResult. It is used by the report callback in doLoadVideo and returns
     * null on every path.
     */
    public static ValueSet parseLoadResult(int code, final ActionResult result, final VideoAdInfo info, final VideoEngine.LoadCallback callback, final long startTime, final AdInfo2 adInfo) {
        return handleLoadResult(code, result, info, callback, startTime, adInfo);
    }

    private static void doLoadVideo(final VideoAdInfo info, final VideoEngine.LoadCallback callback, final AdInfo2 adInfo) {
        // Wall-clock start used for the cost-time field written by fillReportParams. It is
        // separate from the elapsedRealtime clock used in startLoad.
        long startTime = System.currentTimeMillis();

        int source;
        boolean isServiceAvailable;
        try {
            // Without ad info the scene is 0, which is not playable, so the request falls back. If
            // this block throws, the request is dropped with only a warning and the callback is
            // never called.
            source = adInfo != null ? AdIdUtils.getAdScene(adInfo) : 0;
            isServiceAvailable = FlagChecker.isEnabled();
        } catch (Exception e) {
            LogUtils.warn(decrypt_string.decrypt(new int[]{65391, 31, 6, 27, 79, 31, 29, 10, 11, 6, 12, 27, 79, 10, 29, 29, 0, 29, 85}) + e.getMessage());
            return;
        }

        // Only scenes 7 and 8 with the flag enabled try the report service. Otherwise fallbackLoad
        // writes -6 (flag on, scene not playable) or -9 (flag off).
        if (isPlayableStatus(source) && isServiceAvailable) {
            try {
                // When service 10003 exists, the request either goes through the report switch or,
                // if the switch is missing or disabled, records -8 and loads directly.
                if (AdSdkContext.getService(10003) != null) {
                    ReportSwitch reportSwitch = AutoService.get(ReportSwitch.class);
                    if (reportSwitch != null && reportSwitch.isEnabled()) {
                        JSONObject json = new ReportParamBuilder().build(info);

                        // The request JSON is built from the info. The callback records the result
                        // against that same JSON, then continues in parseLoadResult, which starts
                        // the load. Loading therefore waits until the switch invokes this
                        // callback.
                        reportSwitch.report(decrypt_string.decrypt(new int[]{15007, 233, 246, 251, 250, 240, 192, 252, 254, 252, 247, 250}), json, new ActionCallback() {
                            @Override
                            public ValueSet onAction(int code, ActionResult result) {
                                ResultRecorder.prepare();
                                ResultRecorder.record(result == null ? null : result.getResult(), json);

                                return parseLoadResult(code, result, info, callback, startTime, adInfo);
                            }
                        });
                        // Returning here keeps startLoad from running twice; the callback above is
                        // what starts the load.
                        return;
                    }

                    // Code -8 marks a switch that is absent or disabled; status -1000 matches the
                    // other fallback results.
                    fillReportParams(info, -1000, -8, decrypt_string.decrypt(new int[]{58804, 218, 219, 192, 148, 221, 218, 221, 192}), null, System.currentTimeMillis() - startTime);
                    startLoad(info, callback, adInfo);
                    return;
                }

                LogUtils.debug(decrypt_string.decrypt(new int[]{37387, 123, 98, 127}), decrypt_string.decrypt(new int[]{1254, 143, 149, 198, 149, 131, 148, 144, 143, 133, 131, 198, 128, 135, 138, 149, 131}));
                // Service 10003 is absent. The flag is enabled in this branch, so fallbackLoad
                // records -6.
                fallbackLoad(info, callback, adInfo, startTime, isServiceAvailable);
            } catch (Exception e) {
                // Exceptions in this branch are only logged. The caller's callback is not told,
                // and the load may not have started.
                LogUtils.warn(decrypt_string.decrypt(new int[]{65391, 31, 6, 27, 79, 31, 29, 10, 11, 6, 12, 27, 79, 10, 29, 29, 0, 29, 85}) + e.getMessage());
            }
        } else {
            try {
                LogUtils.debug(decrypt_string.decrypt(new int[]{37387, 123, 98, 127}), decrypt_string.decrypt(new int[]{28905, 128, 154, 201, 134, 157, 129, 140, 155, 201, 136, 141}));
                fallbackLoad(info, callback, adInfo, startTime, isServiceAvailable);
            } catch (Exception e) {
                LogUtils.warn(decrypt_string.decrypt(new int[]{65391, 31, 6, 27, 79, 31, 29, 10, 11, 6, 12, 27, 79, 10, 29, 29, 0, 29, 85}) + e.getMessage());
            }
        }
    }

    public static void loadVideo(final VideoAdInfo info, final VideoEngine.LoadCallback callback, final AdInfo2 adInfo) {
        doLoadVideo(info, callback, adInfo);
    }

    public static void reportPlayStart(VideoAdInfo info, AdInfo2 adInfo) {
        reportVideoLoad(info, adInfo);
    }

    public static void reportPlayFailure(VideoAdInfo info, AdInfo2 adInfo, long startTime, int errorCode, String sessionId) {
        sendPlayFailure(info, adInfo, startTime, errorCode, sessionId);
    }

    public static void playVideo(final VideoAdInfo info, final VideoEngine.LoadCallback callback) {
        // A null info is treated as a cache miss with no ad info, so only the callback fires.
        if (info == null) {
            handleCacheMiss(null, callback, null);
            return;
        }

        LogUtils.debug(decrypt_string.decrypt(new int[]{59234, 18, 11, 22, 3, 27, 3, 61, 7, 26, 22, 61, 18, 14, 23, 5, 11, 12}), decrypt_string.decrypt(new int[]{52167, 183, 181, 162, 171, 168, 166, 163, 145, 174, 163, 162, 168, 231}) + info.getSourceSize() + decrypt_string.decrypt(new int[]{55312, 48}) + info.isSourceEnabled());

        // Ad info comes from the info's extras and may be null, which turns off all tracking for
        // this load.
        final AdInfo2 adInfo = getAdInfo(info);
        // 没有可用的视频数据时直接回调
        if (info.getSourceSize() <= 0 && (!info.isSourceEnabled())) {
            // The caller gets onComplete with -100 instead of an error, and no load is attempted.
            handleCacheMiss(info, callback, adInfo);
            return;
        }

        // When the executor is enabled, the report and load steps run in a background task through
        // loadVideo, which equals doLoadVideo. Otherwise they run on the caller's thread.
        if (TaskExecutor.isEnabled()) {
            TaskExecutor.execute(new NamedTask(decrypt_string.decrypt(new int[]{2386, 49, 33, 56, 13, 36, 2, 32, 55, 62, 61, 51, 54})) {
                @Override
                public void run() {
                    loadVideo(info, callback, adInfo);
                }
            });
        } else {
            doLoadVideo(info, callback, adInfo);
        }

    }

    private static void fallbackLoad(final VideoAdInfo info, final VideoEngine.LoadCallback loadCallback, AdInfo2 adInfo, long startTime, boolean isServiceAvailable) {
        // Status stays -1000. The code distinguishes flag on (-6) from flag off (-9).
        int errorCode = isServiceAvailable ? -6 : -9;
        // Example: start at 1000 ms and now 1030 ms gives a cost time of 30.
        long time = System.currentTimeMillis() - startTime;
        fillReportParams(info, -1000, errorCode, decrypt_string.decrypt(new int[]{45016, 186, 170, 177, 188, 191, 189, 248, 177, 171, 248, 182, 173, 180, 180}), null, time);
        startLoad(info, loadCallback, adInfo);
    }

    /**
     * Completes the callback with -100 and a possibly null info. A zero-duration play event is
     * counted only for scenes 3, 4, 7 and 8.
     */
    private static void handleCacheMiss(VideoAdInfo info, VideoEngine.LoadCallback loadCallback, AdInfo2 adInfo) {
        if (loadCallback != null) {
            loadCallback.onComplete(info, -100);
        }

        if (adInfo != null) {
            int source = AdIdUtils.getAdScene(adInfo);
            if (isPlayableStatus(source) || isRetryableStatus(source)) {
                reportPlayDuration(info, adInfo, 0L);
            }
        }
    }

    /**
     * Writes six result fields into the JSON returned by the info's getParams, replacing any
     * earlier values under those keys. A failing put is logged and swallowed, so later fields may
     * be left unwritten.
     */
    private static void fillReportParams(VideoAdInfo videoAdInfo, int status, int responseCode, String sessionId, JSONObject data, long costTime) {
        JSONObject reportParams = videoAdInfo.getParams();
        try {
            reportParams.put(decrypt_string.decrypt(new int[]{37143, 103, 126, 99, 118, 110, 118, 72, 116, 118, 116, 127, 114, 72, 100, 126, 109, 114}), status);
            reportParams.put(decrypt_string.decrypt(new int[]{58697, 57, 32, 61, 40, 48, 40, 22, 42, 38, 45, 44}), responseCode);
            reportParams.put(decrypt_string.decrypt(new int[]{7638, 166, 191, 162, 183, 175, 183, 137, 187, 165, 177}), sessionId);
            reportParams.put(decrypt_string.decrypt(new int[]{3549, 184, 165, 169, 130, 173, 177, 168, 186, 180, 179, 130, 190, 178, 185, 184}), DeviceUtils.getNetworkType());
            reportParams.put(decrypt_string.decrypt(new int[]{60985, 73, 88, 90, 82, 88, 94, 92}), data);
            reportParams.put(decrypt_string.decrypt(new int[]{2574, 124, 123, 96, 81, 122, 111, 125, 101, 81, 99, 103, 98, 98, 125}), costTime);
        } catch (Exception e) {
            LogUtils.logError(decrypt_string.decrypt(new int[]{35085, 125, 100, 121, 55, 45, 108, 105, 105, 55}) + e.getMessage());
        }
    }

    /**
     * Unwraps the switch result through three null checks with codes -2, -3 and -4, each writing
     * status -1000 and then loading. Every path returns null, and startLoad runs on each path that
     * does not throw first.
     */
    private static ValueSet handleLoadResult(int code, final ActionResult result, final VideoAdInfo info, final VideoEngine.LoadCallback callback, final long startTime, final AdInfo2 adInfo) {
        try {
            if (result == null) {
                fillReportParams(info, -1000, -2, decrypt_string.decrypt(new int[]{51387, 201, 222, 200, 206, 215, 207, 246, 212, 223, 222, 215, 155, 210, 200, 155, 213, 206, 215, 215}), null, System.currentTimeMillis() - startTime);
                startLoad(info, callback, adInfo);
                return null;
            }

            Result resultIns = result.getResult();
            if (resultIns == null) {
                fillReportParams(info, -1000, -3, decrypt_string.decrypt(new int[]{14093, 127, 104, 126, 120, 97, 121, 45, 100, 126, 45, 99, 120, 97, 97}), null, System.currentTimeMillis() - startTime);
                startLoad(info, callback, adInfo);
                return null;
            }

            ValueSet valueSet = resultIns.values();
            if (valueSet == null) {
                fillReportParams(info, -1000, -4, decrypt_string.decrypt(new int[]{64321, 55, 32, 45, 52, 36, 97, 40, 50, 97, 47, 52, 45, 45}), null, System.currentTimeMillis() - startTime);
                startLoad(info, callback, adInfo);
                return null;
            }

            // Value-set keys 2 to 5 hold the response body, data, error and session id. Any of
            // them may be null.
            JSONObject rspBody = valueSet.objectValue(2, JSONObject.class);
            String sessionId = valueSet.stringValue(5);
            JSONObject rspData = valueSet.objectValue(3, JSONObject.class);
            JSONObject rspError = valueSet.objectValue(4, JSONObject.class);

            // These defaults survive when the result is a success with no body, and when it is a
            // failure. In both cases status is -1000 and code is -5.
            int retries = -1000;
            int errorCode = -5;
            String errorMessage = null;

            // 请求成功且有返回数据
            if (resultIns.isSuccess() && (rspBody != null)) {
                LogUtils.logError(decrypt_string.decrypt(new int[]{7652, 148, 141, 144, 196, 144, 133, 151, 143, 222}) + rspBody + decrypt_string.decrypt(new int[]{50641, 241, 179, 164, 162, 184, 235}) + sessionId);
                // When keys are missing, retries defaults to -1 and the code defaults to 200.
                // applyResult then copies the body's values into the info.
                retries = rspBody.optInt(decrypt_string.decrypt(new int[]{6723, 51, 42, 55, 34, 58, 34, 28, 32, 34, 32, 43, 38, 28, 48, 42, 57, 38}), -1);
                errorCode = rspBody.optInt(decrypt_string.decrypt(new int[]{4746, 250, 227, 254, 235, 243, 235, 213, 233, 229, 238, 239}), 200);
                errorMessage = decrypt_string.decrypt(new int[]{29887, 204, 202, 220, 220, 218, 204, 204});
                ReportParamBuilder.applyResult(info, rspBody, retries, errorCode);
            }

            // A failure keeps the default codes and uses the error JSON's text as the message when
            // it is present.
            if (!resultIns.isSuccess()) {
                LogUtils.logError(decrypt_string.decrypt(new int[]{32499, 131, 154, 135, 201}) + rspData + decrypt_string.decrypt(new int[]{1133, 77, 8, 31, 31, 2, 31, 87}) + rspError);
                if (rspError != null) {
                    errorMessage = rspError.toString();
                }
            }

            // The response data JSON is stored on success and failure alike before loading starts.
            fillReportParams(info, retries, errorCode, errorMessage, rspData, System.currentTimeMillis() - startTime);
            startLoad(info, callback, adInfo);
        } catch (Exception e) {
            // An exception before startLoad leaves the load unstarted, and the caller's callback
            // is not told.
            LogUtils.logError(decrypt_string.decrypt(new int[]{4696, 40, 49, 44, 98, 120, 61, 42, 42, 55, 42, 98}) + e.getMessage());
        }

        return null;
    }

    private static boolean isSupported(final VideoAdInfo info) {
        // 低于 23 的系统只支持类型不为 0 的视频
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || (info.getType() != 0));
    }

    private static void reportVideoLoad(VideoAdInfo info, AdInfo2 adInfo) {
        if (!isSupported(info)) {
            return;
        }
        // Each report method builds its wrapper the same way: the ad id, then params from
        // buildParams with the same null/-1 arguments and the info's type.
        String adId = AdIdUtils.getAdId(adInfo);
        JSONObject extra = EventCounter.buildParams(info, null, -1, info.getType(), adInfo);
        // The file event carries the source id and source size, with the info attached as
        // provider.
        BaseEvent baseEvent = new FileEvent(info.getSourceId(), info.getSourceSize());
        baseEvent.setProvider(info);
        EventCounter.countLoad(new EventWrapper<FileEvent>(adInfo, adId, extra, baseEvent));
    }

    public static void reportPlayDuration(final VideoAdInfo info, AdInfo2 adInfo, final long playMills) {
        if (!isSupported(info)) {
            return;
        }
        String adId = AdIdUtils.getAdId(adInfo);
        JSONObject extra = EventCounter.buildParams(info, null, -1, info.getType(), adInfo);

        final CacheEvent baseEvent = new CacheEvent();
        baseEvent.setLocalPath(info.getSourceId());
        baseEvent.setFileSize(info.getSourceSize());
        // The timestamp field receives the measured play duration. handleCacheMiss passes 0 here.
        baseEvent.setTimestamp(playMills);

        baseEvent.setProvider(info);

        // Cache size works as a flag: 1 when the retry interval equals 1, otherwise 0.
        if (info.getRetryInterval() == 1) {
            baseEvent.setCacheSize(1L);
        } else {
            baseEvent.setCacheSize(0L);
        }

        LogUtils.debug(decrypt_string.decrypt(new int[]{50536, 24, 1, 28}), decrypt_string.decrypt(new int[]{30031, 35, 32, 44, 46, 35, 16, 44, 46, 44, 39, 42, 117}) + baseEvent.getCacheSize());
        EventCounter.countPlay(new EventWrapper<CacheEvent>(adInfo, adId, extra, baseEvent));
    }

    private static void reportVideoEnd(VideoAdInfo info, AdInfo2 adInfo) {
        if (!isSupported(info)) {
            return;
        }

        long totalSize;
        // The size in the end event is the source timestamp when the source is enabled, and the
        // source size otherwise.
        if (info.isSourceEnabled()) {
            totalSize = info.getSourceTimestamp();
        } else {
            totalSize = info.getSourceSize();
        }

        String adId = AdIdUtils.getAdId(adInfo);
        JSONObject params = EventCounter.buildParams(info, null, -1, info.getType(), adInfo);
        BaseEvent videoEndEvent = new VideoEndStats(info.getSourceId(), totalSize);
        videoEndEvent.setProvider(info);
        EventCounter.countEnd(new EventWrapper<VideoEndStats>(adInfo, adId, params, videoEndEvent));
    }

    private static void sendPlayFailure(VideoAdInfo info, AdInfo2 adInfo, long playMills, int errorCode, String errorMessage) {
        if (!isSupported(info)) {
            return;
        }
        String adId = AdIdUtils.getAdId(adInfo);

        JSONObject params = EventCounter.buildParams(info, null, -1, info.getType(), adInfo);
        VideoEvent videoEvent = new VideoEvent();
        videoEvent.setUrl(info.getSourceId());
        // The error code goes into the retries field and the message into the session-id field. An
        // empty or null message is replaced by the same constant string that is also set as the
        // source.
        videoEvent.setDuration((long) info.getSourceSize());
        videoEvent.setStartTime(playMills);
        videoEvent.setRetries(errorCode);
        videoEvent.setSessionId(TextUtils.isEmpty(errorMessage) ? decrypt_string.decrypt(new int[]{37389}) : errorMessage);
        videoEvent.setSource(decrypt_string.decrypt(new int[]{37389}));

        videoEvent.setProvider(info);

        EventCounter.countFailure(new EventWrapper<VideoEvent>(adInfo, adId, params, videoEvent));
    }

    public static AdInfo2 getAdInfo(final VideoAdInfo info) {
        if (info == null) {
            return null;
        }

        // The ad info is stored as an untyped extra. Anything other than an AdInfo2, including a
        // missing value, yields null.
        Object adInfo = info.getExtra(decrypt_string.decrypt(new int[]{17717, 88, 84, 65, 80, 71, 92, 84, 89, 106, 88, 80, 65, 84}));
        if (adInfo instanceof AdInfo2) {
            return (AdInfo2) adInfo;
        }

        return null;
    }

    /**
     * 是否是可播放状态的来源
     */
    private static boolean isPlayableStatus(int sourceType) {
        // Scenes 7 and 8 are the only ones that may use the report service in doLoadVideo.
        return sourceType == 8 || sourceType == 7;
    }

    /**
     * 是否是可重试的类型
     */
    private static boolean isRetryableStatus(int sourceType) {
        // Used only by handleCacheMiss to extend zero-duration play tracking to scenes 3 and 4.
        return sourceType == 3 || sourceType == 4;
    }

}
