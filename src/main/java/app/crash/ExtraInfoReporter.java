/*
 * Adds one composed version string to a crash report. It reads a build time from the crash JSON, a
 * version code from the app's extra-info map, the reporter's app id and the channel type, and
 * joins them with a separator into one value. That value goes into the device-info collector's
 * JSON when a collector is given, and into the crash JSON otherwise. The helper methods read only
 * String entries from extra info and parse integers with zero as the fallback.
 */
package app.crash;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.Map;

import app.report.CrashReportBuilder;
import app.report.DeviceInfoCollector;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExtraInfoReporter {

    /**
     * Returns without writing anything if the builder, its JSON or the channel is null, if build
     * time or version code is not positive, if the app id is empty or equals one fixed value, or
     * if the channel's value is empty.
     */
    public static void reportExtraInfo(CrashReportBuilder crashReportBuilder, DeviceInfoCollector deviceInfoCollector, ChannelType channelType) {
        final String sep = decrypt_string.decrypt(new int[] {62060,51});
        if (crashReportBuilder == null || crashReportBuilder.getJson() == null || channelType == null)
            return;

        JSONObject crashJson = crashReportBuilder.getJson();
        long buildTime = crashJson.optLong(decrypt_string.decrypt(new int[] {49718,85,68,87,69,94,105,66,95,91,83}));
        // A missing, non-String or unparsable entry becomes 0, and 0 then stops the method at the
        // check below.
        int versionCode = parseIntOrZero(getExtraValue(decrypt_string.decrypt(new int[] {25380,69,77,64})));
        String appId = SdkState.getReporter().getAppId();
        if (buildTime <= 0 || versionCode <= 0 || TextUtils.isEmpty(appId) || decrypt_string.decrypt(new int[] {26228,68}).equals(appId) || TextUtils.isEmpty(channelType.getValue()))
            return;

        try {
            // The emptiness check uses channelType.getValue(), but the string appends channelType
            // itself, so its toString() form is what gets stored.
            String appVersion = decrypt_string.decrypt(new int[] {14469,228,235,225,247,234,236,225,218}) + versionCode + sep + appId + sep + buildTime + sep + channelType;
            String key = decrypt_string.decrypt(new int[] {45872,69,94,89,65,69,85,111,91,85,73});
            // When a collector is passed, the crash JSON is never written, even if the collector's
            // JSON is null, because the return skips the fallback put.
            if (deviceInfoCollector != null) {
                JSONObject sinkExtra = deviceInfoCollector.getJson();
                if (sinkExtra != null) {
                    sinkExtra.put(key, appVersion);
                }
                return;
            }
            crashJson.put(key, appVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if app info, its extra map or the key is absent, or if the stored value is not
     * a String; an Integer stored under the key also gives null.
     */
    public static String getExtraValue(String key) {
        String value = null;

        if (SdkState.getAppInfo() != null) {
            Map<String, Object> extraInfo = SdkState.getAppInfo().getExtraInfo();
            if (extraInfo != null) {
                Object tmp = extraInfo.get(key);
                if (tmp instanceof String) {
                    value = (String) tmp;
                }
            }
        }

        return value;
    }

    /**
     * Null or empty input gives 0 with no log. "12" gives 12. "12a", or a number outside int
     * range, throws NumberFormatException, which is logged as a warning and gives 0.
     */
    public static int parseIntOrZero(String value) {
        int result = 0;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                LogUtil.logWarning(e);
            }
        }
        return result;
    }
}
