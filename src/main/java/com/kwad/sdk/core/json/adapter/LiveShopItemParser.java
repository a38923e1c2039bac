/*
 * Converts WebCardRegisterLiveShopListener.AdLiveItemShopInfo, which holds a status code plus
 * title, url and price strings, to and from a JSONObject. The public methods cast and delegate to
 * private static overloads. Parsing reads every key with opt getters and swaps the text null for a
 * decoded replacement. Serialization skips a zero status and any null or filtered string.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LiveShopItemParser implements com.kwad.sdk.core.JsonConverter {
	/**
	 * @see JsonConverter#parseJson(JsonModel, JSONObject)
	 */
	@Override
	public final void parseJson(JsonModel modelObject, JSONObject jsonObject) {
		// Throws ClassCastException for any other model type; the model must be non-null.
		parseJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) modelObject, jsonObject);
	}

	/**
	 * @see JsonConverter#toJson(JsonModel, JSONObject)
	 */
	@Override
	public final JSONObject toJson(JsonModel modelObject, JSONObject jsonObject) {
		// Same cast rule; a non-null target is filled in place and returned.
		return toJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) modelObject, jsonObject);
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
			WebCardRegisterLiveShopListener.AdLiveItemShopInfo model, JSONObject jsonObject) {
		// A null source leaves all four fields unchanged.
		if (jsonObject == null) {
			return;
		}

		// A missing or non-numeric status reads as 0.
		model.status = jsonObject
				.optInt(decrypt_string.decrypt(new int[]{57068, 159, 152, 141, 152, 153, 159}));
		model.title = jsonObject
				.optString(decrypt_string.decrypt(new int[]{27063, 195, 222, 195, 219, 210}));
		// optString turns an explicit JSON null into the text null; the guard replaces it with the
		// decoded replacement string.
		if (JSONObject.NULL.toString()
				.equals(model.title)) {
			model.title = decrypt_string.decrypt(new int[]{48561});
		}
		model.url = jsonObject
				.optString(decrypt_string.decrypt(new int[]{48399, 122, 125, 99}));
		if (JSONObject.NULL.toString()
				.equals(model.url)) {
			model.url = decrypt_string.decrypt(new int[]{48561});
		}

		// Read as text, so a numeric JSON price arrives in its string form rather than being
		// rejected.
		model.price = jsonObject
				.optString(decrypt_string.decrypt(new int[]{57211, 11, 9, 18, 24, 30}));
		if (JSONObject.NULL.toString()
				.equals(model.price)) {
			model.price = decrypt_string.decrypt(new int[]{48561});
		}
	}

	private static JSONObject toJson(
			WebCardRegisterLiveShopListener.AdLiveItemShopInfo model, JSONObject jsonObject) {
		// Without a target a fresh object is created; otherwise keys are merged into the caller's
		// object.
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// A status of 0 writes no key, and parsing that output restores 0.
		if (model.status != 0) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{35292, 175, 168, 189, 168, 169, 175}), model.status);
		}
		// Each string is written only if it is non-null and differs from the decoded comparison
		// string.
		if (model.title != null
				&& !model.title.equals(decrypt_string.decrypt(new int[]{37788}))) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{57341, 137, 148, 137, 145, 152}), model.title);
		}
		if (model.url != null
				&& !model.url.equals(decrypt_string.decrypt(new int[]{37788}))) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{36988, 9, 14, 16}), model.url);
		}
		if (model.price != null
				&& !model.price.equals(decrypt_string.decrypt(new int[]{37788}))) {
			JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{40256, 48, 50, 41, 35, 37}), model.price);
		}
		return jsonObject;
	}

}
