/*
 * Maps a WebView commercial message model to and from JSON. readFields fills five string fields,
 * two nested JSONObject fields and a double rate from keys built by decrypt_string.decrypt.
 * writeFields emits a string only when it is non-null and differs from a marker, the rate only
 * when it is nonzero, and the two nested objects every time. parseJson and toJson both require the
 * model to be a WebViewCommercialMsg.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewCommercialMsgParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject json){
		readFields((com.kwad.sdk.commercial.model.WebViewCommercialMsg) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json){
		return writeFields((com.kwad.sdk.commercial.model.WebViewCommercialMsg) model, json);
	}

	/**
	 * A null json leaves the model unchanged.
	 */
	private static void readFields(com.kwad.sdk.commercial.model.WebViewCommercialMsg model, JSONObject json) {
		if (json == null) {
			return;
		}
		
		// Each string field follows one pattern: optString, then text equal to the string form of
		// JSONObject.NULL is replaced by a fixed decrypted value.
		model.category
			=json.optString(decrypt_string.decrypt(new int[]{22530,97,99,118,103,101,109,112,123}));
		if(JSONObject.NULL.toString().equals(model.category)){
			model.category=decrypt_string.decrypt(new int[]{58961});
		}
		model.tag
			=json.optString(decrypt_string.decrypt(new int[]{30286,58,47,41}));
		if(JSONObject.NULL.toString().equals(model.tag)){
			model.tag=decrypt_string.decrypt(new int[]{58961});
		}
		model.primaryKey
			=json.optString(decrypt_string.decrypt(new int[]{49911,135,133,158,154,150,133,142,188,146,142}));
		if(JSONObject.NULL.toString().equals(model.primaryKey)){
			model.primaryKey=decrypt_string.decrypt(new int[]{58961});
		}
		// optJSONObject returns null when the key is missing or holds a non-object, so msg and
		// extraParam may be null after parsing.
		model.msg
			=json.optJSONObject(decrypt_string.decrypt(new int[]{38269,16,14,26}));
		model.extraParam
			=json.optJSONObject(decrypt_string.decrypt(new int[]{44891,62,35,47,41,58,11,58,41,58,54}));
		model.eventId
			=json.optString(decrypt_string.decrypt(new int[]{46743,242,225,242,249,227,200,254,243}));
		if(JSONObject.NULL.toString().equals(model.eventId)){
			model.eventId=decrypt_string.decrypt(new int[]{58961});
		}
		// optDouble yields NaN for a missing or non-numeric value, and NaN compares unequal to
		// 0.0, so the rate check in writeFields does not skip it.
		model.rate
			=json.optDouble(decrypt_string.decrypt(new int[]{54952,218,201,220,205}));
		// suffixRatio is read as a string, so a numeric JSON value such as 0.5 is stored as its
		// text "0.5".
		model.suffixRatio
			=json.optString(decrypt_string.decrypt(new int[]{18250,57,63,44,44,35,50,24,43,62,35,37}));
		if(JSONObject.NULL.toString().equals(model.suffixRatio)){
			model.suffixRatio=decrypt_string.decrypt(new int[]{58961});
		}
	}

	/**
	 * A null json is replaced by a new object, which is the one returned.
	 */
	private static JSONObject writeFields(com.kwad.sdk.commercial.model.WebViewCommercialMsg model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// The same null-and-marker test guards every string field below.
		if (model.category != null&&!model.category.equals(decrypt_string.decrypt(new int[]{56494}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{54412,239,237,248,233,235,227,254,245}), model.category);
		}
		if (model.tag != null&&!model.tag.equals(decrypt_string.decrypt(new int[]{56494}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{59116,152,141,139}), model.tag);
		}
		if (model.primaryKey != null&&!model.primaryKey.equals(decrypt_string.decrypt(new int[]{56494}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{6929,97,99,120,124,112,99,104,90,116,104}), model.primaryKey);
		}
		// msg and extraParam are written with no null check, so any null from parsing reaches
		// JsonUtils.putValue.
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{24693,24,6,18}), model.msg);
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{8311,18,15,3,5,22,39,22,5,22,26}), model.extraParam);
		if (model.eventId != null&&!model.eventId.equals(decrypt_string.decrypt(new int[]{56494}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{15107,102,117,102,109,119,92,106,103}), model.eventId);
		}
		// A rate of exactly 0.0 is omitted.
		if (model.rate != 0.0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{3400,58,41,60,45}), model.rate);
		}
		if (model.suffixRatio != null&&!model.suffixRatio.equals(decrypt_string.decrypt(new int[]{56494}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{17382,149,147,128,128,143,158,180,135,146,143,137}), model.suffixRatio);
		}
		return json;
	}
}
