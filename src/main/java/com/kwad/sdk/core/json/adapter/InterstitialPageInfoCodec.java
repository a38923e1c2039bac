/*
 * Reads and writes the long and int fields of an interstitial page model as org.json values under
 * decoded keys. Parsing uses the lenient opt getters and building omits zero values, so both
 * directions treat zero as the absent state.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.interstitial.model.InterstitialPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialPageInfoCodec implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((InterstitialPageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((InterstitialPageInfo) jsonModel, jSONObject);
    }

    private static void fillFromJson(InterstitialPageInfo obj, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong and optInt give 0 for a missing or non-numeric key, so an absent field resets
        // the model value to zero rather than keeping its earlier value.
        obj.longValue = jSONObject.optLong(decrypt_string.decrypt(new int[] { 53189, 169, 164, 182, 177, 150, 173, 170, 178, 145, 172, 168,
                160, 182, 177, 164, 168, 181
        }));
        obj.intValue = jSONObject.optInt(decrypt_string.decrypt(new int[] { 19123, 210, 212, 212, 193, 214, 212, 210, 199, 214, 242, 215, 224,
                219, 220, 196, 240, 220, 198, 221, 199
        }));
    }

    private static JSONObject buildJson(InterstitialPageInfo obj, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long longValue = obj.longValue;
        // Zero is skipped because parsing already maps a missing key to 0. For example, longValue
        // 0 writes nothing and reads back as 0, while 5 is written and reads back as 5.
        if (longValue != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 37992, 4, 9, 27, 28, 59, 0, 7, 31, 60, 1, 5, 13, 27, 28, 9, 5, 24
            }), longValue);
        }
        int intValue = obj.intValue;
        if (intValue != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 65082, 91, 93, 93, 72, 95, 93, 91, 78, 95, 123, 94, 105, 82, 85,
                    77, 121, 85, 79, 84, 78
            }), intValue);
        }
        return jSONObject;
    }
}
