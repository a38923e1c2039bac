/*
 * Fills an AdResponse from JSON: two integer flags, plus a settings object stored as JSON text.
 * When that text is missing or cannot be parsed, built-in settings text is used instead.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class AdResponseParser {
    public static void populate(AdResponse adResponse, JSONObject json) {
        boolean enabled = false;
        // Only the value 2 counts as allowed; a missing key gives 0 and therefore false.
        adResponse.allowed = json.optInt(decrypt_string.decrypt(new int[]{58719, 51, 62, 49, 59, 54, 49, 56, 0, 47, 62, 56, 58}))
                == 2;
        // Enabled only when the value is exactly 1.
        if (json.optInt(decrypt_string.decrypt(new int[]{17193, 65, 72, 90, 118, 76, 71, 77, 74, 72, 91, 77})) == 1) {
            enabled = true;
        }
        adResponse.enabled = enabled;
        String settingsText = json.optString(decrypt_string.decrypt(new int[]{57446, 3, 30, 18}));
        JSONObject settingsJson = null;
        // At least two characters are needed, the length of the shortest JSON object text; a
        // missing key gives an empty string, so parsing is skipped.
        if (settingsText != null && settingsText.length() >= 2) {
            try {
                // A parse error is swallowed and leaves settingsJson null, so the fallback below
                // runs.
                settingsJson = new JSONObject(settingsText);
            } catch (Exception ignored) {
            }
        }
        // Fall back to the built-in default settings when none could be parsed
        if (settingsJson == null) {
            String fallbackText = decrypt_string.decrypt(new int[]{2832, 107, 109});
            try {
                settingsJson = new JSONObject(fallbackText);
            } catch (Exception ignored) {
            }
        }
        // If even the fallback fails to parse, settings keeps its previous value instead of being
        // set to null.
        if (settingsJson != null) {
            adResponse.settings = new AdSettings(settingsJson);
        }
    }
}
