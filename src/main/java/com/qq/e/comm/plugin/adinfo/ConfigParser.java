package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class ConfigParser {

	public static void parseConfig(AdExtras adExtras, JSONObject json) {
        adExtras.status = json.optInt(decrypt_string.decrypt(new int[]{59468, 58, 41, 62}));
        adExtras.adKey = json.optString(decrypt_string.decrypt(new int[]{29069, 228, 233}));
        adExtras.encryptedPayload = json.optString(decrypt_string.decrypt(new int[]{26013, 249, 252, 233, 252}));
        adExtras.mode = json.optInt(decrypt_string.decrypt(new int[]{17741, 34, 63, 36, 40, 35, 57, 44, 57, 36, 34, 35}), 0);
        String adResponseJson = json.optString(decrypt_string.decrypt(new int[]{4228, 224, 247, 232, 219, 244, 246, 235}));
        JSONObject adResponseObj = null;
        // Anything shorter than two characters cannot hold a JSON object, so it goes straight to
        // the fallback; a parse failure also leaves adResponseObj null.
        if (!(adResponseJson == null || adResponseJson.length() < 2)) {
            try {
                adResponseObj = new JSONObject(adResponseJson);
            } catch (Exception e) {
            }
        }
        // fall back to the built-in default when the field is missing or unparsable
        if (adResponseObj == null) {
            try {
                adResponseObj = new JSONObject(decrypt_string.decrypt(new int[]{60877, 182, 176}));
            } catch (Exception e) {
            }
        }
        // If even the fallback fails to parse, adExtras.response keeps whatever value it already
        // had in config.
        if (adResponseObj != null) {
            adExtras.config = new AdResponse(adResponseObj);
        }
	}
}
