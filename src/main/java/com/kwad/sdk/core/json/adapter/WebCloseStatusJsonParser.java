/*
 * Copies a WebCloseStatus's interaction flag and close type between the object and a JSONObject.
 * parseJson and toJson cast the JsonModel and delegate to readFields and writeFields, which skip
 * false and zero on output.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebCloseStatusJsonParser implements JsonConverter {

	private static void readFields(JSONObject json, WebCloseStatus instance) {
		if (json == null) {
			return;
		}

		// optBoolean yields false for a missing key and also accepts the strings true or false, in
		// any case, as booleans.
		instance.interactSuccess = json.optBoolean(decrypt_string.decrypt(new int[]{26428,85,82,72,89,78,93,95,72,111,73,95,95,89,79,79}));
		instance.closeType = json.optInt(decrypt_string.decrypt(new int[]{42668,207,192,195,223,201,248,213,220,201}));
	}

	private static JSONObject writeFields(JSONObject json, WebCloseStatus instance) {
		if (json == null) {
			json = new JSONObject();
		}
		// Only true is written. False is omitted, and readFields reads the absent key back as
		// false, so both values round-trip.
		if (instance.interactSuccess) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{55146,3,4,30,15,24,11,9,30,57,31,9,9,15,25,25}), instance.interactSuccess);
		}
		// A closeType of 0 is omitted and reads back as 0.
		if (instance.closeType != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{23515,184,183,180,168,190,143,162,171,190}), instance.closeType);
		}
		return json;
	}

    @Override
    public final void parseJson(JsonModel mData, JSONObject mJSON) {
        // Casts to WebCloseStatus; another JsonModel subtype throws ClassCastException.
        readFields(mJSON,(WebCloseStatus) mData);
    }

    @Override
    public final JSONObject toJson(JsonModel mData, JSONObject mJSON) {
        return writeFields(mJSON,(WebCloseStatus) mData);
    }
}
