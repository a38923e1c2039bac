/*
 * Converts a FeedPageInfo.MaterialInfo to and from a JSONObject under the JsonConverter contract.
 * The public overrides cast the generic JsonModel and hand it to private static helpers. Parsing
 * fills the material type, material URL and creative id in place from keys decoded on each call,
 * and serializing writes back only the fields that differ from their defaults.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedPageInfoJsonParser2 implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		// Throws ClassCastException if the model is not a FeedPageInfo.MaterialInfo; the cast in
		// toJson works the same way.
		parseFromJson((FeedPageInfo.MaterialInfo) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((FeedPageInfo.MaterialInfo) jsonModel, json);
	}

	private static void parseFromJson(FeedPageInfo.MaterialInfo materialInfo, JSONObject json) {
		// A null source returns early and leaves every field of the model as it was, rather than
		// resetting it.
		if (json == null) {
			return;
		}
		materialInfo.materialType = json.optInt(decrypt_string.decrypt(new int[] {42541, 64, 76, 89, 72, 95, 68, 76, 65, 114, 89, 84, 93, 72}));
		materialInfo.materialUrl = json.optString(decrypt_string.decrypt(new int[] {21078, 59, 55, 34, 51, 36, 63, 55, 58, 9, 35, 36, 58}));
		// optString renders an explicit JSON null as the text "null", so that text is swapped for
		// a decoded default; a real string "null" is swapped as well.
		if (JSONObject.NULL.toString().equals(materialInfo.materialUrl)) {
			materialInfo.materialUrl = decrypt_string.decrypt(new int[] {59798});
		}
		materialInfo.creativeId = json.optLong(decrypt_string.decrypt(new int[] {31714, 129, 144, 135, 131, 150, 139, 148, 135, 189, 139, 134}));
	}

	private static JSONObject toJson(FeedPageInfo.MaterialInfo materialInfo, JSONObject json) {
		// Passing null gets a fresh object, while passing an existing object merges these keys
		// into it.
		if (json == null) {
			json = new JSONObject();
		}
		int materialType = materialInfo.materialType;
		// Zero is skipped, so a materialType of 0 adds no key and parses back as 0, the optInt
		// default for a missing key.
		if (materialType != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {42113, 236, 224, 245, 228, 243, 232, 224, 237, 222, 245, 248, 241, 228}), materialType);
		}
		String materialUrl = materialInfo.materialUrl;
		if (materialUrl != null && !materialUrl.equals(decrypt_string.decrypt(new int[] {30062}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {39450, 119, 123, 110, 127, 104, 115, 123, 118, 69, 111, 104, 118}), materialInfo.materialUrl);
		}
		long creativeId = materialInfo.creativeId;
		if (creativeId != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {373, 22, 7, 16, 20, 1, 28, 3, 16, 42, 28, 17}), creativeId);
		}
		return json;
	}
}
