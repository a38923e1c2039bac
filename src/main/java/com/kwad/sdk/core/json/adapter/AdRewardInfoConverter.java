/*
 * Converts AdInfo.AdRewardInfo to and from JSON: two time ints, a landing-page int, two boolean
 * switches and a nested callback strategy model. Writing always puts both times and the nested
 * model, but puts showLandingPage only when it is non-zero and each switch only when it is true.
 * Reading gives both times one shared decrypted default, reads the other fields with optInt and
 * optBoolean defaults of 0 and false, and always builds a new CallBackStrategyInfo.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdRewardInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdInfo.AdRewardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdInfo.AdRewardInfo) jsonModel, json);
    }

    private static JSONObject writeFields(AdInfo.AdRewardInfo adRewardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int skipShowTime = adRewardInfo.skipShowTime;
        // Both times are put without conditions. If they were skipped, readFields would substitute
        // its decrypted default for the written value, even a written zero.
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{59340, 191, 167, 165, 188, 159, 164, 163, 187, 152, 165, 161, 169}), skipShowTime);
        int rewardTime = adRewardInfo.rewardTime;
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{50477, 95, 72, 90, 76, 95, 73, 121, 68, 64, 72}), rewardTime);
        int showLandingPage = adRewardInfo.showLandingPage;
        // A zero value is left out. readFields reads the missing key back as 0 through optInt, so
        // the value survives a round trip.
        if (showLandingPage != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{1548, 127, 100, 99, 123, 64, 109, 98, 104, 101, 98, 107, 92, 109, 107, 105}), showLandingPage);
        }
        boolean rewardVideoEndCardSwitch = adRewardInfo.rewardVideoEndCardSwitch;
        // A false switch is left out. optBoolean reads a missing key as false, so both switches
        // survive a round trip.
        if (rewardVideoEndCardSwitch) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{55691, 249, 238, 252, 234, 249, 239, 221, 226, 239, 238, 228, 206, 229, 239, 200, 234, 249, 239, 216, 252, 226, 255, 232, 227}), rewardVideoEndCardSwitch);
        }
        boolean recommendAggregateSwitch = adRewardInfo.recommendAggregateSwitch;
        if (recommendAggregateSwitch) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{14859, 121, 110, 104, 100, 102, 102, 110, 101, 111, 74, 108, 108, 121, 110, 108, 106, 127, 110, 88, 124, 98, 127, 104, 99}), recommendAggregateSwitch);
        }
        AdInfo.CallBackStrategyInfo callBackStrategyInfo = adRewardInfo.callBackStrategyInfo;
        // The nested model goes to putModel without a null check.
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{31795, 80, 82, 95, 95, 113, 82, 80, 88, 96, 71, 65, 82, 71, 86, 84, 74, 122, 93, 85, 92}), callBackStrategyInfo);
        return json;
    }

    private static void readFields(AdInfo.AdRewardInfo adRewardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // One decrypted string is the default for both skipShowTime and rewardTime and is parsed
        // once for each. A non-numeric value throws NumberFormatException before any field is set.
        String defaultTime = decrypt_string.decrypt(new int[]{35849, 58, 57});
        int intValue = new Integer(defaultTime).intValue();
        adRewardInfo.skipShowTime = json.optInt(decrypt_string.decrypt(new int[]{11456, 179, 171, 169, 176, 147, 168, 175, 183, 148, 169, 173, 165}), intValue);
        int intValue2 = new Integer(defaultTime).intValue();
        adRewardInfo.rewardTime = json.optInt(decrypt_string.decrypt(new int[]{548, 86, 65, 83, 69, 86, 64, 112, 77, 73, 65}), intValue2);
        // With no explicit default, optInt returns 0 for a missing key, which matches the writer
        // leaving out zero.
        adRewardInfo.showLandingPage = json.optInt(decrypt_string.decrypt(new int[]{37631, 140, 151, 144, 136, 179, 158, 145, 155, 150, 145, 152, 175, 158, 152, 154}));
        adRewardInfo.rewardVideoEndCardSwitch = json.optBoolean(decrypt_string.decrypt(new int[]{31202, 144, 135, 149, 131, 144, 134, 180, 139, 134, 135, 141, 167, 140, 134, 161, 131, 144, 134, 177, 149, 139, 150, 129, 138}));
        adRewardInfo.recommendAggregateSwitch = json.optBoolean(decrypt_string.decrypt(new int[]{42041, 75, 92, 90, 86, 84, 84, 92, 87, 93, 120, 94, 94, 75, 92, 94, 88, 77, 92, 106, 78, 80, 77, 90, 81}));
        // A new CallBackStrategyInfo is always assigned before parsing, so the field is non-null
        // afterwards even when its key is absent.
        adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        adRewardInfo.callBackStrategyInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{61910, 181, 183, 186, 186, 148, 183, 181, 189, 133, 162, 164, 183, 162, 179, 177, 175, 159, 184, 176, 185})));
    }
}
