/*
 * Maps the two button titles of a LiveReservationPlayEndInfo to and from a JSONObject, with keys
 * and default titles produced at run time by decrypt_string.decrypt. Reading fills both fields
 * from the JSON. Writing adds both fields to the given object, or to a new one when json is null,
 * and returns that object.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LiveReservationPlayEndInfoParser implements JsonConverter {

	@Override
	public final void parseJson(JsonModel target, JSONObject jsonObj) {
		readFromJson((LiveReservationPlayEndInfo) target, jsonObj);
	}

	@Override
	public final JSONObject toJson(JsonModel target, JSONObject jsonObj) {
		return writeToJson((LiveReservationPlayEndInfo) target, jsonObj);
	}

	
	/**
	 * A null JSON returns at once, so both titles keep their current values and are not reset to
	 * the defaults.
	 */
	private static void readFromJson(LiveReservationPlayEndInfo object, JSONObject json) {
		if (json == null) {
			return;
		}

		// optString returns its second argument when the key is absent, so a missing title takes
		// the default decoded from the second array.
		object.detailBtnTitle = json.optString(decrypt_string.decrypt(new int[]{49186, 70, 71, 86, 67, 75, 78, 96, 86, 76, 118, 75, 86, 78, 71}), new String(decrypt_string.decrypt(new int[]{62700, 103177, 99303, 98058, 103465})));

		object.reservationBtnTitle = json.optString(decrypt_string.decrypt(new int[]{42846, 44, 59, 45, 59, 44, 40, 63, 42, 55, 49, 48, 28, 42, 48, 10, 55, 42, 50, 59}), new String(decrypt_string.decrypt(new int[]{29714, 69337, 75617, 126102, 68276})));
	}

	
	private static JSONObject writeToJson(LiveReservationPlayEndInfo object, JSONObject json) {
		if (null == json) {
			json = new JSONObject();
		}

		String detailBtnTitle = object.detailBtnTitle;
		// Both titles are written with no null or sentinel check, unlike the string fields in the
		// other converters here.
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{53188, 160, 161, 176, 165, 173, 168, 134, 176, 170, 144, 173, 176, 168, 161}), detailBtnTitle);

		String reservationBtnTitle = object.reservationBtnTitle;
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{50827, 249, 238, 248, 238, 249, 253, 234, 255, 226, 228, 229, 201, 255, 229, 223, 226, 255, 231, 238}), reservationBtnTitle);

		return json;
	}
}
