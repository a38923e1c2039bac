/*
 * Starts a download for a ModelBundle and records it. startDownloadTask first gets a status code
 * from prepareDownloadPath, attaches handlers to the DownloadTaskBuilder, starts the task through
 * AppDownloadController and registers an AdDownloadInfo with DownloadModelManager. It then may try
 * to open an installed app based on per-download settings, and otherwise can show a start toast.
 * Small predicates on models and status codes, and helpers that read single fields from the JSON
 * in a model's log extra or a DownloadInfo's extra, complete the file.
 */
package com.ss.android.downloadlib.addownload;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.handler.DefaultDownloadListener;
import com.ss.android.downloadlib.handler.DownloadCompleteHandler;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.AppEventRecord;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.DownloadTaskBuilder;
import com.ss.android.socialbase.appdownloader.check.ActionValidator;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadUtils {
    /**
     * Returns 0 without starting anything when the builder, its package name or its context is
     * missing; otherwise it returns the id from startDownload. An exception during path
     * preparation is reported and mapped to code 4.
     */
    public static int startDownloadTask(@NonNull ModelBundle info, boolean autoInstall, DownloadTaskBuilder config) {
        if (config == null || TextUtils.isEmpty(config.getPackageName()) || config.getContext() == null) {
            return 0;
        }
        int result;
        try {
            result = prepareDownloadPath(config, config.getPackageName());
        } catch (Throwable throwable) {
            DownloadConfigs.getExceptionListenerOrDefault().onException(throwable, decrypt_string.decrypt(new int[]{20092, 14, 25, 24, 21, 14, 25, 31, 8, 47, 29, 10, 25, 44, 29, 8, 20, 53, 26, 44, 19, 15, 15, 21, 30, 16, 25}));
            result = 4;
        }
        // The prepareDownloadPath code (-1, 0, 4, 8, 9 or a permission-check result) is stored on
        // the builder as its max retry count.
        config.setMaxRetryCount(result);

        // Code 0 means the save path was settled, either reused from a redirected download or
        // granted by the permission check, so a completion handler is attached only then.
        if (result == 0) {
            config.addDownloadCallback(new DownloadCompleteHandler());
        }
        if (!config.getAutoInstall()) {
            config.setDownloadListener(new DefaultDownloadListener());
        }
        // The AdDownloadInfo and its flags use the id returned here, while the settings lookup
        // below uses the builder's download id.
        int downloadId = AppDownloadController.getInstance().startDownload(config);
        AdDownloadInfo adInfo = createAdDownloadInfo(info, downloadId);
        DownloadModelManager.getInstance().addAdInfo(adInfo);
        adInfo.setDownloadFlags(downloadId);
        adInfo.setInstallTime(System.currentTimeMillis());
        adInfo.setLastDownloadTime(0);
        DownloadSettings downloadSettings = DownloadSettings.getSettings(config.getDownloadId());
        boolean isOpenInstalledApp = tryOpenInstalledApp(config, downloadSettings, downloadId);
        // The toast text comes from the model first, then from the download settings, then from
        // one of two built-in strings chosen by autoInstall. No toast is shown when an installed
        // app was opened or the model disables toasts.
        if (!isOpenInstalledApp) {
            if (info.model.isShowToast()) {
                String downloadStartToast = info.model.getStartToast();
                if (TextUtils.isEmpty(downloadStartToast)) {
                    downloadStartToast = downloadSettings.getString(decrypt_string.decrypt(new int[]{40277, 49, 58, 34, 59, 57, 58, 52, 49, 10, 38, 33, 52, 39, 33, 10, 33, 58, 52, 38, 33, 10, 33, 48, 45, 33}));
                }
                if (TextUtils.isEmpty(downloadStartToast)) {
                    downloadStartToast = autoInstall ? decrypt_string.decrypt(new int[]{61323, 111225, 110731, 112192, 106880, 90358, 69767, 113764, 112803, 169, 101786, 104719, 169, 97863, 100462, 104576, 103466, 105357}) : decrypt_string.decrypt(new int[]{47261, 124271, 124829, 123222, 128662, 79840});
                }
                DownloadConfigs.getAppDownloadConfig().showDownloadToast(2, config.getContext(), info.model, downloadStartToast, null, 0);
            }
        }
        return downloadId;
    }

    /**
     * With the setting at its default of 1 or below, the info is returned as built. Above 1, the
     * dialog flag follows whether the model's package is installed. getPackageInfo throws
     * NameNotFoundException for a missing package, and the empty catch then leaves the flag as
     * constructed.
     */
    private static AdDownloadInfo createAdDownloadInfo(@NonNull ModelBundle info, int downloadId) {
        AdDownloadInfo adInfo = new AdDownloadInfo(info.model, info.eventConfig, info.controller, downloadId);
        DownloadSettings downloadSettings = DownloadSettings.getSettings(downloadId);
        int downloadIndex = downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{8392, 172, 167, 191, 166, 164, 167, 169, 172, 151, 173, 190, 173, 166, 188, 151, 167, 184, 188}), 1);
        if (downloadIndex <= 1) {
            return adInfo;
        }
        try {
            String ttDownloadPkgName = info.model.getPackageName();
            if (!TextUtils.isEmpty(ttDownloadPkgName)) {
                PackageInfo packAgeInfo = DownloadConfigs.getContext().getPackageManager().getPackageInfo(ttDownloadPkgName, 0);
                if (packAgeInfo == null) {
                    adInfo.setEnableDialog(false);
                } else {
                    adInfo.setEnableDialog(true);
                }
            }
        } catch (Throwable throwable) {

        }
        return adInfo;
    }

    /**
     * Type 2 is native. isAdModel also needs isAd and an AdDownloadModel with type 1, and unlike
     * this method it dereferences the model without a null check.
     */
    public static boolean isNativeModel(DownloadModel model) {
        return model != null && model.getModelType() == 2;
    }

    public static boolean isAdModel(DownloadModel model) {
        return model.isAd() && model instanceof AdDownloadModel && model.getModelType() == 1;
    }

    /**
     * True only for an ad model with a non-null listener.
     */
    public static boolean isAdWithListener(DownloadModel downloadModel, IDownloadButtonClickListener listener) {
        if (!downloadModel.isAd() || listener == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Scans the settings' action array in order and remembers an open-app entry. Some action types
     * end the scan early, either unconditionally or when the install check returns code 0. Only
     * when an open-app entry was seen before the scan stopped, and its flag is 1, does this try
     * the install prompt and return its result; otherwise it returns false.
     */
    private static boolean tryOpenInstalledApp(DownloadTaskBuilder config, @NonNull DownloadSettings downloadSettings, int downloadId) {
        JSONArray jsonArray = downloadSettings.getJSONArray(decrypt_string.decrypt(new int[]{14722, 227, 234, 221, 242, 238, 227, 236, 241}));
        if (jsonArray == null || jsonArray.length() == 0) {
            return false;
        }
        JSONObject openInstalledAppObject = null;
        // Length is read once, so setting i to length is how the branches below stop the loop.
        for (int i = 0, length = jsonArray.length(); i < length; i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            if (jsonObject != null) {
                String actionType = jsonObject.optString(decrypt_string.decrypt(new int[]{29871, 219, 214, 223, 202}));
                String openAppType = decrypt_string.decrypt(new int[]{7237, 53, 41, 36, 43, 26, 38});
                if (actionType == openAppType || ActionValidator.isValid(jsonObject)) {
                    // Setting i to length ends the scan of the remaining entries
                    if (actionType.equals(decrypt_string.decrypt(new int[]{40964, 116, 104, 101, 106, 91, 101}))
                            || actionType.equals(decrypt_string.decrypt(new int[]{17983, 79, 83, 94, 81, 96, 93}))
                            || actionType.equals(decrypt_string.decrypt(new int[]{24608, 80, 76, 65, 78, 127, 69}))
                            || actionType.equals(decrypt_string.decrypt(new int[]{18829, 253, 225, 236, 227, 210, 235}))) {
                        if (AppInstallHelper.checkInstallTarget(jsonObject, downloadSettings).code == 0) {
                            i = length;
                        }
                    } else if (actionType.equals(openAppType)) {
                        openInstalledAppObject = jsonObject;
                    } else if (actionType.equals(decrypt_string.decrypt(new int[]{15238, 246, 234, 231, 232, 217, 226}))
                            || actionType.equals(decrypt_string.decrypt(new int[]{6330, 202, 214, 219, 212, 229, 210}))) {
                        i = length;
                    } else if (actionType.equals(decrypt_string.decrypt(new int[]{13362, 66, 94, 83, 92, 109, 85}))) {
                        if (AppInstallHelper.checkInstallCandidate(jsonObject, downloadSettings).code == 0) {
                            i = length;
                        }
                    }
                }
            }
        }
        // optInt returns 0 for an absent key, so the prompt is tried only when the flag is
        // explicitly 1.
        if (openInstalledAppObject != null && openInstalledAppObject.optInt(decrypt_string.decrypt(new int[]{7896, 171, 176, 183, 175, 135, 173, 182, 179, 182, 183, 175, 182, 135, 171, 183, 173, 170, 187, 189, 135, 183, 182, 135, 171, 172, 185, 170, 172, 173, 168})) == 1) {
            AppEventRecord appEventRecord = new AppEventRecord();
            return AppInstallHelper.tryShowInstallPrompt(Downloader2.getAppContext(), null, openInstalledAppObject, downloadId, appEventRecord);
        }
        return false;
    }

    /**
     * Statuses 1 and 2 count as install states, and 0 and 1 as finished states, so 1 satisfies
     * both predicates.
     */
    public static boolean isInstallStatus(int status) {
        return status == 2 || status == 1;
    }

    public static boolean isFinishedStatus(int status) {
        return status == 0 || status == 1;
    }

    /**
     * Returns null when the log extra is empty or not valid JSON, and an empty string when the key
     * is missing, since optString defaults to "".
     */
    public static String getLogExtraTag(DownloadModel model) {
        try {
            if (TextUtils.isEmpty(model.getLogExtra())) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(model.getLogExtra());
            return jsonObject.optString(decrypt_string.decrypt(new int[]{3509, 214, 217, 220, 214, 222, 220, 209}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same null and empty-string rules as getLogExtraTag, but reads a different key.
     */
    public static String getLogExtra(DownloadModel model) {
        try {
            if (TextUtils.isEmpty(model.getLogExtra())) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(model.getLogExtra());
            return jsonObject.optString(decrypt_string.decrypt(new int[]{53947, 210, 213, 207, 222, 213, 207, 228, 222, 195, 207, 201, 218}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes null as the optString fallback so a missing key yields null, and it catches any
     * Exception rather than only JSONException.
     */
    public static String getExtraValue(DownloadInfo info) {
        if (info == null) {
            return null;
        }
        try {
            String extra = info.getExtra();
            if (TextUtils.isEmpty(extra)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(extra);
            return jsonObject.optString(decrypt_string.decrypt(new int[]{1411, 237, 236, 247, 234, 229, 234, 224, 226, 247, 234, 236, 237, 220, 233, 246, 238, 243, 220, 246, 241, 239}), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns -1 when the settings lack the required object or its name field. It returns 0 when
     * an existing download's redirected save path is reused, and the permission-check code when no
     * download exists and the resolved name matches the expected one. It returns 8 when a download
     * exists without a redirect, and 9 otherwise.
     */
    private static int prepareDownloadPath(DownloadTaskBuilder config, String packageName) {
        DownloadSettings downloadSettings = DownloadSettings.getSettings(config.getDownloadId());
        JSONObject openAppJson = downloadSettings.getJSONObject(decrypt_string.decrypt(new int[]{42588, 56, 51, 43, 50, 48, 51, 61, 56, 3, 56, 53, 46}));
        if (openAppJson == null || TextUtils.isEmpty(openAppJson.optString(decrypt_string.decrypt(new int[]{25535, 219, 214, 205, 224, 209, 222, 210, 218})))) {
            return -1;
        }

        String pathName = config.getEventTag();

        String finalFileName = config.getTargetFileName();
        if (TextUtils.isEmpty(finalFileName)) {
            finalFileName = DownloadInstallHelper.getFileName(packageName, pathName, config.getDefaultTag(), true);
        }
        // Keeps the last 255 characters, e.g. a 300-character name loses its first 45.
        if (finalFileName.length() > 255) {
            finalFileName = finalFileName.substring(finalFileName.length() - 255);
        }

        // The file name doubles as the path name when the builder has no event tag.
        if (TextUtils.isEmpty(pathName)) {
            pathName = finalFileName;
        }
        String appName = config.getAppName();

        if (TextUtils.isEmpty(appName)) {
            appName = DownloadInstallHelper.getDefaultDownloadPath();
        }

        // The app name, or the default download path, is joined with the formatted path name; this
        // path is applied only on the permission branch below.
        String path = appName + File.separator + DownloadInstallHelper.formatName(pathName, downloadSettings);

        DownloadInfo findDownloadInfo = AppDownloadController.getInstance().findDownloadInfo(config.getContext(), packageName);

        // An existing download with a redirected path hands its save path and settings to the
        // builder; a settings parse failure is ignored and the result is still 0.
        if (findDownloadInfo != null && findDownloadInfo.isSavePathRedirected()) {
            config.setAppName(findDownloadInfo.getSavePath());
            try {
                config.setExtraJson(new org.json.JSONObject(findDownloadInfo.getDownloadSettingString()));
            } catch (Throwable e) {
                // 解析异常，不处理
            }
            return 0;
        } else {
            if (findDownloadInfo == null) {
                String resolvedName = AppDownloadController.getInstance().resolveFileName(finalFileName, config.getDefaultTag());
                // Compares case-insensitively against a fixed name; the computed path is set on
                // the builder only when the permission check returns 0.
                if (decrypt_string.decrypt(new int[]{24617, 72, 89, 89, 69, 64, 74, 72, 93, 64, 70, 71, 6, 95, 71, 77, 7, 72, 71, 77, 91, 70, 64, 77, 7, 89, 72, 74, 66, 72, 78, 76, 4, 72, 91, 74, 65, 64, 95, 76}).equalsIgnoreCase(resolvedName)) {
                    int result = AppInstallHelper.checkInstallPermissionResult(downloadSettings);
                    if (result == 0) {
                        config.setAppName(path);
                    }
                    return result;
                }
            }
            if (findDownloadInfo != null) {
                return 8;
            }
            return 9;
        }
    }

}
