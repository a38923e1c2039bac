/*
 * Converts an InstallActivateReminderConfigItem.InstallActivateReminderConfig to and from a
 * JSONObject. It handles four int fields: a total notice count, a per-app notice count, an appear
 * time and a continue time. parseJson and toJson cast the model and delegate to private static
 * helpers. Reading applies a decoded default to any missing key, and writing always emits all four
 * keys.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;

import org.json.JSONObject;

public final class InstallReminderConfigHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsObj) {
        readReminderConfig((InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsArg) {
        return writeReminderConfig((InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, jsArg);
    }

    private static void readReminderConfig(InstallActivateReminderConfigItem.InstallActivateReminderConfig config, JSONObject json) {
        if (json == null) return;
        // Each default is a decoded string boxed through new Integer. If the decoded text is not
        // an integer, NumberFormatException is thrown before optInt runs; otherwise optInt uses it
        // when the key is absent or non-numeric.
        config.noticeTotalCount = json.optInt(decrypt_string.decrypt(new int[]{28593, 223, 222, 197, 216, 210, 212, 229, 222, 197, 208, 221, 242, 222, 196, 223, 197}), new Integer(decrypt_string.decrypt(new int[]{48289, 146})));
        config.perAppNoticeCount = json.optInt(decrypt_string.decrypt(new int[]{61809, 1, 20, 3, 48, 1, 1, 63, 30, 5, 24, 18, 20, 50, 30, 4, 31, 5}), new Integer(decrypt_string.decrypt(new int[]{47747, 177})));
        // noticeAppearTime and noticeContinueTime decode their defaults from identical arrays, so
        // a config with neither key ends up with equal values for both.
        config.noticeAppearTime = json.optInt(decrypt_string.decrypt(new int[]{38351, 161, 160, 187, 166, 172, 170, 142, 191, 191, 170, 174, 189, 155, 166, 162, 170}), new Integer(decrypt_string.decrypt(new int[]{21281, 16, 20, 17, 17, 17})));
        config.noticeContinueTime = json.optInt(decrypt_string.decrypt(new int[]{13825, 111, 110, 117, 104, 98, 100, 66, 110, 111, 117, 104, 111, 116, 100, 85, 104, 108, 100}), new Integer(decrypt_string.decrypt(new int[]{21281, 16, 20, 17, 17, 17})));
    }

    private static JSONObject writeReminderConfig(InstallActivateReminderConfigItem.InstallActivateReminderConfig config, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Every field is written without a zero check, so each value, including 0, is kept on a
        // round trip instead of being replaced by the read default.
        com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{50814, 16, 17, 10, 23, 29, 27, 42, 17, 10, 31, 18, 61, 17, 11, 16, 10}), config.noticeTotalCount);
        com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{45674, 26, 15, 24, 43, 26, 26, 36, 5, 30, 3, 9, 15, 41, 5, 31, 4, 30}), config.perAppNoticeCount);
        com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{10071, 57, 56, 35, 62, 52, 50, 22, 39, 39, 50, 54, 37, 3, 62, 58, 50}), config.noticeAppearTime);
        com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{23913, 7, 6, 29, 0, 10, 12, 42, 6, 7, 29, 0, 7, 28, 12, 61, 0, 4, 12}), config.noticeContinueTime);
        return json;
    }
}
