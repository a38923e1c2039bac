/*
 * Converts a WebPageStatus's interaction type and its two flags, isTipShown and isCloseable, to
 * and from a JSONObject. parseJson and toJson cast the JsonModel and delegate to readFields and
 * writeFields. Only non-zero numbers and true flags are written, and the readers' defaults of 0
 * and false restore the omitted values.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.WebPageStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebPageStatusJsonParser implements JsonConverter {

	private static void readFields(JSONObject json, WebPageStatus instance) {
		if (json == null) {
			return;
		}

		// A missing or non-numeric key gives 0, the value writeFields omits.
		instance.interactionType = json.optInt(decrypt_string.decrypt(new int[]{18101,214,192,199,199,208,219,193,225,220,216,208}));
		// Absent flags read as false. The strings true and false are accepted as well as JSON
		// booleans.
		instance.isTipShown = json.optBoolean(decrypt_string.decrypt(new int[]{46683,61,58,50,55,62,63}));
		instance.isCloseable = json.optBoolean(decrypt_string.decrypt(new int[]{15245,235,228,227,228,254,229,232,233}));
	}

	private static JSONObject writeFields(JSONObject json, WebPageStatus instance) {
		if (json == null) {
			json = new JSONObject();
		}
		if (instance.interactionType != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{13742,205,219,220,220,203,192,218,250,199,195,203}), instance.interactionType);
		}
		// Flags are written only when true. A false flag drops out and reads back as false.
		if (instance.isTipShown) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{60424,110,105,97,100,109,108}), instance.isTipShown);
		}
		if (instance.isCloseable) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{786,116,123,124,123,97,122,119,118}), instance.isCloseable);
		}
		return json;
	}

    @Override
    public final void parseJson(JsonModel mData, JSONObject mJSON) {
        // Casts to WebPageStatus; another JsonModel subtype throws ClassCastException.
        readFields(mJSON,(WebPageStatus) mData);
    }

    @Override
    public final JSONObject toJson(JsonModel mData, JSONObject mJSON) {
        return writeFields(mJSON,(WebPageStatus) mData);
    }

}
