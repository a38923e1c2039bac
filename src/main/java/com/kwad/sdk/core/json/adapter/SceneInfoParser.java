/*
 * Converts a HybridCacheModel, which is a scene id plus a list of HybridPackageInfo entries, to
 * and from JSON. Each array element is parsed by a new HybridPackageInfo's own parseJson, so the
 * nested entries follow that type's reading rules.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.downloadinfo.HybridCacheModel;
import com.kwad.sdk.downloadinfo.HybridPackageInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneInfoParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel bean, JSONObject json) {
		SceneInfoParser.parseScene((HybridCacheModel) bean, json);
	}
	@Override
	public final JSONObject toJson(JsonModel bean, JSONObject json) {
		return SceneInfoParser.toJsonScene((HybridCacheModel) bean, json);
	}
	private static void parseScene(HybridCacheModel bean, JSONObject json) {
		if (json == null) {
			return;
		}
		bean.sceneId = json.optString(decrypt_string.decrypt(new int[]{13814, 133, 149, 147, 152, 147, 191, 146}));
		if (JSONObject.NULL.toString().equals(bean.sceneId)) {
			// A JSON null, seen by optString as the text of JSONObject.NULL, becomes a fixed
			// decoded default.
			bean.sceneId = decrypt_string.decrypt(new int[]{50143});
		}
		// The list is always replaced, so an absent array leaves it empty rather than holding old
		// entries.
		bean.packageInfoList = new ArrayList<>();
		JSONArray packagesArray = json.optJSONArray(decrypt_string.decrypt(new int[]{42611, 3, 18, 16, 24, 18, 20, 22, 0}));
		if (packagesArray != null) {
			for (int i = 0; i < packagesArray.length(); i++) {
				ParsableModel obj = new HybridPackageInfo();
				// An element that is not an object gives null here, but an entry is still added
				// for it.
				obj.parseJson(packagesArray.optJSONObject(i));
				bean.packageInfoList.add((HybridPackageInfo) obj);
			}
		}
	}
	private static JSONObject toJsonScene(HybridCacheModel bean, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (bean.sceneId != null && !bean.sceneId.equals(decrypt_string.decrypt(new int[]{30628}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{61767, 52, 36, 34, 41, 34, 14, 35}), bean.sceneId);
		}
		// The package list is passed on with no check, unlike sceneId.
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{14720, 240, 225, 227, 235, 225, 231, 229, 243}), bean.packageInfoList);
		return json;
	}
}
