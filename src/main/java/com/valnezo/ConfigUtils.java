/*
 * Static helpers that turn server data into tracker settings and requests, and that read flags
 * from an AdInstance's response headers. buildConfig reads two fields from a JSON object and fixes
 * the rest: serializer, default parameter pairs and caching off. resolveMode and readFlag each
 * look up one header and parse it with Boolean.parseBoolean. buildRequest assembles a
 * DeviceInfoProvider from the context, the event values and an optional app key taken from a
 * config map.
 */
package com.valnezo;

import android.content.Context;
import android.util.Pair;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class ConfigUtils {

    public static TrackerSettings buildConfig(JSONObject data) {
        // optString and optBoolean substitute defaults instead of throwing when a key is absent,
        // so the build still proceeds on partial data. setDefaults runs before test mode and the
        // other settings are applied.
        return new TrackerSettings.AdConfigBuilder(data.optString(decrypt_string.decrypt(new int[]{1878, 51, 56, 50, 38, 57, 63, 56, 34}))).setDefaults().setTestMode(data.optBoolean(decrypt_string.decrypt(new int[]{16113, 148, 159, 144, 147, 157, 148, 149}))).setSerializer(new EncodedPayloadBuilder()).setDefaultParams(defaultPairs()).setCacheEnabled(false).build();
    }

    /**
     * The fallback is returned when the response, its header map or the header is missing. A
     * present header gives ON only for the text true in any letter case, and OFF for anything
     * else, such as yes or 1.
     */
    public static SdkTypes.PlacementMode resolveMode(AdInstance response, SdkTypes.PlacementMode fallback) {
        if (response == null) {
            return fallback;
        } else if (response.getHeaders() == null) {
            return fallback;
        } else {
            Map<String, String> headers = response.getHeaders();
            String key = decrypt_string.decrypt(new int[]{ 29330, 224, 247, 229, 243, 224, 246, 247, 246 });
            if (headers.get(key) == null) {
                return fallback;
            } else {
                String value = response.getHeaders().get(key);
                return Boolean.parseBoolean(value) ? SdkTypes.PlacementMode.ON : SdkTypes.PlacementMode.OFF;
            }
        }
    }

    public static DeviceInfoProvider buildRequest(Context context, String eventData, String eventKey, Map<String, String> config) throws Exception {
        DeviceInfoProvider.Builder builder = new DeviceInfoProvider.Builder();
        if (config != null) {
            String key = decrypt_string.decrypt(new int[]{ 12541, 142, 152, 142, 142, 148, 146, 147, 148, 153 });
            // The app key is set only when the map contains the key; otherwise the builder keeps
            // its own value.
            if (config.containsKey(key)) {
                builder.setAppKey(config.get(key));
            }
        }

        builder.setContext(context);
        return builder.setCustomParam(eventData).setUserId(eventKey).build();
    }

    /**
     * Two fixed string pairs passed to setDefaultParams in buildConfig; a new list is built on
     * each call.
     */
    private static ArrayList<Pair<String, String>> defaultPairs() {
        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        String key = decrypt_string.decrypt(new int[]{ 32705, 130, 174, 175, 181, 164, 175, 181, 236, 149, 184, 177, 164 });
        String value = decrypt_string.decrypt(new int[]{ 18317, 236, 253, 253, 225, 228, 238, 236, 249, 228, 226, 227, 162, 231, 254, 226, 227 });
        pairs.add(new Pair<>(key, value));
        pairs.add(new Pair<>(decrypt_string.decrypt(new int[]{ 62327, 20, 31, 22, 5, 4, 18, 3 }), decrypt_string.decrypt(new int[]{ 37805, 216, 217, 203, 128, 149 })));
        return pairs;
    }

    /**
     * Same header lookup as resolveMode, but boolean-valued: any missing piece yields false rather
     * than a caller-supplied fallback.
     */
    public static boolean readFlag(AdInstance response) {
        if (response == null) return false;

        Map<String, String> headers = response.getHeaders();
        String key = decrypt_string.decrypt(new int[]{ 8786, 59, 60, 19, 34, 34, 16, 59, 54, 54, 59, 60, 53 });
        if (headers == null || headers.get(key) == null) {
            return false;
        } else {
            String value = response.getHeaders().get(key);
            return Boolean.parseBoolean(value);
        }
    }

}
