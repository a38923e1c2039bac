/*
 * Converts an AdMatrixInfo.AggregationCardInfo model, made of two int fields and one long field,
 * to and from a JSONObject, with keys decrypted at run time. The two int fields follow the usual
 * rule: they are skipped on write when zero and default to 0 on read. The long interval field is
 * handled differently. Reading falls back to a default parsed from a decrypted string, and writing
 * always emits the field, so a stored 0 is kept instead of turning back into that default.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AggregationCardInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((AdMatrixInfo.AggregationCardInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonObject((AdMatrixInfo.AggregationCardInfo)jsonModel, jsonObject);
    }

    private static void fillFromJson(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jsonObject) {
        // A null source leaves all three fields untouched.
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric value gives 0.
        aggregationCardInfo.changeTime = jsonObject.optInt(decrypt_string.decrypt(new int[]{
                48847,
                172,
                167,
                174,
                161,
                168,
                170,
                155,
                166,
                162,
                170
        }));
        aggregationCardInfo.maxTimesPerDay = jsonObject.optInt(decrypt_string.decrypt(new int[]{
                13618,
                95,
                83,
                74,
                102,
                91,
                95,
                87,
                65,
                98,
                87,
                64,
                118,
                83,
                75
        }));
        // The fallback is built by decrypting a string and parsing it with new Long, which throws
        // NumberFormatException if the text is not a decimal long. It is used only when the key is
        // absent or not numeric, but it is decrypted and parsed on every call regardless.
        aggregationCardInfo.intervalTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{
                61220,
                77,
                74,
                80,
                65,
                86,
                82,
                69,
                72,
                112,
                77,
                73,
                65
        }), new Long(decrypt_string.decrypt(new int[]{
                41194,
                219,
                216,
                218,
                218
        })).longValue());
    }

    private static JSONObject toJsonObject(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null target is replaced by a new object; otherwise keys are added to the caller's
            // object.
            jsonObject = new JSONObject();
        }
        int value = aggregationCardInfo.changeTime;
        // Zero is skipped; on read optInt gives 0 for the missing key, so the value still survives
        // a round trip.
        if (value != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    40056,
                    27,
                    16,
                    25,
                    22,
                    31,
                    29,
                    44,
                    17,
                    21,
                    29
        }), value);
        }
        value = aggregationCardInfo.maxTimesPerDay;
        // The same zero-skip rule, reusing the int local from the field above.
        if (value != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                    36008,
                    197,
                    201,
                    208,
                    252,
                    193,
                    197,
                    205,
                    219,
                    248,
                    205,
                    218,
                    236,
                    201,
                    209
        }), value);
        }
        // Written unconditionally, even when 0. Skipping it would make a later parse substitute
        // the decrypted default in place of the stored value.
        long intervalTime = aggregationCardInfo.intervalTime;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{
                8871,
                206,
                201,
                211,
                194,
                213,
                209,
                198,
                203,
                243,
                206,
                202,
                194
        }), intervalTime);
        return jsonObject;
    }
}
