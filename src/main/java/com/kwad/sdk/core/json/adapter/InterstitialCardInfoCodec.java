/*
 * Converts an interstitial card model to and from org.json objects by handing each of its two
 * nested models to its own parseJson when reading and to JsonUtils.putModel when writing, each
 * under a decoded key. The public JsonConverter methods cast the generic JsonModel to the card
 * model and pass it to private static helpers. Passing any other model type therefore fails with a
 * ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InterstitialCardInfoCodec implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdMatrixInfo.InterstitialCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((AdMatrixInfo.InterstitialCardInfo) jsonModel, jSONObject);
    }

    private static void fillFromJson(AdMatrixInfo.InterstitialCardInfo obj, JSONObject jSONObject) {
        // A null source leaves the model untouched, including any nested objects it already holds.
        if (jSONObject == null) {
            return;
        }
        // A fresh nested model is installed even when the key is absent; optJSONObject then yields
        // null, and that null is what the nested parseJson receives.
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
        obj.interactionInfo = adInteractionInfo;
        adInteractionInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[] { 6287, 230, 225, 251, 234, 253, 238, 236, 251, 230,
                224, 225, 198, 225, 233, 224
        })));
        AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        obj.cycleAggregateInfo = cycleAggregateInfo;
        cycleAggregateInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[] { 63971, 128, 154, 128, 143, 134, 162, 132, 132,
                145, 134, 132, 130, 151, 134, 170, 141, 133, 140
        })));
    }

    private static JSONObject buildJson(AdMatrixInfo.InterstitialCardInfo obj, JSONObject jSONObject) {
        // Callers may pass null to get a new object; otherwise the caller's object is filled in
        // place and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        AdMatrixInfo.AdInteractionInfo adInteractionInfo = obj.interactionInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[] { 17533, 20, 19, 9, 24, 15, 28, 30, 9, 20, 18, 19, 52, 19, 27, 18
        }), adInteractionInfo);
        AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo = obj.cycleAggregateInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[] { 40820, 23, 13, 23, 24, 17, 53, 19, 19, 6, 17, 19, 21, 0, 17, 61, 26, 18, 27
        }), cycleAggregateInfo);
        return jSONObject;
    }
}
