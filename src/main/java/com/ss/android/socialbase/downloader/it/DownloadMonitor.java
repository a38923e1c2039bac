/*
 * Builds JSON monitoring payloads for download tasks and sends them to up to three sinks: the
 * task's DownloadDepend, its MonitorDepend, and the global MonitorListener or event queue from
 * Downloader2. reportStatus decides whether a status change is reportable and fans it out; the
 * shared payload comes from buildMonitorJson. reportRequestFailure, reportTaskResult and
 * reportTaskEvent build HTTP-level payloads, and per-task DownloadSettings gate them through a
 * monitor type. For that type, 1 means the listener, 2 means the event queue and 3 means both.
 * Every public entry point catches its own Throwables, so a reporting failure never reaches the
 * download code that called it.
 */
package com.ss.android.socialbase.downloader.it;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.ExtraStatusMonitorDepend;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.downloader.DownloadClientInfo;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.ExtraInfoException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.monitor.MonitorListener;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.network.DefaultHttpConnection;
import com.ss.android.socialbase.downloader.network.DownloadHttpConnection;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.MonitoredConnection;
import com.ss.android.socialbase.downloader.segment.ProgressRange;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static reporting helpers; nothing is cached between calls, and each report
 * re-reads settings and Downloader2's globals.
 */
public class DownloadMonitor {

