package com.syraria;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.commonsdk.utils.UMUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 组装数据
 */
public class ReportBuilder {
    public static boolean initialized;
    //定义网络监听广播
    public static NetworkChangeReceiver config;

    /**
     * 组装上传数据
     *
     * @param context       context
     * @param batteryInfo   电源信息
     * @param cachedRecords 缓存的记录
     */
    public static JSONObject buildPayload(Context context, BatteryInfo batteryInfo, JSONArray cachedRecords) {
        // Key under which the value returned by the server is stored in preferences and sent back
        // with the next payload.
        String prefKey = decrypt_string.decrypt(new int[]{55061, 124, 120, 101});
        String defaultValue = decrypt_string.decrypt(new int[]{63081});
        JSONObject payload = null;

        try {
            payload = new JSONObject();
            payload.put(decrypt_string.decrypt(new int[]{60911, 142, 132}), UMUtils.getAppkey(context));
            String umId = UMUtils.getUMId(context);
            // Each identifier falls back to defaultValue when its source returns null, so the key
            // is always present.
            if (umId == null) {
                payload.put(decrypt_string.decrypt(new int[]{6024, 253, 229, 225, 236}), defaultValue);
            } else {
                payload.put(decrypt_string.decrypt(new int[]{6024, 253, 229, 225, 236}), UMUtils.getUMId(context));
            }
            String[] activeUser = UMUtils.getActiveUser(context);
            // The second element is used only when the array has exactly two entries.
            if (activeUser != null && UMUtils.getActiveUser(context).length == 2) {
                payload.put(decrypt_string.decrypt(new int[]{43999, 175, 170, 182, 187}), UMUtils.getActiveUser(context)[1]);
            } else {
                payload.put(decrypt_string.decrypt(new int[]{43999, 175, 170, 182, 187}), defaultValue);
            }
            String androidId = DeviceConfig.getAndroidId(context);
            if (androidId == null) {
                payload.put(decrypt_string.decrypt(new int[]{9535, 94, 86, 91}), defaultValue);
            } else {
                payload.put(decrypt_string.decrypt(new int[]{9535, 94, 86, 91}), DeviceConfig.getAndroidId(context));
            }
            String zid = UMUtils.getZid(context);
            if (zid == null) {
                payload.put(decrypt_string.decrypt(new int[]{34943, 30, 11, 16, 20, 26, 17}), defaultValue);
            } else {
                payload.put(decrypt_string.decrypt(new int[]{34943, 30, 11, 16, 20, 26, 17}), UMUtils.getZid(context));
            }

            payload.put(decrypt_string.decrypt(new int[]{11534, 97, 111, 103, 106}), DeviceConfig.getOaid(context));
            payload.put(decrypt_string.decrypt(new int[]{8519, 46, 35, 33, 38}), DeviceConfig.getIdfa(context));
            payload.put(decrypt_string.decrypt(new int[]{29526, 50, 52}), Build.BRAND);
            payload.put(decrypt_string.decrypt(new int[]{4144, 84, 93}), Build.MODEL);
            payload.put(decrypt_string.decrypt(new int[]{58876, 147, 143}), decrypt_string.decrypt(new int[]{56190, 63, 16, 26, 12, 17, 23, 26}));
            payload.put(decrypt_string.decrypt(new int[]{16892, 147, 138}), Build.VERSION.RELEASE);
            payload.put(decrypt_string.decrypt(new int[]{25632, 83, 86}), decrypt_string.decrypt(new int[]{27648, 49, 46, 49, 46, 52}));
            payload.put(decrypt_string.decrypt(new int[]{4384, 65, 86}), DeviceConfig.getAppVersionName(context));
            payload.put(decrypt_string.decrypt(new int[]{58216, 11, 0, 6}), UMUtils.getChannel(context));
            payload.put(decrypt_string.decrypt(new int[]{11117, 14, 25, 30}), System.currentTimeMillis());
            payload.put(decrypt_string.decrypt(new int[]{23929, 9, 18, 30}), DeviceConfig.getPackageName(context));
            // Adds the value saved by persistResponse from an earlier response, if any; an empty
            // value is left out.
            String storedValue = context.getSharedPreferences(decrypt_string.decrypt(new int[]{60836, 209, 221, 209, 201, 197, 203, 251, 205, 202, 194, 203}), 0).getString(prefKey, defaultValue);
            if (!TextUtils.isEmpty(storedValue)) {
                payload.put(prefKey, storedValue);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (payload != null) {
            try {
                JSONObject batteryJson = new JSONObject();
                if (batteryInfo != null) {
                    batteryJson.put(decrypt_string.decrypt(new int[]{12235, 167, 174}), batteryInfo.level);
                    batteryJson.put(decrypt_string.decrypt(new int[]{62468, 114, 107}), batteryInfo.scale);
                    batteryJson.put(decrypt_string.decrypt(new int[]{14027, 191, 174}), batteryInfo.health);
                    batteryJson.put(decrypt_string.decrypt(new int[]{48779, 248, 255}), batteryInfo.chargeType);
                    batteryJson.put(decrypt_string.decrypt(new int[]{54387, 16, 27}), batteryInfo.pluggedType);
                    batteryJson.put(decrypt_string.decrypt(new int[]{36573, 169, 174}), batteryInfo.timestamp);
                }

                JSONObject dataJson = new JSONObject();
                String mccKey = decrypt_string.decrypt(new int[]{26742, 27, 21, 21});
                String mcc = defaultValue;
                if (context != null) {
                    try {
                        // mcc is the integer from the configuration; it becomes the text of that
                        // number, which may be 0 when unknown.
                        mcc = String.valueOf(context.getResources().getConfiguration().mcc);
                    } catch (Throwable t) {
                        mcc = defaultValue;
                    }
                }
                dataJson.put(mccKey, mcc);
                String mncKey = decrypt_string.decrypt(new int[]{34189, 224, 227, 238});
                String mnc = defaultValue;
                if (context != null) {
                    try {
                        int mncCode = context.getResources().getConfiguration().mnc;
                        // Codes below 10 are formatted with a pattern, the usual way to keep a
                        // leading zero on two-digit network codes.
                        if (mncCode >= 10) {
                            mnc = String.valueOf(mncCode);
                        } else {
                            mnc = String.format(decrypt_string.decrypt(new int[]{53048, 29, 8, 10, 92}), Integer.valueOf(mncCode));
                        }
                    } catch (Throwable t) {
                        // the default value is kept
                    }
                }

                dataJson.put(mncKey, mnc);
                // Only the first element of the network type array is sent.
                dataJson.put(decrypt_string.decrypt(new int[]{27457, 47, 36, 53}), NetworkCollector.getNetworkType(context)[0]);
                dataJson.put(decrypt_string.decrypt(new int[]{18404, 134, 133, 144, 144, 129, 150, 157}), batteryJson);
                // Cached records are attached only when there is at least one.
                if (cachedRecords != null && cachedRecords.length() != 0) {
                    dataJson.put(decrypt_string.decrypt(new int[]{28962, 76, 71, 86, 125, 81, 86, 67, 86, 71}), cachedRecords);
                }

                payload.put(decrypt_string.decrypt(new int[]{55990, 215, 216, 194, 223}), dataJson);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        // Returns null only when creating the first JSONObject failed.
        return payload;
    }

    /**
     * 上传数据并处理响应值
     */
    public static void persistResponse(Context context, JSONObject payload, boolean hasCachedRecords) {
        String codeKey = decrypt_string.decrypt(new int[]{16110, 156, 139, 157, 158, 177, 141, 129, 138, 139});
        String valueKey = decrypt_string.decrypt(new int[]{7992, 81, 85, 72});
        String tag = decrypt_string.decrypt(new int[]{65465, 236, 224, 244, 240, 215, 215, 220, 203, 244, 216, 215, 216, 222, 220, 203});
        if (payload == null) {
            Log.e(tag, decrypt_string.decrypt(new int[]{55361, 11, 18, 14, 15, 14, 35, 43, 36, 34, 53, 97, 40, 47, 97, 50, 36, 47, 37, 8, 47, 40, 53, 5, 32, 53, 32, 105, 104, 97, 40, 50, 97, 47, 52, 45, 45, 111}));
        } else {
            // A null response means the upload failed, and nothing is stored or deleted.
            String response = HttpUploader.post(context, decrypt_string.decrypt(new int[]{24957, 21, 9, 9, 13, 14, 71, 82, 82, 4, 8, 16, 28, 18, 83, 13, 8, 28, 9, 28, 83, 20, 19, 27, 18, 82, 28, 19, 9, 20, 34, 17, 18, 26, 14}), payload.toString());
            Log.d(tag, decrypt_string.decrypt(new int[]{2130, 63, 33, 53, 104, 114}) + response + decrypt_string.decrypt(new int[]{57727, 68, 95, 21, 12, 16, 17, 69, 95}) + payload);
            if (response != null) {
                try {
                    JSONObject result = new JSONObject(response);
                    // The server's value is saved even when there were no cached records.
                    if (result.has(valueKey)) {
                        String value = result.optString(valueKey);

                        SharedPreferences.Editor editor = context.getSharedPreferences(decrypt_string.decrypt(new int[]{53364, 1, 13, 1, 25, 21, 27, 43, 29, 26, 18, 27}), 0).edit();
                        editor.putString(valueKey, value).apply();
                    }

                    // Without cached records there is no cache file to clear or day to mark.
                    if (!hasCachedRecords) {
                        return;
                    }

                    // A code of 0 marks today's date, formatted with the default locale, as a
                    // boolean flag in preferences.
                    if (result.has(codeKey) && result.optInt(codeKey) == 0) {
                        SharedPreferences.Editor dayEditor = context.getSharedPreferences(decrypt_string.decrypt(new int[]{53364, 1, 13, 1, 25, 21, 27, 43, 29, 26, 18, 27}), 0).edit();
                        dayEditor.putBoolean((new SimpleDateFormat(decrypt_string.decrypt(new int[]{57690, 35, 35, 35, 35, 23, 23, 62, 62}), Locale.getDefault())).format(new Date()), true).apply();
                        // Only an accepted upload clears the cache file; other codes keep the
                        // records for the next upload.
                        NetworkCollector.deleteRecursively(new File(context.getCacheDir() + File.separator + decrypt_string.decrypt(new int[]{45784, 182, 189, 172, 135, 187, 176, 185, 182, 191, 189})));
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }
}
