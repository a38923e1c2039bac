/*
 * Reads and writes the single integer code of a WebViewCode bean, using zero as the unset value in
 * both directions.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.component.model.WebViewCode;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewCodeParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel bean, JSONObject json) {
		WebViewCodeParser.parseCode((WebViewCode) bean, json);
	}
	@Override
	public final JSONObject toJson(JsonModel bean, JSONObject json) {
		return WebViewCodeParser.toJsonCode((WebViewCode) bean, json);
	}
	private static void parseCode(WebViewCode bean, JSONObject json) {
		if (json == null) {
			return;
		}
		// A missing or non-numeric code becomes 0 through optInt, without throwing.
		bean.code = json.optInt(decrypt_string.decrypt(new int[]{27974, 53, 37, 35, 40, 35}));
	}
	private static JSONObject toJsonCode(WebViewCode bean, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A code of 0 is omitted, and parsing that output gives 0 back, so the value is not lost.
		if (bean.code != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{16928, 83, 67, 69, 78, 69}), bean.code);
		}
		return json;
	}
}
