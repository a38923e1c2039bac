/*
 * Converts the status, two durations, two user counts and two display strings of a
 * LiveWatchingInfo to and from a JSONObject, with every key produced at run time by
 * decrypt_string.decrypt. Numeric fields follow a zero-means-absent rule: the reader's optInt and
 * optLong give 0 for missing keys, and the writer skips zeros. The display strings use a marker
 * instead. The reader replaces text equal to JSONObject.NULL.toString() with a decoded value, and
 * the writer skips strings that are null or equal to a decoded sentinel.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.LiveWatchingInfoHandler.LiveWatchingInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LiveWatchingInfoParser implements JsonConverter {

	@Override
	public final void parseJson(JsonModel target, JSONObject jsonObj) {
		readFromJson((LiveWatchingInfo) target, jsonObj);
	}

	@Override
	public final JSONObject toJson(JsonModel target, JSONObject jsonObj) {
		return writeToJson((LiveWatchingInfo) target, jsonObj);
	}

	/**
	 * A null JSON leaves every existing field value in place.
	 */
	private static void readFromJson(LiveWatchingInfo object, JSONObject json) {
		if (json == null) {
			return;
		}

		object.status = json.optInt(new String(decrypt_string.decrypt(new int[]{13381, 54, 49, 36, 49, 48, 54})));

		object.totalWatchingDuration = json.optLong(new String(decrypt_string.decrypt(new int[]{2839, 99, 120, 99, 118, 123, 64, 118, 99, 116, 127, 126, 121, 112, 83, 98, 101, 118, 99, 126, 120, 121})));

		object.watchingUserCount = json.optInt(new String(decrypt_string.decrypt(new int[]{65337, 78, 88, 77, 90, 81, 80, 87, 94, 108, 74, 92, 75, 122, 86, 76, 87, 77})));

		// The check below catches the case where optString returns the same text as
		// JSONObject.NULL.toString(), so that text is never kept as a display value.
		object.displayWatchingUserCount = json.optString(new String(decrypt_string.decrypt(new int[]{12168, 236, 225, 251, 248, 228, 233, 241, 223, 233, 252, 235, 224, 225, 230, 239, 221, 251, 237, 250, 203, 231, 253, 230, 252})));

		// The null marker text is swapped for the value decrypt returns for this one-element
		// array, and the like-count display string gets the same step below.
		if (JSONObject.NULL.toString().equals(object.displayWatchingUserCount)) {
		    object.displayWatchingUserCount = decrypt_string.decrypt(new int[]{23143});
		}
		object.liveDuration = json.optLong(new String(decrypt_string.decrypt(new int[]{50452, 120, 125, 98, 113, 80, 97, 102, 117, 96, 125, 123, 122})));

		object.likeUserCount = json.optInt(new String(decrypt_string.decrypt(new int[]{11321, 85, 80, 82, 92, 108, 74, 92, 75, 122, 86, 76, 87, 77})));

		object.displayLikeUserCount = json.optString(new String(decrypt_string.decrypt(new int[]{4950, 50, 63, 37, 38, 58, 55, 47, 26, 63, 61, 51, 3, 37, 51, 36, 21, 57, 35, 56, 34})));

		if (JSONObject.NULL.toString().equals(object.displayLikeUserCount)) {
		    object.displayLikeUserCount = decrypt_string.decrypt(new int[]{23143});
		}
	}

	/**
	 * Example: watchingUserCount 0 and likeUserCount 5 produce only the like-count key, and
	 * reading that JSON back sets watchingUserCount to 0 again.
	 */
	private static JSONObject writeToJson(LiveWatchingInfo object, JSONObject json) {
		if (null == json) {
			json = new JSONObject();
		}

		int status = object.status;
		if (status != 0) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{59862, 165, 162, 183, 162, 163, 165})), status);
		}

		long totalWatchingDuration = object.totalWatchingDuration;
		if (totalWatchingDuration != 0) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{12573, 105, 114, 105, 124, 113, 74, 124, 105, 126, 117, 116, 115, 122, 89, 104, 111, 124, 105, 116, 114, 115})), totalWatchingDuration);
		}

		int watchingUserCount = object.watchingUserCount;
		if (watchingUserCount != 0) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{11161, 238, 248, 237, 250, 241, 240, 247, 254, 204, 234, 252, 235, 218, 246, 236, 247, 237})), watchingUserCount);
		}

		String displayWatchingUserCount = object.displayWatchingUserCount;
		// The display string is left out when it is null or equals the value decrypt returns for
		// this one-element array.
		if (displayWatchingUserCount != null && !displayWatchingUserCount.equals(decrypt_string.decrypt(new int[]{21850}))) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{50575, 235, 230, 252, 255, 227, 238, 246, 216, 238, 251, 236, 231, 230, 225, 232, 218, 252, 234, 253, 204, 224, 250, 225, 251})), displayWatchingUserCount);
		}

		long liveDuration = object.liveDuration;
		if (liveDuration != 0) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{38767, 3, 6, 25, 10, 43, 26, 29, 14, 27, 6, 0, 1})), liveDuration);
		}

		int likeUserCount = object.likeUserCount;
		if (likeUserCount != 0) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{18116, 168, 173, 175, 161, 145, 183, 161, 182, 135, 171, 177, 170, 176})), likeUserCount);
		}

		String displayLikeUserCount = object.displayLikeUserCount;
		if (displayLikeUserCount != null && !displayLikeUserCount.equals(decrypt_string.decrypt(new int[]{21850}))) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{2968, 252, 241, 235, 232, 244, 249, 225, 212, 241, 243, 253, 205, 235, 253, 234, 219, 247, 237, 246, 236})), displayLikeUserCount);
		}

		return json;
	}
}
