/*
 * Converts the web view creative info to and from JSON with two fields, creativeId and adStyle,
 * whose keys come from decrypt_string.decrypt. Parsing falls back to a default parsed from one
 * decoded string. Building always writes both fields, zero included.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.CreativeJsHandler.CreativeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewCreativeJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseCreativeInfo((CreativeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildCreativeJson((CreativeInfo) model, json);
    }

    private static void parseCreativeInfo(CreativeInfo creativeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both fields share one decoded default, parsed as a number
        String defaultValue = decrypt_string.decrypt(new int[]{32995, 206, 210});
        // Parsing runs before any field is set. If the decoded text is not a number, the
        // NumberFormatException leaves both fields unchanged.
        long defaultCreativeId = Long.parseLong(defaultValue);
        creativeInfo.creativeId = json.optLong(decrypt_string.decrypt(new int[]{22161, 242, 227, 244, 240, 229, 248, 231, 244, 216, 245}), defaultCreativeId);
        // The same text is parsed again as an int, so a value that fits in a long but not in an
        // int fails here.
        int defaultAdStyle = Integer.parseInt(defaultValue);
        creativeInfo.adStyle = json.optInt(decrypt_string.decrypt(new int[]{0x8240, 0x21, 0x24, 0x13, 0x34, 0x39, 0x2c, 0x25}), defaultAdStyle);
    }

    private static JSONObject buildCreativeJson(CreativeInfo creativeInfo, JSONObject json) {
        // A null json yields a new object. Unlike the ad info converter, zero values are written
        // rather than skipped.
        if (json == null) {
            json = new JSONObject();
        }
        long creativeId = creativeInfo.creativeId;
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{0xbe1b, 0x78, 0x69, 0x7e, 0x7a, 0x6f, 0x72, 0x6d, 0x7e, 0x52, 0x7f}), creativeId);
        int adStyle = creativeInfo.adStyle;
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{0x9569, 0x8, 0xd, 0x3a, 0x1d, 0x10, 0x5, 0xc}), adStyle);
        return json;
    }
}
