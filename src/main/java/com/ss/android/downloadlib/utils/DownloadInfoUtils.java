/*
 * Static helpers that read int, long, double and boolean switches from DownloadSettings and from
 * the global extra JSON of DownloadConfigs. Most methods taking an info object go through
 * getAdSettingsFor, which picks settings by download flags, then ad defaults, then the item's own
 * extra JSON. Several ad checks read the global JSON first and fall back to the per-item settings
 * under the same key, so either source can turn a switch on. Keys are decoded on each call, and
 * missing values fall to fixed defaults.
 */
package com.ss.android.downloadlib.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadad.api.model.DownloadInfo2;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

public class DownloadInfoUtils {

    /**
     * True only when the stored long is exactly 1; an absent key gives 0 and so false.
     */
    public static boolean isCompleteNotifyEnabled(int downloadFlag) {
        return DownloadSettings.getSettings(downloadFlag).getLongOrDefault(
                decrypt_string.decrypt(new int[]{26948, 39, 40, 33, 37, 42, 27, 55, 52, 37, 39, 33, 27, 38, 33, 34, 43, 54, 33, 27, 32, 43, 51, 42, 40, 43, 37, 32, 27, 55, 51, 45, 48, 39, 44}),
                0L) == 1L;
    }

    @NonNull
    public static DownloadSettings getDownloaderSettings(DownloadModel model) {
        // Ad models get the merged global and model JSON from getModelSettings; a null model
        // passes null to fromJson.
        return DownloadSettings.fromJson(getModelSettings(model));
    }

    /**
     * Same rule as isCompleteNotifyEnabled: only a stored 1 enables it.
     */
    public static boolean isRetryEnabled(int downloadFlag) {
        return DownloadSettings.getSettings(downloadFlag).getLongOrDefault(
                decrypt_string.decrypt(new int[]{33317, 70, 73, 64, 68, 75, 122, 67, 64, 81, 70, 77, 122, 68, 85, 78, 122, 86, 82, 76, 81, 70, 77}),
                0L) == 1L;
    }

    public static boolean isInstallEnabled(int downloadFlag) {
        // Read as an int with default 0, so only 1 counts as enabled.
        return DownloadSettings.getSettings(downloadFlag).getIntOrDefault(decrypt_string.decrypt(new int[]{61482, 73, 70, 79, 75, 68, 117, 89, 90, 75, 73, 79, 117, 89, 93, 67, 94, 73, 66}), 0) == 1;
    }

    @Nullable
    public static JSONObject getAdSettings() {
        // optJSONObject returns null when the key is missing or not an object; getAdSettingsFor
        // passes that straight to fromJson.
        return DownloadConfigs.getExtraJson().optJSONObject(decrypt_string.decrypt(new int[]{29987, 66, 71}));
    }

    public static boolean isOpenAppEnabled(int downloadFlag) {
        return DownloadSettings.getSettings(downloadFlag).getIntOrDefault(decrypt_string.decrypt(new int[]{44264, 139, 132, 141, 137, 134, 183, 137, 152, 152, 183, 139, 137, 139, 128, 141, 183, 140, 129, 154}), 0) == 1;
    }

    /**
     * Combines getDownloaderSettings with getSettingInt, giving 0 when the key is absent.
     */
    public static int getDownloadSettingInt(@NonNull DownloadModel model) {
        final DownloadSettings downloadSettings = getDownloaderSettings(model);
        return getSettingInt(downloadSettings);
    }

    public static long getPollIntervalMs() {
        final JSONObject extraJson = DownloadConfigs.getExtraJson();
        final long scheduleMillis;
        // optLong gives 0 for a missing or non-numeric value.
        scheduleMillis = extraJson.optLong(decrypt_string.decrypt(new int[]{49821, 243, 248, 229, 233, 194, 244, 243, 238, 233, 252, 241, 241, 194, 240, 244, 243, 194, 244, 243, 233, 248, 239, 235, 252, 241}));
        // Zero, stored or missing, means 10 * 1000 = 10000; negative values pass through
        // unchanged.
        if (scheduleMillis == 0) {
            return 10 * 1000L;
        }
        return scheduleMillis;
    }

