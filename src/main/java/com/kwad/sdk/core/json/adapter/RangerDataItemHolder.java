/*
 * Converts a RangerDataItem's two text fields to and from JSON under keys produced by
 * decrypt_string.decrypt. The public JsonConverter methods cast the model and call private static
 * helpers, as in the other converters. Parsing replaces the text of a JSON null with a one-element
 * decrypted value; writing omits a field that is null or equals another one-element decrypted
 * value.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.ranger.RangerData.RangerDataItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RangerDataItemHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((RangerDataItem) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((RangerDataItem) model, json);
    }

    private static void parseFromJson(RangerDataItem rangerDataItem, JSONObject json) {
        // A null source leaves both strings unchanged.
        if (json == null) {
            return;
        }
        rangerDataItem.text = json.optString(decrypt_string.decrypt(new int[]{23454, 241, 236, 247, 249, 247, 240, 255, 242, 223, 253, 234, 205, 234, 236}));
        // optString returns the text "null" for a JSON null, which is replaced here so that text
        // never becomes the item's text.
        if (JSONObject.NULL.toString().equals(rangerDataItem.text)) {
            rangerDataItem.text = decrypt_string.decrypt(new int[]{44143});
        }
        rangerDataItem.subText = json.optString(decrypt_string.decrypt(new int[]{63554, 54, 35, 48, 37, 39, 54, 4, 43, 39, 46, 38}));
        if (JSONObject.NULL.toString().equals(rangerDataItem.subText)) {
            rangerDataItem.subText = decrypt_string.decrypt(new int[]{44143});
        }
    }

    private static JSONObject writeToJson(RangerDataItem rangerDataItem, JSONObject json) {
        // A caller-supplied object receives the two keys alongside whatever it already holds and
        // is returned as is.
        if (json == null) {
            json = new JSONObject();
        }
        String text = rangerDataItem.text;
        // Each string is written only when non-null and not equal to the compared one-element
        // value.
        if (text != null && !text.equals(decrypt_string.decrypt(new int[]{53545}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{48227, 12, 17, 10, 4, 10, 13, 2, 15, 34, 0, 23, 48, 23, 17}), rangerDataItem.text);
        }
        String subText = rangerDataItem.subText;
        if (subText != null && !subText.equals(decrypt_string.decrypt(new int[]{53545}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{35212, 248, 237, 254, 235, 233, 248, 202, 229, 233, 224, 232}), rangerDataItem.subText);
        }
        return json;
    }
}
