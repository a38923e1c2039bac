// Stand-in for the vivo ad SDK's download/install event reports (logged).
package com.vivo.mobilead.util;

import android.util.Log;

import com.vivo.ad.model.AdModel;

public class AdReportUtil {

    private static final String TAG = "AdReportUtil";

    private static void log(String event, AdModel adModel, Object... args) {
        StringBuilder line = new StringBuilder(event).append(' ').append(adModel != null ? adModel.getAdId() : null);
        for (Object arg : args) {
            line.append(' ').append(arg);
        }
        // Reports are only written to the debug log here, unlike the SDK, which sends them to its
        // ad servers.
        Log.d(TAG, line.toString());
    }

    public static void reportDownloadStart(AdModel adModel, int actionType, int priority, String userAgent) {
        log("downloadStart", adModel, actionType, priority);
    }

    public static void reportDownloadResult(AdModel adModel, int result, int errorCode, String userAgent) {
        log("downloadResult", adModel, result, errorCode);
    }

    public static void reportDownloadResume(AdModel adModel, int actionType, String userAgent) {
        log("downloadResume", adModel, actionType);
    }

    public static void reportDownloadPause(AdModel adModel, String userAgent) {
        log("downloadPause", adModel);
    }

    public static void reportInstallStart(AdModel adModel) {
        log("installStart", adModel);
    }

    public static void reportInstallPrompt(AdModel adModel, int type) {
        log("installPrompt", adModel, type);
    }

    public static void reportInstallResult(AdModel adModel, int result) {
        log("installResult", adModel, result);
    }

    public static void reportChoice(AdModel adModel, String itemId, String sourceId) {
        log("choice", adModel, itemId, sourceId);
    }

    public static void reportFeedbackClick(AdModel adModel, String slotId) {
        log("feedbackClick", adModel, slotId);
    }

    public static void reportWebError(AdModel adModel, String source, int type, int code) {
        log("webError", adModel, source, type, code);
    }

    public static void reportElementClick(AdModel adModel, String sourceTag) {
        log("elementClick", adModel, sourceTag);
    }

    public static void report(String appId, String positionId, String adToken, String sourceUrl, int reportType,
                              String clickId, String landingUrl, String deepLink, String extra, String extraInfo) {
        Log.d(TAG, "report " + reportType + " " + positionId + " " + sourceUrl);
    }

    public static void reportEvent(String event, String source, String adId, String sourceId, String positionId,
                                   int type, boolean bidding) {
        Log.d(TAG, event + " " + source + " " + adId + " " + positionId + " " + type + " " + bidding);
    }

    public static void reportRequest(String requestId, String positionId, String event, int adCount, int type,
                                     int renderType, int source, int mode, boolean bidding) {
        Log.d(TAG, event + " " + source + " " + positionId + " " + requestId + " " + bidding);
    }

    public static void reportLoadResult(String requestId, String positionId, String event, String token, int type,
                                        int renderType, int result, int code, String msg, Integer source, boolean bidding) {
        Log.d(TAG, event + " " + source + " " + positionId + " " + result + " " + code + " " + msg);
    }

    public static void reportClick(String event, String source, String token, String positionId, String requestId,
                                   int type, boolean fromButton, boolean bidding) {
        Log.d(TAG, event + " " + source + " " + positionId + " " + requestId);
    }

    public static void reportClick(AdModel adModel, String source) {
        log("click", adModel, source);
    }

    public static void reportShow(String event, String source, String token, String positionId, String requestId,
                                  long duration, int type, boolean bidding) {
        Log.d(TAG, event + " " + source + " " + positionId + " " + duration);
    }

    public static void reportThirdMonitor(AdModel adModel, com.vivo.mobilead.model.ClickMode mode, String x, String y) {
        log("thirdMonitor", adModel, mode.value);
    }

    public static void reportDownloadStart(AdModel adModel, String requestId, int auto) {
        log("downloadStart", adModel, requestId, auto);
    }

