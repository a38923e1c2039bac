/*
 * Reads and writes the loadType integer of LoadTypeInfo through parseJson and toJson, which cast
 * the model first.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.LoadTypeHandler.LoadTypeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LoadTypeJsonAdapter implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((LoadTypeInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((LoadTypeInfo) model, json);
	}

	private static void readFields(LoadTypeInfo info, JSONObject json) {
		if (json == null) {
			return;
		}

		// optInt returns 0 for a missing or non-numeric key, and that 0 overwrites any earlier
		// loadType.
		info.loadType =
				json.optInt(decrypt_string.decrypt(new int[]{32944,220,223,209,212,228,201,192,213}));
	}

	private static JSONObject writeFields(LoadTypeInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// loadType is put only when non-zero, so a default of 0 adds no key.
		if (info.loadType != 0) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{13335,123,120,118,115,67,110,103,114}), info.loadType);
		}
		return json;
	}
}
