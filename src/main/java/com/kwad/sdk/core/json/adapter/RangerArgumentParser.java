/*
 * Converts a RangerInfo.Argument to and from JSON; an Argument is a node holding text fields, a
 * list of string values and a list of nested child arguments. Parsing recurses, because each child
 * object is turned into a new Argument through that type's own parseJson, so a tree of any depth
 * is rebuilt. Writing applies the skip-if-unset rule to the text fields but always passes both
 * lists on.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.ranger.model.RangerInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RangerArgumentParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel bean, JSONObject json) {
		RangerArgumentParser.parseClassField((RangerInfo.Argument) bean, json);
	}
	@Override
	public final JSONObject toJson(JsonModel bean, JSONObject json) {
		return RangerArgumentParser.toJsonClassField((RangerInfo.Argument) bean, json);
	}
	private static void parseClassField(RangerInfo.Argument bean, JSONObject json) {
		// A null json returns before the lists are replaced, so existing entries are kept.
		if (json == null) {
			return;
		}
		bean.type = json.optString(decrypt_string.decrypt(new int[]{9877, 225, 236, 229, 240, 198, 225, 231}));
		if (JSONObject.NULL.toString().equals(bean.type)) {
			bean.type = decrypt_string.decrypt(new int[]{61956});
		}
		bean.value = json.optString(decrypt_string.decrypt(new int[]{44388, 18, 5, 8, 17, 1, 55, 16, 22}));
		if (JSONObject.NULL.toString().equals(bean.value)) {
			bean.value = decrypt_string.decrypt(new int[]{61956});
		}
		bean.listType = json.optString(decrypt_string.decrypt(new int[]{42087, 11, 14, 20, 19, 49, 6, 11, 18, 2, 51, 30, 23, 2}));
		if (JSONObject.NULL.toString().equals(bean.listType)) {
			bean.listType = decrypt_string.decrypt(new int[]{61956});
		}
		// A new empty list replaces the old one before the array is read, so an absent key gives
		// an empty list and no stale entries stay.
		bean.listValues = new ArrayList<>();
		JSONArray valuesArray = json.optJSONArray(decrypt_string.decrypt(new int[]{25226, 252, 235, 230, 255, 239, 217, 254, 248, 198, 227, 249, 254}));
		if (valuesArray != null) {
			for (int i = 0; i < valuesArray.length(); i++) {
				// Each element must be a string: opt returns the raw element, and a number, nested
				// object or JSON null fails this cast with ClassCastException.
				bean.listValues.add((String) valuesArray.opt(i));
			}
		}
		bean.fieldName = json.optString(decrypt_string.decrypt(new int[]{23051, 109, 98, 110, 103, 111, 69, 106, 102, 110}));
		if (JSONObject.NULL.toString().equals(bean.fieldName)) {
			bean.fieldName = decrypt_string.decrypt(new int[]{61956});
		}
		bean.className = json.optString(decrypt_string.decrypt(new int[]{58886, 101, 106, 103, 117, 117, 72, 103, 107, 99}));
		if (JSONObject.NULL.toString().equals(bean.className)) {
			bean.className = decrypt_string.decrypt(new int[]{61956});
		}
		bean.children = new ArrayList<>();
		JSONArray childrenArray = json.optJSONArray(decrypt_string.decrypt(new int[]{53569, 34, 41, 40, 45, 37, 17, 32, 51, 32, 44, 13, 40, 50, 53}));
		if (childrenArray != null) {
			for (int i = 0; i < childrenArray.length(); i++) {
				ParsableModel obj = new RangerInfo.Argument();
				// optJSONObject returns null for an element that is not an object, and that null
				// is passed to the child's parseJson as is. The child is added either way, so the
				// list length always matches the array length.
				obj.parseJson(childrenArray.optJSONObject(i));
				bean.children.add((RangerInfo.Argument) obj);
			}
		}
	}
	private static JSONObject toJsonClassField(RangerInfo.Argument bean, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (bean.type != null && !bean.type.equals(decrypt_string.decrypt(new int[]{23689}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{42041, 77, 64, 73, 92, 106, 77, 75}), bean.type);
		}
		if (bean.value != null && !bean.value.equals(decrypt_string.decrypt(new int[]{23689}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{9274, 76, 91, 86, 79, 95, 105, 78, 72}), bean.value);
		}
		if (bean.listType != null && !bean.listType.equals(decrypt_string.decrypt(new int[]{23689}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{10273, 77, 72, 82, 85, 119, 64, 77, 84, 68, 117, 88, 81, 68}), bean.listType);
		}
		// Unlike the text fields, the list goes to JsonUtils.putValue with no null or emptiness
		// check, so how an empty or null list is written depends on that helper.
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{7535, 25, 14, 3, 26, 10, 60, 27, 29, 35, 6, 28, 27}), bean.listValues);
		if (bean.fieldName != null && !bean.fieldName.equals(decrypt_string.decrypt(new int[]{23689}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{59986, 52, 59, 55, 62, 54, 28, 51, 63, 55}), bean.fieldName);
		}
		if (bean.className != null && !bean.className.equals(decrypt_string.decrypt(new int[]{23689}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{52306, 49, 62, 51, 33, 33, 28, 51, 63, 55}), bean.className);
		}
		// children is written the same way, also with no check, and converting the nested
		// Arguments is left to JsonUtils.putValue.
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{42255, 108, 103, 102, 99, 107, 95, 110, 125, 110, 98, 67, 102, 124, 123}), bean.children);
		return json;
	}
}
