/*
 * Reads and writes the rewardTime integer of RewardInfo through parseJson and toJson, which cast
 * the model first.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.RewardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardTimeJsonAdapter implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((RewardInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((RewardInfo) model, json);
	}

	private static void readFields(RewardInfo info, JSONObject json) {
		if (json == null) {
			return;
		}

		// optInt sets 0 when the key is missing or not numeric, replacing any earlier rewardTime.
		info.rewardTime =
				json.optInt(decrypt_string.decrypt(new int[]{25998,252,235,249,239,252,234,218,231,227,235}));
	}

	private static JSONObject writeFields(RewardInfo info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// A zero rewardTime is not written, so the output then has no key, which reads back as 0.
		if (info.rewardTime != 0) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{31169,179,164,182,160,179,165,149,168,172,164}), info.rewardTime);
		}
		return json;
	}
}
