/*
 * Copies the type, title, description, extra text and content of a card from a JSON object into an
 * AdCardInfo.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class AdInfoParser2 {
    public static void populate(AdCardInfo adCardInfo, JSONObject json) {
        // Missing keys give 0 for the type and empty strings for the text fields, because the
        // plain optInt and optString defaults are used.
        adCardInfo.type = json.optInt(decrypt_string.decrypt(new int[]{37044, 192, 205, 196, 209}));
        adCardInfo.title = json.optString(decrypt_string.decrypt(new int[]{28071, 196, 211, 198, 248, 211, 223, 211}));
        adCardInfo.desc = json.optString(decrypt_string.decrypt(new int[]{13626, 92, 85, 72, 87, 101, 79, 72, 86}));
        adCardInfo.extra = json.optString(decrypt_string.decrypt(new int[]{48996, 7, 11, 10, 23, 17, 8, 16, 59, 17, 22, 8}));
        adCardInfo.content = json.optString(decrypt_string.decrypt(new int[]{29044, 0, 17, 24}));
    }
}
