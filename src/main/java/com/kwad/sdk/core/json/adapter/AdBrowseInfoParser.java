/*
 * Converts between an ad-browse settings model and a JSONObject: parseJson and toJson cast the
 * generic model to AdStyleInfo.AdBrowseInfo and hand it to readFields or writeFields. Reading
 * copies two integers and one string from keys built at runtime by decrypt_string.decrypt. Writing
 * puts back only values that differ from their unset form, so zero numbers and the marker string
 * are left out of the output.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdBrowseInfoParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject json){
		// The cast throws ClassCastException when a model of any other type is passed.
		readFields((com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json){
		return writeFields((com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo) model, json);
	}

	/**
	 * A null json returns at once and leaves every field of the model as it was.
	 */
	private static void readFields(com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo model, JSONObject json) {
		if (json == null) {
			return;
		}
		
		// optInt yields 0 when the key is missing or its value is not numeric.
		model.enableAdBrowse
			=json.optInt(decrypt_string.decrypt(new int[]{23265,132,143,128,131,141,132,160,133,163,147,142,150,146,132}));
		model.adBrowseDuration
			=json.optInt(decrypt_string.decrypt(new int[]{25358,111,106,76,124,97,121,125,107,74,123,124,111,122,103,97,96}));
		model.rewardDescription
			=json.optString(decrypt_string.decrypt(new int[]{53225,155,140,158,136,155,141,173,140,154,138,155,128,153,157,128,134,135}));
		// Text equal to the string form of JSONObject.NULL is swapped for a fixed decrypted value,
		// so a JSON null is not kept as literal text.
		if(JSONObject.NULL.toString().equals(model.rewardDescription)){
			model.rewardDescription=decrypt_string.decrypt(new int[]{27243});
		}
	}

	private static JSONObject writeFields(com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo model, JSONObject json) {
		// A null json makes this method allocate a fresh object, which is the one returned.
		if (json == null) {
			json = new JSONObject();
		}

		// Zero counts as unset and is skipped; reading such output back gives 0 again through
		// optInt, so the round trip keeps the value.
		if (model.enableAdBrowse != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{21245,152,147,156,159,145,152,188,153,191,143,146,138,142,152}), model.enableAdBrowse);
		}
		if (model.adBrowseDuration != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{26565,164,161,135,183,170,178,182,160,129,176,183,164,177,172,170,171}), model.adBrowseDuration);
		}
		// The string is written only when it is non-null and not equal, by equals, to a decrypted
		// marker string.
		if (model.rewardDescription != null&&!model.rewardDescription.equals(decrypt_string.decrypt(new int[]{54919}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{13302,132,147,129,151,132,146,178,147,133,149,132,159,134,130,159,153,152}), model.rewardDescription);
		}
		return json;
	}
}
