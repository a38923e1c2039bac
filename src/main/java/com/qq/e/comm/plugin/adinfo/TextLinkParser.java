/*
 * Copies a title and subtitle from JSON into a TextLink; each is an empty string when its key is
 * missing.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class TextLinkParser {
    public static void populate(TextLink textLink, JSONObject json) {
        textLink.title = json.optString(decrypt_string.decrypt(new int[]{41425, 178, 189, 184, 178, 186, 142, 164, 163, 189}));
        textLink.subtitle = json.optString(decrypt_string.decrypt(new int[]{42921, 192, 199, 223, 198, 194, 204, 246, 220, 219,
                197}));
    }
}
