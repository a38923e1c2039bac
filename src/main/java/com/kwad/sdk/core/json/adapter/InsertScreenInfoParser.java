/*
 * Maps AdInfo.AdInsertScreenInfo to and from a JSONObject through two public JsonConverter methods
 * that cast and delegate to private static overloads. Parsing fills each field with an opt getter,
 * and two int fields use explicit fallbacks built from a decoded decimal string. Serialization
 * skips zero, false and filtered string values but always writes those two defaulted fields. If a
 * stored 0 were omitted, a later parse would replace it with the fallback instead of 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InsertScreenInfoParser implements com.kwad.sdk.core.JsonConverter {
	/**
	 * @see JsonConverter#parseJson(JsonModel, JSONObject)
	 */
	@Override
	public final void parseJson(JsonModel modelObject, JSONObject jsonObject) {
		// Throws ClassCastException for any model that is not an AdInsertScreenInfo; the model
		// must also be non-null.
		parseJson((AdInfo.AdInsertScreenInfo) modelObject, jsonObject);
	}

	/**
	 * @see JsonConverter#toJson(JsonModel, JSONObject)
	 */
	@Override
	public final JSONObject toJson(JsonModel modelObject, JSONObject jsonObject) {
		// Same cast rule; a non-null target is filled in place and returned.
		return toJson((AdInfo.AdInsertScreenInfo) modelObject, jsonObject);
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
			AdInfo.AdInsertScreenInfo model, JSONObject jsonObject) {
		// A null source leaves every field as it was; otherwise each field below is overwritten,
		// even when its key is missing.
		if (jsonObject == null) {
			return;
		}

		// optBoolean gives false when the key is absent, the same value toJson treats as not worth
		// writing.
		model.cycleAggregateSwitch = jsonObject
				.optBoolean(decrypt_string.decrypt(new int[]{20526, 77, 87, 77, 66, 75, 111, 73, 73, 92, 75, 73, 79, 90, 75, 125, 89
						, 71, 90, 77, 70}));
		// When the key is missing or not numeric, the fallback is an Integer parsed from a decoded
		// string; it is built on every call and unboxed to optInt's int parameter.
		model.cycleAggregateDailyShowCount = jsonObject
				.optInt(decrypt_string.decrypt(new int[]{1922, 225, 251, 225, 238, 231, 195, 229, 229, 240, 231, 229, 227, 246, 231,
						198, 227, 235, 238, 251, 209, 234, 237, 245, 193, 237, 247, 236, 246}), new Integer(decrypt_string.decrypt(new int[]{37806, 159, 158
				})));

		model.cycleAggregateStyle = jsonObject
				.optInt(decrypt_string.decrypt(new int[]{31461, 134, 156, 134, 137, 128, 164, 130, 130, 151, 128, 130, 132, 145, 128,
						182, 145, 156, 137, 128}));

		// Uses the same encoded table as the daily show count above, so both fields share one
		// fallback value.
		model.cycleAggregateInterval = jsonObject
				.optInt(decrypt_string.decrypt(new int[]{1494, 181, 175, 181, 186, 179, 151, 177, 177, 164, 179, 177, 183, 162, 179,
						159, 184, 162, 179, 164, 160, 183, 186}), new Integer(decrypt_string.decrypt(new int[]{37806, 159, 158
				})));

		// No explicit fallback here, so a missing key yields 0, which toJson also skips.
		model.autoCloseTime = jsonObject
				.optInt(decrypt_string.decrypt(new int[]{7082, 203, 223, 222, 197, 233, 198, 197, 217, 207, 254, 195, 199, 207}));

		model.retainWindowStyle = jsonObject
				.optInt(decrypt_string.decrypt(new int[]{17152, 114, 101, 116, 97, 105, 110, 87, 105, 110, 100, 111, 119, 83, 116, 121
						, 108, 101}));

		model.retainWindowText = jsonObject
				.optString(decrypt_string.decrypt(new int[]{36284, 206, 217, 200, 221, 213, 210, 235, 213, 210, 216, 211, 203, 232, 217
						, 196, 200}));
		// Catches the null text that optString produces for an explicit JSON null and substitutes
		// the decoded replacement string.
		if (JSONObject.NULL.toString()
				.equals(model.retainWindowText)) {
			model.retainWindowText = decrypt_string.decrypt(new int[]{27517});
		}

		// This count and the daily count below fall back to 0 when absent.
		model.retainWindowBasedAdShowCount = jsonObject
				.optInt(decrypt_string.decrypt(new int[]{32635, 9, 30, 15, 26, 18, 21, 44, 18, 21, 31, 20, 12, 57, 26, 8, 30, 31, 58,
						31, 40, 19, 20, 12, 56, 20, 14, 21, 15}));

		model.retainWindowDailyShowCount = jsonObject
				.optInt(decrypt_string.decrypt(new int[]{24096, 82, 69, 84, 65, 73, 78, 119, 73, 78, 68, 79, 87, 100, 65, 73, 76, 89,
						115, 72, 79, 87, 99, 79, 85, 78, 84}));
	}

	private static JSONObject toJson(
			AdInfo.AdInsertScreenInfo model, JSONObject jsonObject) {
		// Without a target a new object is created; otherwise keys are merged into the caller's
		// object.
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// A false switch is not written; parsing the output then reads false again through
		// optBoolean's fallback.
		if (model.cycleAggregateSwitch) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{13518, 173, 183, 173, 162, 171, 143, 169, 169, 188, 171,
					169, 175, 186, 171, 157, 185, 167, 186, 173, 166}),
					model.cycleAggregateSwitch);
		}
		// Written even when 0, so the stored value survives a round trip instead of reverting to
		// the parse fallback.
		JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{38109, 190, 164, 190, 177, 184, 156, 186, 186, 175, 184, 186
						, 188, 169, 184, 153, 188, 180, 177, 164, 142, 181, 178, 170, 158, 178, 168, 179, 169}),
				model.cycleAggregateDailyShowCount);
		// Zero style is omitted because optInt restores 0 for a missing key.
		if (model.cycleAggregateStyle != 0) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{9207, 148, 142, 148, 155, 146, 182, 144, 144, 133, 146,
					144, 150, 131, 146, 164, 131, 142, 155, 146}),
					model.cycleAggregateStyle);
		}
		// Unconditional for the same reason as the daily show count: this field has a non-zero
		// parse fallback.
		JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{2880, 35, 57, 35, 44, 37, 1, 39, 39, 50, 37, 39, 33, 52, 37,
						9, 46, 52, 37, 50, 54, 33, 44}),
				model.cycleAggregateInterval);
		if (model.autoCloseTime != 0) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{41812, 53, 33, 32, 59, 23, 56, 59, 39, 49, 0, 61, 57, 49}),
					model.autoCloseTime);
		}
		if (model.retainWindowStyle != 0) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{50069, 231, 240, 225, 244, 252, 251, 194, 252, 251, 241, 250
							, 226, 198, 225, 236, 249, 240}),
					model.retainWindowStyle);
		}
		// Null text is skipped, as is text equal to the decoded comparison string.
		if (model.retainWindowText != null
				&& !model.retainWindowText.equals(decrypt_string.decrypt(new int[]{18500}))) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{59927, 101, 114, 99, 118, 126, 121, 64, 126, 121, 115, 120
					, 96, 67, 114, 111, 99}), model.retainWindowText);
		}
		// Zero counts are dropped; a missing key parses back to 0.
		if (model.retainWindowBasedAdShowCount != 0) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{50314, 248, 239, 254, 235, 227, 228, 221, 227, 228, 238,
							229, 253, 200, 235, 249, 239, 238, 203, 238, 217, 226, 229, 253, 201, 229, 255, 228, 254}),
					model.retainWindowBasedAdShowCount);
		}
		if (model.retainWindowDailyShowCount != 0) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{36512, 210, 197, 212, 193, 201, 206, 247, 201, 206, 196,
							207, 215, 228, 193, 201, 204, 217, 243, 200, 207, 215, 227, 207, 213, 206, 212}),
					model.retainWindowDailyShowCount);
		}
		// Returns either the caller's object or the one created above.
		return jsonObject;
	}

}
