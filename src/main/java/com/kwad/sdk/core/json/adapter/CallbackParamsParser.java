/*
 * Moves the callback and data text fields of a JsCallbackParams bean in and out of JSON. Reading
 * uses opt getters and maps null text to a default, and writing skips fields that are unset.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.callback.JsCallbackParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CallbackParamsParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel bean, JSONObject json) {
		// The bean must be a JsCallbackParams, or this cast throws before parsing.
		CallbackParamsParser.parseParams((JsCallbackParams) bean, json);
	}
	@Override
	public final JSONObject toJson(JsonModel bean, JSONObject json) {
		return CallbackParamsParser.toJsonParams((JsCallbackParams) bean, json);
	}
	private static void parseParams(JsCallbackParams bean, JSONObject json) {
		if (json == null) {
			return;
		}
		bean.callback = json.optString(decrypt_string.decrypt(new int[]{4285, 210, 207, 212, 218, 212, 211, 220, 209, 244, 249}));
		// optString yields the text of JSONObject.NULL for a JSON null, and that text is swapped
		// for a fixed decoded default rather than stored.
		if (JSONObject.NULL.toString().equals(bean.callback)) {
			bean.callback = decrypt_string.decrypt(new int[]{25744});
		}
		bean.data = json.optString(decrypt_string.decrypt(new int[]{63227, 139, 154, 143, 147}));
		if (JSONObject.NULL.toString().equals(bean.data)) {
			bean.data = decrypt_string.decrypt(new int[]{25744});
		}
	}
	private static JSONObject toJsonParams(JsCallbackParams bean, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Null values, and values equal to a decoded sentinel, are left out, so unset fields
		// produce no keys.
		if (bean.callback != null && !bean.callback.equals(decrypt_string.decrypt(new int[]{5584}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{720, 191, 162, 185, 183, 185, 190, 177, 188, 153, 148}), bean.callback);
		}
		if (bean.data != null && !bean.data.equals(decrypt_string.decrypt(new int[]{5584}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{7536, 0, 17, 4, 24}), bean.data);
		}
		return json;
	}
}
