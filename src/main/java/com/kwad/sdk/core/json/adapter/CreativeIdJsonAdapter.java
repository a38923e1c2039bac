/*
 * Converts the creativeId long of CreativeInfo to and from a JSONObject through parseJson and
 * toJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.CreativeHandler.CreativeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CreativeIdJsonAdapter implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((CreativeInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((CreativeInfo) model, json);
	}

	private static void readFields(CreativeInfo info, JSONObject json) {
		if (json == null) {
			return;
		}

		// The fallback for a missing or non-numeric key is parsed from the decoded string with new
		// Long on every call. A non-numeric decoded value would throw NumberFormatException before
		// the key is even read.
		long longValue = new Long(
				decrypt_string.decrypt(
						new int[]{22960,157,129}));
		info.creativeId =
				json.optLong(decrypt_string.decrypt(new int[]{26292,215,198,209,213,192,221,194,209,253,208}), longValue);
	}

	private static JSONObject writeFields(CreativeInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// creativeId is written with no zero check, so the key is always present in the output.
		JsonUtils.putValue(
				json, decrypt_string.decrypt(new int[]{8300,15,30,9,13,24,5,26,9,37,8}), info.creativeId);
		return json;
	}
}
