/*
 * Converts AdInfo.H5Config between a JSONObject and its fields: three integer switches, a tip
 * string and a boolean flag. parseJson overwrites every field, so keys that are missing fall back
 * to 0, the optString default or false. toJson writes only non-zero integers, a tip that is
 * neither null nor the decoded value, and a true flag. Both methods cast the model and fail with
 * ClassCastException for any other type.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class H5ConfigJsonAdapter implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((AdInfo.H5Config) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((AdInfo.H5Config) model, json);
	}

	private static void readFields(AdInfo.H5Config info, JSONObject json) {
		if (json == null) {
			return;
		}

		// optInt gives 0 for an absent or non-numeric key, and each of the three switches follows
		// this rule.
		info.apiMisTouch =
				json.optInt(decrypt_string.decrypt(new int[]{24861,124,109,116,80,116,110,73,114,104,126,117}));
		info.apiAdTag =
				json.optInt(decrypt_string.decrypt(new int[]{18250,43,58,35,11,46,30,43,45}));
		info.apiBreathLamp =
				json.optInt(decrypt_string.decrypt(new int[]{31406,207,222,199,236,220,203,207,218,198,226,207,195,222}));
		info.tagTip =
				json.optString(decrypt_string.decrypt(new int[]{1067,95,74,76,127,66,91}));
		// A JSON null comes back from optString as the text of JSONObject.NULL and is replaced
		// with the decoded value.
		if (JSONObject.NULL.toString().equals(info.tagTip)) {
			info.tagTip = decrypt_string.decrypt(new int[]{3221});
		}
		// optBoolean yields false when the key is missing or cannot be read as a boolean.
		info.aggregateMiddlePageShowPathSwitch = json.optBoolean(
				decrypt_string.decrypt(new int[]{23165,28,26,26,15,24,26,28,9,24,48,20,25,25,17,24,45,28,26,24,46,21,18,10,45,28,9,21,46,10,20,9,30,21}));
	}

	private static JSONObject writeFields(AdInfo.H5Config info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Each integer switch equal to 0 is left out, so reading the output again still gives 0
		// for it.
		if (info.apiMisTouch != 0) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{52975,142,159,134,162,134,156,187,128,154,140,135}), info.apiMisTouch);
		}
		if (info.apiAdTag != 0) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{31730,147,130,155,179,150,166,147,149}), info.apiAdTag);
		}
		if (info.apiBreathLamp != 0) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{36761,248,233,240,219,235,252,248,237,241,213,248,244,233}), info.apiBreathLamp);
		}
		if (info.tagTip != null && !info.tagTip.equals(decrypt_string.decrypt(new int[]{17420}))) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{39054,250,239,233,218,231,254}), info.tagTip);
		}
		// The flag is written only when true. A false value produces no key, and optBoolean reads
		// that missing key back as false.
		if (info.aggregateMiddlePageShowPathSwitch) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{45809,144,150,150,131,148,150,144,133,148,188,152,149,149,157,148,161,144,150,148,162,153,158,134,161,144,133,153,162,134,152,133,146,153}),
					info.aggregateMiddlePageShowPathSwitch);
		}
		return json;
	}
}
