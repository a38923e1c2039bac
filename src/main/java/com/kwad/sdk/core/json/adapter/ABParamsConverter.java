/*
 * Converts ABParams to and from a JSONObject. Both interface methods cast the generic JsonModel
 * and hand off to a private static helper. Writing leaves out any int equal to zero, and leaves
 * out the string when it is null or equal to a decrypted sentinel, so default values produce no
 * key. Reading uses optInt and optString for every field, so a missing key comes back as 0, or as
 * optString's own fallback for the string. Every key is made at its point of use by
 * decrypt_string.decrypt.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ABParamsConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // If jsonModel is not an ABParams, the cast throws ClassCastException, and nothing here
        // catches it.
        readFields((ABParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ABParams) jsonModel, json);
    }

    /**
     * A null json gets a new object. Otherwise the fields are added to the caller's object, and
     * that same object is returned.
     */
    private static JSONObject writeFields(ABParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int videoBlackAreaClick = params.videoBlackAreaClick;
        // A zero value is skipped, so to a reader a zero field looks the same as an absent key.
        // readFields turns both back into zero through optInt's default.
        if (videoBlackAreaClick != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{20658, 196, 219, 214, 215, 221, 240, 222, 211, 209, 217, 243, 192, 215, 211, 241, 222, 219, 209, 217}), videoBlackAreaClick);
        }
        int videoBlackAreaNewStyle = params.videoBlackAreaNewStyle;
        if (videoBlackAreaNewStyle != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{42352, 6, 25, 20, 21, 31, 50, 28, 17, 19, 27, 49, 2, 21, 17, 62, 21, 7, 35, 4, 9, 28, 21}), videoBlackAreaNewStyle);
        }
        String drawActionBarTimes = params.drawActionBarTimes;
        // The string is written only when it is non-null and differs from what decrypt returns for
        // this one-element array.
        if (drawActionBarTimes != null && !drawActionBarTimes.equals(decrypt_string.decrypt(new int[]{28213}))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{54133, 17, 7, 20, 2, 52, 22, 1, 28, 26, 27, 55, 20, 7, 33, 28, 24, 16, 6}), drawActionBarTimes);
        }
        int showVideoAtH5 = params.showVideoAtH5;
        if (showVideoAtH5 != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{22575, 92, 71, 64, 88, 121, 70, 75, 74, 64, 110, 91, 103, 26}), showVideoAtH5);
        }
        int playableStyle = params.playableStyle;
        if (playableStyle != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{29144, 168, 180, 185, 161, 185, 186, 180, 189, 139, 172, 161, 180, 189}), playableStyle);
        }
        return json;
    }

    private static void readFields(ABParams params, JSONObject json) {
        if (json == null) {
            return;
        }
        // When json is null the method returns without touching params. optInt gives 0 for a
        // missing key and for a value it cannot coerce to a number.
        params.videoBlackAreaClick = json.optInt(decrypt_string.decrypt(new int[]{64428, 218, 197, 200, 201, 195, 238, 192, 205, 207, 199, 237, 222, 201, 205, 239, 192, 197, 207, 199}));
        params.videoBlackAreaNewStyle = json.optInt(decrypt_string.decrypt(new int[]{44849, 71, 88, 85, 84, 94, 115, 93, 80, 82, 90, 112, 67, 84, 80, 127, 84, 70, 98, 69, 72, 93, 84}));
        params.drawActionBarTimes = json.optString(decrypt_string.decrypt(new int[]{18909, 185, 175, 188, 170, 156, 190, 169, 180, 178, 179, 159, 188, 175, 137, 180, 176, 184, 174}));
        // optString turns an explicit JSON null into the text null. This check replaces that text,
        // and also a literal string null, with the decrypted value below.
        if (JSONObject.NULL.toString().equals(params.drawActionBarTimes)) {
            params.drawActionBarTimes = decrypt_string.decrypt(new int[]{26223});
        }
        params.showVideoAtH5 = json.optInt(decrypt_string.decrypt(new int[]{21054, 77, 86, 81, 73, 104, 87, 90, 91, 81, 127, 74, 118, 11}));
        params.playableStyle = json.optInt(decrypt_string.decrypt(new int[]{53212, 172, 176, 189, 165, 189, 190, 176, 185, 143, 168, 165, 176, 185}));
    }
}