    public static void reportPlayEnd(AdModel adModel, int position, int duration, int type, boolean soundEnabled,
                                     String source) {
        log("playEnd", adModel, position, duration, type, soundEnabled, source);
    }

    public static void reportClose(AdModel adModel, boolean soundEnabled, String source, int type, int position,
                                   int closeType) {
        log("close", adModel, soundEnabled, source, type, position, closeType);
    }

    public static void reportLoad(AdModel adModel, String event, String adId, String renderType, int result,
                                  int errorCode) {
        log("load", adModel, event, adId, renderType, result, errorCode);
    }

    public static void reportVideoStart(AdModel adModel, String sourceAppend, String adId, String sourceType) {
        log("videoStart", adModel, sourceAppend, sourceType);
    }

    public static void reportVideoPlay(AdModel adModel, String sourceAppend, String adId, String sourceType,
                                       long playTime, String policyTag) {
        log("videoPlay", adModel, sourceAppend, playTime, policyTag);
    }

    public static void reportVideoError(AdModel adModel, int type, String sourceAppend, String adId) {
        log("videoError", adModel, type, sourceAppend);
    }

    public static void reportVideoComplete(AdModel adModel, int position, int duration, int type,
                                           String sourceAppend, String adId) {
        log("videoComplete", adModel, position, duration, type, sourceAppend);
    }

    public static void reportPreExposure(AdModel adModel, String sourceAppend, String adId, String sourceType,
                                         int scene, String interactionType) {
        log("preExposure", adModel, sourceAppend, scene, interactionType);
    }

    public static void reportExposure(AdModel adModel, String sourceAppend, String adId, String sourceType,
                                      int scene, String interactionType, int stage) {
        log("exposure", adModel, sourceAppend, scene, interactionType, stage);
    }

    public static void reportStageExposure(AdModel adModel, String sourceAppend, String adId, String sourceType,
                                           int scene, String interactionType, int stage) {
        log("stageExposure", adModel, sourceAppend, scene, interactionType, stage);
    }

    public static void reportEndPageEvent(AdModel adModel, String event, String sourceAppend, String result) {
        log("endPage", adModel, event, sourceAppend, result);
    }

    public static void reportCloseClick(AdModel adModel, String sourceAppend) {
        log("closeClick", adModel, sourceAppend);
    }

    public static void reportClose(AdModel adModel, String sourceAppend, String adId, int type, int position,
                                   int closeType) {
        log("close", adModel, sourceAppend, type, position, closeType);
    }

    public static void reportJumpClose(AdModel adModel, String sourceAppend, String adId, int type, int position,
                                       int closeType, String reason, int scene, String extra) {
        log("jumpClose", adModel, sourceAppend, type, position, closeType, reason, scene);
    }

    public static void reportInteractionData(AdModel adModel, String sourceAppend, double x, double y, double z) {
        log("interactionData", adModel, sourceAppend, x, y, z);
    }

    public static void reportClick(AdModel adModel, com.vivo.mobilead.model.AdConvertInfo params, String area,
                                   String sourceType, String clickType, int action, String interactionType) {
        log("click", adModel, params.sourceAppend, area, clickType, action, interactionType);
    }

    public static void reportAdClick(AdModel adModel, int scene, com.vivo.mobilead.model.AdConvertInfo params,
                                     String sourceType, boolean autoClick, String clickType, int action) {
        log("adClick", adModel, scene, params.sourceAppend, autoClick, clickType, action);
    }

    public static void reportVideoClose(AdModel adModel, String soundEnabled, String source, int type, int position, int closeType) {
        reportClose(adModel, soundEnabled, source, type, position, closeType);
    }

    public static void reportVideoEnd(AdModel adModel, int position, int duration, int type, String sourceAppend, String adId) {
        reportVideoComplete(adModel, position, duration, type, sourceAppend, adId);
    }

    public static void reportEvent(AdModel adModel, String source, int type, int code) {
        reportWebError(adModel, source, type, code);
    }
}
