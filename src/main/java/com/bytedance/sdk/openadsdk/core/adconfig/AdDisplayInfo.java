/*
 * Holds two settings read from a nested JSON object in a config payload: an on/off flag stored as
 * the integer 1 or 0, and an integer mode. The static helpers fetch the instance a Config holds,
 * and they answer false when either the config or the instance is missing. toJson writes both
 * values back as a nested object in the same 1/0 and integer form.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDisplayInfo {

    private boolean enabled;
    private int mode;

    /**
     * If the nested object is absent, both fields keep their defaults (false and 0), so isEnabled
     * and isActive then report false. The flag is true only for the exact value 1; a value of 2 or
     * -1 gives false.
     */
    public AdDisplayInfo(JSONObject json) {
        JSONObject object = json.optJSONObject(decrypt_string.decrypt(new int[] {40173, 129, 140, 131, 137, 132, 131, 138, 178, 157, 140, 138, 136, 178, 142, 130, 131, 139}));
        if (object != null) {
            this.enabled = object.optInt(decrypt_string.decrypt(new int[] {49346, 177, 181, 171, 178, 167, 157, 160, 163, 161, 169, 157, 182, 187, 178, 167}), 0) == 1;
            this.mode = object.optInt(decrypt_string.decrypt(new int[] {50379, 173, 162, 167, 191, 174, 185, 148, 191, 185, 170, 168, 160}), 0);
        }
    }

    public static boolean isActive(Config config) {
        AdDisplayInfo info = getSwitchConfig(config);
        if (info == null) {
            return false;
        }
        // Only mode 1 counts as active. The default 0, or any other value, returns false.
        return (info.mode == 1);
    }

    private static AdDisplayInfo getSwitchConfig(Config config) {
        if (config == null) {
            return null;
        }
        return config.getAdDisplayInfo();
    }

    public void toJson(JSONObject json) {
        JSONObject object = new JSONObject();
        try {
            // The boolean is written as 1 or 0, so the constructor's "== 1" test reads it back
            // unchanged.
            object.put(decrypt_string.decrypt(new int[] {22982, 181, 177, 175, 182, 163, 153, 164, 167, 165, 173, 153, 178, 191, 182, 163}), enabled ? 1 : 0);
            object.put(decrypt_string.decrypt(new int[] {26425, 95, 80, 85, 77, 92, 75, 102, 77, 75, 88, 90, 82}), mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is a separate try block, so a failure while filling the inner object still lets the
        // partly filled object be attached to json.
        try {
            json.put(decrypt_string.decrypt(new int[] {34439, 235, 230, 233, 227, 238, 233, 224, 216, 247, 230, 224, 226, 216, 228, 232, 233, 225}), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean isEnabled(Config config) {
        AdDisplayInfo info = getSwitchConfig(config);
        if (info == null) {
            return false;
        }
        return info.enabled;
    }
}
