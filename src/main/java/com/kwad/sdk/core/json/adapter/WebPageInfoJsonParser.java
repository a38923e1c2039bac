/*
 * Copies the one page URL string of WebPageInfoHandler.WebPageInfo between the object and a
 * JSONObject. parseJson and toJson cast the JsonModel and delegate to readFields and writeFields.
 * A JSON null becomes a decoded replacement on read, and null or unset URLs are skipped on write.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.WebPageInfoHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebPageInfoJsonParser implements JsonConverter {

	private static void readFields(JSONObject json, WebPageInfoHandler.WebPageInfo instance) {
		if (json == null) {
			return;
		}

		instance.pageUrl = json.optString(decrypt_string.decrypt(new int[]{1117,42,52,51,57,50,42,27,50,62,40,46,24,43,56,51,41}));
		// optString reports an explicit JSON null as the text of JSONObject.NULL. Such a value, or
		// a real string with the same spelling, is replaced by a string decoded right here.
		if (JSONObject.NULL.toString().equals(instance.pageUrl)) {
			instance.pageUrl = decrypt_string.decrypt(new int[]{23108});
		}
	}

	private static JSONObject writeFields(JSONObject json, WebPageInfoHandler.WebPageInfo instance) {
		if (json == null) {
			json = new JSONObject();
		}
		// null is tested before equals so a null URL never throws. A URL matching the decoded
		// string is also left out.
		if (instance.pageUrl != null && !instance.pageUrl.equals(decrypt_string.decrypt(new int[]{38886}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{36401,70,88,95,85,94,70,119,94,82,68,66,116,71,84,95,69}), instance.pageUrl);
		}
		return json;
	}

    @Override
    public final void parseJson(JsonModel mData, JSONObject mJSON) {
        // Casts to WebPageInfo; any other JsonModel subtype throws ClassCastException.
        readFields(mJSON,(WebPageInfoHandler.WebPageInfo) mData);
    }

    @Override
    public final JSONObject toJson(JsonModel mData, JSONObject mJSON) {
        return writeFields(mJSON,(WebPageInfoHandler.WebPageInfo) mData);
    }
}
