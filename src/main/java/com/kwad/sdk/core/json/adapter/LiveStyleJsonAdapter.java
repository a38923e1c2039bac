/*
 * Converts the two integer display settings of LiveStatusInfo to and from a JSONObject. parseJson
 * and toJson cast the model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LiveStyleJsonAdapter implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((LiveStatusInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((LiveStatusInfo) model, json);
	}

	/**
	 * A null object changes nothing. Otherwise both fields are overwritten, and optInt sets 0 for
	 * a key that is missing or not numeric.
	 */
	private static void readFields(LiveStatusInfo info, JSONObject json) {
		if (json == null) {
			return;
		}

		info.showLiveStatus =
				json.optInt(decrypt_string.decrypt(new int[]{55074,81,74,77,85,110,75,84,71,113,86,67,86,87,81}));
		info.showLiveStyle =
				json.optInt(decrypt_string.decrypt(new int[]{6942,109,118,113,105,82,119,104,123,77,106,103,114,123}));
	}

	private static JSONObject writeFields(LiveStatusInfo info, JSONObject json) {
		// A null target makes the writer build and return a new object; a non-null one is filled
		// in place.
		if (json == null) {
			json = new JSONObject();
		}

		// Zero values are omitted, matching the 0 that optInt gives for a missing key on the next
		// read.
		if (info.showLiveStatus != 0) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{59595,184,163,164,188,135,162,189,174,152,191,170,191,190,184}),
					info.showLiveStatus);
		}
		if (info.showLiveStyle != 0) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{22991,188,167,160,184,131,166,185,170,156,187,182,163,170}), info.showLiveStyle);
		}
		return json;
	}
}
