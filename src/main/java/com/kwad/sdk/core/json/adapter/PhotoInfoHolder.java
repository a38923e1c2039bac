/*
 * Maps a PhotoInfo to and from JSON: one string field plus two nested models, BaseInfo and
 * VideoInfo. The nested models parse their own sub-objects and are written back through
 * JsonUtils.putModel. parseJson and toJson cast the JsonModel to PhotoInfo and pass it to the
 * private static readJson and writeJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PhotoInfoHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readJson((PhotoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((PhotoInfo) jsonModel, json);
    }

    private static void readJson(PhotoInfo photoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        photoInfo.mOriginJString = json.optString(decrypt_string.decrypt(new int[]{3802, 183, 149, 168, 179, 189, 179, 180, 144, 137, 174, 168, 179, 180, 189}));
        // optString turns a JSON null into the text of JSONObject.NULL. That text is compared here
        // and replaced by the value decrypted from a single-element array, so it is not kept as a
        // literal string.
        if (JSONObject.NULL.toString().equals(photoInfo.mOriginJString)) {
            photoInfo.mOriginJString = decrypt_string.decrypt(new int[]{24224});
        }
        // Both nested objects are always created fresh, even when their key is missing. In that
        // case optJSONObject hands null to the nested parseJson, which decides what that means.
        photoInfo.baseInfo = new PhotoInfo.BaseInfo();
        photoInfo.baseInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{13824, 98, 97, 115, 101, 73, 110, 102, 111})));
        photoInfo.videoInfo = new PhotoInfo.VideoInfo();
        photoInfo.videoInfo.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{63691, 189, 162, 175, 174, 164, 130, 165, 173, 164})));
    }

    private static JSONObject writeJson(PhotoInfo photoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String originJString = photoInfo.mOriginJString;
        // A null string is left out of the output, and so is one equal to the value decrypted from
        // this single-element array.
        if (originJString != null && !originJString.equals(decrypt_string.decrypt(new int[]{33979}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{53827, 46, 12, 49, 42, 36, 42, 45, 9, 16, 55, 49, 42, 45, 36}), originJString);
        }
        PhotoInfo.BaseInfo baseInfo = photoInfo.baseInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{37220, 6, 5, 23, 1, 45, 10, 2, 11}), baseInfo);
        PhotoInfo.VideoInfo videoInfo = photoInfo.videoInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{32070, 48, 47, 34, 35, 41, 15, 40, 32, 41}), videoInfo);
        return json;
    }
}
