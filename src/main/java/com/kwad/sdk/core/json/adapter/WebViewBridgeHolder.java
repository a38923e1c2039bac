/*
 * Converts a ResourceResponse to and from a JSONObject holding an int status, three string fields
 * and a nested ExtraParams object, under keys produced at run time by decrypt_string.decrypt. The
 * reader maps a missing status to 0. For each string, it replaces text equal to
 * JSONObject.NULL.toString() with a decoded value. The writer leaves out a zero status and any
 * string that is null or equals a decoded sentinel. The nested object is handled by ExtraParams'
 * own parseJson and by JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.resource.model.ExtraParams;
import com.kwad.sdk.core.webview.resource.model.ResourceResponse;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewBridgeHolder implements JsonConverter {

	@Override
	public final void parseJson(JsonModel target, JSONObject jsonObj) {
		readFromJson((ResourceResponse) target, jsonObj);
	}

	@Override
	public final JSONObject toJson(JsonModel target, JSONObject jsonObj) {
		return writeToJson((ResourceResponse) target, jsonObj);
	}

	/**
	 * A null JSON returns before any field, extraParams included, is touched.
	 */
	private static void readFromJson(ResourceResponse object, JSONObject json) {
		if (json == null) {
			return;
		}

		object.status = json.optInt(new String(decrypt_string.decrypt(new int[]{61450, 89, 126, 107, 126, 127, 121})));

		object.contentEncoding = json.optString(new String(decrypt_string.decrypt(new int[]{46904, 123, 87, 86, 76, 93, 86, 76, 21, 125, 86, 91, 87, 92, 81, 86, 95})));
		// All three strings get this same treatment, so text matching JSONObject.NULL.toString()
		// is never kept in contentEncoding, contentLength or reason.
		if (JSONObject.NULL.toString().equals(object.contentEncoding)) {
			object.contentEncoding = decrypt_string.decrypt(new int[]{936});
		}

		object.contentLength = json.optString(new String(decrypt_string.decrypt(new int[]{38953, 106, 72, 74, 65, 76, 4, 106, 70, 71, 93, 91, 70, 69})));
		if (JSONObject.NULL.toString().equals(object.contentLength)) {
			object.contentLength = decrypt_string.decrypt(new int[]{936});
		}

		object.reason = json.optString(new String(decrypt_string.decrypt(new int[]{48845, 142, 162, 163, 185, 168, 163, 185, 224, 153, 180, 189, 168})));
		if (JSONObject.NULL.toString().equals(object.reason)) {
			object.reason = decrypt_string.decrypt(new int[]{936});
		}

		// A fresh ExtraParams replaces any existing one on every parse, even when the nested
		// object is absent and optJSONObject returns null.
		object.extraParams = new ExtraParams();
		object.extraParams.parseJson(json.optJSONObject(new String(decrypt_string.decrypt(new int[]{9985, 105, 100, 96, 101, 100, 115, 114}))));
	}

	private static JSONObject writeToJson(ResourceResponse object, JSONObject json) {
		if (null == json) {
			json = new JSONObject();
		}

		int status = object.status;
		if (status != 0) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{47755, 216, 255, 234, 255, 254, 248})), status);
		}

		String contentEncoding = object.contentEncoding;
		if (contentEncoding != null && !contentEncoding.equals(decrypt_string.decrypt(new int[]{31674}))) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{59617, 162, 142, 143, 149, 132, 143, 149, 204, 164, 143, 130, 142, 133, 136, 143, 134})), contentEncoding);
		}

		String contentLength = object.contentLength;
		if (contentLength != null && !contentLength.equals(decrypt_string.decrypt(new int[]{31674}))) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{50045, 62, 28, 30, 21, 24, 80, 62, 18, 19, 9, 15, 18, 17})), contentLength);
		}

		String reason = object.reason;
		if (reason != null && !reason.equals(decrypt_string.decrypt(new int[]{31674}))) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{12178, 209, 253, 252, 230, 247, 252, 230, 191, 198, 235, 226, 247})), reason);
		}

		ExtraParams extraParams = object.extraParams;
		// extraParams is handed to putJsonModel with no null check, unlike the scalar fields
		// above.
		JsonUtils.putJsonModel(json, new String(decrypt_string.decrypt(new int[]{1453, 197, 200, 204, 201, 200, 223, 222})), extraParams);

		return json;
	}
}
