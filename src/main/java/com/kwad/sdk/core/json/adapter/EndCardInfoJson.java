/*
 * Maps an end card's two integers, cardShowPlayCount and cardType, between the model and a
 * JSONObject. The public methods cast and delegate. Parsing uses optInt, and writing emits only
 * nonzero values, so 0 stands for both absent and zero.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class EndCardInfoJson implements JsonConverter {

    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseEndCardFields((AdMatrixInfo.EndCardInfo)jsonModel, jsonObject);
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildEndCardJson((AdMatrixInfo.EndCardInfo)jsonModel, jsonObject);
    }

    /**
     * A null input leaves both fields as they were, while a present object resets any missing key
     * to 0.
     */
    private static void parseEndCardFields(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        endCardInfo.cardShowPlayCount = jsonObject.optInt(decrypt_string.decrypt(new int[]{49424
                , 115, 113, 98, 116, 67, 120, 127, 103, 64, 124, 113, 105, 83, 127, 101, 126, 100
        }));
        endCardInfo.cardType = jsonObject.optInt(decrypt_string.decrypt(new int[]{37654
                , 117, 119, 100, 114, 66, 111, 102, 115
        }));
    }

    private static JSONObject buildEndCardJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int cardShowPlayCount = endCardInfo.cardShowPlayCount;
        // For example, cardShowPlayCount 3 is written and reads back as 3. A value of 0 is left
        // out and reads back as 0 through optInt's default.
        if (cardShowPlayCount != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{42175
                    , 220, 222, 205, 219, 236, 215, 208, 200, 239, 211, 222, 198, 252, 208, 202, 209, 203
            }), cardShowPlayCount);
        }
        int cardType = endCardInfo.cardType;
        // After a round trip, a cardType of 0 cannot be told apart from a missing key.
        if (cardType != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{24208
                    , 243, 241, 226, 244, 196, 233, 224, 245
            }), cardType);
        }
        return jsonObject;
    }
}
