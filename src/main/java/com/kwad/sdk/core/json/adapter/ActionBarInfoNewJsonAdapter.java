/*
 * Converts an AdMatrixInfo.ActionBarInfoNew to and from a JSONObject, covering its maxTimeOut long
 * and cardType int. parseJson and toJson cast the model and pass it to the private static reader
 * and writer. A model of another type fails the cast with ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActionBarInfoNewJsonAdapter implements JsonConverter {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((AdMatrixInfo.ActionBarInfoNew) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((AdMatrixInfo.ActionBarInfoNew) model, json);
	}

	/**
	 * A null object leaves the model untouched. optLong and optInt return 0 for a missing or
	 * non-numeric key, so an absent field is overwritten with zero.
	 */
	private static void readFields(AdMatrixInfo.ActionBarInfoNew info, JSONObject json) {
		if (json == null) {
			return;
		}

		info.maxTimeOut =
				json.optLong(decrypt_string.decrypt(new int[]{34029,128,140,149,185,132,128,136,162,152,153}));
		info.cardType =
				json.optInt(decrypt_string.decrypt(new int[]{6092,175,173,190,168,152,181,188,169}));
	}

	private static JSONObject writeFields(AdMatrixInfo.ActionBarInfoNew info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// A field is put only when it is non-zero. A model read from an object that lacked a key
		// therefore writes no key back.
		if (info.maxTimeOut != 0) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{46140,81,93,68,104,85,81,89,115,73,72}), info.maxTimeOut);
		}
		if (info.cardType != 0) {
			JsonUtils.putValue(
					json, decrypt_string.decrypt(new int[]{64709,166,164,183,161,145,188,181,160}), info.cardType);
		}
		return json;
	}
}
