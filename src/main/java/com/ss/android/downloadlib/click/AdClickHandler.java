/*
 * Routes ad click and install actions into download or install flows and reports each step as an
 * ad event. Most entry points build a JSONObject of extra data and send a first event. They then
 * ask DownloadStarter for a DownloadResult and branch on its integer type to helpers that add tags
 * and codes to the same JSONObject before sending further events. Some helpers test bits of the
 * DownloadConfigs extra JSON to choose between a permission check with a callback and a direct
 * labeled event. startDownloadAndLog registers an AdDownloadInfo in DownloadModelManager and then
 * asks AdDownloadHandler to check and resume the download. Only singletons are shared; the
 * JSONObject passed down is changed in place, so keys written by earlier steps travel into later
 * events.
 */
package com.ss.android.downloadlib.click;

import com.ss.android.downloadlib.utils.DownloadStarter;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadad.api.model.DownloadInfo2;
import com.ss.android.downloadlib.AdDownloadHandler;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.DownloadUtils;
import com.ss.android.downloadlib.addownload.model.DownloadResult;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.addownload.completion.DownloadRecordStore;
import com.ss.android.downloadlib.log.ErrorLogger;
import com.ss.android.downloadlib.utils.DownloadLogger;
import com.ss.android.downloadlib.utils.EventJsonFiller;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

/**
 * 处理广告点击流程
 */
public class AdClickHandler {
    /**
     * Passed as the first tag argument to every DownloadLogger.logDebug call in
     * startDownloadAndLog.
     */
    private static final String TAG = "u";

