/*
 * Moves the layout of a web card's video between WebCardVideoPositionHandler.VideoPosition and a
 * JSONObject: four double *Ration fields plus int margins, width, height and borderRadius.
 * parseJson and toJson cast the JsonModel and delegate to readFields or writeFields. Reading
 * assigns all nine fields whenever json is non-null, and writing omits each field equal to zero.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoPositionJsonParser implements JsonConverter {

	/**
	 * A null json returns early and keeps the current layout. Any key missing from a non-null json
	 * overwrites its field with the getter's default.
	 */
	private static void readFields(JSONObject json, WebCardVideoPositionHandler.VideoPosition instance) {
		if (json == null) {
			return;
		}

		// optDouble returns NaN, not 0, for a missing key. Absent double fields therefore read as
		// NaN, while the absent int fields further down read as 0.
		instance.leftMarginRation = json.optDouble(decrypt_string.decrypt(new int[]{31310,34,43,40,58,3,47,60,41,39,32,28,47,58,39,33,32}));
		instance.topMarginRation = json.optDouble(decrypt_string.decrypt(new int[]{9683,167,188,163,158,178,161,180,186,189,129,178,167,186,188,189}));
		instance.widthRation = json.optDouble(decrypt_string.decrypt(new int[]{4115,100,122,119,103,123,65,114,103,122,124,125}));
		instance.heightWidthRation = json.optDouble(decrypt_string.decrypt(new int[]{37745,25,20,24,22,25,5,38,24,21,5,25,35,16,5,24,30,31}));
		// optInt coerces numeric JSON values, so a margin sent as 12.7 is stored as 12.
		instance.leftMargin = json.optInt(decrypt_string.decrypt(new int[]{6282,230,239,236,254,199,235,248,237,227,228}));
		instance.topMargin = json.optInt(decrypt_string.decrypt(new int[]{38938,110,117,106,87,123,104,125,115,116}));
		instance.width = json.optInt(decrypt_string.decrypt(new int[]{18366,201,215,218,202,214}));
		instance.height = json.optInt(decrypt_string.decrypt(new int[]{13834,98,111,99,109,98,126}));
		instance.borderRadius = json.optInt(decrypt_string.decrypt(new int[]{18042,24,21,8,30,31,8,40,27,30,19,15,9}));
	}

	private static JSONObject writeFields(JSONObject json, WebCardVideoPositionHandler.VideoPosition instance) {
		if (json == null) {
			json = new JSONObject();
		}
		// Each field is emitted only when non-zero. For example, width 0 is left out and reads
		// back as 0. A leftMarginRation of 0.0 is also left out, but readFields would read its
		// absent key as NaN.
		if (instance.leftMarginRation != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{64871,11,2,1,19,42,6,21,0,14,9,53,6,19,14,8,9}), instance.leftMarginRation);
		}
		if (instance.topMarginRation != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{23359,75,80,79,114,94,77,88,86,81,109,94,75,86,80,81}), instance.topMarginRation);
		}
		if (instance.widthRation != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{15423,72,86,91,75,87,109,94,75,86,80,81}), instance.widthRation);
		}
		if (instance.heightWidthRation != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{61673,129,140,128,142,129,157,190,128,141,157,129,187,136,157,128,134,135}), instance.heightWidthRation);
		}
		if (instance.leftMargin != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{46890,70,79,76,94,103,75,88,77,67,68}), instance.leftMargin);
		}
		if (instance.topMargin != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{58664,92,71,88,101,73,90,79,65,70}), instance.topMargin);
		}
		if (instance.width != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{53616,7,25,20,4,24}), instance.width);
		}
		if (instance.height != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{41583,7,10,6,8,7,27}), instance.height);
		}
		if (instance.borderRadius != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{19394,160,173,176,166,167,176,144,163,166,171,183,177}), instance.borderRadius);
		}
		return json;
	}

    @Override
    public final void parseJson(JsonModel mData, JSONObject mJSON) {
        // The cast requires exactly the nested VideoPosition type; anything else throws
        // ClassCastException.
        readFields(mJSON,(WebCardVideoPositionHandler.VideoPosition) mData);
    }

    @Override
    public final JSONObject toJson(JsonModel mData, JSONObject mJSON) {
        // Returns mJSON filled in, or a new object when mJSON was null.
        return writeFields(mJSON,(WebCardVideoPositionHandler.VideoPosition) mData);
    }
}
