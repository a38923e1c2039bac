/*
 * Converts a ShowRecord to and from a JSONObject that holds its last show time and show count.
 * Each key string is produced at run time by decrypt_string.decrypt. parseJson and toJson only
 * cast the model and hand off to the private reader and writer, so passing any other JsonModel
 * type throws ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.fullscreen.record.ShowRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FullscreenInfoParser implements JsonConverter {

	@Override
	public final void parseJson(JsonModel target, JSONObject jsonObj) {
		readFromJson((ShowRecord) target, jsonObj);
	}

	@Override
	public final JSONObject toJson(JsonModel target, JSONObject jsonObj) {
		return writeToJson((ShowRecord) target, jsonObj);
	}

	
	private static void readFromJson(ShowRecord object, JSONObject json) {
		if (json == null) {
			return;
		}

		// optLong and optInt read absent keys as 0, and the writer below leaves out zero values. A
		// show count of 0 therefore survives a round trip as a missing key.
		object.lastShowTime = json.optLong(new String(decrypt_string.decrypt(new int[]{58297, 213, 216, 202, 205, 234, 209, 214, 206, 237, 208, 212, 220, 202, 205, 216, 212, 201})));

		object.showCount = json.optInt(new String(decrypt_string.decrypt(new int[]{8298, 9, 31, 24, 24, 15, 4, 30, 46, 11, 3, 6, 19, 41, 5, 31, 4, 30})));
	}

	
	private static JSONObject writeToJson(ShowRecord object, JSONObject json) {
		if (null == json) {
			json = new JSONObject();
		}

		long lastShowTime = object.lastShowTime;
		if (lastShowTime != 0) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{12519, 139, 134, 148, 147, 180, 143, 136, 144, 179, 142, 138, 130, 148, 147, 134, 138, 151})), lastShowTime);
		}

		int showCount = object.showCount;
		if (showCount != 0) {
			JsonUtils.putValue(json, new String(decrypt_string.decrypt(new int[]{27025, 242, 228, 227, 227, 244, 255, 229, 213, 240, 248, 253, 232, 210, 254, 228, 255, 229})), showCount);
		}

		return json;
	}
}
