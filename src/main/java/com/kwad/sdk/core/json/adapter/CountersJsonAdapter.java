/*
 * Maps the three integer counters of CounterInfo to and from a JSONObject. parseJson and toJson
 * cast the model and delegate to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.TextCounterHandler.CounterInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CountersJsonAdapter implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((CounterInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((CounterInfo) model, json);
	}

	/**
	 * Each optInt returns 0 when its key is absent or not numeric. A partial object therefore
	 * resets the missing counters to 0 instead of keeping their earlier values.
	 */
	private static void readFields(CounterInfo info, JSONObject json) {
		if (json == null) {
			return;
		}

		info.firstCount =
				json.optInt(decrypt_string.decrypt(new int[]{57064,152,132,137,145,137,138,132,141,187,154,139}));
		info.secondCount =
				json.optInt(decrypt_string.decrypt(new int[]{52163,170,176,142,170,167,167,175,166,134,173,167}));
		info.thirdCount =
				json.optInt(decrypt_string.decrypt(new int[]{52058,59,62,14,35,42,63}));
	}

	private static JSONObject writeFields(CounterInfo info, JSONObject json) {
		// With a null target a new JSONObject is created and returned. Otherwise keys are added to
		// the caller's object, and that same object is returned.
		if (json == null) {
			json = new JSONObject();
		}

		// Each counter is put only when non-zero, so a zero count and a missing count produce the
		// same output.
		if (info.firstCount != 0) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{12956,236,240,253,229,253,254,240,249,207,238,255}), info.firstCount);
		}
		if (info.secondCount != 0) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{49313,200,210,236,200,197,197,205,196,228,207,197}), info.secondCount);
		}
		if (info.thirdCount != 0) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{34595,66,71,119,90,83,70}), info.thirdCount);
		}
		return json;
	}
}
