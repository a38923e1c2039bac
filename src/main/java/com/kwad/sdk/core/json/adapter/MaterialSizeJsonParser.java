/*
 * Reads and writes the width and height of an AdInfo.MaterialSize against a JSONObject. The
 * JsonConverter overrides cast the generic JsonModel and delegate to private helpers that read
 * with optInt and write only nonzero values.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MaterialSizeJsonParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject json) {
		parseFromJson((AdInfo.MaterialSize) jsonModel, json);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
		return toJson((AdInfo.MaterialSize) jsonModel, json);
	}

	private static void parseFromJson(AdInfo.MaterialSize materialSize, JSONObject json) {
		// A null object leaves width and height unchanged rather than setting them to zero.
		if (json == null) {
			return;
		}
		materialSize.width = json.optInt(decrypt_string.decrypt(new int[] {55207, 208, 206, 195, 211, 207}));
		materialSize.height = json.optInt(decrypt_string.decrypt(new int[] {7169, 105, 100, 104, 102, 105, 117}));
	}

	private static JSONObject toJson(AdInfo.MaterialSize materialSize, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		int width = materialSize.width;
		// A 0x0 size adds no keys at all, and parsing that object back gives 0 for both through
		// the optInt default; a negative size is still written.
		if (width != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {43887, 24, 6, 11, 27, 7}), width);
		}
		int height = materialSize.height;
		if (height != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[] {57446, 14, 3, 15, 1, 14, 18}), height);
		}
		return json;
	}
}
