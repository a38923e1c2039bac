/*
 * Converts an AdCardInfo to and from JSON as two lists: plain strings, and AdCardItemInfo objects
 * that each parse their own JSONObject. readFields always replaces both lists, even when their
 * keys are missing, and writeFields puts both lists without checking them.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdCardListParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject json){
		readFields((com.kwad.sdk.context.card.AdCardInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json){
		return writeFields((com.kwad.sdk.context.card.AdCardInfo) model, json);
	}

	private static void readFields(com.kwad.sdk.context.card.AdCardInfo model, JSONObject json) {
		if (json == null) {
			return;
		}
		
		// A new list is assigned before the array is looked up, so a missing array leaves an empty
		// list rather than null and drops any earlier entries.
		model.stringList
			=new ArrayList<String>();
		JSONArray arrayStr1 = json.optJSONArray(decrypt_string.decrypt(new int[]{45244,223,227,223,210,207}));
		if (arrayStr1 != null) {
			for (int i = 0; i < arrayStr1.length(); ++i) {
				// The cast throws ClassCastException if an element is not a String, for example a
				// number.
				model.stringList.add((String) arrayStr1.opt(i));
			}
		}
		model.itemList
			=new ArrayList<com.kwad.sdk.context.card.AdCardInfo.AdCardItemInfo>();
		JSONArray arrayStr2 = json.optJSONArray(decrypt_string.decrypt(new int[]{35219,224,204,240,253,224}));
		if (arrayStr2 != null) {
			for (int i = 0; i < arrayStr2.length(); ++i) {
				com.kwad.sdk.context.card.AdCardInfo.AdCardItemInfo obj = new com.kwad.sdk.context.card.AdCardInfo.AdCardItemInfo();
				// optJSONObject gives null for an element that is not an object, yet the item is
				// still created and added, so the list length always equals the array length.
				obj.parseJson(arrayStr2.optJSONObject(i));
				model.itemList.add(obj);
			}
		}
	}

	private static JSONObject writeFields(com.kwad.sdk.context.card.AdCardInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Both lists go to JsonUtils.putValue as they are, with no null or empty check.
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{8011,40,20,40,37,56}), model.stringList);
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{61507,48,28,32,45,48}), model.itemList);
		return json;
	}
}
