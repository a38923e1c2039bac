/*
 * Converts a ConfigItem's two string fields to and from a JSONObject. The public JsonConverter
 * methods cast the model and delegate to the private static overloads. Parsing reads each field
 * under a key decrypted at call time, and serializing writes a field only when it holds a usable
 * value.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.PairConfigItem.ConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ConfigItemHolder implements JsonConverter {
    /**
     * A null object leaves the item untouched. An absent key makes optString return an empty
     * string, and a JSON null comes back as the text "null", which is swapped for a fixed
     * decrypted value.
     */
    private static void parseJson(ConfigItem configItem, JSONObject json) {
        if (json == null) {
            return;
        }
        configItem.firstValue = json.optString(decrypt_string.decrypt(new int[]{15900, 117, 113, 121, 117}));
        if (JSONObject.NULL.toString().equals(configItem.firstValue)) {
            configItem.firstValue = decrypt_string.decrypt(new int[]{15363});
        }
        configItem.secondValue = json.optString(decrypt_string.decrypt(new int[]{57493, 250, 244, 252, 241}));
        if (JSONObject.NULL.toString().equals(configItem.secondValue)) {
            configItem.secondValue = decrypt_string.decrypt(new int[]{15363});
        }
    }

    /**
     * Fills the given object, or a new one when it is null, and returns that same object. A field
     * is left out when it is null or equal to the decrypted sentinel.
     */
    private static JSONObject toJson(ConfigItem configItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String firstValue = configItem.firstValue;
        if (firstValue != null && !firstValue.equals(decrypt_string.decrypt(new int[]{59639}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{43577, 80, 84, 92, 80}), firstValue);
        }
        String secondValue = configItem.secondValue;
        if (secondValue != null && !secondValue.equals(decrypt_string.decrypt(new int[]{59639}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{10429, 210, 220, 212, 217}), secondValue);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if the model is not a ConfigItem.
        parseJson((ConfigItem) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ConfigItem) jsonModel, json);
    }
}
