/*
 * Maps an interstitial play model's one long and two int fields to and from org.json objects under
 * decoded keys. parseJson casts the incoming JsonModel and fills the fields through opt getters.
 * toJson casts it and writes each field only when it is non-zero, into the given object or into a
 * new one when null is passed.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.interstitial.model.InterstitialPlayInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialPlayInfoCodec implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((InterstitialPlayInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((InterstitialPlayInfo) jsonModel, jSONObject);
    }

    private static void fillFromJson(InterstitialPlayInfo obj, JSONObject jSONObject) {
        // With a null source the method returns before touching any field, so earlier values
        // survive.
        if (jSONObject == null) {
            return;
        }
        obj.playLongValue = jSONObject.optLong(decrypt_string.decrypt(new int[] { 54352, 60, 49, 35, 36, 3, 56, 63, 39, 4, 57, 61, 53, 35, 36, 49,
                61, 32
        }));
        // The two int fields are read independently; a missing one becomes 0 without affecting the
        // other.
        obj.playIntValue1 = jSONObject.optInt(decrypt_string.decrypt(new int[] { 44107, 40, 62, 57, 57, 46, 37, 63, 15, 42, 34, 39, 50, 10, 47,
                24, 35, 36, 60, 8, 36, 62, 37, 63
        }));
        obj.playIntValue2 = jSONObject.optInt(decrypt_string.decrypt(new int[] { 17766, 5, 19, 20, 20, 3, 8, 18, 34, 7, 15, 10, 31, 52, 3, 18, 7,
                15, 8, 53, 14, 9, 17, 37, 9, 19, 8, 18
        }));
    }

    private static JSONObject buildJson(InterstitialPlayInfo obj, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long playLongValue = obj.playLongValue;
        // Omitting zero keeps the output small and still round-trips, because optLong returns 0
        // for the missing key; a value of -3 is non-zero and is written.
        if (playLongValue != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 40182, 154, 151, 133, 130, 165, 158, 153, 129, 162, 159, 155, 147,
                    133, 130, 151, 155, 134
            }), playLongValue);
        }
        int playIntValue1 = obj.playIntValue1;
        if (playIntValue1 != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 18304, 227, 245, 242, 242, 229, 238, 244, 196, 225, 233, 236, 249,
                    193, 228, 211, 232, 239, 247, 195, 239, 245, 238, 244
            }), playIntValue1);
        }
        int playIntValue2 = obj.playIntValue2;
        // Each int is checked on its own, so playIntValue1 of 0 and playIntValue2 of 7 yield only
        // the second key.
        if (playIntValue2 != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[] { 25280, 163, 181, 178, 178, 165, 174, 180, 132, 161, 169, 172, 185,
                    146, 165, 180, 161, 169, 174, 147, 168, 175, 183, 131, 175, 181, 174, 180
            }), playIntValue2);
        }
        return jSONObject;
    }
}
