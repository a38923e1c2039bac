/*
 * Reads and writes the single data string of ContentDataInfo. parseJson and toJson cast the model
 * to that type and delegate to the static helpers below.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.ContentDataHandler.ContentDataInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ContentDataJsonAdapter implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((ContentDataInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((ContentDataInfo) model, json);
	}

	private static void readFields(ContentDataInfo info, JSONObject json) {
		if (json == null) {
			return;
		}

		info.data = json.optString(decrypt_string.decrypt(new int[]{19409,181,176,165,176}));
		// When the key holds JSON null, optString gives the literal text of JSONObject.NULL. That
		// text is swapped for the value decrypt_string returns here, so the word null never ends
		// up in the field.
		if (JSONObject.NULL.toString().equals(info.data)) {
			info.data = decrypt_string.decrypt(new int[]{44874});
		}
	}

	private static JSONObject writeFields(ContentDataInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// The write is skipped when data is null or equals that decoded value, so only other text
		// reaches the object.
		if (info.data != null && !info.data.equals(decrypt_string.decrypt(new int[]{31624}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{32298,78,75,94,75}), info.data);
		}
		return json;
	}
}
