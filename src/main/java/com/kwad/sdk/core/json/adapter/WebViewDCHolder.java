/*
 * Converts a WebViewExtraInfo to and from a JSONObject holding an int load type, the reportExtData
 * string and a nested ViewRect, using keys produced at run time by decrypt_string.decrypt. A zero
 * int is left out on write and reads back as 0. The string uses the same null-text replacement and
 * sentinel skip as the other converters here. The rectangle is handled by ViewRect.parseJson and
 * JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.model.ViewRect;
import com.kwad.sdk.core.webview.bridge.model.WebViewExtraInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewDCHolder implements JsonConverter {

	@Override
	public final void parseJson(JsonModel target, JSONObject jsonObj) {
		readFromJson((WebViewExtraInfo) target, jsonObj);
	}

	@Override
	public final JSONObject toJson(JsonModel target, JSONObject jsonObj) {
		return writeToJson((WebViewExtraInfo) target, jsonObj);
	}

	private static void readFromJson(WebViewExtraInfo object, JSONObject json) {
		if (json == null) {
			return;
		}

		object.adOpenLoadWebType = json.optInt(new String(decrypt_string.decrypt(new int[]{35853, 110, 98, 99, 123, 104, 127, 121, 89, 116, 125, 104})));

		object.reportExtData = json.optString(new String(decrypt_string.decrypt(new int[]{59345, 161, 176, 168, 189, 190, 176, 181})));
		if (JSONObject.NULL.toString().equals(object.reportExtData)) {
			object.reportExtData = decrypt_string.decrypt(new int[]{32395});
		}

		// viewRect is always replaced by a new ViewRect before parsing, so an earlier rectangle
		// does not survive a parse whose JSON lacks the nested object.
		object.viewRect = new ViewRect();
		object.viewRect.parseJson(json.optJSONObject(new String(decrypt_string.decrypt(new int[]{24980, 247, 248, 253, 247, 255, 221, 250, 242, 251}))));
	}

	private static JSONObject writeToJson(WebViewExtraInfo object, JSONObject json) {
		if (null == json) {
			json = new JSONObject();
		}

		int adOpenLoadWebType = object.adOpenLoadWebType;
		if (adOpenLoadWebType != 0) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{15051, 168, 164, 165, 189, 174, 185, 191, 159, 178, 187, 174})), adOpenLoadWebType);
		}

		String reportExtData = object.reportExtData;
		// The sentinel is wrapped in new String before the comparison, but equals compares
		// contents, so the outcome is the same as comparing directly.
		if (reportExtData != null && !reportExtData.equals(new String(decrypt_string.decrypt(new int[]{15293})))) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{12129, 17, 0, 24, 13, 14, 0, 5})), reportExtData);
		}

		ViewRect viewRect = object.viewRect;
		JsonUtils.putJsonModel(json, new String(decrypt_string.decrypt(new int[]{6774, 21, 26, 31, 21, 29, 63, 24, 16, 25})), viewRect);

		return json;
	}
}
