/*
 * Converts a KeyValueInfo, holding a key string and an integer value, to and from a JSONObject.
 * parseJson and toJson cast the model to that type and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.ranger.data.model.KeyValueInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RangerBAHolder implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((KeyValueInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((KeyValueInfo) model, json);
	}

	private static void readFields(KeyValueInfo info, JSONObject json) {
		if (json == null) {
			return;
		}

		info.key = json.optString(decrypt_string.decrypt(new int[]{12717,198,200,212}));
		// optString gives the text of JSONObject.NULL for a JSON null key. That text is swapped
		// for the decoded value.
		if (JSONObject.NULL.toString().equals(info.key)) {
			info.key = decrypt_string.decrypt(new int[]{37186});
		}
		// A missing or non-numeric value reads as 0 through optInt.
		info.value =
				json.optInt(decrypt_string.decrypt(new int[]{6300,234,253,240,233,249}));
	}

	private static JSONObject writeFields(KeyValueInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// The key is written only when it is non-null and differs from the decoded value. value is
		// written only when non-zero.
		if (info.key != null && !info.key.equals(decrypt_string.decrypt(new int[]{25295}))) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{61853,246,248,228}), info.key);
		}
		if (info.value != 0) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{42135,225,246,251,226,242}), info.value);
		}
		return json;
	}
}
