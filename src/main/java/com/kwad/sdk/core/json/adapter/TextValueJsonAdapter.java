/*
 * Reads and writes the text string of TextInfo. parseJson and toJson cast the model to that type
 * and hand it to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.TextCounterHandler.TextInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TextValueJsonAdapter implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((TextInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((TextInfo) model, json);
	}

	private static void readFields(TextInfo info, JSONObject json) {
		if (json == null) {
			return;
		}

		info.text =
				json.optString(decrypt_string.decrypt(new int[]{50043,15,26,9,28,30,15}));
		// optString turns a JSON null into the text of JSONObject.NULL. That text is replaced with
		// the decoded value before it can be kept.
		if (JSONObject.NULL.toString().equals(info.text)) {
			info.text = decrypt_string.decrypt(new int[]{47});
		}
	}

	private static JSONObject writeFields(TextInfo info, JSONObject json) {
		// A null target makes the writer create and return a new object; otherwise the given
		// object is filled and returned.
		if (json == null) {
			json = new JSONObject();
		}

		// text is put only when it is non-null and differs from the decoded value.
		if (info.text != null && !info.text.equals(decrypt_string.decrypt(new int[]{4792}))) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{58614,130,151,132,145,147,130}), info.text);
		}
		return json;
	}
}
