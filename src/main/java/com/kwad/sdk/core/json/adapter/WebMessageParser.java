/*
 * Maps WebMessageHandler.WebMessage to and from JSON through its single string field, message.
 * parseJson and toJson cast the JsonModel and call static helpers that read and write the field
 * under keys from decrypt_string.decrypt.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.WebMessageHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebMessageParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        final WebMessageHandler.WebMessage js = (WebMessageHandler.WebMessage) instance;
        readFields(js, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        final WebMessageHandler.WebMessage instance = (WebMessageHandler.WebMessage) model;
        return writeFields(instance, json);
    }

    private static void readFields(WebMessageHandler.WebMessage instance, JSONObject json) {
        if (json == null) return;
        {
            final String tempStr = json.optString(
                    decrypt_string.decrypt(new int[]{41401, 212, 220, 202, 202, 216, 222, 220}));
            // If the JSON holds null, optString returns the text of JSONObject.NULL, so message
            // gets the fallback value instead of that text; a missing key gives an empty string.
            instance.message = !JSONObject.NULL.toString().equals(tempStr)
                    ? tempStr : decrypt_string.decrypt(new int[]{47810});
        }
    }

    private static JSONObject writeFields(WebMessageHandler.WebMessage instance, JSONObject json) {
        if (json == null) json = new JSONObject();
        // A null message, or one equal to the comparison value from decrypt_string.decrypt, is
        // left out of the output.
        if (instance.message != null && !instance.message.equals(decrypt_string.decrypt(new int[]{17243}))) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{32547, 78, 70, 80, 80, 66, 68, 70}),
                    instance.message);
        }
        return json;
    }
}
