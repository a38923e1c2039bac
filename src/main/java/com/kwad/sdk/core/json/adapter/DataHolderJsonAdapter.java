/*
 * Reads and writes the data string of FormDataInfo. parseJson and toJson cast the model to that
 * type and hand it to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.FormDataHandler.FormDataInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DataHolderJsonAdapter implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((FormDataInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((FormDataInfo) model, json);
	}

	private static void readFields(FormDataInfo info, JSONObject json) {
		if (json == null) {
			return;
		}

		info.data = json.optString(decrypt_string.decrypt(new int[]{60372,176,181,160,181}));
		// optString returns the text of JSONObject.NULL for a JSON null value. That case is
		// replaced with the decoded value, which keeps a literal null word out of the field.
		if (JSONObject.NULL.toString().equals(info.data)) {
			info.data = decrypt_string.decrypt(new int[]{64570});
		}
	}

	private static JSONObject writeFields(FormDataInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Nothing is put when data is null or matches the decoded value; any other string is
		// written under the data key.
		if (info.data != null && !info.data.equals(decrypt_string.decrypt(new int[]{36948}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{43824,84,81,68,81}), info.data);
		}
		return json;
	}
}