    /**
     * Reports one status change for a task, but only when the status is reportable. A status
     * qualifies if DownloadStatus marks it as a monitor status, or it appears in the task info's
     * extra list, or in the extra list of an ExtraStatusMonitorDepend. Each later source is
     * checked only when the earlier ones did not match.
     */
    public static void reportStatus(DownloadTask downloadTask, BaseException baseException, int status) {
        if (downloadTask == null) {
            return;
        }
        try {
            // Without DownloadInfo no payload can be built, so a task that has none is silently
            // skipped.
            final DownloadInfo info = downloadTask.getDownloadInfo();
            if (info == null) {
                return;
            }
            MonitorDepend monitorDepend = downloadTask.getMonitorDepend();
            boolean needAutoReport = DownloadStatus.isMonitorStatus(status);
            if (!needAutoReport) {
                needAutoReport = containsStatus(info.getExtraMonitorStatus(), status);
                // Only depends that implement ExtraStatusMonitorDepend can widen the set of
                // reportable statuses; a plain MonitorDepend adds nothing here.
                if (!needAutoReport && monitorDepend != null && monitorDepend instanceof ExtraStatusMonitorDepend) {
                    needAutoReport = containsStatus(((ExtraStatusMonitorDepend) monitorDepend).getExtraMonitorStatus(), status);
                }
            }
            if (needAutoReport) {
                // The listener call has its own try, so a throwing DownloadDepend still lets the
                // MonitorDepend and SDK monitor receive the same status.
                try {
                    DownloadDepend downloadListener = downloadTask.getDepend();
                    if (downloadListener != null) {
                        downloadListener.monitorLogSend(info, baseException, status);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // The two calls below run in this order and each swallows its own errors, so a
                // failure in one does not stop the other.
                reportToMonitorDepend(monitorDepend, info, baseException, status);
                reportToSdkMonitor(Downloader2.getMonitorListener(), info, baseException, status);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Linear scan that answers whether targetStatus occurs in statuses. A null or empty array
     * never matches; for example, {-3, 2} with target 2 returns true on the second element.
     */
    private static boolean containsStatus(final int[] statuses, final int targetStatus) {
        if (statuses == null || statuses.length <= 0) {
            return false;
        }
        for (int i = 0; i < statuses.length; i++) {
            // 任意一个匹配就需要抛出
            if (targetStatus == statuses[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the shared payload to a task-level MonitorDepend. A null depend is a no-op, and every
     * error, including one thrown by monitor(), is swallowed without logging.
     */
    public static void reportToMonitorDepend(MonitorDepend monitorDepend, DownloadInfo downloadInfo, BaseException baseException, int status) {
        if (monitorDepend == null) {
            return;
        }
        try {
            String monitorScene = monitorDepend.getMonitorScene();
            // An empty scene from the depend falls back to a fixed decrypted scene name, so the
            // errorScene field is filled from one of these two sources.
            if (TextUtils.isEmpty(monitorScene)) {
                monitorScene = decrypt_string.decrypt(new int[]{62441, 141, 140, 143, 136, 156, 133, 157});
            }
            JSONObject jsonObject = buildMonitorJson(
                    monitorScene, downloadInfo, baseException, status);
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            monitorDepend.monitor(jsonObject);
        } catch (Throwable t) {
            // ignored
        }
    }

    /**
     * Sends the shared payload to the global MonitorListener. It does so only when a listener
     * exists, the task asks for SDK monitoring, and the task carries a non-empty monitor scene,
     * which is used as the error scene. Status -1 is posted under one event name together with the
     * exception's error code. Every other status gets a status-detail field and goes under a
     * second event name.
     */
    public static void reportToSdkMonitor(MonitorListener iDownloadAppLogEvent
            , DownloadInfo downloadInfo, BaseException baseException, int status) {
        // downloadInfo is dereferenced as soon as the listener is non-null, so callers must pass a
        // non-null info whenever a listener is registered.
        boolean needMointor = iDownloadAppLogEvent != null && downloadInfo.isNeedSDKMonitor() && !TextUtils.isEmpty(downloadInfo.getMonitorScene());
        if (needMointor) {
            try {
                JSONObject jsonObject = buildMonitorJson(
                        downloadInfo.getMonitorScene(), downloadInfo, baseException, status);
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }
                // This branch reads the exception's error code, so it expects a non-null exception
                // for status -1; anything thrown is caught and printed below.
                if (status == -1) {
                    jsonObject.put(decrypt_string.decrypt(new int[]{41802, 57, 62, 43, 62, 63, 57}), baseException.getErrorCode());
                    iDownloadAppLogEvent.onEvent(decrypt_string.decrypt(new int[]{3026, 182, 189, 165, 188, 190, 189, 179, 182, 141, 180, 179, 187, 190, 183, 182}), jsonObject, null, null);
                } else {
                    // putStatusDetail may throw JSONException; it is caught below, and in that
                    // case no event is sent.
                    putStatusDetail(status, jsonObject, downloadInfo);
                    iDownloadAppLogEvent.onEvent(decrypt_string.decrypt(new int[]{5703, 35, 40, 48, 41, 43, 40, 38, 35, 24, 36, 40, 42, 42, 40, 41}), jsonObject, null, null);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Adds one status-detail string to the payload, chosen from a fixed set of statuses (-2, -5,
     * -4, -3, 2, 0, 6). Any status outside that set gets a default string, so the detail key is
     * always written.
     */
    private static void putStatusDetail(int status, JSONObject jsonObject, DownloadInfo downloadInfo) throws JSONException {
        String statusDetail;
        switch (status) {
            case -2:
                statusDetail = decrypt_string.decrypt(new int[]{13366, 82, 89, 65, 88, 90, 89, 87, 82, 105, 70, 87, 67, 69, 83});
                break;
            case -5:
                statusDetail = decrypt_string.decrypt(new int[]{12820, 112, 123, 99, 122, 120, 123, 117, 112, 75, 97, 122, 119, 123, 121, 100, 120, 113, 96, 113});
                break;
            case -4:
                statusDetail = decrypt_string.decrypt(new int[]{24325, 97, 106, 114, 107, 105, 106, 100, 97, 90, 102, 100, 107, 102, 96, 105});
                break;
            case -3:
                // For status -3, the task's current download speed is added next to the detail,
                // but only when it is not negative; for example, 0.0 is included and -1.0 is left
                // out.
                double speed = downloadInfo.getDownloadSpeed();
                if (speed >= 0) {
                    jsonObject.put(decrypt_string.decrypt(new int[]{64617, 13, 6, 30, 7, 5, 6, 8, 13, 54, 26, 25, 12, 12, 13}), speed);
                }
                statusDetail = decrypt_string.decrypt(new int[]{39828, 240, 251, 227, 250, 248, 251, 245, 240, 203, 231, 225, 247, 247, 241, 231, 231});
                break;
            case 2:
                statusDetail = decrypt_string.decrypt(new int[]{35934, 58, 49, 41, 48, 50, 49, 63, 58, 1, 45, 42, 63, 44, 42});
                break;
            case 0:
                statusDetail = decrypt_string.decrypt(new int[]{14382, 74, 65, 89, 64, 66, 65, 79, 74, 113, 77, 92, 75, 79, 90, 75});
                break;
            case 6:
                statusDetail = decrypt_string.decrypt(new int[]{61866, 206, 197, 221, 196, 198, 197, 203, 206, 245, 204, 195, 216, 217, 222, 245, 217, 222, 203, 216, 222});
                break;
            // Unlisted statuses, including any new status added elsewhere, fall through to this
            // single default rather than failing.
            default:
                statusDetail = decrypt_string.decrypt(new int[]{41588});
                break;
        }
        // Written after the switch, so exactly one detail value goes under this key whichever case
        // ran.
        jsonObject.put(decrypt_string.decrypt(new int[]{53249, 114, 117, 96, 117, 116, 114}), statusDetail);
    }

    /**
     * Reduces a numeric thread identifier to its value modulo 100 as a string; for example,
     * "12345" becomes "45" and "7" stays "7". Non-digit text returns a fixed fallback string. So
     * do null, an empty string and digits too long for a long, because these throw inside the try:
     * isDigitsOnly("") is true, but Long.valueOf("") fails.
     */
    public static String lastTwoDigits(String currentThreadId) {
        try {
            if (TextUtils.isDigitsOnly(currentThreadId)) {
                return String.valueOf(Long.valueOf(currentThreadId) % 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypt_string.decrypt(new int[]{9853});
    }


    /**
     * Builds the common monitoring JSON that reportToMonitorDepend and reportToSdkMonitor share.
     * It always returns a non-null object. If a JSONException is thrown partway, filling stops and
     * the fields written so far are returned.
     */
    private static JSONObject buildMonitorJson(String errorScene, DownloadInfo downloadInfo, BaseException exception, int currentStatus) {
        // This string is used both as the settings lookup key and as the JSON key, so the payload
        // mirrors the task's setting of the same name.
        final String SETTING_EXTRA = decrypt_string.decrypt(new int[]{1924, 247, 225, 240, 240, 237, 234, 227, 219, 240, 229, 227});
        JSONObject errorJson = new JSONObject();
        try {
            DownloadClientInfo downloader = Downloader2.getClientInfo();
            // One placeholder string stands in for every missing text value below, so receivers
            // see a single consistent marker for absent data.
            String defaultVal = decrypt_string.decrypt(new int[]{33120});
            String threadHash = defaultVal;
            String threadHashSuffix = defaultVal;
            String threadName = defaultVal;
            int retryCount = 0;
            // Without global client info, the thread fields keep the placeholder and the client
            // retry count stays 0.
            if (downloader != null) {
                threadHash = downloader.getThreadHash();
                // The suffix is derived from the hash through lastTwoDigits, so a non-numeric hash
                // yields that method's fallback rather than an error.
                threadHashSuffix = lastTwoDigits(threadHash);
                threadName = downloader.getThreadName();
                retryCount = downloader.getRetryCount();
            }
            String errorScope = defaultVal;
            // Only ExtraInfoException carries a scope; any other exception type, or none, leaves
            // the placeholder.
            if (exception != null) {
                if (exception instanceof ExtraInfoException) {
                    errorScope = ((ExtraInfoException) exception).getExtraInfo();
                }
            }
            errorJson.put(decrypt_string.decrypt(new int[]{17726, 91, 72, 91, 80, 74, 97, 78, 95, 89, 91}), errorScene);
            errorJson.put(decrypt_string.decrypt(new int[]{35712, 225, 240, 240, 223, 233, 228}), threadName);
            errorJson.put(decrypt_string.decrypt(new int[]{37400, 124, 125, 110, 113, 123, 125, 71, 113, 124}), threadHash);
            errorJson.put(decrypt_string.decrypt(new int[]{22226, 182, 183, 164, 187, 177, 183, 141, 187, 182, 141, 162, 189, 161, 166, 180, 187, 170}), threadHashSuffix);
            errorJson.put(decrypt_string.decrypt(new int[]{9585, 4, 1, 21, 16, 5, 20, 46, 7, 20, 3, 2, 24, 30, 31}), retryCount);
            errorJson.put(decrypt_string.decrypt(new int[]{26547, 215, 220, 196, 221, 223, 220, 210, 215, 236, 192, 199, 210, 199, 198, 192}), currentStatus);
            if (downloadInfo != null) {
                // The settings are looked up by task id, so each download can report a different
                // value for the shared extra key.
                final DownloadSettings downloadSettings = DownloadSettings.getSettings(downloadInfo.getId());
                errorJson.put(SETTING_EXTRA, downloadSettings.getString(SETTING_EXTRA));
                errorJson.put(decrypt_string.decrypt(new int[]{1528, 156, 151, 143, 150, 148, 151, 153, 156, 167, 145, 156}), downloadInfo.getId());
                errorJson.put(decrypt_string.decrypt(new int[]{21993, 135, 136, 132, 140}), downloadInfo.getName());
                errorJson.put(decrypt_string.decrypt(new int[]{28550, 243, 244, 234}), downloadInfo.getUrl());
                errorJson.put(decrypt_string.decrypt(new int[]{45898, 57, 43, 60, 47, 21, 58, 43, 62, 34}), downloadInfo.getSavePath());
                errorJson.put(decrypt_string.decrypt(new int[]{2005, 177, 186, 162, 187, 185, 186, 180, 177, 138, 161, 188, 184, 176}), downloadInfo.getDownloadTime());
                errorJson.put(decrypt_string.decrypt(new int[]{18309, 230, 240, 247, 218, 231, 252, 241, 224, 246}), downloadInfo.getCurBytes());
                errorJson.put(decrypt_string.decrypt(new int[]{7457, 85, 78, 85, 64, 77, 126, 67, 88, 85, 68, 82}), downloadInfo.getTotalBytes());
                errorJson.put(decrypt_string.decrypt(new int[]{52482, 108, 103, 118, 117, 109, 112, 105, 93, 115, 119, 99, 110, 107, 118, 123}), downloadInfo.getNetworkQuality());
                // Booleans are encoded as 1 or 0 throughout this block, rather than as JSON
                // booleans.
                errorJson.put(decrypt_string.decrypt(new int[]{58158, 65, 64, 66, 87, 113, 89, 71, 72, 71}), downloadInfo.isOnlyWifi() ? 1 : 0);
                errorJson.put(decrypt_string.decrypt(new int[]{29589, 251, 240, 240, 241, 202, 253, 225, 225, 229, 230, 202, 241, 240, 242, 231, 244, 241, 240}), downloadInfo.isNeedHttpsToHttpRetry() ? 1 : 0);
                errorJson.put(decrypt_string.decrypt(new int[]{12161, 233, 245, 245, 241, 242, 222, 229, 228, 230, 243, 224, 229, 228, 222, 243, 228, 245, 243, 248, 222, 244, 242, 228, 229}), downloadInfo.isHttpsToHttpRetryUsed() ? 1 : 0);
                // A null MD5 becomes the placeholder, so this key is always present.
                errorJson.put(decrypt_string.decrypt(new int[]{17825, 204, 197, 148}), downloadInfo.getMd5() == null ? defaultVal : downloadInfo.getMd5());
                errorJson.put(decrypt_string.decrypt(new int[]{19122, 209, 218, 199, 220, 217, 237, 209, 221, 199, 220, 198}), downloadInfo.getChunkCount());
                errorJson.put(decrypt_string.decrypt(new int[]{1810, 123, 97, 77, 116, 125, 96, 113, 119}), downloadInfo.isForce() ? 1 : 0);
                errorJson.put(decrypt_string.decrypt(new int[]{36438, 36, 51, 34, 36, 47, 9, 53, 57, 35, 56, 34}), downloadInfo.getRetryCount());
                errorJson.put(decrypt_string.decrypt(new int[]{54233, 186, 172, 171, 134, 171, 188, 173, 171, 160, 134, 173, 176, 180, 188}), downloadInfo.getCurRetryTime());
                errorJson.put(decrypt_string.decrypt(new int[]{26560, 174, 165, 165, 164, 159, 178, 165, 180, 178, 185, 159, 164, 165, 172, 161, 185}), downloadInfo.isNeedRetryDelay() ? 1 : 0);
                errorJson.put(decrypt_string.decrypt(new int[]{45475, 205, 198, 198, 199, 252, 209, 198, 214, 208, 198, 252, 197, 202, 209, 208, 215, 252, 192, 204, 205, 205, 198, 192, 215, 202, 204, 205}), downloadInfo.isNeedReuseFirstConnection() ? 1 : 0);
                errorJson.put(decrypt_string.decrypt(new int[]{11351, 51, 50, 49, 54, 34, 59, 35, 8, 63, 35, 35, 39, 8, 36, 50, 37, 33, 62, 52, 50, 8, 53, 54, 52, 60, 34, 39}), downloadInfo.isNeedDefaultHttpServiceBackUp() ? 1 : 0);
                // The enum ordinal is sent rather than the enum's name, so reordering the
                // constants of these status enums changes the numbers that receivers see.
                errorJson.put(decrypt_string.decrypt(new int[]{14366, 108, 123, 106, 108, 103, 65, 122, 123, 114, 127, 103, 65, 109, 106, 127, 106, 107, 109}), downloadInfo.getRetryDelayStatus().ordinal());
                errorJson.put(decrypt_string.decrypt(new int[]{27522, 224, 227, 225, 233, 247, 242, 221, 247, 240, 238, 221, 247, 241, 231, 230}), downloadInfo.isBackUpUrlUsed() ? 1 : 0);
                errorJson.put(decrypt_string.decrypt(new int[]{48897, 101, 110, 118, 111, 109, 110, 96, 101, 94, 99, 120, 117, 100, 94, 100, 115, 115, 110, 115, 94, 115, 100, 117, 115, 120, 94, 114, 117, 96, 117, 116, 114}), downloadInfo.getByteInvalidRetryStatus().ordinal());
                errorJson.put(decrypt_string.decrypt(new int[]{21155, 197, 204, 209, 193, 202, 199, 199, 198, 205, 252, 203, 194, 205, 199, 207, 198, 209, 252, 208, 215, 194, 215, 214, 208}), downloadInfo.getAsyncHandleStatus().ordinal());
                errorJson.put(decrypt_string.decrypt(new int[]{13744, 222, 213, 213, 212, 239, 217, 222, 212, 213, 192, 213, 222, 212, 213, 222, 196, 239, 192, 194, 223, 211, 213, 195, 195}), downloadInfo.isNeedIndependentProcess() ? 1 : 0);
                //记录最近一次的头请求错误
                errorJson.put(decrypt_string.decrypt(new int[]{30737, 121, 116, 112, 117, 78, 114, 126, 127, 127, 116, 114, 101, 120, 126, 127, 78, 116, 99, 99, 126, 99, 78, 124, 98, 118}), downloadInfo.getHeadConnectionException() != null ? downloadInfo.getHeadConnectionException() : defaultVal);
                errorJson.put(decrypt_string.decrypt(new int[]{64561, 84, 73, 69, 67, 80}), downloadInfo.getExtra() != null ? downloadInfo.getExtra() : defaultVal);
                errorJson.put(decrypt_string.decrypt(new int[]{2288, 145, 148, 148, 175, 156, 153, 131, 132, 149, 158, 149, 130, 175, 132, 159, 175, 131, 145, 157, 149, 175, 132, 145, 131, 155}), downloadInfo.isAddListenerToSameTask() ? 1 : 0);
                // A null backup list reports a count of 0 and an index of -1, so receivers can
                // tell "no backups" apart from index 0.
                errorJson.put(decrypt_string.decrypt(new int[]{34095, 77, 78, 76, 68, 90, 95, 112, 90, 93, 67, 112, 76, 64, 90, 65, 91}), downloadInfo.getBackUpUrls() == null ? 0 : downloadInfo.getBackUpUrls().size());
                errorJson.put(decrypt_string.decrypt(new int[]{30939, 184, 174, 169, 132, 185, 186, 184, 176, 174, 171, 132, 174, 169, 183, 132, 178, 181, 191, 190, 163}), downloadInfo.getBackUpUrls() == null ? -1 : downloadInfo.getCurBackUpUrlIndex());
                errorJson.put(decrypt_string.decrypt(new int[]{56192, 230, 239, 242, 226, 233, 228, 228, 229, 238, 223, 245, 242, 236, 243}), downloadInfo.getForbiddenBackupUrls() == null ? defaultVal : downloadInfo.getForbiddenBackupUrls().toString());
                errorJson.put(decrypt_string.decrypt(new int[]{23859, 71, 82, 64, 88, 108, 90, 87}), TextUtils.isEmpty(downloadInfo.getTaskId()) ? defaultVal : downloadInfo.getTaskId());
                // URL breakdown has its own try, so a parsing failure loses only the three URL
                // fields and not the rest of the payload.
                try {
                    // 记录下载链接的域名、不带最后一段的路径和最后一段
                    String domain = defaultVal;
                    String path = defaultVal;
                    String lastSegment = defaultVal;
                    String originUrl = downloadInfo.getUrl();
                    // An empty URL leaves domain, path and last segment at the placeholder.
                    if (!TextUtils.isEmpty(originUrl)) {
                        Uri uri = Uri.parse(originUrl);
                        domain = uri.getHost();
                        path = uri.getPath();
                        lastSegment = uri.getLastPathSegment();
                        // The last segment is cut off the end of the path; for example, path
                        // "/a/b/file.apk" with segment "file.apk" becomes "/a/b/". The path is
                        // left unchanged when either value is empty.
                        if (!TextUtils.isEmpty(path)
                                && !TextUtils.isEmpty(lastSegment)) {
                            try {
                                path = path.substring(0, path.length() - lastSegment.length());
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                    }
                    errorJson.put(decrypt_string.decrypt(new int[]{27037, 232, 239, 241, 194, 245, 242, 238, 233}), domain);
                    errorJson.put(decrypt_string.decrypt(new int[]{13289, 156, 155, 133, 182, 153, 136, 157, 129}), path);
                    errorJson.put(decrypt_string.decrypt(new int[]{34420, 1, 6, 24, 43, 24, 21, 7, 0, 43, 4, 21, 0, 28, 43, 7, 17, 19, 25, 17, 26, 0}), lastSegment);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            // When there is no exception, the code defaults to 0 and the message to the
            // placeholder, so these keys are written on success as well.
            errorJson.put(decrypt_string.decrypt(new int[]{21447, 162, 181, 181, 168, 181, 152, 164, 168, 163, 162}), exception != null ? exception.getErrorCode() : 0);
            errorJson.put(decrypt_string.decrypt(new int[]{56823, 146, 133, 133, 152, 133, 168, 154, 132, 144}), exception != null ? exception.getErrorMessage() : defaultVal);
            errorJson.put(decrypt_string.decrypt(new int[]{20880, 226, 245, 225, 229, 245, 227, 228, 207, 252, 255, 247}), errorScope);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return errorJson;
    }

    // 记录请求失败的错误，包括状态码和一些异常错误
    public static void reportRequestFailure(@Nullable DownloadHttpConnection response, String requestUrl, String realUrl, long contentLen,
                                            String requestHeaderStr, int status, IOException e,
                                            DownloadInfo downloadInfo) {
        // Used both as the per-task settings key and as the JSON key, so the payload echoes the
        // task's setting under the same name.
        final String settingKey = decrypt_string.decrypt(new int[]{40338, 225, 247, 230, 230, 251, 252, 245, 205, 230, 243, 245});

        if (downloadInfo == null) {
            return;
        }

        DownloadSettings downloadSettings = DownloadSettings.getSettings(downloadInfo.getId());
        // The monitor type comes from per-task settings and defaults to 0. Zero or negative
        // disables failure reporting entirely, and the URL is checked only after this gate.
        int monitorType = downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{32998, 139, 137, 136, 143, 146, 137, 148, 185, 130, 137, 145, 136, 138, 137, 135, 130, 185, 133, 137, 136, 136, 131, 133, 146}), 0);

        if (monitorType <= 0) {
            return;
        }

        if (TextUtils.isEmpty(requestUrl)) {
            return;
        }
        try {
            // -1 stands for "no HTTP status" when there is no response object, or when reading the
            // status code throws.
            int respCode = -1;
            String errMsg = null;
            String respHeader = null;
            if (response != null) {
                try {
                    respCode = response.getStatusCode();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // Response headers are only available from a MonitoredConnection; other connection
                // types leave respHeader null, and putOpt later omits it.
                if (response instanceof MonitoredConnection) {
                    respHeader = ((MonitoredConnection) response).getResponseHeaderString();
                }
            }
            String errMsgKey = decrypt_string.decrypt(new int[]{20099});
            // Any status outside 200 to 399, including -1, counts as a failure and may be refined
            // below; a 2xx or 3xx response skips straight to building the payload.
            if (respCode < 200 || respCode >= 400) {
                // On a retry (retry time not 0), the report is dropped when the task's recorded
                // HTTP status is itself outside 200 to 399.
                if (downloadInfo.getCurRetryTime() != 0) {
                    final int statusCode = downloadInfo.getHttpStatusCode();
                    if (statusCode < 200 || statusCode >= 400) {
                        return;
                    }
                }
                IOException transferException = e;
                if (transferException != null) {
                    // When the device has no network, the code is forced to 1049 and the exception
                    // is not examined.
                    if (!DownloadNetworkUtils.isNetworkConnected(Downloader2.getAppContext())) {
                        // 表示断网了
                        respCode = 1049;
                    } else {
                        try {
                            // Only a BaseException thrown from this call changes the code, message
                            // and key; if it returns normally, or throws anything else, the
                            // earlier values stay.
                            DownloadNetworkUtils.parseException((Throwable) transferException, errMsgKey);
                        } catch (BaseException b) {
                            respCode = b.getErrorCode();
                            errMsg = b.getErrorMessage();
                            // An ExtraInfoException replaces the message key with its extra info,
                            // which is later sent under the message-key field.
                            if (b instanceof ExtraInfoException) {
                                errMsgKey = ((ExtraInfoException) b).getExtraInfo();
                            }
                        }
                    }
                }
            }
            // 路径去掉最后一段
            Uri requestUri = Uri.parse(requestUrl);
            String requestDomain = requestUri.getHost();
            String requestPath = requestUri.getPath();
            String lastSegment = requestUri.getLastPathSegment();
            if (!TextUtils.isEmpty(requestPath) && !TextUtils.isEmpty(lastSegment)) {
                try {
                    requestPath = requestPath.substring(0, requestPath.length() - lastSegment.length());
                } catch (Throwable t) {
                }
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(settingKey, downloadSettings.getString(settingKey));
                jsonObject.put(decrypt_string.decrypt(new int[]{3003, 206, 201, 215, 228, 211, 212, 200, 207}), requestDomain);
                // putOpt skips null values, so a missing real URL or response header simply leaves
                // its key out instead of writing null.
                jsonObject.putOpt(decrypt_string.decrypt(new int[]{48209, 57, 62, 34, 37, 14, 56, 33}), realUrl);
                jsonObject.putOpt(decrypt_string.decrypt(new int[]{45552, 152, 159, 131, 132, 175, 130, 149, 145, 156, 175, 153, 128}), respHeader);
                jsonObject.put(decrypt_string.decrypt(new int[]{46968, 13, 10, 20, 39, 8, 25, 12, 16}), requestPath);
                jsonObject.put(decrypt_string.decrypt(new int[]{4209, 4, 3, 29, 46, 29, 16, 2, 5, 46, 1, 16, 5, 25, 46, 2, 20, 22, 28, 20, 31, 5}), lastSegment);
                jsonObject.put(decrypt_string.decrypt(new int[]{15905, 79, 68, 85, 126, 77, 72, 67}), status);
                jsonObject.put(decrypt_string.decrypt(new int[]{3946, 9, 5, 4, 4, 15, 9, 30, 53, 30, 19, 26, 15}), requestHeaderStr);
                jsonObject.put(decrypt_string.decrypt(new int[]{62770, 65, 70, 83, 70, 71, 65, 109, 81, 93, 86, 87}), respCode);
                jsonObject.put(decrypt_string.decrypt(new int[]{43346, 32, 55, 35, 39, 55, 33, 38, 13, 62, 61, 53}), errMsgKey);
                // The error message is only added when exception parsing produced one, and it is
                // cut to a length from settings that defaults to 500.
                if (errMsg != null) {
                    int errLen = downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{24913, 52, 41, 50, 52, 33, 37, 56, 62, 63, 14, 60, 34, 54, 14, 61, 52, 63, 54, 37, 57}), 500);
                    jsonObject.put(decrypt_string.decrypt(new int[]{51666, 183, 160, 160, 189, 160, 141, 191, 161, 181}), DownloadNetworkUtils.truncate(errMsg, errLen));
                }
                jsonObject.put(decrypt_string.decrypt(new int[]{26153, 74, 70, 71, 71, 76, 74, 93, 118, 93, 64, 68, 76}), contentLen);
                jsonObject.put(decrypt_string.decrypt(new int[]{52952, 168, 179, 191, 135, 182, 185, 181, 189}), downloadInfo.getPackageName());
                jsonObject.put(decrypt_string.decrypt(new int[]{30567, 9, 6, 10, 2}), downloadInfo.getTitle());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            final String eventKey = decrypt_string.decrypt(new int[]{61022, 58, 49, 41, 48, 50, 49, 63, 58, 1, 61, 49, 48, 48, 59, 61, 42});
            // Type 1 or 3 sends to the global MonitorListener, if one is registered.
            if (monitorType == 1 || monitorType == 3) {
                MonitorListener monitor = Downloader2.getMonitorListener();
                if (monitor != null) {
                    monitor.onEvent(eventKey, jsonObject, null, null);
                }
            }
            // Type 2 or 3 queues the same payload on Downloader2's event queue under the task id,
            // so type 3 reports to both.
            if (monitorType == 2 || monitorType == 3) {
                Downloader2.getEventQueue().report(downloadInfo.getId(), eventKey, jsonObject);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // 记录任务结束的结果：成功、取消或失败，以及耗时和大小

    public static void reportTaskResult(final DownloadSettings downloadSettings, final DownloadInfo downloadInfo, final String requestUrl
            , final HttpConnection connection, boolean success, boolean cancel, BaseException baseException, long contentLen, long allFlowMile
            , boolean isAppBackground, long startTime, long downloadProgress, long curDownloadSpeed, JSONObject headerJSON
    ) {

        // Reads its own monitor type setting with getInt (no explicit default), then delegates.
        // Response URL, response header and headerJSON are passed as null, so those keys are
        // omitted from the result payload.
        final int monitorType = downloadSettings.getInt(decrypt_string.decrypt(new int[]{51256, 85, 87, 86, 81, 76, 87, 74, 103, 92, 87, 79, 86, 84, 87, 89, 92, 103, 81, 87}));

        final String eventKey = decrypt_string.decrypt(new int[]{
                        21146, 254, 245, 237, 244, 246, 245, 251, 254, 197, 243, 245
                }
        );
        sendMonitorEvent(eventKey, monitorType, downloadSettings, downloadInfo,
                requestUrl,
                null,
                null,
                connection,
                success,
                cancel,
                baseException, contentLen, allFlowMile,
                isAppBackground, startTime, downloadProgress, curDownloadSpeed, null);
    }

    /**
     * Per-request variant: it passes cancel and isAppBackground as false and the three timing
     * values as -1. As a result, the background ratios are never written for these events.
     */
    public static void reportTaskEvent(final DownloadSettings downloadSettings, final DownloadInfo downloadInfo
            , final String requestUrl, final String respUrl, final String respHeader, boolean success
            , @Nullable HttpConnection connection
            , BaseException baseException, long contentLen, long allFlowMile) {
        // This event uses its own monitor type setting, so task results and request events can be
        // routed independently.
        final int monitorType = downloadSettings.getInt(decrypt_string.decrypt(new int[]{30168, 181, 183, 182, 177, 172, 183, 170, 135, 171, 189, 191, 181, 189, 182, 172, 135, 177, 183}));
        final String eventKey = decrypt_string.decrypt(new int[]{
                28387, 144, 134, 132, 142, 134, 141, 151, 188, 138, 140
        });


        sendMonitorEvent(eventKey, monitorType, downloadSettings, downloadInfo, requestUrl, respUrl, respHeader, connection, success, false, baseException, contentLen, allFlowMile, false, -1, -1, -1, null);
    }

    /**
     * Builds and sends one request/result payload and routes it by monitorType, the same way as
     * reportRequestFailure. allFlowMile is treated as nanoseconds, because it is divided by the
     * number of nanoseconds in one second.
     */
    private static void sendMonitorEvent(final String eventKey, final int monitorType, final DownloadSettings downloadSettings, final DownloadInfo downloadInfo, final String requestUrl, final String respUrl, final String respHeader, @Nullable HttpConnection connection, boolean success, boolean cancel, BaseException baseException, long contentLen, long allFlowMile, boolean isAppBackground, long startTime, long downloadProgress, long curDownloadSpeed, JSONObject headerJSON) {
        final String downloadTimeKey = decrypt_string.decrypt(new int[]{43080, 59, 45, 60, 60, 33, 38, 47, 23, 60, 41, 47});

        // Events are skipped when monitoring is off, or when no positive duration was measured;
        // this check also keeps the later divisions by allFlowMile away from zero.
        if (monitorType <= 0 || allFlowMile <= 0) {
            return;
        }

        try {
            // 路径去掉最后一段
            Uri requestUri = Uri.parse(requestUrl);
            String requestDomain = requestUri.getHost();
            String requestPath = requestUri.getPath();
            String lastSegment = requestUri.getLastPathSegment();
            if (!TextUtils.isEmpty(requestPath) && !TextUtils.isEmpty(lastSegment)) {
                try {
                    requestPath = requestPath.substring(0, requestPath.length() - lastSegment.length());
                } catch (Throwable t) {
                }
            }
            String errMsg = null;
            int respErrorCode = 0;

            // The result code is 1 for success and 2 for cancel, checked in that order. Otherwise
            // it is the exception's code, or 1049 when the device is offline. With neither an
            // outcome flag nor an exception, it stays 0.
            if (success) {
                respErrorCode = 1;
            } else if (cancel) {
                respErrorCode = 2;
            } else if (baseException != null) {
                if (!DownloadNetworkUtils.isNetworkConnected(Downloader2.getAppContext())) {
                    respErrorCode = 1049;
                } else {
                    respErrorCode = baseException.getErrorCode();
                }

                // The message is taken from the exception even when the code was replaced by 1049,
                // so the offline case still carries the original error text.
                errMsg = baseException.getErrorMessage();
            }

            JSONObject jsonObject = new JSONObject();
            // Defaults are an empty real URL and -1 for header version and encoding, so "no
            // connection" stays distinguishable from a connection whose value is 0.
            String realUrl = "";
            int respHeaderVersion = -1;
            int contentEncoding = -1;
            if (connection != null) {
                // Header version is 0 for DefaultHttpConnection and 1 for any other connection
                // class.
                respHeaderVersion = connection instanceof DefaultHttpConnection ? 0 : 1;
                String contentEncodingVal = connection.getHeader(decrypt_string.decrypt(new int[]{58368, 88, 45, 67, 97, 99, 104, 101}));

                // The header value is lowercased before the substring check, so the match ignores
                // case. The result is 1 if the value contains the token and 0 if it does not; an
                // absent header stays -1.
                if (!TextUtils.isEmpty(contentEncodingVal)) {
                    contentEncodingVal = contentEncodingVal.toLowerCase();
                    contentEncoding = contentEncodingVal.contains(decrypt_string.decrypt(new int[]{21862, 14, 15, 18})) ? 1 : 0;
                }
                //这里需要添加header信息
                if (downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{54342, 43, 41, 40, 47, 50, 41, 52, 25, 53, 42, 39}), 1) == 1) {
                    if (!success && !cancel && connection instanceof MonitoredConnection) {
                        ((MonitoredConnection) connection).putResponseHeaders(jsonObject, true);
                    }
                }
                if (connection instanceof MonitoredConnection) {
                    realUrl = ((MonitoredConnection) connection).getRealUrl();
                }
            }

            // Converts bytes to mebibytes by dividing by 1,048,576; for example, 2,097,152 bytes
            // gives 2.0.
            double speedFileSize = ((double) contentLen) / 1.048576E06;
            // Converts nanoseconds to seconds; for example, 4,000,000,000 gives 4.0, so with the
            // 2.0 above the reported speed is 0.5 per second.
            double totalDuration = ((double) allFlowMile) / TimeUnit.SECONDS.toNanos(1);


            jsonObject.put(downloadTimeKey, downloadSettings.getString(downloadTimeKey));
            jsonObject.put(decrypt_string.decrypt(new int[]{7515, 46, 41, 55, 4, 51, 52, 40, 47}), requestDomain);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{36147, 91, 92, 64, 71, 108, 90, 67}), respUrl);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{13475, 203, 204, 208, 215, 252, 209, 198, 194, 207, 252, 202, 211}), respHeader);
            jsonObject.put(decrypt_string.decrypt(new int[]{18435, 118, 113, 111, 92, 115, 98, 119, 107}), requestPath);
            jsonObject.put(decrypt_string.decrypt(new int[]{29615, 218, 221, 195, 240, 195, 206, 220, 219, 240, 223, 206, 219, 199, 240, 220, 202, 200, 194, 202, 193, 219}), lastSegment);
            jsonObject.put(decrypt_string.decrypt(new int[]{38222, 32, 43, 58, 17, 34, 39, 44}), respHeaderVersion);
            jsonObject.put(decrypt_string.decrypt(new int[]{10884, 236, 237, 240, 219, 231, 224, 234, 219, 231, 229, 231, 236, 225}), contentEncoding);
            jsonObject.put(decrypt_string.decrypt(new int[]{48757, 6, 1, 20, 1, 0, 6, 42, 22, 26, 17, 16}), respErrorCode);
            jsonObject.put(decrypt_string.decrypt(new int[]{65124, 22, 1, 21, 17, 1, 23, 16, 59, 8, 11, 3}), realUrl);
            if (errMsg != null) {
                int errLen = downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{33884, 57, 36, 63, 57, 44, 40, 53, 51, 50, 3, 49, 47, 59, 3, 48, 57, 50, 59, 40, 52}), 500);
                jsonObject.put(decrypt_string.decrypt(new int[]{20804, 33, 54, 54, 43, 54, 27, 41, 55, 35}), DownloadNetworkUtils.truncate(errMsg, errLen));
            }
            jsonObject.put(decrypt_string.decrypt(new int[]{33394, 22, 29, 5, 28, 30, 29, 19, 22, 45, 1, 23, 17}), totalDuration);
            jsonObject.put(decrypt_string.decrypt(new int[]{27870, 186, 177, 169, 176, 178, 177, 191, 186, 129, 179, 188}), speedFileSize);

            // Speed is written only for a positive duration, avoiding division by zero.
            if (totalDuration > 0) {
                jsonObject.put(decrypt_string.decrypt(new int[]{56291, 135, 140, 148, 141, 143, 140, 130, 135, 188, 144, 147, 134, 134, 135}), speedFileSize / totalDuration);
            }

            // When the app was in the background, each of the three values is divided by the total
            // duration in nanoseconds and reported as a ratio of it.
            if (isAppBackground) {
                jsonObject.put(decrypt_string.decrypt(new int[]{56040, 154, 159, 183, 154, 141, 137, 140, 183, 156, 129, 133, 141}), startTime / (double) allFlowMile);

                jsonObject.put(decrypt_string.decrypt(new int[]{18283, 25, 28, 52, 28, 25, 2, 31, 14, 52, 31, 2, 6, 14}), downloadProgress / (double) allFlowMile);

                jsonObject.put(decrypt_string.decrypt(new int[]{42089, 27, 30, 54, 26, 16, 7, 10, 54, 29, 0, 4, 12}), curDownloadSpeed / (double) allFlowMile);
            }
            // 增加两个字段
            jsonObject.put(decrypt_string.decrypt(new int[]{57248, 208, 203, 199, 255, 206, 193, 205, 197}), downloadInfo.getPackageName());
            jsonObject.put(decrypt_string.decrypt(new int[]{51448, 150, 153, 149, 157}), downloadInfo.getTitle());
            // Routing matches reportRequestFailure: 1 goes to the listener, 2 to the event queue
            // and 3 to both. Any other positive value builds the payload but sends it nowhere.
            if (monitorType == 1 || monitorType == 3) {
                MonitorListener monitor = Downloader2.getMonitorListener();
                if (monitor != null) {
                    monitor.onEvent(eventKey, jsonObject, null, null);
                }
            }
            if (monitorType == 2 || monitorType == 3) {
                Downloader2.getEventQueue().report(downloadInfo.getId(), eventKey, jsonObject);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Sends a per-thread segment progress snapshot with the current and total bytes to the event
     * queue only, regardless of any monitor type setting. The payload is dropped when the queue is
     * absent, and a null info throws inside the try and is only printed.
     */
    public static void reportDownloadProgress(DownloadInfo info, List<ProgressRange> threadSegDiff) {
        final String eventKey = decrypt_string.decrypt(new int[]{43802, 105, 127, 125, 119, 127, 116, 110, 105, 69, 127, 104, 104, 117, 104});
        try {
            JSONObject jsonObject = new JSONObject();
            // ProgressRange.toJson turns the per-thread segment differences into the value stored
            // under the segments key.
            jsonObject.put(decrypt_string.decrypt(new int[]{34614, 69, 83, 81, 91, 83, 88, 66, 69}), ProgressRange.toJson(threadSegDiff));
            jsonObject.put(decrypt_string.decrypt(new int[]{39514, 57, 47, 40, 5, 56, 35, 46, 63, 41}), info.getCurBytes());
            jsonObject.put(decrypt_string.decrypt(new int[]{52130, 214, 205, 214, 195, 206, 253, 192, 219, 214, 199, 209}), info.getTotalBytes());

            EventQueue eventQueue = Downloader2.getEventQueue();
            if (eventQueue != null) {
                eventQueue.report(info.getId(), eventKey, jsonObject);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
