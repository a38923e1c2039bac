/*
 * Converts a RangerInfo model to and from a JSONObject. The model has three string fields, a
 * boolean, a nested RangerDetail and a nested RangerInfo child. Strings and the boolean follow the
 * same rules as the other converters: JSON null is replaced on read, and null, skip-equal or false
 * values are omitted on write. The two nested objects are parsed by calling their own parseJson on
 * a sub-object and written through JsonUtils.putJsonModel. Parsing therefore always gives the
 * model new detail and child instances.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.ranger.model.RangerInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RangerInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException if the model is not a RangerInfo.
        fillFromJson((RangerInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonObject((RangerInfo)jsonModel, jsonObject);
    }

    private static void fillFromJson(RangerInfo rangerInfo, JSONObject jsonObject) {
        // A null source returns before anything is replaced, so the existing detail and child stay
        // as they were.
        if (jsonObject == null) {
            return;
        }
        // optString gives an empty string for a missing key.
        rangerInfo.title = jsonObject.optString(decrypt_string.decrypt(new int[]{
                30259,
                93,
                92,
                87,
                86,
                112,
                95,
                82,
                64,
                64,
                125,
                82,
                94,
                86
        }));
        // An explicit JSON null comes back as the text of JSONObject.NULL and is replaced with the
        // decrypted fallback.
        if (JSONObject.NULL.toString().equals(rangerInfo.title)) {
            rangerInfo.title = decrypt_string.decrypt(new int[]{
                    57480
            });
        }
        rangerInfo.subtitle = jsonObject.optString(decrypt_string.decrypt(new int[]{
                16614,
                133,
                142,
                143,
                138,
                130,
                160,
                143,
                131,
                138,
                130,
                168,
                135,
                139,
                131
        }));
        if (JSONObject.NULL.toString().equals(rangerInfo.subtitle)) {
            rangerInfo.subtitle = decrypt_string.decrypt(new int[]{
                    57480
            });
        }
        // optBoolean gives false for a missing key or a non-boolean value.
        rangerInfo.enabled = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{
                34065,
                114,
                121,
                120,
                125,
                117,
                87,
                120,
                116,
                125,
                117,
                88,
                98,
                66,
                101,
                112,
                101,
                120,
                114
        }));
        rangerInfo.description = jsonObject.optString(decrypt_string.decrypt(new int[]{
                4389,
                87,
                64,
                85,
                74,
                87,
                81,
                110,
                64,
                92
        }));
        if (JSONObject.NULL.toString().equals(rangerInfo.description)) {
            rangerInfo.description = decrypt_string.decrypt(new int[]{
                    57480
            });
        }
        // A fresh RangerDetail replaces any earlier one even when the key is missing or not an
        // object; in that case optJSONObject passes null to its parseJson.
        rangerInfo.detail = new RangerInfo.RangerDetail();
        rangerInfo.detail.parseJson(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{
                7911,
                132,
                143,
                142,
                139,
                131,
                170,
                130,
                147,
                143,
                136,
                131
        })));
        // A new RangerInfo is assigned on every parse, so child is non-null after this method
        // returns even when the JSON has no child key.
        rangerInfo.child = new RangerInfo();
        rangerInfo.child.parseJson(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{
                3627,
                79,
                78,
                78,
                91,
                101,
                68,
                79,
                78
        })));
    }

    private static JSONObject toJsonObject(RangerInfo rangerInfo, JSONObject jsonObject) {
        // A null target is replaced by a new object; otherwise keys are added to, and may
        // overwrite, the caller's object.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String value = rangerInfo.title;
        // Decrypted once and compared against every string field; a null or matching field
        // produces no key.
        String skipValue = decrypt_string.decrypt(new int[]{
                36038
        });
        if (!(value == null || value.equals(skipValue))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    2749,
                    211,
                    210,
                    217,
                    216,
                    254,
                    209,
                    220,
                    206,
                    206,
                    243,
                    220,
                    208,
                    216
            }), rangerInfo.title);
        }
        value = rangerInfo.subtitle;
        if (!(value == null || value.equals(skipValue))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    29573,
                    230,
                    237,
                    236,
                    233,
                    225,
                    195,
                    236,
                    224,
                    233,
                    225,
                    203,
                    228,
                    232,
                    224
        }), rangerInfo.subtitle);
        }
        boolean enabled = rangerInfo.enabled;
        // Only true is written; a missing key reads back as false.
        if (enabled) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    53250,
                    97,
                    106,
                    107,
                    110,
                    102,
                    68,
                    107,
                    103,
                    110,
                    102,
                    75,
                    113,
                    81,
                    118,
                    99,
                    118,
                    107,
                    97
        }), enabled);
        }
        value = rangerInfo.description;
        if (!(value == null || value.equals(skipValue))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    49304,
                    234,
                    253,
                    232,
                    247,
                    234,
                    236,
                    211,
                    253,
                    225
        }), rangerInfo.description);
        }
        // The nested detail is handed to JsonUtils.putJsonModel with no null check here, so that
        // call decides what a null or empty detail produces.
        JsonUtils.putJsonModel(jsonObject, decrypt_string.decrypt(new int[]{
                62647,
                212,
                223,
                222,
                219,
                211,
                250,
                210,
                195,
                223,
                216,
                211
        }), rangerInfo.detail);
        // The child is written the same way. Because parsing always creates a child, a parsed
        // model written back passes a non-null child here.
        JsonUtils.putJsonModel(jsonObject, decrypt_string.decrypt(new int[]{
                3155,
                55,
                54,
                54,
                35,
                29,
                60,
                55,
                54
        }), rangerInfo.child);
        // The same instance the caller supplied, when one was given.
        return jsonObject;
    }
}
