/*
 * Moves a StatusResult's integer status and error text in and out of JSON. Zero status and unset
 * text count as absent, so they are skipped on output.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.StatusHandler.StatusResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StatusResultParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel bean, JSONObject json) {
		StatusResultParser.parseStatus((StatusResult) bean, json);
	}
	@Override
	public final JSONObject toJson(JsonModel bean, JSONObject json) {
		return StatusResultParser.toJsonStatus((StatusResult) bean, json);
	}
	private static void parseStatus(StatusResult bean, JSONObject json) {
		if (json == null) {
			return;
		}
		// optInt gives 0 for a missing or non-numeric status, so absent and zero look the same
		// after parsing.
		bean.status = json.optInt(decrypt_string.decrypt(new int[]{37279, 236, 235, 254, 235, 234, 236}));
		bean.errorMsg = json.optString(decrypt_string.decrypt(new int[]{61487, 74, 93, 93, 64, 93, 98, 92, 72}));
		if (JSONObject.NULL.toString().equals(bean.errorMsg)) {
			bean.errorMsg = decrypt_string.decrypt(new int[]{15168});
		}
	}
	private static JSONObject toJsonStatus(StatusResult bean, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A status of 0 is left out, and reading the result back yields 0 again.
		if (bean.status != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{31777, 82, 85, 64, 85, 84, 82}), bean.status);
		}
		// Error text is written only when it is non-null and differs from a decoded sentinel.
		if (bean.errorMsg != null && !bean.errorMsg.equals(decrypt_string.decrypt(new int[]{45051}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{32042, 79, 88, 88, 69, 88, 103, 89, 77}), bean.errorMsg);
		}
		return json;
	}
}
