/*
 * Serializes an interstitial tracking model's long and int fields to org.json and back under
 * decoded keys, through JsonConverter entry points that cast to the concrete model. Reads fall
 * back to 0 via the opt getters, and writes leave out zeros. As a result, 0 and a missing key mean
 * the same thing in both directions.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.interstitial.track.InterstitialTrackInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialTrackInfoCodec implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((InterstitialTrackInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((InterstitialTrackInfo) jsonModel, jSONObject);
    }

    private static void fillFromJson(InterstitialTrackInfo obj, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Non-numeric text under the key is not an error here; optLong converts it when it can and
        // otherwise returns 0.
        obj.trackLongValue = jSONObject.optLong(decrypt_string.decrypt(new int[] { 47027, 223, 210, 192, 199, 224, 219, 220, 196, 240, 210, 193, 215, 231, 218,
                222, 214, 224, 199, 210, 222, 195
        }));
        obj.trackIntValue = jSONObject.optInt(decrypt_string.decrypt(new int[] { 29147, 184, 186, 169, 191, 136, 179, 180, 172, 152, 180, 174, 181, 175
        }));
    }

    private static JSONObject buildJson(InterstitialTrackInfo obj, JSONObject jSONObject) {
        if (jSONObject == null) {
            // When the caller supplies an object, the returned object is that same instance, so
            // fields are merged into whatever it already holds.
            jSONObject = new JSONObject();
        }
        long trackLongValue = obj.trackLongValue;
        if (trackLongValue != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 54080, 44, 33, 51, 52, 19, 40, 47, 55, 3, 33, 50, 36, 20, 41, 45,
                    37, 19, 52, 33, 45, 48
            }), trackLongValue);
        }
        int trackIntValue = obj.trackIntValue;
        if (trackIntValue != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 6925, 110, 108, 127, 105, 94, 101, 98, 122, 78, 98, 120, 99, 121 }),
                    trackIntValue);
        }
        return jSONObject;
    }
}
