/*
 * Converts a RewardCardModel's cardType and cardStyle ints to and from JSON. cardType falls back
 * to a decoded default when absent and is always written, while cardStyle is left out when it is
 * zero.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.card.RewardCardModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardCardHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readRewardFields((RewardCardModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeRewardFields((RewardCardModel) jsonModel, jSONObject);
    }

    private static void readRewardFields(RewardCardModel rewardCardModel, JSONObject jSONObject) {
        if (jSONObject != null) {
            // Default value for the first field is parsed from an encoded string.
            int intValue = new Integer(decrypt_string.decrypt(new int[]{62925, 255})).intValue();
            // The default applies only when the key is missing or not numeric. The decoded text is
            // parsed on every call to this method, and text that is not a decimal int would throw
            // NumberFormatException out of parseJson.
            rewardCardModel.cardType = jSONObject.optInt(decrypt_string.decrypt(new int[]{64358, 3, 30, 18, 20, 7, 52, 3, 17, 7, 20, 2, 50, 31, 22, 3}), intValue);
            // cardStyle has no default and reads as 0 when absent.
            rewardCardModel.cardStyle = jSONObject.optInt(decrypt_string.decrypt(new int[]{42856, 13, 16, 28, 26, 9, 58, 13, 31, 9, 26, 12, 59, 28, 9, 28, 29, 27}));
        }
    }

    private static JSONObject writeRewardFields(RewardCardModel rewardCardModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = rewardCardModel.cardType;
        // cardType is written even when it is 0, so a round trip never falls back to the default
        // above. For example, cardType 0 is written as 0 and read back as 0, not as the default.
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{32744, 141, 144, 156, 154, 137, 186, 141, 159, 137, 154, 140, 188, 145, 152, 141}), i);
        int i2 = rewardCardModel.cardStyle;
        // A cardStyle of 0 is left out and reads back as 0, so skipping it loses nothing.
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{6631, 130, 159, 147, 149, 134, 181, 130, 144, 134, 149, 131, 180, 147, 134, 147, 146, 148}), i2);
        }
        return jSONObject;
    }
}