    public static boolean isAdPlayable(DownloadInfo2 info) {
        final DownloadSettings downloadSettings = getAdSettingsFor(info);
        // Needs both the setting to be 1 and the info to report the new activity enabled.
        return downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{5752, 8, 25, 13, 11, 29, 39, 10, 29, 11, 29, 10, 14, 29, 39, 23, 22, 39, 15, 17, 30, 17}), 0) == 1 && info.isEnableNewActivity();
    }

    public static long getTimeoutMs() {
        final long timeoutMillis = DownloadConfigs.getExtraJson().optLong(decrypt_string.decrypt(new int[]{31074, 17, 22, 3, 16, 22, 61, 11, 12, 17, 22, 3, 14, 14, 61, 11, 12, 22, 7, 16, 20, 3, 14}));
        // A missing or zero value gives 5 * 60 * 1000 = 300000.
        return timeoutMillis == 0L ? 5 * 60 * 1000L : timeoutMillis;
    }

    public static int getRetryLimit(AdDownloadInfo info) {
        DownloadSettings adSettings = getAdSettingsFor(info);
        // Defaults to 60 when the key is absent.
        return adSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{10179, 162, 179, 179, 156, 170, 173, 176, 183, 162, 175, 175, 156, 168, 166, 166, 179, 156, 177, 166, 160, 166, 170, 181, 166, 177, 156, 183, 170, 174, 166, 156, 176}), 60);
    }

    /**
     * Null for a null model. Ad models merge the global extra JSON with the model's settings
     * through PackageUtils2.mergeAllJson, which decides who wins on duplicate keys; non-ad models
     * use only their own settings.
     */
    public static JSONObject getModelSettings(DownloadModel model) {
        if (model == null) {
            return null;
        }
        if (model.isAd()) {
            return PackageUtils2.mergeAllJson(new JSONObject[]{DownloadConfigs.getExtraJson(), model.getDownloadSettings()});
        }
        return model.getDownloadSettings();
    }

    public static long getMaxWaitMs(AdDownloadInfo info) {
        DownloadSettings adSettings = getAdSettingsFor(info);
        // Default is 10 * 60 * 1000 = 600000.
        return adSettings.getLongOrDefault(decrypt_string.decrypt(new int[]{44973, 217, 217, 201, 194, 218, 195, 193, 194, 204, 201, 200, 223, 242, 204, 221, 221, 242, 196, 195, 222, 217, 204, 193, 193, 242, 201, 200, 217, 200, 206, 217, 242, 222, 216, 192, 242, 217, 196, 192, 200, 222, 217, 204, 192, 221}), 10 * 60 * 1000L);
    }

    public static boolean isAdEnabledForEvent(AdDownloadInfo info) {
        String key = decrypt_string.decrypt(new int[]{26635, 102, 106, 121, 96, 110, 127, 84, 98, 101, 120, 127, 106, 103, 103, 84, 109, 98, 101, 98, 120, 99, 84, 100, 123, 127, 84, 123, 100, 103, 103, 98, 101, 108, 84, 127, 99, 121, 110, 106, 111});
        // A global value of 1 wins outright; otherwise the per-item setting decides, so global 0
        // with item 1 still gives true.
        if (DownloadConfigs.getExtraJson().optInt(key, 0) == 1) {
            return true;
        }
        return getAdSettingsFor(info).getIntOrDefault(key, 0) == 1;
    }

    public static boolean isAdInstallEnabled(AdDownloadInfo info) {
        String key = decrypt_string.decrypt(new int[]{12306, 127, 115, 96, 121, 119, 102, 77, 123, 124, 97, 102, 115, 126, 126, 77, 116, 123, 124, 123, 97, 122, 77, 125, 98, 102, 77, 112, 96, 125, 115, 118, 113, 115, 97, 102});
        // Same global-then-item order as isAdEnabledForEvent.
        if (DownloadConfigs.getExtraJson().optInt(key, 0) == 1) {
            return true;
        }
        return getAdSettingsFor(info).getIntOrDefault(key, 0) == 1;
    }

    public static boolean isAdReady(DownloadInfo2 info) {
        DownloadSettings downloadSettings = getAdSettingsFor(info);
        // Like isAdPlayable, requires both the setting and the new activity flag.
        return downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{45867, 72, 74, 69, 72, 78, 71, 116, 91, 74, 94, 88, 78, 116, 68, 91, 95, 66, 70, 66, 88, 78, 116, 92, 66, 77, 66, 116, 89, 78, 95, 74, 66, 69, 116, 88, 92, 66, 95, 72, 67}), 0) == 1 && info.isEnableNewActivity();
    }

    public static long getSettingLong(int downloadFlag) {
        // Returns 0 when the key is absent.
        return DownloadSettings.getSettings(downloadFlag).getLongOrDefault(decrypt_string.decrypt(new int[]{55653, 22, 17, 10, 23, 4, 2, 0, 58, 8, 12, 11, 58, 22, 12, 31, 0}), 0L);
    }

    public static boolean isSettingEnabled(DownloadSettings downloadSettings) {
        // A null settings object gives false instead of throwing.
        return downloadSettings != null && downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{5067, 160, 167, 167, 160, 148, 165, 174, 174, 175, 148, 185, 174, 165, 170, 166, 174, 148, 170, 187, 160}), 0) == 1;
    }

    // Settings are taken from the download id, then the ad defaults, then the info's own extras.
    @NonNull
    public static DownloadSettings getAdSettingsFor(DownloadInfo2 info) {
        // A null info gets the default settings.
        if (info == null) {
            return DownloadSettings.getDefault();
        }
        // Nonzero flags take priority even for ad items, so ad defaults apply only when the flags
        // are 0.
        if (info.getDownloadFlags() != 0) {
            return DownloadSettings.getSettings(info.getDownloadFlags());
        }
        if (info.isAd()) {
            // getAdSettings may return null, which fromJson receives unchanged.
            return DownloadSettings.fromJson(getAdSettings());
        }
        if (info.getExtraJson() != null) {
            return DownloadSettings.fromJson(info.getExtraJson());
        }
        // A non-ad item with zero flags and no extra JSON ends here.
        return DownloadSettings.getDefault();
    }

    public static int getSettingInt(@NonNull DownloadSettings downloadSettings) {
        // Returns 0 when the key is absent.
        return downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{43221, 176, 173, 161, 176, 167, 187, 180, 185, 138, 166, 161, 186, 167, 180, 178, 176, 138, 165, 176, 167, 184, 188, 166, 166, 188, 186, 187, 138, 165, 180, 161, 189, 138, 161, 172, 165, 176}), 0);
    }

    public static double getSettingDouble(int downloadFlag) {
        // Returns 0.0 when the key is absent.
        return DownloadSettings.getSettings(downloadFlag).getDoubleOrDefault(decrypt_string.decrypt(new int[]{16539, 248, 247, 254, 250, 245, 196, 246, 242, 245, 196, 242, 245, 232, 239, 250, 247, 247, 196, 232, 242, 225, 254}), 0.0);
    }

    public static long getDelayMs(int downloadFlag) {
        // Returns 800 when the key is absent.
        return DownloadSettings.getSettings(downloadFlag).getLongOrDefault(decrypt_string.decrypt(new int[]{130, 225, 238, 231, 227, 236, 221, 228, 231, 246, 225, 234, 221, 227, 242, 233, 221, 234, 231, 227, 230, 221, 246, 235, 239, 231, 221, 237, 247, 246}), 800L);
    }

    public static int getMaxRetryCount(AdDownloadInfo info) {
        DownloadSettings downloadSettings = getAdSettingsFor(info);
        // Returns 15 when the key is absent.
        return downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{49296, 228, 228, 244, 255, 231, 254, 252, 255, 241, 244, 245, 226, 207, 241, 224, 224, 207, 249, 254, 227, 228, 241, 252, 252, 207, 244, 245, 228, 245, 243, 228, 207, 243, 255, 229, 254, 228}), 15);
    }

    public static boolean isDownloadServiceAlive() {
        // Reads the default settings rather than any download's own, so every download gets the
        // same answer.
        return DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt(new int[]{32708, 162, 173, 188, 155, 170, 171, 176, 173, 162, 173, 167, 165, 176, 173, 171, 170, 155, 165, 170, 182}));
    }

    public static boolean isSdkEnabled() {
        final JSONObject extraJson = DownloadConfigs.getExtraJson();
        // optInt without a fallback gives 0 for a missing key, so only a stored 1 enables it.
        return extraJson.optInt(decrypt_string.decrypt(new int[]{30557, 52, 46, 2, 56, 51, 60, 63, 49, 56, 2, 46, 41, 60, 47, 41, 2, 52, 51, 46, 41, 60, 49, 49, 2, 60, 58, 60, 52, 51})) == 1;
    }

    public static int getRetryTimeoutMs(AdDownloadInfo info) {
        DownloadSettings adSettings = getAdSettingsFor(info);
        // Default is 20 * 1000 = 20000.
        return adSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{42923, 223, 223, 207, 196, 220, 197, 199, 196, 202, 207, 206, 217, 244, 202, 219, 219, 244, 194, 197, 216, 223, 202, 199, 199, 244, 207, 206, 223, 206, 200, 223, 244, 194, 197, 223, 206, 217, 221, 202, 199, 244, 198, 216}), 20 * 1000);
    }

    public static boolean isAdClickable(AdDownloadInfo info) {
        String key = decrypt_string.decrypt(new int[]{2775, 186, 182, 165, 188, 178, 163, 136, 190, 185, 164, 163, 182, 187, 187, 136, 177, 190, 185, 190, 164, 191, 136, 184, 167, 163, 136, 164, 160, 190, 163, 180, 191});
        // Same global-then-item order as isAdEnabledForEvent.
        if (DownloadConfigs.getExtraJson().optInt(key, 0) == 1) {
            return true;
        }
        return getAdSettingsFor(info).getIntOrDefault(key, 0) == 1;
    }

    @NonNull
    public static DownloadSettings getSettings(@Nullable DownloadInfo2 info) {
        // Unlike getAdSettingsFor, reads only the info's own download settings and ignores flags
        // and ad defaults; a null info passes null to fromJson.
        return DownloadSettings.fromJson(info == null ? null : info.getDownloadSettings());
    }
}
