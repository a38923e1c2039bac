/*
 * Converts the single int status of WebJsStatusHandler.WebJsStatus to and from a JSONObject,
 * casting in parseJson and toJson and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.WebJsStatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebJsStatusJsonParser implements JsonConverter {

	private static void readFields(JSONObject json, WebJsStatusHandler.WebJsStatus instance) {
		if (json == null) {
			return;
		}

		// A missing or non-numeric key sets status to 0, while a null json leaves it unchanged.
		instance.status = json.optInt(decrypt_string.decrypt(new int[]{62997,102,97,116,97,96,102}));
	}

	private static JSONObject writeFields(JSONObject json, WebJsStatusHandler.WebJsStatus instance) {
		if (json == null) {
			json = new JSONObject();
		}
		// A status of 0 is omitted, and readFields reads the absent key back as 0.
		if (instance.status != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{19523,48,55,34,55,54,48}), instance.status);
		}
		return json;
	}

    @Override
    public final void parseJson(JsonModel mData, JSONObject mJSON) {
        // The cast throws ClassCastException for any JsonModel that is not a WebJsStatus.
        readFields(mJSON,(WebJsStatusHandler.WebJsStatus) mData);
    }

    @Override
    public final JSONObject toJson(JsonModel mData, JSONObject mJSON) {
        return writeFields(mJSON,(WebJsStatusHandler.WebJsStatus) mData);
    }

}
