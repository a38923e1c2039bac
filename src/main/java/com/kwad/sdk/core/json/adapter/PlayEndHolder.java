/*
 * Converts an AdStyleInfo.PlayEndInfo to and from JSON, covering two int fields and two nested
 * models that each parse themselves from their own sub-object. The JsonConverter methods cast the
 * JsonModel they receive and reach private static helpers for reading and writing.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PlayEndHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readJson((AdStyleInfo.PlayEndInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((AdStyleInfo.PlayEndInfo) jsonModel, json);
    }

    private static void readJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        playEndInfo.type = json.optInt(decrypt_string.decrypt(new int[]{19623, 211, 222, 215, 194}));
        // Like type, showLandingPage3 falls back to 0 through optInt when its key is absent or not
        // numeric.
        playEndInfo.showLandingPage3 = json.optInt(decrypt_string.decrypt(new int[]{38312, 219, 192, 199, 223, 228, 201, 198, 204, 193, 198, 207, 248, 201, 207, 205, 155}));
        // New nested instances are built on every read, so a second call replaces what an earlier
        // call produced.
        playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{36197, 4, 1, 50, 0, 7, 38, 4, 23, 1, 44, 11, 3, 10})));
        playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{38382, 139, 128, 138, 186, 129, 158, 186, 129, 129, 130, 172, 143, 156, 167, 128, 136, 129})));
    }

    private static JSONObject writeJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject json) {
        // A null target gets a new JSONObject; otherwise entries are added to the caller's object,
        // which is also returned.
        if (json == null) {
            json = new JSONObject();
        }
        int type = playEndInfo.type;
        // Both ints are written only when non-zero. For example, type 1 with showLandingPage3 0
        // produces just the type entry.
        if (type != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{63681, 181, 184, 177, 164}), type);
        }
        int showLandingPage3 = playEndInfo.showLandingPage3;
        if (showLandingPage3 != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{9578, 25, 2, 5, 29, 38, 11, 4, 14, 3, 4, 13, 58, 11, 13, 15, 89}), showLandingPage3);
        }
        // Both nested models are always passed to putModel, with no null check at this level.
        AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo = playEndInfo.adWebCardInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{49577, 200, 205, 254, 204, 203, 234, 200, 219, 205, 224, 199, 207, 198}), adWebCardInfo);
        AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo = playEndInfo.endTopToolBarInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{43286, 115, 120, 114, 66, 121, 102, 66, 121, 121, 122, 84, 119, 100, 95, 120, 112, 121}), endTopToolBarInfo);
        return json;
    }
}