    /**
     * Handles a click given an AdDownloadInfo; the DownloadResult type picks the status helper, so
     * the events sent depend on which launch attempt succeeded.
     */
    public static void handleAdClick(AdDownloadInfo info) {
        // A null info sends no event and launches nothing.
        if (info == null)
            return;
        String url = null;

        // The open URL is used only when this setting equals 1; otherwise url stays null and
        // openAppForDownload gets null.
        if (DownloadSettings.getDefault().getInt(decrypt_string.decrypt(new int[]{46011,218,203,203,228,215,210,213,208,228,212,203,207})) == 1) {
            url = info.getOpenUrl();
        }

        // This JSONObject is reused by every helper called below, so their keys accumulate in one
        // object.
        JSONObject extra2 = EventJsonFiller.fillRomInfo(new JSONObject(), info);
        PackageUtils2.putJsonOpt(extra2, decrypt_string.decrypt(new int[]{58971,58,43,43,55,50,53,48,4,40,52,46,41,56,62}), decrypt_string.decrypt(new int[]{54320,84,89,81,92,95,87,111,83,92,89,83,91,111,82,73,111,67,84,91}));
        AdEventLogger.getInstance()
                .sendAdEventWithJson(decrypt_string.decrypt(new int[]{11527,102,119,119,107,110,105,108,88,100,107,110,100,108}), extra2, info);
        DownloadResult decision = DownloadStarter.openAppForDownload(url, info);
        String eventTag = decrypt_string.decrypt(new int[]{46839,147,158,150,155,152,144,168,149,142,168,130,133,155});
        // Type 2 triggers a second attempt through openDownloadIntent. For example, a type 2
        // result with an empty url skips the open event and goes straight to the download intent.
        if (decision.getType() == 2) {
            if (!TextUtils.isEmpty(url)) {
                sendOpenEvent(eventTag, decision, extra2, info);
            }
            decision = DownloadStarter.openDownloadIntent(DownloadConfigs.getContext(), info.getPackageName(), info);
        }
        // Only the result of the last attempt is dispatched; if the retry still returns 2 or any
        // code other than 1, 3 or 4, only a warning is logged.
        switch (decision.getType()) {
            case 1:
                handleDownloadStatus(eventTag, extra2, info);
                break;
            case 3:
                // Types 3 and 4 replace the tag, so install and click events carry a different tag
                // than the download status path.
                eventTag = decrypt_string.decrypt(new int[]{49634,134,139,131,142,141,133,189,128,155,189,146,131,129,137,131,133,135});
                handleInstallStatus(eventTag, extra2, info);
                break;
            case 4:
                eventTag = decrypt_string.decrypt(new int[]{49634,134,139,131,142,141,133,189,128,155,189,146,131,129,137,131,133,135});
                sendClickEvent(eventTag, decision, extra2, info);
                break;
            default:
                ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{16785,208,225,225,221,248,255,250,210,253,248,242,250,213,248,240,253,254,246,177,245,244,247,240,228,253,229}));
                break;
        }

    }

    /**
     * Same launch-and-retry flow as handleAdClick but for a ModelBundle; it returns true only when
     * the final result type is 1 or 3.
     */
    public static boolean handleDeepLinkClick(@NonNull ModelBundle downloadInfo) {
        boolean handleEvent = false;
        DeepLink deepLink = downloadInfo.model.getDeepLink();
        // A bundle without a deep link gives a null url, which skips the open event and passes
        // null to openAppForDownload.
        String url = deepLink == null ? null : deepLink.getOpenUrl();
        JSONObject extra2 = EventJsonFiller.fillRomInfo(new JSONObject(), downloadInfo);
        PackageUtils2.putJsonOpt(extra2, decrypt_string.decrypt(new int[]{42429,220,205,205,209,212,211,214,226,206,210,200,207,222,216}), decrypt_string.decrypt(new int[]{51417,186,181,176,186,178,134,187,160,134,170,189,178}));
        AdEventLogger.getInstance()
                .sendAdEventWithJson(decrypt_string.decrypt(new int[]{60215,86,71,71,91,94,89,92,104,84,91,94,84,92}), extra2, downloadInfo);
        // The bundle's model, event config and controller are wrapped so the DownloadStarter calls
        // can take an AdDownloadInfo.
        AdDownloadInfo adInfo = new AdDownloadInfo(downloadInfo.model, downloadInfo.eventConfig, downloadInfo.controller);
        DownloadResult decision = DownloadStarter.openAppForDownload(url, adInfo);
        String eventTag = decrypt_string.decrypt(new int[]{52687,173,182,144,186,189,163});
        if (decision.getType() == 2) {
            if (!TextUtils.isEmpty(url)) {
                sendOpenEvent(eventTag, decision, extra2, downloadInfo);
            }
            decision = DownloadStarter.openDownloadIntent(DownloadConfigs.getContext(), downloadInfo.model.getPackageName(), adInfo);
        }

        boolean deepLinkRecord = false;
        // The record check runs before the switch, so it reflects the manager state before any
        // status helper runs.
        if (isDownloadRecordMissing(downloadInfo.adId)) {
            JSONObject extra = DownloadConfigs.getExtraJson();
            // The extra branch runs only when this config value equals exactly 1; missing keys
            // read as 0 through optInt.
            if (extra.optInt(decrypt_string.decrypt(new int[]{28189,113,116,115,118,66,124,121,66,126,113,116,126,118,66,120,107,120,115,105})) == 1) {
                deepLinkRecord = true;
                // The funnel type is set only when the model is an AdDownloadModel; other models
                // still get the click event below.
                if (downloadInfo.model instanceof AdDownloadModel) {
                    ((AdDownloadModel) downloadInfo.model).setFunnelType(4);
                }
                // Sending this click event sets deepLinkRecord, which blocks the second click
                // event sent after the switch.
                AdEventLogger.getInstance().sendClickEvent(downloadInfo.adId, 0);
            }
        }

        switch (decision.getType()) {
            case 1:
                handleDownloadStatus(eventTag, extra2, downloadInfo);
                handleEvent = true;
                break;
            case 3:
                eventTag = decrypt_string.decrypt(new int[]{48873,139,144,182,153,136,138,130,136,142,140});
                handleInstallStatus(eventTag, extra2, downloadInfo);
                handleEvent = true;
                break;
            case 4:
                eventTag = decrypt_string.decrypt(new int[]{48873,139,144,182,153,136,138,130,136,142,140});
                sendClickEvent(eventTag, decision, extra2, downloadInfo);
                break;
            default:
                ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{50745,120,73,73,117,80,87,82,122,85,80,90,82,25,93,92,95,88,76,85,77}));
                break;
        }
        // Trace: handleEvent true, deepLinkRecord false, record check enabled and no stored record
        // gives a send with 2. If a record exists and the second flag is off, nothing is sent.
        // With the second flag on, the record check is skipped.
        if (handleEvent
                && !deepLinkRecord
                && ((DownloadRecordStore.getInstance().isRecordCheckEnabled()
                && !DownloadRecordStore.getInstance().hasRecord(downloadInfo.adId, downloadInfo.model.getLogExtra()))
                || DownloadRecordStore.getInstance().isSecondFlagEnabled())) {
            AdEventLogger.getInstance().sendClickEvent(downloadInfo.adId, 2);
        }

        return handleEvent;
    }

    /**
     * Writes the tag and error code into the caller's JSONObject, sends the status event, then for
     * four specific tags either runs a permission check or raises a labeled event.
     */
    public static void handleDownloadStatus(String eventTag, @NonNull JSONObject extraJson, @NonNull DownloadInfo2 downloadInfo) {
        PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{12977,208,193,193,221,216,223,218,238,194,222,196,195,210,212}), eventTag);
        Integer status = downloadInfo.getErrorCode();
        PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{58258,246,253,229,252,254,253,243,246,205,225,241,247,252,247}), status);
        AdEventLogger.getInstance()
                .sendAdEventWithJson(decrypt_string.decrypt(new int[]{43207,163,162,162,183,171,174,169,172,152,178,181,171,152,168,183,162,169}), extraJson, downloadInfo);
        // eventTag must be non-null because equals is called on it. Tags outside these four stop
        // after the status event.
        if (eventTag.equals(decrypt_string.decrypt(new int[]{26278,199,211,210,201,249,196,223,249,211,212,202}))
                || eventTag.equals(decrypt_string.decrypt(new int[]{11067,89,66,100,78,73,87}))
                || eventTag.equals(decrypt_string.decrypt(new int[]{56973,227,226,249,228,235,244,210,239,244,210,248,255,225}))
                || eventTag.equals(decrypt_string.decrypt(new int[]{16139,111,98,106,103,100,108,84,105,114,84,126,121,103}))) {
            // Tests bit 0 of the config value. For example, 5 gives 5 & 1 = 1 and takes the
            // permission path, while 4 gives 0 and takes the labeled event path.
            if ((DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{35206,229,238,227,229,237,217,231,246,246,234,239,232,237,217,235,233,226,227}))
                    & 1) != 0) {
                // The marker is added before the check, so both callback events carry it.
                PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{19449,154,145,156,154,146,166,152,137,137,149,144,151,146,166,139,156,138,140,149,141,166,155,128,166,138,157,146}), 1);
                DownloadPermissionChecker.getInstance().checkWithDefaultTimeout(new PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        // The callback sends a success or failure event with the same extraJson
                        // and downloadInfo captured from this call.
                        AdEventLogger.getInstance().sendAdEventWithJson(success ? decrypt_string.decrypt(new int[]{12784,148,149,149,128,156,153,158,155,175,131,133,147,147,149,131,131}) : decrypt_string.decrypt(new int[]{4848,148,149,149,128,156,153,158,155,175,150,145,153,156,149,148}), extraJson, downloadInfo);
                        if (success) {
                            // On success the model listener is notified with code 0; on failure
                            // only the failure event is sent.
                            DownloadConfigs.getDownloadModelListener().onDownloadEvent(DownloadConfigs.getContext(), downloadInfo.getDownloadModel(), downloadInfo.getDownloadController(), downloadInfo.getEventConfig(), downloadInfo.getPackageName(), 0);
                        }
                    }
                });
            } else {
                // Without the bit, the current eventTag is handed to the event handler as the
                // label.
                DownloadConfigs.getDownloadEventHandler().onLabeledEvent(DownloadConfigs.getContext(), downloadInfo.getDownloadModel(), downloadInfo.getDownloadController(), downloadInfo.getEventConfig(), downloadInfo.getPackageName(), eventTag);
            }
        }
    }

    /**
     * Same flow as handleAdClick except the open URL is always used and there is no null guard, so
     * downloadInfo must be non-null.
     */
    public static void handleAdEvent(@NonNull AdDownloadInfo downloadInfo) {
        String url = downloadInfo.getOpenUrl();
        JSONObject extraJson = EventJsonFiller.fillRomInfo(new JSONObject(), downloadInfo);
        PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{62306,3,18,18,14,11,12,9,61,17,13,23,16,1,7}), decrypt_string.decrypt(new int[]{4240,254,255,228,249,246,233,207,243,252,249,243,251,207,242,233,207,227,244,251}));
        AdEventLogger.getInstance()
                .sendAdEventWithJson(decrypt_string.decrypt(new int[]{45969,240,225,225,253,248,255,250,206,242,253,248,242,250}), extraJson, downloadInfo);
        DownloadResult decision = DownloadStarter.openAppForDownload(url, downloadInfo);
        String eventTag = decrypt_string.decrypt(new int[]{18065,255,254,229,248,247,232,206,243,232,206,228,227,253});
        if (decision.getType() == 2) {
            if (!TextUtils.isEmpty(url)) {
                sendOpenEvent(eventTag, decision, extraJson, downloadInfo);
            }
            decision = DownloadStarter.openDownloadIntent(DownloadConfigs.getContext(), downloadInfo.getPackageName(), downloadInfo);
        }
        switch (decision.getType()) {
            case 1:
                handleDownloadStatus(eventTag, extraJson, downloadInfo);
                break;
            case 3:
                eventTag = decrypt_string.decrypt(new int[]{47659,69,68,95,66,77,82,116,73,82,116,91,74,72,64,74,76,78});
                handleInstallStatus(eventTag, extraJson, downloadInfo);
                break;
            case 4:
                eventTag = decrypt_string.decrypt(new int[]{47659,69,68,95,66,77,82,116,73,82,116,91,74,72,64,74,76,78});
                sendClickEvent(eventTag, decision, extraJson, downloadInfo);
                break;
            default:
                ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{47993,56,9,9,53,16,23,18,58,21,16,26,18,55,22,13,16,31,16,26,24,13,16,22,23,89,29,28,31,24,12,21,13}));
                break;
        }
    }

    /**
     * Adds the tag, the DownloadResult result code and the info's error code to extraJson and
     * sends one event; the status local is reused for both codes.
     */
    public static void sendOpenEvent(String eventTag, @NonNull DownloadResult decision, @NonNull JSONObject extraJson, @NonNull DownloadInfo2 downloadInfo) {
        PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{3174,7,22,22,10,15,8,13,57,21,9,19,20,5,3}), eventTag);
        Integer status = decision.getResultCode();
        PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{38319,202,221,221,192,221,240,204,192,203,202}), status);
        status = downloadInfo.getErrorCode();
        PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{32320,36,47,55,46,44,47,33,36,31,51,35,37,46,37}), status);
        AdEventLogger.getInstance()
                .sendAdEventWithJson(decrypt_string.decrypt(new int[]{34767,171,170,170,191,163,166,161,164,144,186,189,163,144,160,191,170,161,144,169,174,166,163}), extraJson, downloadInfo);
    }

    /**
     * Runs only for a link mode accepted by DownloadUtils.isInstallStatus and when either the open
     * URL or the incoming tag is non-empty; otherwise returns false without any event.
     */
    public static boolean handleUrlAction(String clickEventTag, @NonNull AdDownloadInfo downloadInfo) {
        if (DownloadUtils.isInstallStatus(downloadInfo.getLinkMode())) {
            if (!TextUtils.isEmpty(downloadInfo.getOpenUrl())
                    || !TextUtils.isEmpty(clickEventTag)) {
                // The download flags of the info are passed to cancel a notification before the
                // new launch.
                DownloadNotificationManager.getInstance().cancelNotification(downloadInfo.getDownloadFlags());
                // A fresh JSONObject is used here instead of a caller's, so only the ROM info and
                // keys below go into later events.
                JSONObject extraJson = new JSONObject();
                EventJsonFiller.fillRomInfo(extraJson, downloadInfo);
                PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{55805,156,141,141,145,148,147,150,162,142,146,136,143,158,152}), decrypt_string.decrypt(new int[]{38379,138,158,159,132,180,136,135,130,136,128}));
                AdEventLogger.getInstance()
                        .sendAdEvent(decrypt_string.decrypt(new int[]{6309,196,213,213,201,204,203,206,250,198,201,204,198,206}), downloadInfo);
                // A single call covers the fallback, so unlike the other entry points type 2 is
                // not retried here.
                DownloadResult decision = DownloadStarter.openDownloadUrlWithFallback(downloadInfo, downloadInfo.getOpenUrl(), downloadInfo.getPackageName());
                boolean handleEvent = false;
                // Result types not listed fall through with handleEvent still false and no status
                // event.
                switch (decision.getType()) {
                    case 1:
                        // The parameter is overwritten; only its original emptiness mattered, in
                        // the guard above.
                        clickEventTag = decrypt_string.decrypt(new int[]{26810,219,207,206,213,229,216,195,229,207,200,214});
                        handleDownloadStatus(clickEventTag, extraJson, downloadInfo);
                        handleEvent = true;
                        break;
                    case 3:
                        clickEventTag = decrypt_string.decrypt(new int[]{25240,249,237,236,247,199,250,225,199,232,249,251,243,249,255,253});
                        handleInstallStatus(clickEventTag, extraJson, downloadInfo);
                        handleEvent = true;
                        break;
                    case 4:
                        clickEventTag = decrypt_string.decrypt(new int[]{25240,249,237,236,247,199,250,225,199,232,249,251,243,249,255,253});
                        sendClickEvent(clickEventTag, decision, extraJson, downloadInfo);
                        break;
                    // Type 2 sends an open event and returns false.
                    case 2:
                        clickEventTag = decrypt_string.decrypt(new int[]{26810,219,207,206,213,229,216,195,229,207,200,214});
                        sendOpenEvent(clickEventTag, decision, extraJson, downloadInfo);
                        break;

                }
                return handleEvent;
            }
        }
        return false;
    }

    /**
     * Mirrors handleDownloadStatus with its own keys and event names: records tag and error code,
     * sends an event, then for four tags runs the permission path or the labeled event.
     */
    public static void handleInstallStatus(String eventTag, @NonNull JSONObject extraJson, @NonNull DownloadInfo2 downloadInfo) {
        PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{41455,142,159,159,131,134,129,132,176,156,128,154,157,140,138}), eventTag);
        Integer status = downloadInfo.getErrorCode();
        PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{16821,209,218,194,219,217,218,212,209,234,198,214,208,219,208}), status);
        AdEventLogger.getInstance()
                .sendAdEventWithJson(decrypt_string.decrypt(new int[]{5083,191,190,190,171,183,178,181,176,132,186,171,171,132,180,171,190,181}), extraJson, downloadInfo);
        if (eventTag.equals(decrypt_string.decrypt(new int[]{4752,254,255,228,249,246,233,207,242,233,207,224,241,243,251,241,247,245}))
                || eventTag.equals(decrypt_string.decrypt(new int[]{45219,194,214,215,204,252,193,218,252,211,194,192,200,194,196,198}))
                || eventTag.equals(decrypt_string.decrypt(new int[]{36031,221,198,224,207,222,220,212,222,216,218}))
                || eventTag.equals(decrypt_string.decrypt(new int[]{34444,232,229,237,224,227,235,211,238,245,211,252,237,239,231,237,235,233}))) {
            // Same bit 0 test as in handleDownloadStatus, read from the same config object.
            if ((DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{4323,128,139,134,128,136,188,130,147,147,143,138,141,136,188,142,140,135,134}))
                    & 1) != 0) {
                PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{30299,56,51,62,56,48,4,58,43,43,55,50,53,48,4,41,62,40,46,55,47,4,57,34,4,40,63,48}), 1);
                DownloadPermissionChecker.getInstance().checkWithDefaultTimeout(new PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        // Success and failure events reuse extraJson, which already holds the
                        // marker set above.
                        AdEventLogger.getInstance().sendAdEventWithJson(success ? decrypt_string.decrypt(new int[]{8249,93,92,92,73,85,80,87,82,102,74,76,90,90,92,74,74}) : decrypt_string.decrypt(new int[]{57559,179,178,178,167,187,190,185,188,136,177,182,190,187,178,179}), extraJson, downloadInfo);
                        if (success) {
                            DownloadConfigs.getDownloadModelListener().onDownloadEvent(DownloadConfigs.getContext(), downloadInfo.getDownloadModel(), downloadInfo.getDownloadController(), downloadInfo.getEventConfig(), downloadInfo.getPackageName(), 0);
                        }
                    }
                });
            } else {
                DownloadConfigs.getDownloadEventHandler().onLabeledEvent(DownloadConfigs.getContext(), downloadInfo.getDownloadModel(), downloadInfo.getDownloadController(), downloadInfo.getEventConfig(), downloadInfo.getPackageName(), eventTag);
            }
        }
    }

    /**
     * Mirrors sendOpenEvent with its own keys and event name, recording the tag, result code and
     * error code.
     */
    public static void sendClickEvent(String clickEventTag, @NonNull DownloadResult decision, @NonNull JSONObject extraJson, @NonNull DownloadInfo2 downloadInfo) {
        PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{14871,118,103,103,123,126,121,124,72,100,120,98,101,116,114}), clickEventTag);
        Integer status = decision.getResultCode();
        PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{22145,228,243,243,238,243,222,226,238,229,228}), status);
        status = downloadInfo.getErrorCode();
        PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{4768,196,207,215,206,204,207,193,196,255,211,195,197,206,197}), status);
        AdEventLogger.getInstance()
                .sendAdEventWithJson(decrypt_string.decrypt(new int[]{65403,31,30,30,11,23,18,21,16,36,26,11,11,36,20,11,30,21,36,29,26,18,23}), extraJson, downloadInfo);
    }

    /**
     * Opens an ad download link and maps the result to a return value: true for types 5 and 7,
     * false for type 6 and any other type.
     */
    public static boolean handleInstallClick(@NonNull ModelBundle downloadInfo, int linkMode) {
        JSONObject extraJson = new JSONObject();
        // The error code is recorded before the launch so the first event carries it.
        PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{10272,68,79,87,78,76,79,65,68,127,83,67,69,78,69}), downloadInfo.getErrorCode());
        AdEventLogger.getInstance()
                .sendAdEventWithJson(decrypt_string.decrypt(new int[]{13008,189,177,162,187,181,164,143,179,188,185,179,187,143,191,160,181,190}), extraJson, downloadInfo);
        DownloadResult decision = DownloadStarter.openAdDownloadLink(DownloadConfigs.getContext(), downloadInfo, downloadInfo.model.getPackageName());
        // The url is the result target joined with a fixed suffix; it is built for every type but
        // only used by case 5.
        final String url = PackageUtils2.concatStrings(new String[]{decision.getTarget(), decrypt_string.decrypt(new int[]{19913,166,185,172,167,150,164,168,187,162,172,189})});
        switch (decision.getType()) {
            // Case 5 starts the download with isDeepLink true, so startDownloadAndLog also sends
            // its deep link event.
            case 5:
                // 启动下载的时候打印了日志
                startDownloadAndLog(url, extraJson, downloadInfo, true);
                // linkMode is passed as the second argument of the click event.
                AdEventLogger.getInstance().sendClickEvent(downloadInfo.adId, linkMode);
                return true;
            case 6: {
                // The error code key written earlier is written again here with the current value,
                // next to the result code.
                PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{37911,114,101,101,120,101,72,116,120,115,114}), decision.getResultCode());
                PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{10272,68,79,87,78,76,79,65,68,127,83,67,69,78,69}), downloadInfo.getErrorCode());
                AdEventLogger.getInstance()
                        .sendAdEventWithJson(decrypt_string.decrypt(new int[]{29617,220,208,195,218,212,197,238,222,193,212,223,238,215,208,216,221,212,213}), extraJson, downloadInfo);
                return false;
            }
            // Type 7 only sends the click event.
            case 7:
                AdEventLogger.getInstance().sendClickEvent(downloadInfo.adId, linkMode);
                return true;
            default:
                return false;
        }
    }

    /**
     * Records url and error code, reports a permission result or a labeled event, then registers
     * an AdDownloadInfo for the package and asks AdDownloadHandler to resume it.
     */
    public static void startDownloadAndLog(String url, @Nullable JSONObject extraJson, final ModelBundle downloadInfo, final boolean isDeepLink) {
        String logTag = decrypt_string.decrypt(new int[]{28997,42,43,8,36,55,46,32,49,22,48,38,38,32,54,54});
        // Any exception is logged with logTag and swallowed; events already sent before it are not
        // undone.
        try {
            // A null extraJson is replaced so the puts below always have a target.
            if (extraJson == null) {
                extraJson = new JSONObject();
            }
            PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{62107,250,235,235,247,242,245,240,196,232,244,238,233,248,254}), url);
            PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{36354,102,109,117,108,110,109,99,102,93,113,97,103,108,103}), downloadInfo.getErrorCode());
            if (isDeepLink) {
                AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{20298,39,43,56,33,47,62,21,37,58,47,36,21,57,63,41,41,47,57,57}), extraJson, downloadInfo);
            }
            // Tests the bit with value 4. For example, 6 gives 6 & 4 = 4 and takes the permission
            // path, while 3 gives 0 and takes the labeled event path.
            if ((DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{22513,146,153,148,146,154,174,144,129,129,157,152,159,154,174,156,158,149,148}))
                    & 4) != 0) {
                // extraJson is reassigned above and so is not effectively final; this copy lets
                // the anonymous callback capture it.
                final JSONObject eventJson = extraJson;
                DownloadPermissionChecker.getInstance().checkWithConfigTimeout(new PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (!success) {
                            // On failure a second launch goes through handleFunnelType, which
                            // calls back into this method when the result type is 5; this string
                            // comparison on url is the only check before that re-entry.
                            if (!decrypt_string.decrypt(new int[]{8569,22,9,28,23,38,20,24,11,18,28,13}).equals(url)) {
                                DownloadResult decision = DownloadStarter.openUri(DownloadConfigs.getContext(), Uri.parse(decrypt_string.decrypt(new int[]{15411,94,82,65,88,86,71,9,28,28,87,86,71,82,90,95,64,12,90,87,14}) + downloadInfo.getPackageName()));
                                handleFunnelType(decision, downloadInfo, false);
                            }
                        }

                        AdEventLogger.getInstance().sendEventWithModel(success ? decrypt_string.decrypt(new int[]{31984,157,145,130,155,149,132,175,148,149,156,145,137,175,131,133,147,147,149,131,131}) : decrypt_string.decrypt(new int[]{63090,31,19,0,25,23,6,45,22,23,30,19,11,45,20,19,27,30,23,22}), eventJson, downloadInfo);

                        if (success) {
                            // Success notifies the listener with code 2, where the status helpers
                            // use 0.
                            DownloadConfigs.getDownloadModelListener().onDownloadEvent(DownloadConfigs.getContext(), downloadInfo.model, downloadInfo.controller, downloadInfo.eventConfig, downloadInfo.model.getPackageName(), 2);
                        }
                    }
                });
            } else {
                // Without the bit, url is used as the label for the event handler.
                DownloadConfigs.getDownloadEventHandler().onLabeledEvent(DownloadConfigs.getContext(), downloadInfo.model, downloadInfo.controller, downloadInfo.eventConfig, downloadInfo.model.getPackageName(), url);
            }
            // An existing AdDownloadInfo for the package is reused; a new one is built from the
            // bundle only when none is found.
            AdDownloadInfo adDownloadInfo = DownloadModelManager.getInstance().findByPackage(downloadInfo.model.getPackageName());
            if (adDownloadInfo == null) {
                DownloadLogger.getInstance().logDebug(TAG,logTag, decrypt_string.decrypt(new int[]{6771,85813,83172,85321,97308,95,91488,82219,87134,95954,97658,93323,83175,93431,61,18,7,26,5,22,55,28,4,29,31,28,18,23,62,28,23,22,31,95,101747,103410,98243,83081}));
                adDownloadInfo = new AdDownloadInfo(downloadInfo.model, downloadInfo.eventConfig, downloadInfo.controller);
            } else {
                DownloadLogger.getInstance().logDebug(TAG,logTag, decrypt_string.decrypt(new int[]{1877,86547,88514,86127,90426,121,96326,89101,84344,88743,90204,27,52,33,60,35,48,17,58,34,59,57,58,52,49,24,58,49,48,57,101605,88064,121,100494,102169,89688,94845}));
            }
            // These fields are set on both the reused and the new object, replacing any earlier
            // download type, create time, notification style or funnel type.
            adDownloadInfo.setDownloadType(2);
            adDownloadInfo.setCreateTime(System.currentTimeMillis());
            adDownloadInfo.setNotificationStyle(4);
            adDownloadInfo.setFunnelType(2);
            // The info is added to the manager before the resume call.
            DownloadModelManager.getInstance().addAdInfo(adDownloadInfo);
            DownloadLogger.getInstance().logDebug(TAG,logTag, decrypt_string.decrypt(new int[]{23077,78565,79726,67605,120790,69475,66738,79925,67770,70830,70867,9,68579,66338,66853,66542,78565,79726,65964,119520,119401,70687}));
            AdDownloadHandler.getInstance().checkAndResumeDownload(adDownloadInfo);
        } catch (Exception e) {
            ErrorLogger.getInstance().error(e, logTag);
        }
    }

    /**
     * Maps a DownloadResult to the next step: type 5 starts the download and logs it, type 6 sends
     * a failure event with the result and error codes, and any other type does nothing.
     */
    public static void handleFunnelType(DownloadResult decision, final ModelBundle downloadInfo, boolean isDeepLink) {
        // The target is joined with a fixed suffix to form the url handed to startDownloadAndLog.
        final String url = PackageUtils2.concatStrings(new String[]{decision.getTarget(), decrypt_string.decrypt(new int[]{18825,230,249,236,231,214,228,232,251,226,236,253})});
        JSONObject extraJson = new JSONObject();
        // Each call starts from a new JSONObject, so keys from the caller's events are not carried
        // over.
        PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{16567,195,195,211,216,192,217,219,216,214,211,210,197,232,195,206,199,210}), decrypt_string.decrypt(new int[]{5510,228,231,229,237,243,246}));
        switch (decision.getType()) {
            case 5:
                // isDeepLink is only forwarded; it decides whether startDownloadAndLog sends its
                // extra event.
                startDownloadAndLog(url, extraJson, downloadInfo, isDeepLink);
                break;
            case 6: {
                PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{24893,88,79,79,82,79,98,94,82,89,88}), decision.getResultCode());
                PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{49820,248,243,235,242,240,243,253,248,195,239,255,249,242,249}), downloadInfo.getErrorCode());
                AdEventLogger.getInstance()
                        .sendAdEventWithJson(decrypt_string.decrypt(new int[]{56447,18,30,13,20,26,11,32,16,15,26,17,32,25,30,22,19,26,27}), extraJson, downloadInfo);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns true when DownloadModelManager holds no AdDownloadInfo for adId; it does not check
     * DownloadRecordStore.
     */
    public static boolean isDownloadRecordMissing(long adId) {
        AdDownloadInfo info = DownloadModelManager.getInstance().getAdInfo(adId);
        return info == null;
    }
}
