/*
 * Builds the data that other code reports about the device and its settings. buildSettingsJson
 * copies entries from the global settings into a JSON string, keeping only keys that a configured
 * list allows and whose values fit that key's byte limit. encodeReportParams copies a fixed set of
 * fields from a JSON parameter string into a new object, renames three of them, and URL-encodes
 * the result. refreshAccessibilityCounts scans accessibility services and stores two counts in
 * public static fields, with lastScanTime and a config value deciding whether a call scans at all.
 */
package com.qq.e.comm.plugin.config;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.util.GDTLogger;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSettings {
    /**
     * Tag passed to Logger2 when encodeReportParams fails and falls back to returning its input.
     */
    private static final String logTag = "f";
    /**
     * Millisecond time of the last scan attempt; starting at 0 means the first timed check never
     * blocks a scan.
     */
    private static long lastScanTime = 0;
    /**
     * -999 marks an unknown or failed count, and is also restored on failure; after a successful
     * scan the value is 0 or more.
     */
    public static int installedServiceCount = -999;
    public static int enabledServiceCount = -999;

    /**
     * Returns a JSON object string holding only whitelisted settings keys; with no settings object
     * or no allowed keys the result is "{}".
     */
    public static String buildSettingsJson() {
        JSONObject jsonObject = new JSONObject();
        // Byte limit used only for the single fallback key when the config list cannot be parsed.
        int maxlen = 100;
        Map<String,Integer> outerArrayMap = new HashMap<>();
        try {
            String substr = ServiceLocator.getInstance().getConfig().getString(com.common.decrypt_string.decrypt(new int[]{24487, 215, 200, 210, 195, 208}), com.common.decrypt_string.decrypt(new int[]{38324, 193, 199, 209, 198, 235, 221, 208, 151, 133, 132, 132}));
            // 键与最大字节长度交替排列
            String[] parts = substr.split(com.common.decrypt_string.decrypt(new int[]{58452, 119}));
            // Integer division drops an unpaired trailing key: five parts such as a,10,b,20,c give
            // two passes, mapping a to 10 and b to 20 and ignoring c.
            for (int i = 0; i < parts.length / 2; i++) {
                // A non-numeric limit throws NumberFormatException, which is caught below; pairs
                // stored before it stay in the map, and the fallback key is added as well.
                outerArrayMap.put(parts[i * 2], Integer.valueOf(parts[(i * 2) + 1]));
            }
        } catch (Exception e) {
            // Any parse failure, including a null config string reaching split, leaves this
            // fallback entry with the 100-byte limit.
            outerArrayMap.put(com.common.decrypt_string.decrypt(new int[]{53804, 89, 95, 73, 94, 115, 69, 72}), Integer.valueOf(maxlen));
        }
        JSONObject setting_obj = GlobalSetting.getSettings().optJSONObject(com.common.decrypt_string.decrypt(new int[]{30123, 198, 206, 207, 194, 202, 244, 206, 211, 223}));
        if (setting_obj != null) {
            for (Iterator<String> it = setting_obj.keys(); it.hasNext(); ) {
                String key = it.next();
                // Settings keys that have no configured limit are skipped without logging.
                Integer val = outerArrayMap.get(key);
                if (val != null) {
                    String value = setting_obj.optString(key);
                    // Length is measured in bytes of the platform default charset, not in
                    // characters; with a limit of 100, a 120-byte value is logged and left out.
                    if (value == null || value.getBytes().length > val) {
                        GDTLogger.e(com.common.decrypt_string.decrypt(new int[]{29724, 91, 112, 115, 126, 125, 112, 79, 121, 104, 104, 117, 114, 123, 50, 113, 121, 120, 117, 125, 89, 100, 104, 88, 125, 104, 125, 75742, 69996, 106, 125, 112, 105, 121, 74784, 130011, 123235, 101136, 75742, 69996, 76270, 80446, 76575, 101136, 131051, 72924, 70649, 101149}));
                    } else {
                        try {
                            // Errors from put are only logged, so one bad entry does not stop the
                            // remaining keys.
                            jsonObject.put(key, value);
                        } catch (JSONException e2) {
                            GDTLogger.e(com.common.decrypt_string.decrypt(new int[]{38905, 190, 149, 150, 155, 152, 149, 170, 156, 141, 141, 144, 151, 158, 215, 148, 156, 157, 144, 152, 188, 129, 141, 189, 152, 141, 152, 115771, 127625, 128261, 128092, 116987, 117185, 92405, 115771, 127625, 117259, 121307, 116986, 92405, 72718, 130873, 127004, 92408}));
                        }
                    }
                }
            }
        }
        return jsonObject.toString();
    }

    /**
     * Reduces a JSON parameter string to a fixed key set and URL-encodes it; on any failure the
     * original string is returned unchanged, so callers may receive either form.
     */
    public static String encodeReportParams(String params) {
        if (TextUtils.isEmpty(params)) {
            // Empty or null input returns this constant at once, without parsing.
            return com.common.decrypt_string.decrypt(new int[]{53859});
        }
        JSONObject postDataJson = new JSONObject();
        try {
            // Malformed JSON throws here and is caught by the outer handler, which returns params
            // as given.
            JSONObject paramsJson = new JSONObject(params);
            // optString yields an empty string for a missing key, and putOpt writes any non-null
            // value, so every listed output key is always present, possibly empty.
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{49011, 20}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{49011, 20})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{50027, 24, 8}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{50027, 24, 8})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{51086, 235, 237}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{51086, 235, 237})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{16501, 20, 20}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{16501, 20, 20})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{3648, 33, 34}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{3648, 33, 34})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{45910, 52, 55}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{45910, 52, 55})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{57704, 10, 10}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{57704, 10, 10})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{14197, 3, 5}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{14197, 3, 5})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{30047, 59}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{30047, 59})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{50265, 41}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{50265, 41})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{62041, 63}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{62041, 63})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{28088, 192}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{28088, 192})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{51856, 227, 234}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{51856, 227, 234})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{14903, 67, 94, 83}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{14903, 67, 94, 83})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{23262, 186, 191}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{23262, 186, 191})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{1420, 232, 238}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{1420, 232, 238})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{48336, 179, 188, 185, 179, 187, 143, 177, 162, 181, 177}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{48336, 179, 188, 185, 179, 187, 143, 177, 162, 181, 177})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{53897, 250, 228}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{53897, 250, 228})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{41096, 225, 230}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{41096, 225, 230})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{56782, 190, 173, 189}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{56782, 190, 173, 189})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{54787, 112, 102}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{54787, 112, 102})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{39824, 244, 255}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{39824, 244, 255})));
            // 以下字段在输出中使用与输入不同的键名
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{62896, 209, 211}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{33298, 115, 113})));
            // Same renaming as the line above: the output key differs from the key read.
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{62431, 176, 171}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{51373, 194, 217})));
            postDataJson.putOpt(com.common.decrypt_string.decrypt(new int[]{10303, 77, 72, 91}), paramsJson.optString(com.common.decrypt_string.decrypt(new int[]{17034, 248, 253, 238})));
            String jsonString = postDataJson.toString();
            try {
                // If this encoding fails, the log-and-return path below sends the unencoded params
                // instead.
                return URLEncoder.encode(jsonString, com.common.decrypt_string.decrypt(new int[]{46500, 241, 240, 226, 137, 156}));
            } catch (Exception e) {
                Logger2.logMessage(logTag, e.getMessage());
                return params;
            }
        } catch (Exception e2) {
            Logger2.logMessage(logTag, e2.getMessage());
            return params;
        }
    }

    /**
     * Recomputes installedServiceCount and enabledServiceCount, scanning only when the config mode
     * allows; packageName filters only the installed count.
     */
    public static void refreshAccessibilityCounts(String packageName) {
        ConfigReader config = ServiceLocator.getInstance().getConfig();
        String paramName = com.common.decrypt_string.decrypt(new int[]{14010, 221, 219, 201, 211});
        // A missing config value defaults to 999, the scan-only-once mode.
        int refreshDurationInMinutes = config.getInt(paramName, 999);
        // -1 表示关闭；999 表示仅在尚未统计过时扫描
        if (refreshDurationInMinutes == -1) {
            return;
        }

        if (refreshDurationInMinutes == 999) {
            // In this mode a failed scan leaves a count at -999, so the next call scans again;
            // once both counts are non-negative, no later call scans.
            if (installedServiceCount >= 0 && enabledServiceCount >= 0) {
                return;
            }
        } else if (refreshDurationInMinutes > 0 && System.currentTimeMillis() - lastScanTime < refreshDurationInMinutes * 60L * 1000L) {
            return;
        }

        AccessibilityManager accessibilityManager = (AccessibilityManager) ServiceLocator.getInstance().getContext().getSystemService(com.common.decrypt_string.decrypt(new int[]{57619, 114, 112, 112, 118, 96, 96, 122, 113, 122, 127, 122, 103, 106}));
        // Stamped before the null check, so a missing manager also waits out the interval before
        // the next attempt.
        lastScanTime = System.currentTimeMillis();

        if (accessibilityManager == null) {
            installedServiceCount = -999;
            enabledServiceCount = -999;
            return;
        }

        try {
            List<AccessibilityServiceInfo> installedServices = accessibilityManager.getInstalledAccessibilityServiceList();
            if (installedServices == null) {
                installedServiceCount = 0;
            } else {
                int count = 0;
                // Entries with null packageNames are counted once each; otherwise each matching
                // entry in packageNames adds one, so a repeated name counts more than once.
                for (AccessibilityServiceInfo serviceInfo : installedServices) {
                    if (serviceInfo != null) {
                        if (serviceInfo.packageNames == null) {
                            count++;
                        } else {
                            for (String name : serviceInfo.packageNames) {
                                if (TextUtils.equals(packageName, name)) {
                                    count++;
                                }
                            }
                        }
                    }
                }
                installedServiceCount = count;
            }
        } catch (Throwable th) {
            // Count is only assigned after the whole loop, so a throw leaves -999 rather than a
            // partial total.
            installedServiceCount = -999;
        }

        try {
            // -1 is AccessibilityServiceInfo.FEEDBACK_ALL_MASK, selecting services of every
            // feedback type; unlike the installed count, this one is not filtered by package.
            List<AccessibilityServiceInfo> enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(-1);
            if (enabledServices == null) {
                enabledServiceCount = 0;
            } else {
                enabledServiceCount = enabledServices.size();
            }
        } catch (Throwable th2) {
            enabledServiceCount = -999;
        }
    }
}
