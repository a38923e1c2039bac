/*
 * Converts a VideoResult between the model and a JSONObject: a status int, three strings and three
 * long ids, with keys decrypted at run time by decrypt_string.decrypt. parseJson and toJson cast
 * the model and delegate to readFromJson and writeToJson. Reading overwrites every field, maps
 * missing numbers to 0 and maps explicit JSON nulls in strings to a decrypted fallback. Writing
 * omits zeros and strings that are null or equal to a sentinel.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.video.data.model.VideoResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoResultJsonParser
	implements JsonConverter{
	@Override
	public final void parseJson(JsonModel jsonmodel , JSONObject jsonobject){
		// Any JsonModel other than a VideoResult makes this cast throw ClassCastException.
		readFromJson((VideoResult)jsonmodel , jsonobject);
	}
	@Override
	public final JSONObject toJson(JsonModel jsonmodel , JSONObject jsonobject){
		return writeToJson((VideoResult)jsonmodel , jsonobject);
	}
    /**
     * A null object is a no-op and keeps all current field values.
     */
    private static void readFromJson(VideoResult videoResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 both for a missing key and for a non-numeric value, so neither can be
        // told apart from a real code of 0.
        videoResult.code = jSONObject.optInt(decrypt_string.decrypt(new int[]{21559 , 84 , 88 , 83 , 82}));
        videoResult.msg = jSONObject.optString(decrypt_string.decrypt(new int[]{8311 , 26 , 4 , 16}));
        // The fallback is created once, after msg is read but before its first check, and serves
        // all three string fields.
        String blank = decrypt_string.decrypt(new int[]{6264});
        // optString returns the text of JSONObject.NULL for an explicit JSON null; that text is
        // replaced so it is not stored as a message.
        if (JSONObject.NULL.toString().equals(videoResult.msg)) {
            videoResult.msg = blank;
        }
        videoResult.videoUrl = jSONObject.optString(decrypt_string.decrypt(new int[]{14375 , 81 , 78 , 67 , 66 , 72 , 120 , 82 , 85 , 75}));
        if (JSONObject.NULL.toString().equals(videoResult.videoUrl)) {
            videoResult.videoUrl = blank;
        }
        // The three ids come from optLong, which returns 0 when a key is absent or its value
        // cannot be converted to a long.
        videoResult.llsid = jSONObject.optLong(decrypt_string.decrypt(new int[]{3735 , 251 , 251 , 228 , 254 , 243}));
        videoResult.creativeId = jSONObject.optLong(decrypt_string.decrypt(new int[]{18703 , 108 , 125 , 106 , 110 , 123 , 102 , 121 , 106 , 80 , 102 , 107}));
        videoResult.adRequestId = jSONObject.optLong(decrypt_string.decrypt(new int[]{1746 , 179 , 182 , 141 , 187 , 188 , 180 , 189 , 141 , 167 , 187 , 182}));
        videoResult.extra = jSONObject.optString(decrypt_string.decrypt(new int[]{16759 , 22 , 19 , 40 , 30 , 25 , 17 , 24 , 40 , 2 , 4 , 18 , 5 , 40 , 25 , 22 , 26 , 18}));
        if (JSONObject.NULL.toString().equals(videoResult.extra)) {
            videoResult.extra = blank;
        }
    }

    /**
     * A null target is replaced by a new JSONObject; the filled object is returned either way.
     */
    private static JSONObject writeToJson(VideoResult videoResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = videoResult.code;
        // A zero code is left out, so reading the output back gives 0 through optInt's default.
        if (i != 0) {
            JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{47500 , 239 , 227 , 232 , 233}), i);
        }
        String msg = videoResult.msg;
        if (msg != null) {
            // A msg that is null or equal to this decrypted value is not written.
            if (!msg.equals(decrypt_string.decrypt(new int[]{44154}))) {
                JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{59213 , 32 , 62 , 42}) , videoResult.msg);
            }
        }
        String videoUrl = videoResult.videoUrl;
        if (videoUrl != null) {
            if (!videoUrl.equals(decrypt_string.decrypt(new int[]{44154}))) {
                JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{36230 , 240 , 239 , 226 , 227 , 233 , 217 , 243 , 244 , 234}) , videoResult.videoUrl);
            }
        }
        long llsid = videoResult.llsid;
        // The int literal 0 is widened to long for the comparison, so only an id of exactly 0 is
        // skipped.
        if (llsid != 0) {
            JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{64965 , 169 , 169 , 182 , 172 , 161}) , llsid);
        }
        long creativeId = videoResult.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{54241 , 130 , 147 , 132 , 128 , 149 , 136 , 151 , 132 , 190 , 136 , 133}) , creativeId);
        }
        long adRequestId = videoResult.adRequestId;
        if (adRequestId != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{63975 , 134 , 131 , 184 , 142 , 137 , 129 , 136 , 184 , 146 , 142 , 131}), adRequestId);
        }
        String extra = videoResult.extra;
        // extra follows the same rule as msg and videoUrl: null or the sentinel value means it is
        // not written.
        if (extra != null) {
            if (!extra.equals(decrypt_string.decrypt(new int[]{44154}))) {
                JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{34447 , 238 , 235 , 208 , 230 , 225 , 233 , 224 , 208 , 250 , 252 , 234 , 253 , 208 , 225 , 238 , 226 , 234}) , videoResult.extra);
            }
        }
        return jSONObject;
    }
}
