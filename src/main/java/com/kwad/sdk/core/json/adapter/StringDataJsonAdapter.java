/*
 * Reads and writes the data string of JsDataInfo. parseJson and toJson cast the model to that type
 * and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.JsDataHandler.JsDataInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StringDataJsonAdapter implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((JsDataInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((JsDataInfo) model, json);
	}

	private static void readFields(JsDataInfo info, JSONObject json) {
		if (json == null) {
			return;
		}

		info.data = json.optString(decrypt_string.decrypt(new int[]{33914,30,27,14,27}));
		// For a JSON null value optString returns the text of JSONObject.NULL. That is replaced
		// with the decoded value, so the field never holds the word null from the input.
		if (JSONObject.NULL.toString().equals(info.data)) {
			info.data = decrypt_string.decrypt(new int[]{42835});
		}
	}

	private static JSONObject writeFields(JsDataInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// A null field, or one equal to the decoded value, adds nothing to the object.
		if (info.data != null && !info.data.equals(decrypt_string.decrypt(new int[]{50808}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{40358,194,199,210,199}), info.data);
		}
		return json;
	}
}
