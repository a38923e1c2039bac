/*
 * Reads and writes the single integer pageType of a PageInfo bean. Zero is used as the unset value
 * in both directions.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageInfoParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel bean, JSONObject json) {
		PageInfoParser.parsePage((PageInfo) bean, json);
	}
	@Override
	public final JSONObject toJson(JsonModel bean, JSONObject json) {
		return PageInfoParser.toJsonPage((PageInfo) bean, json);
	}
	private static void parsePage(PageInfo bean, JSONObject json) {
		if (json == null) {
			return;
		}
		// A missing or non-numeric value becomes 0 through optInt, without throwing.
		bean.pageType = json.optInt(decrypt_string.decrypt(new int[]{26765, 253, 236, 234, 232, 217, 244, 253, 232}));
	}
	private static JSONObject toJsonPage(PageInfo bean, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// 0 is omitted, and since reading an absent key gives 0 again, a page type of 0 survives
		// the round trip.
		if (bean.pageType != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{46110, 110, 127, 121, 123, 74, 103, 110, 123}), bean.pageType);
		}
		return json;
	}
}
