/*
 * Reads and writes an AdStyleInfo.PlayDetailInfo as JSON, covering an int type and six nested info
 * models. Reading assigns type first. Then, for each nested field, it creates a new instance and
 * lets that instance parse its own sub-object. Writing follows the same order with
 * JsonUtils.putValue and putModel. The public JsonConverter methods only cast and forward, so
 * passing any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayDetailHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readJson((AdStyleInfo.PlayDetailInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((AdStyleInfo.PlayDetailInfo) jsonModel, json);
    }

    private static void readJson(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
        // With no JSON the model keeps the values it already had, and none of the nested objects
        // are allocated.
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or its value cannot be read as a number.
        // writeJson later treats 0 as unset.
        playDetailInfo.type = json.optInt(decrypt_string.decrypt(new int[]{14775, 195, 206, 199, 210}));
        // Each nested field is replaced by a new instance before parsing, so earlier nested state
        // is discarded. If the sub-object is absent, optJSONObject passes null to that instance's
        // parseJson.
        playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{11616, 4, 5, 20, 1, 9, 12, 55, 5, 2, 35, 1, 18, 4, 41, 14, 6, 15})));
        playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{49845, 209, 208, 193, 212, 220, 217, 225, 218, 197, 225, 218, 218, 217, 247, 212, 199, 252, 219, 211, 218})));
        playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        playDetailInfo.actionBarInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{63555, 34, 32, 55, 42, 44, 45, 1, 34, 49, 10, 45, 37, 44})));
        playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        playDetailInfo.patchAdInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{53218, 146, 131, 150, 129, 138, 163, 134, 171, 140, 132, 141})));
        playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        playDetailInfo.detailCommonInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{35829, 145, 144, 129, 148, 156, 153, 182, 154, 152, 152, 154, 155, 188, 155, 147, 154})));
        playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        playDetailInfo.drawAdInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{42319, 43, 61, 46, 56, 14, 43, 6, 33, 41, 32})));
    }

    private static JSONObject writeJson(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
        // When the caller supplies a target object, entries are added to it in place and that same
        // object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        int type = playDetailInfo.type;
        // A zero type is omitted: type 0 writes no key, while type 2 writes 2. Reading a missing
        // key gives 0 back, so zero acts as the default.
        if (type != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{49831, 211, 222, 215, 194}), type);
        }
        // Each nested model is handed to putModel whatever its state. How a null model is stored
        // is decided inside JsonUtils, not here.
        AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo = playDetailInfo.detailWebCardInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{26878, 154, 155, 138, 159, 151, 146, 169, 155, 156, 189, 159, 140, 154, 183, 144, 152, 145}), detailWebCardInfo);
        AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo = playDetailInfo.detailTopToolBarInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{21237, 145, 144, 129, 148, 156, 153, 161, 154, 133, 161, 154, 154, 153, 183, 148, 135, 188, 155, 147, 154}), detailTopToolBarInfo);
        AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo = playDetailInfo.actionBarInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{55946, 235, 233, 254, 227, 229, 228, 200, 235, 248, 195, 228, 236, 229}), actionBarInfo);
        AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo = playDetailInfo.patchAdInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{60013, 29, 12, 25, 14, 5, 44, 9, 36, 3, 11, 2}), patchAdInfo);
        AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo = playDetailInfo.detailCommonInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{58443, 47, 46, 63, 42, 34, 39, 8, 36, 38, 38, 36, 37, 2, 37, 45, 36}), detailCommonInfo);
        AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo = playDetailInfo.drawAdInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{50506, 46, 56, 43, 61, 11, 46, 3, 36, 44, 37}), drawAdInfo);
        return json;
    }
}
