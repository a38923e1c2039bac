/*
 * Maps AdInfo.AdMaterialInfo to and from JSON: a type int, a voice flag and a list of
 * MaterialFeature models. Writing puts all three keys and skips nothing for zero, false or null.
 * Reading takes its defaults from decrypted strings and rebuilds the feature list one element at a
 * time.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMaterialInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdInfo.AdMaterialInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdInfo.AdMaterialInfo) jsonModel, json);
    }

    /**
     * Every field is put, a null list included, so what happens to a null value is up to
     * JsonUtils.putValue.
     */
    private static JSONObject writeFields(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int materialType = adMaterialInfo.materialType;
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{59343, 162, 174, 187, 170, 189, 166, 174, 163, 155, 182, 191, 170}), materialType);
        boolean videoVoice = adMaterialInfo.videoVoice;
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{52615, 241, 238, 227, 226, 232, 209, 232, 238, 228, 226}), videoVoice);
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = adMaterialInfo.materialFeatureList;
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{18671, 130, 142, 155, 138, 157, 134, 142, 131, 169, 138, 142, 155, 154, 157, 138}), materialFeatureList);
        return json;
    }

    private static void readFields(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The default materialType comes from parsing a decrypted string with the Integer
        // constructor. A non-numeric string would throw NumberFormatException before any field is
        // set.
        int intValue = new Integer(decrypt_string.decrypt(new int[]{59406, 60})).intValue();
        adMaterialInfo.materialType = json.optInt(decrypt_string.decrypt(new int[]{23476, 217, 213, 192, 209, 198, 221, 213, 216, 224, 205, 196, 209}), intValue);
        // new Boolean(String) gives true only for a case-insensitive match of true. Any other
        // string, null included, gives false, never an exception.
        boolean booleanValue = new Boolean(decrypt_string.decrypt(new int[]{4881, 119, 112, 125, 98, 116})).booleanValue();
        adMaterialInfo.videoVoice = json.optBoolean(decrypt_string.decrypt(new int[]{64187, 205, 210, 223, 222, 212, 237, 212, 210, 216, 222}), booleanValue);
        // The list is replaced with a new empty ArrayList before parsing. Contents from an earlier
        // parse are dropped, and a missing or non-array key leaves an empty list rather than null.
        adMaterialInfo.materialFeatureList = new ArrayList();
        JSONArray array = json.optJSONArray(decrypt_string.decrypt(new int[]{2676, 25, 21, 0, 17, 6, 29, 21, 24, 50, 17, 21, 0, 1, 6, 17}));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
                // optJSONObject gives null for an element that is not an object. The new feature
                // is added whatever it parsed, so the list length always equals the array length.
                materialFeature.parseJson(array.optJSONObject(i));
                adMaterialInfo.materialFeatureList.add(materialFeature);
            }
        }
    }
}
