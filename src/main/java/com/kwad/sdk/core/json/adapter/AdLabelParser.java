/*
 * Converts an AdLabelImpl to and from a JSONObject, one direction per public method. Each public
 * override casts the generic JsonModel and hands off to a private static overload of the same
 * name, so the class keeps no state between calls. Parsing fills every field through org.json's
 * lenient opt getters. Serialization writes only fields that differ from their empty value, so a
 * skipped field parses back to that same empty value.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLabelParser implements com.kwad.sdk.core.JsonConverter {
	/**
	 * @see JsonConverter#parseJson(JsonModel, JSONObject)
	 */
	@Override
	public final void parseJson(JsonModel modelObject, JSONObject jsonObject) {
		// The cast throws ClassCastException for any model that is not an AdLabelImpl. The model
		// must be non-null, because the overload assigns its fields directly.
		parseJson((AdLabelImpl) modelObject, jsonObject);
	}

	/**
	 * @see JsonConverter#toJson(JsonModel, JSONObject)
	 */
	@Override
	public final JSONObject toJson(JsonModel modelObject, JSONObject jsonObject) {
		// Same cast rule as parseJson; when the caller passes a non-null target, that same object
		// is returned with keys added.
		return toJson((AdLabelImpl) modelObject, jsonObject);
	}

	/**
	 * 解析JSONObject，为对象的每个字段赋值
	 *
	 * @param model
	 *            待赋值的对象
	 * @param jsonObject
	 *            数据来源
	 */
	private static void parseJson(
			AdLabelImpl model, JSONObject jsonObject) {
		// A null source leaves the model untouched. A present object that lacks a key still
		// overwrites that field with the getter's fallback.
		if (jsonObject == null) {
			return;
		}

		// optInt yields 0 when the key is absent or not numeric, so a missing age reads the same
		// as a zero one.
		model.thirdAge = jsonObject
				.optInt(decrypt_string.decrypt(new int[]{22099, 39, 59, 58, 33, 55, 18, 52, 54}));

		model.thirdGender = jsonObject
				.optInt(decrypt_string.decrypt(new int[]{35780, 176, 172, 173, 182, 160, 131, 161, 170, 160, 161, 182}));

		model.thirdInterest = jsonObject
				.optString(decrypt_string.decrypt(new int[]{35157, 33, 61, 60, 39, 49, 28, 59, 33, 48, 39, 48, 38, 33}));
		// optString renders an explicit JSON null as the text null, which equals
		// JSONObject.NULL.toString(). This check swaps that text for the decoded replacement
		// string, so the literal word never reaches the field; the same guard follows each string
		// field below.
		if (JSONObject.NULL.toString()
				.equals(model.thirdInterest)) {
			model.thirdInterest = decrypt_string.decrypt(new int[]{55864});
		}

		model.prevTitle = jsonObject
				.optString(decrypt_string.decrypt(new int[]{16956, 76, 78, 89, 74, 104, 85, 72, 80, 89}));
		if (JSONObject.NULL.toString()
				.equals(model.prevTitle)) {
			model.prevTitle = decrypt_string.decrypt(new int[]{55864});
		}

		model.postTitle = jsonObject
				.optString(decrypt_string.decrypt(new int[]{48197, 53, 42, 54, 49, 17, 44, 49, 41, 32}));
		if (JSONObject.NULL.toString()
				.equals(model.postTitle)) {
			model.postTitle = decrypt_string.decrypt(new int[]{55864});
		}

		model.historyTitle = jsonObject
				.optString(decrypt_string.decrypt(new int[]{29879, 223, 222, 196, 195, 216, 197, 206, 227, 222, 195, 219, 210}));
		if (JSONObject.NULL.toString()
				.equals(model.historyTitle)) {
			model.historyTitle = decrypt_string.decrypt(new int[]{55864});
		}

		model.channel = jsonObject
				.optString(decrypt_string.decrypt(new int[]{33529, 154, 145, 152, 151, 151, 156, 149}));
		if (JSONObject.NULL.toString()
				.equals(model.channel)) {
			model.channel = decrypt_string.decrypt(new int[]{55864});
		}

		// Read as a long, so floors beyond int range are kept; a missing key gives 0L.
		model.cpmBidFloor = jsonObject
				.optLong(decrypt_string.decrypt(new int[]{12316, 127, 108, 113, 94, 117, 120, 90, 112, 115, 115, 110}));
	}

	private static JSONObject toJson(
			AdLabelImpl model, JSONObject jsonObject) {
		// With no target, a fresh object is created; otherwise keys are added to the caller's
		// object and may replace existing entries.
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Zero counts as unset. For example, a thirdAge of 0 writes no key, and parsing that
		// output reads 0 again through optInt's fallback.
		if (model.thirdAge != 0) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{48351, 171, 183, 182, 173, 187, 158, 184, 186}), model.thirdAge);
		}
		if (model.thirdGender != 0) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{14032, 164, 184, 185, 162, 180, 151, 181, 190, 180, 181,
					162}), model.thirdGender);
		}
		// A null string, or one equal to the decoded comparison string, is left out; any other
		// value is written under its key.
		if (model.thirdInterest != null
				&& !model.thirdInterest.equals(decrypt_string.decrypt(new int[]{26216}))) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{47485, 9, 21, 20, 15, 25, 52, 19, 9, 24, 15, 24, 14, 9}),
					model.thirdInterest);
		}
		if (model.prevTitle != null
				&& !model.prevTitle.equals(decrypt_string.decrypt(new int[]{26216}))) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{27642, 138, 136, 159, 140, 174, 147, 142, 150, 159}), model.prevTitle);
		}
		if (model.postTitle != null
				&& !model.postTitle.equals(decrypt_string.decrypt(new int[]{26216}))) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{43976, 184, 167, 187, 188, 156, 161, 188, 164, 173}), model.postTitle);
		}
		if (model.historyTitle != null
				&& !model.historyTitle.equals(decrypt_string.decrypt(new int[]{26216}))) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{57418, 34, 35, 57, 62, 37, 56, 51, 30, 35, 62, 38, 47}),
					model.historyTitle);
		}
		if (model.channel != null
				&& !model.channel.equals(decrypt_string.decrypt(new int[]{26216}))) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{37811, 208, 219, 210, 221, 221, 214, 223}), model.channel);
		}
		// Same zero test as the int fields, applied to the long bid floor.
		if (model.cpmBidFloor != 0) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{27711, 92, 79, 82, 125, 86, 91, 121, 83, 80, 80, 77}),
					model.cpmBidFloor);
		}
		return jsonObject;
	}

}
