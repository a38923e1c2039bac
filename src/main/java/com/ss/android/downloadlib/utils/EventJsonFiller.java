/*
 * Fills caller-supplied JSONObject instances with statistics fields for download events: byte
 * counts, progress and timing, the ad record matched to a download, notification and network
 * state, environment-check results, rule matches from per-download settings, and ROM app versions.
 * Each JSON key is built at runtime by decrypt_string from an int array. fillAdDownloadInfo and
 * fillAdStatus first call fillDownloadInfo for the shared base fields, then look up the ad record
 * through DownloadModelManager and add their own fields; fillAdStatus also delegates to
 * fillAdModelInfo. Most methods catch and print exceptions, so a failure part way through leaves
 * the fields already written in the object.
 */
package com.ss.android.downloadlib.utils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadad.api.model.DownloadInfo2;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.DownloadInfoStore;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.envcheck.CompatRules;
import com.ss.android.socialbase.appdownloader.envcheck.RomUtils;
import com.ss.android.socialbase.appdownloader.envcheck.SecurityStateChecker;
import com.ss.android.socialbase.appdownloader.AppPackageInfo;
import com.ss.android.socialbase.appdownloader.notification.InstallState;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 统计日志
 */
public class EventJsonFiller {

    /**
     * 广告下载进度/状态日志
     */
    public static void fillAdDownloadInfo(DownloadInfo downloadInfo, JSONObject jsonObject) {
        // A null target returns before the ad lookup, so nothing is read, counted or saved for
        // that call.
        if (jsonObject == null) return;

        // Only downloads with a matching ad record get any fields; without one the object is left
        // untouched, including the base fields that fillDownloadInfo would otherwise add.
        final AdDownloadInfo adDownloadInfo = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
        if (adDownloadInfo == null) return;

        try {
            fillDownloadInfo(downloadInfo, jsonObject);
            // Milliseconds elapsed since the ad record's event timestamp, measured at the moment
            // of this call.
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{24820, 128, 157, 153, 145, 171, 149, 146, 128, 145, 134, 171, 151, 152, 157, 151, 159}), System.currentTimeMillis() - adDownloadInfo.getEventTimestamp());
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{57645, 78, 65, 68, 78, 70, 114, 73, 66, 90, 67, 65, 66, 76, 73, 114, 94, 68, 87, 72}), adDownloadInfo.getStartValue());
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{20092, 24, 19, 11, 18, 16, 19, 29, 24, 35, 16, 25, 18, 27, 8, 20}), downloadInfo.getCurBytes());
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{41929, 173, 166, 190, 167, 165, 166, 168, 173, 150, 168, 185, 162, 150, 186, 160, 179, 172}), downloadInfo.getTotalBytes());
            // The progress count is incremented and saved through DownloadInfoStore before it is
            // written, so the reported value already includes this call and the increment persists
            // even if a later put fails.
            adDownloadInfo.increaseProgressCount();
            DownloadInfoStore.getInstance().save(adDownloadInfo);
            jsonObject.put(decrypt_string.decrypt(new int[]{14500, 199, 200, 205, 199, 207, 251, 212, 197, 209, 215, 193, 251, 208, 205, 201, 193, 215}), adDownloadInfo.getProgressCount());
            final long downloadBytes = downloadInfo.getTotalBytes();
            final long currentBytes = downloadInfo.getCurBytes();
            double progress = 0;
            // The ratio is computed only when the current bytes are non-negative and the total is
            // positive; otherwise it stays 0. Example: 25 of 100 bytes gives 0.25, while a total
            // of 0 gives 0 instead of Infinity or NaN from dividing by zero.
            if (currentBytes >= 0 && downloadBytes > 0) {
                progress = currentBytes / (double) downloadBytes;
            }
            jsonObject.put(decrypt_string.decrypt(new int[]{50017, 5, 14, 22, 15, 13, 14, 0, 5, 62, 17, 4, 19, 2, 4, 15, 21}), progress);
            jsonObject.put(decrypt_string.decrypt(new int[]{39483, 95, 84, 76, 85, 87, 84, 90, 95, 100, 72, 79, 90, 79, 78, 72}), downloadInfo.getRealStatus());
            //实时的
            final long currentTime = System.currentTimeMillis();
            // currentTime is read once, so both durations below are measured against the same
            // instant. Each one is written only when its stamp is positive: a create time of 0
            // means no field at all, not a huge elapsed value.
            long createTime = adDownloadInfo.getCreateTime();
            if (createTime > 0) {
                jsonObject.put(decrypt_string.decrypt(new int[]{51505, 69, 88, 92, 84, 110, 87, 67, 94, 92, 110, 66, 69, 80, 67, 69, 110, 85, 94, 70, 95, 93, 94, 80, 85}), currentTime - createTime);
            }

            long playAdTime = adDownloadInfo.getPlayTime();
            if (playAdTime > 0) {
                jsonObject.put(decrypt_string.decrypt(new int[]{12396, 24, 5, 1, 9, 51, 10, 30, 3, 1, 51, 8, 3, 27, 2, 0, 3, 13, 8, 51, 30, 9, 31, 25, 1, 9}), currentTime - playAdTime);
            }
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{18929, 151, 144, 152, 157, 174, 130, 133, 144, 133, 132, 130}), adDownloadInfo.getExtraInfo());
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{11353, 63, 56, 48, 53, 6, 52, 42, 62}), adDownloadInfo.getExtraTag());
            jsonObject.put(decrypt_string.decrypt(new int[]{26429, 89, 82, 74, 83, 81, 82, 92, 89, 98, 91, 92, 84, 81, 88, 89, 98, 73, 84, 80, 88, 78}), adDownloadInfo.getExtraCount());
            // The notification state uses 1 for enabled and 2 for disabled, the same 1/2
            // convention used for the other flags here.
            jsonObject.put(decrypt_string.decrypt(new int[]{26741, 22, 20, 27, 42, 6, 29, 26, 2, 42, 27, 26, 1, 28, 19, 28, 22, 20, 1, 28, 26, 27}), InstallState.areNotificationsEnabled2() ? 1 : 2);
            jsonObject.put(decrypt_string.decrypt(new int[]{19112, 206, 193, 218, 219, 220, 247, 219, 216, 205, 205, 204, 247, 220, 193, 197, 205}), downloadInfo.getFirstSpeedTime());
            jsonObject.put(decrypt_string.decrypt(new int[]{64569, 88, 85, 85, 102, 90, 86, 87, 87, 92, 90, 77, 102, 77, 80, 84, 92}), downloadInfo.getAllConnectTime());
            jsonObject.put(decrypt_string.decrypt(new int[]{55496, 172, 167, 191, 166, 164, 167, 169, 172, 151, 184, 186, 173, 184, 169, 186, 173, 151, 188, 161, 165, 173}), downloadInfo.getDownloadPrepareTime());
            // The total time is the sum of the real download, connect and prepare times. For
            // example, 800 + 150 + 50 gives 1000.
            jsonObject.put(decrypt_string.decrypt(new int[]{65107, 55, 60, 36, 61, 63, 60, 50, 55, 12, 39, 58, 62, 54}), downloadInfo.getRealDownloadTime() + downloadInfo.getAllConnectTime() + downloadInfo.getDownloadPrepareTime());
        } catch (Throwable t) {
            // Throwable is caught, so any fields put before the failure stay in the object, and
            // the progress count saved earlier is not rolled back.
            t.printStackTrace();
        }
    }

    /**
     * 广告状态日志
     */
    public static void fillAdStatus(DownloadInfo downloadInfo, JSONObject jsonObject) {
        // Unlike fillAdDownloadInfo, the base download fields are written even when no ad record
        // exists, because fillDownloadInfo runs before the lookup.
        try {
            fillDownloadInfo(downloadInfo, jsonObject);
            // The lookup here goes by the DownloadInfo object, while fillDownloadInfo looks up the
            // same record by download id.
            final AdDownloadInfo adDownloadInfo = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
            if (adDownloadInfo == null) return;
            jsonObject.put(decrypt_string.decrypt(new int[]{55845, 76, 86, 122, 80, 85, 65, 68, 81, 64, 122, 65, 74, 82, 75, 73, 74, 68, 65}), adDownloadInfo.isInstallJump() ? 1 : 2);
            fillAdModelInfo(adDownloadInfo, jsonObject);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 下载参数日志
     */
    public static void fillDownloadInfo(DownloadInfo downloadInfo, JSONObject jsonObject) {
        try {
            // A null downloadInfo skips every download-specific field, but the three state flags
            // after this block are still written.
            if (downloadInfo != null) {
                jsonObject.putOpt(decrypt_string.decrypt(new int[]{28032, 244, 239, 244, 225, 236, 223, 226, 249, 244, 229, 243}), downloadInfo.getTotalBytes());
                jsonObject.putOpt(decrypt_string.decrypt(new int[]{43872, 3, 21, 18, 63, 2, 25, 20, 5, 19}), downloadInfo.getCurBytes());
                jsonObject.putOpt(decrypt_string.decrypt(new int[]{33146, 25, 18, 15, 20, 17, 37, 25, 21, 15, 20, 14}), downloadInfo.getChunkCount());
                jsonObject.putOpt(decrypt_string.decrypt(new int[]{35859, 114, 99, 99, 76, 125, 114, 126, 118}), downloadInfo.getTitle());
                jsonObject.putOpt(decrypt_string.decrypt(new int[]{4764, 242, 249, 232, 235, 243, 238, 247, 195, 237, 233, 253, 240, 245, 232, 229}), downloadInfo.getNetworkQuality());
                jsonObject.putOpt(decrypt_string.decrypt(new int[]{6799, 252, 238, 249, 234, 208, 255, 238, 251, 231}), downloadInfo.getSavePath());
                jsonObject.putOpt(decrypt_string.decrypt(new int[]{20607, 25, 22, 19, 26, 32, 17, 30, 18, 26}), downloadInfo.getName());
                jsonObject.putOpt(decrypt_string.decrypt(new int[]{18342, 194, 201, 209, 200, 202, 201, 199, 194, 249, 213, 210, 199, 210, 211, 213}), downloadInfo.getRealStatus());
                // The ad event timestamp and start value are added only when an ad record is
                // registered for this download id.
                final AdDownloadInfo adDownloadInfo = DownloadModelManager.getInstance().findByDownloadId(downloadInfo.getId());
                if (adDownloadInfo != null) {
                    jsonObject.putOpt(decrypt_string.decrypt(new int[]{65036, 111, 96, 101, 111, 103, 83, 104, 99, 123, 98, 96, 99, 109, 104, 83, 120, 101, 97, 105}), adDownloadInfo.getEventTimestamp());
                    jsonObject.putOpt(decrypt_string.decrypt(new int[]{41967, 140, 131, 134, 140, 132, 176, 139, 128, 152, 129, 131, 128, 142, 139, 176, 156, 134, 149, 138}), adDownloadInfo.getStartValue());
                }
            }
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{37973, 37, 48, 39, 56, 60, 38, 38, 60, 58, 59, 10, 59, 58, 33, 60, 51, 60, 54, 52, 33, 60, 58, 59}), (InstallState.areNotificationsEnabled2() ? 1 : 2));
            // Network availability and Wi-Fi state come from the DownloadConfigs context and are
            // encoded as 1 for true and 2 for false.
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{44414, 16, 27, 10, 9, 17, 12, 21, 33, 31, 8, 31, 23, 18, 31, 28, 18, 27}), DownloadNetworkUtils.isNetworkAvailable(DownloadConfigs.getContext()) ? 1 : 2);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{14838, 152, 147, 130, 129, 153, 132, 157, 169, 159, 133, 169, 129, 159, 144, 159}), DownloadNetworkUtils.isWifi(DownloadConfigs.getContext()) ? 1 : 2);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 广告模型参数
     */
    public static void fillAdModelInfo(AdDownloadInfo adDownloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) return;
        if (adDownloadInfo == null) return;
        try {
            // The install-allowed flag is encoded as 1 or 0, unlike the 1/2 encoding the other
            // methods use for their flags.
            jsonObject.put(decrypt_string.decrypt(new int[]{5127, 110, 116, 88, 119, 102, 115, 100, 111, 88, 102, 119, 119, 107, 126, 88, 111, 102, 105, 99, 107, 98, 99}), adDownloadInfo.isInstallAllowed() ? 1 : 0);
            jsonObject.put(decrypt_string.decrypt(new int[]{16028, 243, 238, 245, 251, 245, 242, 195, 241, 245, 241, 249, 195, 232, 229, 236, 249}), adDownloadInfo.getInstallType());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void fillDownloadRecords(JSONObject jsonObject, int id) {
        // The separator is used twice below: as the replacement inside each record key, and to
        // join a rule's name and version in the value.
        final String SEPARATOR = decrypt_string.decrypt(new int[]{16043, 244});
        if (jsonObject == null) return;
        // The record list comes from the settings for this download id; when the array is absent,
        // only the install flag below is written.
        final JSONArray records = DownloadSettings.getSettings(id).getJSONArray(
                decrypt_string.decrypt(new int[]{58450, 51, 58, 13, 32, 55, 34, 61, 32, 38, 13, 49, 61, 60, 52, 59, 53}));
        if (records != null) {
            // Each record string is looked up in CompatRules, and records with no matching rule
            // are skipped. A match writes the record, with regex matches replaced by the
            // separator, as the key, and the rule's name, separator and version as the value. If
            // two records map to the same key, the later one overwrites the earlier.
            for (int i = 0; i < records.length(); i++) {
                try {
                    final String record = records.getString(i);
                    final AppPackageInfo ruleInfo = CompatRules.findRule(record);
                    if (ruleInfo == null) continue;
                    jsonObject.put(record.replaceAll(
                            decrypt_string.decrypt(new int[]{34768, 140, 254}), SEPARATOR), ruleInfo.getName() + SEPARATOR + ruleInfo.getVersion()
                    );
                } catch (Throwable t) {
                    // The first failing record ends the loop, but entries already written stay in
                    // the object.
                    t.printStackTrace();
                    // 出错后不再处理剩余记录
                    break;
                }
            }
        }

        // The install-permission flag has its own try block, so it is still attempted after the
        // loop breaks. If it fails, the field is simply absent.
        try {
            jsonObject.put(
                    decrypt_string.decrypt(new int[]{59259, 18, 8, 36, 14, 21, 16, 21, 20, 12, 21, 36, 8, 20, 14, 9, 24, 30, 36, 30, 21, 26, 25, 23, 30, 31}),
                    AppInstallHelper.canInstallApks(Downloader2.getAppContext()) ? 1 : 2);
        } catch (Throwable ignored) {
            // 失败时不写入该字段
        }
    }

    public static JSONObject fillNetworkInfo(@NonNull JSONObject jsonObject, DownloadInfo2 downloadInfo) {
        // The value is the package name concatenated with a fixed decoded suffix. downloadInfo
        // must be non-null here, and because there is no try block, any exception reaches the
        // caller.
        String value = PackageUtils2.concatStrings(new String[]{downloadInfo.getPackageName(),
                decrypt_string.decrypt(new int[]{21271, 120, 103, 114, 121, 72, 98, 101, 123, 72, 121, 120, 99, 72, 114, 111, 126, 100, 99})});
        PackageUtils2.putJsonOpt(jsonObject, decrypt_string.decrypt(new int[]{13133, 34, 61, 40, 35, 18, 56, 63, 33}), value);
        // The same object is returned so that calls can be chained.
        return jsonObject;
    }

    public static void fillDeviceInfo(@NonNull JSONObject jsonObject) {
        try {
            // All checks share one try block, so an exception stops the remaining fields. putOpt
            // skips null values, so a property getter that returns null leaves its key out, and
            // each boolean check is written as 1 or 2.
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{34318, 102, 111, 124, 99, 97, 96, 119, 81, 111, 126, 103, 81, 120, 107, 124, 125, 103, 97, 96}), SecurityStateChecker.getFourthProp());
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{22242, 138, 131, 144, 143, 141, 140, 155, 189, 144, 135, 142, 135, 131, 145, 135, 189, 150, 155, 146, 135}), SecurityStateChecker.getThirdProp());
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{39862, 222, 215, 196, 219, 217, 216, 207, 233, 212, 195, 223, 218, 210, 233, 192, 211, 196, 197, 223, 217, 216}), SecurityStateChecker.getSecondProp());
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{63813, 53, 48, 55, 32, 26, 40, 42, 33, 32}), SecurityStateChecker.isSecureEnvironment(DownloadConfigs.getContext()) ? 1 : 2);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{57901, 93, 88, 95, 72, 114, 64, 66, 73, 72, 114, 72, 67, 76, 79, 65, 72}), SecurityStateChecker.isHookDetected() ? 1 : 2);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{33522, 154, 147, 128, 159, 157, 156, 139, 173, 132, 151, 128, 129, 155, 157, 156}), SecurityStateChecker.getFirstProp());
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{27232, 16, 21, 18, 5, 63, 5, 14, 8, 1, 14, 3, 5, 4, 63, 13, 15, 4, 5}), SecurityStateChecker.isDeviceSafe(DownloadConfigs.getContext()) ? 1 : 2);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{46385, 65, 68, 67, 84, 110, 84, 95, 89, 80, 95, 82, 84, 85, 110, 92, 94, 85, 84, 110, 84, 95, 80, 83, 93, 84}), SecurityStateChecker.isRootedDevice() ? 1 : 2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * ROM 应用版本信息
     */
    public static JSONObject fillRomInfo(@NonNull JSONObject jsonObject, DownloadInfo2 downloadInfo) {
        // Each key is the ROM display name with regex matches replaced, followed by a decoded
        // suffix, and the value is the installed version code or name of the package that has that
        // display name. The name is fetched again for the later arguments, and there is no try
        // block, so exceptions propagate to the caller.
        String romName = RomUtils.getRomDisplayName();
        String regex = decrypt_string.decrypt(new int[]{40893, 225, 147});
        String replacement = decrypt_string.decrypt(new int[]{60512, 63});
        PackageUtils2.putJsonOpt(
                jsonObject, romName.replaceAll(regex, replacement)
                        + decrypt_string.decrypt(new int[]{39895, 247, 161, 178, 165, 164, 190, 184, 185, 148, 184, 179, 178}),
                PackageUtils2.getInstalledVersionCode(DownloadConfigs.getContext(),
                        RomUtils.getRomDisplayName()));
        // This call mirrors the one above but writes the installed version name under a second
        // key, so the object carries both values for the same package.
        PackageUtils2.putJsonOpt(
                jsonObject, RomUtils.getRomDisplayName().replaceAll(regex, replacement)
                        + decrypt_string.decrypt(new int[]{34979, 131, 213, 198, 209, 208, 202, 204, 205, 237, 194, 206, 198}),
                PackageUtils2.getInstalledVersionName(DownloadConfigs.getContext(),
                        RomUtils.getRomDisplayName()));
        // The caller's object is returned after both puts, as in fillNetworkInfo.
        return jsonObject;
    }

}
