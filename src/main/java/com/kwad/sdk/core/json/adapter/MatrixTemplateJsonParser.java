/*
 * Serializes and parses an AdMatrixInfo.MatrixTemplate, meaning its template URL, version text,
 * numeric version code and MD5 text, against a JSONObject. The JsonConverter overrides cast the
 * generic model and pass it to two private static methods. Parsing fills the fields in place from
 * decoded keys. Serializing writes each field only when it holds a non-default value, adding to a
 * supplied object or to a new one.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTemplateJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseFromJson((AdMatrixInfo.MatrixTemplate) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((AdMatrixInfo.MatrixTemplate) jsonModel, json);
	}

	private static void parseFromJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
		// A null source returns at once, so all four fields keep their earlier values.
		if (json == null) {
			return;
		}
		matrixTemplate.templateUrl = json.optString(decrypt_string.decrypt(new int[] {33554, 102, 119, 127, 98, 126, 115, 102, 119, 71, 96, 126}));
		// The text "null" that optString returns for an explicit JSON null is replaced by a
		// decoded value; the same check guards the version and MD5 strings below.
		if (JSONObject.NULL.toString().equals(matrixTemplate.templateUrl)) {
			matrixTemplate.templateUrl = decrypt_string.decrypt(new int[] {31465});
		}
		matrixTemplate.templateVersion = json.optString(decrypt_string.decrypt(new int[] {43667, 231, 246, 254, 227, 255, 242, 231, 246, 197, 246, 225, 224, 250, 252, 253}));
		if (JSONObject.NULL.toString().equals(matrixTemplate.templateVersion)) {
			matrixTemplate.templateVersion = decrypt_string.decrypt(new int[] {31465});
		}
		// The version code is a long read with optLong, so a missing or non-numeric value gives 0,
		// which is the same value toJson treats as absent.
		matrixTemplate.templateVersionCode = json.optLong(decrypt_string.decrypt(new int[] {10652, 232, 249, 241, 236, 240, 253, 232, 249, 202, 249, 238, 239, 245, 243, 242, 223, 243, 248, 249}));
		matrixTemplate.templateMd5 = json.optString(decrypt_string.decrypt(new int[] {56826, 142, 159, 151, 138, 150, 155, 142, 159, 183, 158, 207}));
		if (JSONObject.NULL.toString().equals(matrixTemplate.templateMd5)) {
			matrixTemplate.templateMd5 = decrypt_string.decrypt(new int[] {31465});
		}
	}

	private static JSONObject toJson(AdMatrixInfo.MatrixTemplate matrixTemplate, JSONObject json) {
		// Passing null gets a new object, and otherwise the template keys are merged into the
		// caller's object.
		if (json == null) {
			json = new JSONObject();
		}
		String templateUrl = matrixTemplate.templateUrl;
		// String fields are skipped when they are null or equal to a decoded value, and are
		// written otherwise.
		if (templateUrl != null && !templateUrl.equals(decrypt_string.decrypt(new int[] {6259}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {59161, 109, 124, 116, 105, 117, 120, 109, 124, 76, 107, 117}), matrixTemplate.templateUrl);
		}
		String templateVersion = matrixTemplate.templateVersion;
		if (templateVersion != null && !templateVersion.equals(decrypt_string.decrypt(new int[] {6259}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {39124, 160, 177, 185, 164, 184, 181, 160, 177, 130, 177, 166, 167, 189, 187, 186}), matrixTemplate.templateVersion);
		}
		long templateVersionCode = matrixTemplate.templateVersionCode;
		// A version code of 0 is left out, and any other value, including a negative one, is
		// written as a long.
		if (templateVersionCode != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {37262, 250, 235, 227, 254, 226, 239, 250, 235, 216, 235, 252, 253, 231, 225, 224, 205, 225, 234, 235}), templateVersionCode);
		}
		String templateMd5 = matrixTemplate.templateMd5;
		if (templateMd5 != null && !templateMd5.equals(decrypt_string.decrypt(new int[] {6259}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {36832, 148, 133, 141, 144, 140, 129, 148, 133, 173, 132, 213}), matrixTemplate.templateMd5);
		}
		// Returns the filled object so the caller receives the new one when it passed null.
		return json;
	}
}
