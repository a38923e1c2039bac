/*
 * Moves a WebErrorInfo's request tag, error code, error reason and native status between the
 * object and a JSONObject. parseJson and toJson cast the JsonModel and delegate to readFields and
 * writeFields. Strings that arrive as JSON null are replaced with a decoded fallback, and zero
 * numbers or unset strings are left out on output.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.WebErrorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebErrorInfoJsonParser implements JsonConverter {

	/**
	 * A null json changes nothing. Otherwise all four fields are reassigned, with missing keys
	 * giving an empty string or 0.
	 */
	private static void readFields(JSONObject json, WebErrorInfo instance) {
		if (json == null) {
			return;
		}

		instance.requestTag = json.optString(decrypt_string.decrypt(new int[]{53506,113,118,99,118,119,113}));
		// value stored in place of a JSON null
		String fallback = decrypt_string.decrypt(new int[]{17179});
		// An explicit JSON null comes back from optString as the text of JSONObject.NULL. This
		// check swaps it for the fallback so that text is not kept as a tag.
		if (JSONObject.NULL.toString().equals(instance.requestTag)) {
			instance.requestTag = fallback;
		}
		// A missing or non-numeric error code reads as 0, the same value writeFields treats as
		// unset.
		instance.errorCode = json.optInt(decrypt_string.decrypt(new int[]{6268,25,14,14,19,14,63,19,24,25}));
		instance.errorReason = json.optString(decrypt_string.decrypt(new int[]{28481,36,51,51,46,51,19,36,32,50,46,47}));
		if (JSONObject.NULL.toString().equals(instance.errorReason)) {
			instance.errorReason = fallback;
		}
		instance.nativeStatus = json.optInt(decrypt_string.decrypt(new int[]{51697,146,132,131,131,148,159,133,165,152,156,148}));
	}

	private static JSONObject writeFields(JSONObject json, WebErrorInfo instance) {
		if (json == null) {
			json = new JSONObject();
		}
		// strings equal to this value are left out
		String unsetValue = decrypt_string.decrypt(new int[]{55357});
		// The null test guards the equals call. A tag that is null or equals unsetValue produces
		// no key.
		if (instance.requestTag != null && !instance.requestTag.equals(unsetValue)) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{11755,152,159,138,159,158,152}), instance.requestTag);
		}
		// An error code of 0 is not written and reads back as 0.
		if (instance.errorCode != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{1647,10,29,29,0,29,44,0,11,10}), instance.errorCode);
		}
		if (instance.errorReason != null && !instance.errorReason.equals(unsetValue)) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{14016,165,178,178,175,178,146,165,161,179,175,174}), instance.errorReason);
		}
		if (instance.nativeStatus != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{51560,11,29,26,26,13,6,28,60,1,5,13}), instance.nativeStatus);
		}
		return json;
	}

    @Override
    public final void parseJson(JsonModel mData, JSONObject mJSON) {
        // Casts to WebErrorInfo; another JsonModel subtype throws ClassCastException.
        readFields(mJSON,(WebErrorInfo) mData);
    }

    @Override
    public final JSONObject toJson(JsonModel mData, JSONObject mJSON) {
        return writeFields(mJSON,(WebErrorInfo) mData);
    }
}
