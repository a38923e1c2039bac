/*
 * Converts a VideoPlayerStatus's player type and behavior codes to and from a JSONObject.
 * parseJson and toJson cast the JsonModel and delegate to readFields and writeFields. The behavior
 * code, unlike the type, is always written, and when its key is missing it reads with a default
 * parsed from a decoded string rather than 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoPlayerStatusJsonParser implements JsonConverter {

	private static void readFields(JSONObject json, VideoPlayerStatus instance) {
		if (json == null) {
			return;
		}

		instance.mVideoPlayerType = json.optInt(decrypt_string.decrypt(new int[]{49971,94,101,90,87,86,92,99,95,82,74,86,65,103,74,67,86}));
		// The two-argument optInt returns the default only when the key is absent or not numeric.
		// Here that default is a decoded string turned into an Integer and unboxed to int.
		instance.mVideoPlayerBehavior = json.optInt(decrypt_string.decrypt(new int[]{21162,199,252,195,206,207,197,250,198,203,211,207,216,232,207,194,203,220,195,197,216}),
		(int)new Integer(decrypt_string.decrypt(new int[]{19462,55})));
	}

	private static JSONObject writeFields(JSONObject json, VideoPlayerStatus instance) {
		if (json == null) {
			json = new JSONObject();
		}
		if (instance.mVideoPlayerType != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{53515,102,93,98,111,110,100,91,103,106,114,110,121,95,114,123,110}), instance.mVideoPlayerType);
		}
		// There is no zero check here. A behavior of 0 is still written, so readFields later finds
		// the key and keeps 0 instead of substituting its own default.
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{15643,118,77,114,127,126,116,75,119,122,98,126,105,89,126,115,122,109,114,116,105}), instance.mVideoPlayerBehavior);
		return json;
	}

    @Override
    public final void parseJson(JsonModel mData, JSONObject mJSON) {
        // Casts to VideoPlayerStatus, so a different JsonModel subtype throws ClassCastException.
        readFields(mJSON,(VideoPlayerStatus) mData);
    }

    @Override
    public final JSONObject toJson(JsonModel mData, JSONObject mJSON) {
        return writeFields(mJSON,(VideoPlayerStatus) mData);
    }
}
