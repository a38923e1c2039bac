/*
 * Converts AdMatrixInfo.AdInteractionInfo to and from JSON. Four nested sections go to their own
 * models: through each model's parseJson on input, and through JsonUtils.putModel on output.
 * Scalars use opt getters, and three of them carry fallbacks decoded from strings. Those three are
 * always written back, so a stored 0 is not replaced by the fallback on the next parse. Every
 * parse allocates fresh nested objects, replacing whatever the model held before.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InteractionInfoParser implements com.kwad.sdk.core.JsonConverter {
	/**
	 * @see JsonConverter#parseJson(JsonModel, JSONObject)
	 */
	@Override
	public final void parseJson(JsonModel modelObject, JSONObject jsonObject) {
		// Throws ClassCastException for any model that is not an AdInteractionInfo.
		parseJson((AdMatrixInfo.AdInteractionInfo) modelObject, jsonObject);
	}

	/**
	 * @see JsonConverter#toJson(JsonModel, JSONObject)
	 */
	@Override
	public final JSONObject toJson(JsonModel modelObject, JSONObject jsonObject) {
		// Same cast rule; a non-null target is filled in place and returned.
		return toJson((AdMatrixInfo.AdInteractionInfo) modelObject, jsonObject);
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
			AdMatrixInfo.AdInteractionInfo model, JSONObject jsonObject) {
		// A null source returns before any nested object is allocated, so existing nested models
		// stay as they were.
		if (jsonObject == null) {
			return;
		}

		model.interactiveStyle = jsonObject
				.optInt(decrypt_string.decrypt(new int[]{50251, 34, 37, 63, 46, 57, 42, 40, 63, 34, 61, 46, 24, 63, 50, 39, 46}));

		// The fallback is an Integer parsed from a decoded string on each call and unboxed for
		// optInt.
		model.interactivityDefaultStyle = jsonObject
				.optInt(decrypt_string.decrypt(new int[]{23468, 197, 194, 216, 201, 222, 205, 207, 216, 197, 218, 197, 216, 213, 232,
						201, 202, 205, 217, 192, 216, 255, 216, 213, 192, 201}), new Integer(decrypt_string.decrypt(new int[]{45976, 172
				})));

		// Missing or non-boolean values give false, which toJson then omits.
		model.isMediaDisable = jsonObject
				.optBoolean(decrypt_string.decrypt(new int[]{37653, 124, 102, 88, 112, 113, 124, 116, 81, 124, 102, 116, 119, 121, 112})
		);

		// A Long parsed from a decoded string serves as optLong's fallback; tkDefaultTimeout below
		// uses the same table, so both share one default.
		model.switchDefaultTime = jsonObject
				.optLong(decrypt_string.decrypt(new int[]{48970, 57, 61, 35, 62, 41, 34, 14, 47, 44, 43, 63, 38, 62, 30, 35, 39, 47}),
						new Long(decrypt_string.decrypt(new int[]{46128, 1, 5, 0, 0})));

		// A new ShakeInfo is created even when the key is missing. Its parseJson receives whatever
		// optJSONObject returns, which is null when the value is absent or not an object.
		model.shakeInfo = new AdMatrixInfo.ShakeInfo();
		model.shakeInfo.parseJson(jsonObject
				.optJSONObject(decrypt_string.decrypt(new int[]{43590, 53, 46, 39, 45, 35, 15, 40, 32, 41})));

		// Same pattern for rotation: new instance, then the nested object or null.
		model.rotateInfo = new AdMatrixInfo.RotateInfo();
		model.rotateInfo.parseJson(jsonObject
				.optJSONObject(decrypt_string.decrypt(new int[]{11667, 225, 252, 231, 242, 231, 246, 218, 253, 245, 252})));

		// The slide section is typed as SplashSlideInfo, filled the same way.
		model.slideInfo = new AdMatrixInfo.SplashSlideInfo();
		model.slideInfo.parseJson(jsonObject
				.optJSONObject(decrypt_string.decrypt(new int[]{15614, 141, 146, 151, 154, 155, 183, 144, 152, 145})));

		// Last nested section; ordering among the four does not matter, since each reads its own
		// key.
		model.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
		model.splashActionBarInfo.parseJson(jsonObject
				.optJSONObject(decrypt_string.decrypt(new int[]{5814, 215, 213, 194, 223, 217, 216, 244, 215, 196, 255, 216, 208, 217})));

		model.tkDefaultTimeout = jsonObject
				.optLong(decrypt_string.decrypt(new int[]{46667, 63, 32, 15, 46, 45, 42, 62, 39, 63, 31, 34, 38, 46, 36, 62, 63}),
						new Long(decrypt_string.decrypt(new int[]{46128, 1, 5, 0, 0})));
	}

	private static JSONObject toJson(
			AdMatrixInfo.AdInteractionInfo model, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Zero style is skipped; optInt restores 0 for a missing key.
		if (model.interactiveStyle != 0) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{29846, 255, 248, 226, 243, 228, 247, 245, 226, 255, 224,
							243, 197, 226, 239, 250, 243}),
					model.interactiveStyle);
		}
		// Always written, because its parse fallback is not 0 and omitting it would change the
		// value on a round trip.
		JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{36345, 144, 151, 141, 156, 139, 152, 154, 141, 144, 143, 144
						, 141, 128, 189, 156, 159, 152, 140, 149, 141, 170, 141, 128, 149, 156}),
				model.interactivityDefaultStyle);
		// False is omitted and parses back to false.
		if (model.isMediaDisable) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{35002, 211, 201, 247, 223, 222, 211, 219, 254, 211, 201,
					219, 216, 214, 223}),
					model.isMediaDisable);
		}
		// Unconditional for the same reason as the default style.
		JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{28439, 100, 96, 126, 99, 116, 127, 83, 114, 113, 118, 98, 123
				, 99, 67, 126, 122, 114}),
				model.switchDefaultTime);
		// The four nested models are written under the keys read in parseJson; putModel decides
		// how each model is serialized.
		JsonUtils.putModel(jsonObject, decrypt_string.decrypt(new int[]{61247, 76, 87, 94, 84, 90, 118, 81, 89, 80}), model.shakeInfo);
		JsonUtils.putModel(jsonObject, decrypt_string.decrypt(new int[]{10167, 197, 216, 195, 214, 195, 210, 254, 217, 209, 216}), model.rotateInfo);
		JsonUtils.putModel(jsonObject, decrypt_string.decrypt(new int[]{34718, 237, 242, 247, 250, 251, 215, 240, 248, 241}), model.slideInfo);
		JsonUtils.putModel(jsonObject, decrypt_string.decrypt(new int[]{36099, 98, 96, 119, 106, 108, 109, 65, 98, 113, 74, 109, 101, 108})
				, model.splashActionBarInfo);
		// Unconditional, matching its non-zero parse fallback.
		JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{45998, 218, 197, 234, 203, 200, 207, 219, 194, 218, 250, 199,
				195, 203, 193, 219, 218}),
				model.tkDefaultTimeout);
		return jsonObject;
	}

}
