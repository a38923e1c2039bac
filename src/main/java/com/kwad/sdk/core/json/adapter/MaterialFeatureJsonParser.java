/*
 * Maps each field of an AdInfo.AdMaterialInfo.MaterialFeature between the model and a JSONObject.
 * The JsonConverter overrides cast the generic model and delegate to two private static methods
 * that walk the fields in the same order. Reading sets each field from a key decoded on each call,
 * using the org.json opt defaults when a key is absent. Writing emits a key only when the field
 * differs from its default, so a field left at its default adds nothing to the output.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MaterialFeatureJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		// Throws ClassCastException when given any other JsonModel type, here and in toJson.
		parseFromJson((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, json);
	}

	private static void parseFromJson(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
		// A null object is a no-op, so fields keep whatever values they held before the call.
		if (json == null) {
			return;
		}
		// Missing or non-numeric values give 0 for fields read with optInt and optLong, while
		// fields read with optString get an empty string when the key is missing.
		materialFeature.featureType = json.optInt(decrypt_string.decrypt(new int[] {46914, 36, 39, 35, 54, 55, 48, 39, 22, 59, 50, 39}));
		materialFeature.materialUrl = json.optString(decrypt_string.decrypt(new int[] {8013, 32, 44, 57, 40, 63, 36, 44, 33, 24, 63, 33}));
		// optString returns "null" for an explicit JSON null, so this text check follows every
		// string read below; only the text is tested, so a literal "null" string is replaced too.
		if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
			materialFeature.materialUrl = decrypt_string.decrypt(new int[] {35392});
		}
		materialFeature.photoId = json.optLong(decrypt_string.decrypt(new int[] {44307, 99, 123, 124, 103, 124, 90, 119}));
		materialFeature.coverUrl = json.optString(decrypt_string.decrypt(new int[] {58219, 8, 4, 29, 14, 25, 62, 25, 7}));
		if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
			materialFeature.coverUrl = decrypt_string.decrypt(new int[] {35392});
		}
		// optInt truncates a fractional value, so 12.7 is stored as 12.
		materialFeature.videoDuration = json.optInt(decrypt_string.decrypt(new int[] {38352, 166, 185, 180, 181, 191, 148, 165, 162, 177, 164, 185, 191, 190}));
		materialFeature.firstFrame = json.optString(decrypt_string.decrypt(new int[] {47659, 77, 66, 89, 88, 95, 109, 89, 74, 70, 78}));
		if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
			materialFeature.firstFrame = decrypt_string.decrypt(new int[] {35392});
		}
		materialFeature.blurBackgroundUrl = json.optString(decrypt_string.decrypt(new int[] {64853, 55, 57, 32, 39, 23, 52, 54, 62, 50, 39, 58, 32, 59, 49, 0, 39, 57}));
		if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
			materialFeature.blurBackgroundUrl = decrypt_string.decrypt(new int[] {35392});
		}
		materialFeature.webpCoverUrl = json.optString(decrypt_string.decrypt(new int[] {65087, 72, 90, 93, 79, 124, 80, 73, 90, 77, 106, 77, 83}));
		if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
			materialFeature.webpCoverUrl = decrypt_string.decrypt(new int[] {35392});
		}
		materialFeature.videoWidth = json.optInt(decrypt_string.decrypt(new int[] {10339, 21, 10, 7, 6, 12, 52, 10, 7, 23, 11}));
		materialFeature.videoHeight = json.optInt(decrypt_string.decrypt(new int[] {2913, 23, 8, 5, 4, 14, 41, 4, 8, 6, 9, 21}));
		// The counts are read as long, so a value above Integer.MAX_VALUE, such as 3000000000,
		// keeps its full value.
		materialFeature.likeCount = json.optLong(decrypt_string.decrypt(new int[] {20807, 43, 46, 44, 34, 4, 40, 50, 41, 51}));
		materialFeature.commentCount = json.optLong(decrypt_string.decrypt(new int[] {30377, 202, 198, 196, 196, 204, 199, 221, 234, 198, 220, 199, 221}));
		materialFeature.source = json.optInt(decrypt_string.decrypt(new int[] {3080, 123, 103, 125, 122, 107, 109}));
		// ruleId is read as a string, unlike the numeric ids above, and gets the same null-text
		// replacement.
		materialFeature.ruleId = json.optString(decrypt_string.decrypt(new int[] {37881, 139, 140, 149, 156, 176, 157}));
		if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
			materialFeature.ruleId = decrypt_string.decrypt(new int[] {35392});
		}
	}

	private static JSONObject toJson(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
		// A null argument gets a new object, and otherwise the keys are added to the caller's
		// object.
		if (json == null) {
			json = new JSONObject();
		}
		int featureType = materialFeature.featureType;
		// Only zero is left out, so negative values such as -1 are still written.
		if (featureType != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {13028, 130, 129, 133, 144, 145, 150, 129, 176, 157, 148, 129}), featureType);
		}
		String materialUrl = materialFeature.materialUrl;
		// Each string field is skipped when it is null or equals a decoded value, and is written
		// otherwise.
		if (materialUrl != null && !materialUrl.equals(decrypt_string.decrypt(new int[] {49426}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {51303, 10, 6, 19, 2, 21, 14, 6, 11, 50, 21, 11}), materialFeature.materialUrl);
		}
		long photoId = materialFeature.photoId;
		if (photoId != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {9559, 39, 63, 56, 35, 56, 30, 51}), photoId);
		}
		String coverUrl = materialFeature.coverUrl;
		if (coverUrl != null && !coverUrl.equals(decrypt_string.decrypt(new int[] {49426}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {41540, 39, 43, 50, 33, 54, 17, 54, 40}), materialFeature.coverUrl);
		}
		int videoDuration = materialFeature.videoDuration;
		if (videoDuration != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {8445, 139, 148, 153, 152, 146, 185, 136, 143, 156, 137, 148, 146, 147}), videoDuration);
		}
		String firstFrame = materialFeature.firstFrame;
		if (firstFrame != null && !firstFrame.equals(decrypt_string.decrypt(new int[] {49426}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {18929, 151, 152, 131, 130, 133, 183, 131, 144, 156, 148}), materialFeature.firstFrame);
		}
		String blurBackgroundUrl = materialFeature.blurBackgroundUrl;
		if (blurBackgroundUrl != null && !blurBackgroundUrl.equals(decrypt_string.decrypt(new int[] {49426}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {41140, 214, 216, 193, 198, 246, 213, 215, 223, 211, 198, 219, 193, 218, 208, 225, 198, 216}), materialFeature.blurBackgroundUrl);
		}
		String webpCoverUrl = materialFeature.webpCoverUrl;
		if (webpCoverUrl != null && !webpCoverUrl.equals(decrypt_string.decrypt(new int[] {49426}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {23374, 57, 43, 44, 62, 13, 33, 56, 43, 60, 27, 60, 34}), materialFeature.webpCoverUrl);
		}
		int videoWidth = materialFeature.videoWidth;
		if (videoWidth != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {33803, 125, 98, 111, 110, 100, 92, 98, 111, 127, 99}), videoWidth);
		}
		int videoHeight = materialFeature.videoHeight;
		if (videoHeight != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {25128, 94, 65, 76, 77, 71, 96, 77, 65, 79, 64, 92}), videoHeight);
		}
		long likeCount = materialFeature.likeCount;
		// The long counts follow the same rule as the ints, so a like count of 0 adds no key and
		// parses back as 0.
		if (likeCount != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {45985, 205, 200, 202, 196, 226, 206, 212, 207, 213}), likeCount);
		}
		long commentCount = materialFeature.commentCount;
		if (commentCount != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {45962, 233, 229, 231, 231, 239, 228, 254, 201, 229, 255, 228, 254}), commentCount);
		}
		// source is an int and is written only when it is nonzero.
		int source = materialFeature.source;
		if (source != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {34977, 210, 206, 212, 211, 194, 196}), source);
		}
		String ruleId = materialFeature.ruleId;
		if (ruleId != null && !ruleId.equals(decrypt_string.decrypt(new int[] {49426}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {29927, 149, 146, 139, 130, 174, 131}), materialFeature.ruleId);
		}
		// Returns the object that was filled, either the caller's own or the one created above.
		return json;
	}
}
