/*
 * Copies a VideoPlayInfo's play times, video duration, type and URL, and its llsid, creative and
 * session fields between the object and a JSONObject, under keys decoded at run time. parseJson
 * and toJson cast the generic JsonModel and pass it to readFields or writeFields. Reading falls
 * back to the getters' defaults for absent keys. Writing leaves out zero numbers and unset
 * strings, and an omitted number reads back as 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.video.play.info.VideoPlayInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoPlayInfoJsonParser implements JsonConverter {

	/**
	 * Fills instance in place. A null json leaves every field as it was. Otherwise each field is
	 * assigned, so a key missing from json resets its field to 0 for the numeric getters or an
	 * empty string for optString.
	 */
	private static void readFields(JSONObject json, VideoPlayInfo instance) {
		if (json == null) {
			return;
		}

		instance.startPlayTime = json.optLong(decrypt_string.decrypt(new int[]{63535,92,91,78,93,91,112,95,67,78,86,112,75,90,93,78,91,70,64,65,112,66,92}));
		instance.stopPlayTime = json.optLong(decrypt_string.decrypt(new int[]{20941,175,161,162,174,166,146,185,162,185,172,161,146,169,184,191,172,185,164,162,163,146,160,190}));
		instance.videoDuration = json.optLong(decrypt_string.decrypt(new int[]{39086,216,199,202,203,193,241,202,219,220,207,218,199,193,192,241,195,221}));
		instance.videoType = json.optInt(decrypt_string.decrypt(new int[]{20459,137,135,132,136,128,180,159,130,134,142,152}));
		instance.videoUrl = json.optString(decrypt_string.decrypt(new int[]{15076,146,141,128,129,139,187,145,150,136}));
		// value stored in place of a JSON null
		String fallback = decrypt_string.decrypt(new int[]{17264});
		// optString turns an explicit JSON null into the text that JSONObject.NULL.toString()
		// returns, so this comparison catches that case and stores the fallback instead of that
		// text as a URL. A real string spelled the same way is replaced too.
		if (JSONObject.NULL.toString().equals(instance.videoUrl)) {
			instance.videoUrl = fallback;
		}
		instance.llsid = json.optLong(decrypt_string.decrypt(new int[]{45464,244,244,235,241,252}));
		instance.creativeId = json.optLong(decrypt_string.decrypt(new int[]{10888,235,250,237,233,252,225,254,237,215,225,236}));
		instance.sessionId = json.optLong(decrypt_string.decrypt(new int[]{23640,57,60,7,49,54,62,55,7,45,49,60}));
		instance.sessionKey = json.optString(decrypt_string.decrypt(new int[]{27702,87,82,105,95,88,80,89,105,67,69,83,68,105,88,87,91,83}));
		// Same null-text replacement for sessionKey, reusing the fallback decoded once above.
		if (JSONObject.NULL.toString().equals(instance.sessionKey)) {
			instance.sessionKey = fallback;
		}
	}

	/**
	 * Writes into the given object, or into a new one when json is null, and returns that object.
	 * The caller gets back mJSON itself whenever it was non-null.
	 */
	private static JSONObject writeFields(JSONObject json, VideoPlayInfo instance) {
		if (json == null) {
			json = new JSONObject();
		}
		// Zero counts as unset. A startPlayTime of 0 is not written, and readFields reads the
		// absent key back as 0, so the value survives a round trip. The same holds for every long
		// and int field below.
		if (instance.startPlayTime != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{49521,2,5,16,3,5,46,1,29,16,8,46,21,4,3,16,5,24,30,31,46,28,2}), instance.startPlayTime);
		}
		if (instance.stopPlayTime != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{20973,143,129,130,142,134,178,153,130,153,140,129,178,137,152,159,140,153,132,130,131,178,128,158}), instance.stopPlayTime);
		}
		if (instance.videoDuration != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{53880,14,17,28,29,23,39,28,13,10,25,12,17,23,22,39,21,11}), instance.videoDuration);
		}
		if (instance.videoType != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{3522,160,174,173,161,169,157,182,171,175,167,177}), instance.videoType);
		}
		// strings equal to this value are left out
		String unsetValue = decrypt_string.decrypt(new int[]{13670});
		// The null check comes first so equals is never called on a null URL. Both null and a
		// value equal to unsetValue are skipped.
		if (instance.videoUrl != null && !instance.videoUrl.equals(unsetValue)) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{55941,243,236,225,224,234,218,240,247,233}), instance.videoUrl);
		}
		if (instance.llsid != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{12642,14,14,17,11,6}), instance.llsid);
		}
		if (instance.creativeId != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{46211,224,241,230,226,247,234,245,230,220,234,231}), instance.creativeId);
		}
		if (instance.sessionId != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{16786,243,246,205,251,252,244,253,205,231,251,246}), instance.sessionId);
		}
		if (instance.sessionKey != null && !instance.sessionKey.equals(unsetValue)) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{56843,106,111,84,98,101,109,100,84,126,120,110,121,84,101,106,102,110}), instance.sessionKey);
		}
		return json;
	}

    @Override
    public final void parseJson(JsonModel mData, JSONObject mJSON) {
        // The cast means any other JsonModel subtype throws ClassCastException before a field is
        // read.
        readFields(mJSON,(VideoPlayInfo) mData);
    }

    @Override
    public final JSONObject toJson(JsonModel mData, JSONObject mJSON) {
        // Same cast as parseJson. The result is mJSON, or a fresh object if mJSON was null.
        return writeFields(mJSON,(VideoPlayInfo) mData);
    }
}
