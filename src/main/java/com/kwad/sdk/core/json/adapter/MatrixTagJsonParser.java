/*
 * Converts the style id, type string and hide flag of an AdMatrixInfo.MatrixTag to and from a
 * JSONObject. The JsonConverter overrides cast the generic model and defer to private static
 * helpers, which read with the org.json opt methods and write only non-default values.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTagJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseFromJson((AdMatrixInfo.MatrixTag) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((AdMatrixInfo.MatrixTag) jsonModel, json);
	}

	private static void parseFromJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
		if (json == null) {
			return;
		}
		matrixTag.styleId = json.optInt(decrypt_string.decrypt(new int[] {62406, 181, 178, 191, 170, 163, 143, 162}));
		matrixTag.type = json.optString(decrypt_string.decrypt(new int[] {44019, 135, 138, 131, 150}));
		// An explicit JSON null comes back from optString as the text "null", which is replaced by
		// a decoded default.
		if (JSONObject.NULL.toString().equals(matrixTag.type)) {
			matrixTag.type = decrypt_string.decrypt(new int[] {52045});
		}
		// optBoolean gives false when the key is missing or its value is neither a boolean nor the
		// text true or false.
		matrixTag.isHide = json.optBoolean(decrypt_string.decrypt(new int[] {48698, 83, 73, 114, 83, 94, 95}));
	}

	private static JSONObject toJson(AdMatrixInfo.MatrixTag matrixTag, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		int styleId = matrixTag.styleId;
		if (styleId != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {36957, 46, 41, 36, 49, 56, 20, 57}), styleId);
		}
		String type = matrixTag.type;
		if (type != null && !type.equals(decrypt_string.decrypt(new int[] {33142}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {7276, 24, 21, 28, 9}), matrixTag.type);
		}
		boolean isHide = matrixTag.isHide;
		// Only true is written, so a false flag adds no key and parses back as false.
		if (isHide) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {26329, 176, 170, 145, 176, 189, 188}), isHide);
		}
		return json;
	}
}
