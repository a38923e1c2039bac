/*
 * Maps a WebView load report model to and from JSON: a URL, an integer state and three string
 * fields for interval, failure reason and cost time. readFields turns text equal to the JSON null
 * form into a fixed decrypted string. writeFields skips strings that are null or equal to a
 * decrypted marker, and skips a state of zero.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewLoadMsgParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject json){
		readFields((com.kwad.sdk.commercial.model.WebViewLoadMsg) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json){
		return writeFields((com.kwad.sdk.commercial.model.WebViewLoadMsg) model, json);
	}

	/**
	 * A null json returns early and leaves the fields as they were.
	 */
	private static void readFields(com.kwad.sdk.commercial.model.WebViewLoadMsg model, JSONObject json) {
		if (json == null) {
			return;
		}
		
		model.url
			=json.optString(decrypt_string.decrypt(new int[]{8029,40,47,49}));
		// Text equal to the string form of JSONObject.NULL is replaced, and the same check follows
		// each string read below.
		if(JSONObject.NULL.toString().equals(model.url)){
			model.url=decrypt_string.decrypt(new int[]{63231});
		}
		// optInt gives 0 for a missing or non-numeric state, while a numeric string such as "3"
		// becomes 3.
		model.state
			=json.optInt(decrypt_string.decrypt(new int[]{53166,221,218,207,218,203}));
		// interval and costTime are kept as strings, so a JSON number such as 120 is stored as
		// "120".
		model.interval
			=json.optString(decrypt_string.decrypt(new int[]{53036,69,66,88,73,94,90,77,64}));
		if(JSONObject.NULL.toString().equals(model.interval)){
			model.interval=decrypt_string.decrypt(new int[]{63231});
		}
		model.failReason
			=json.optString(decrypt_string.decrypt(new int[]{11970,164,163,171,174,157,176,167,163,177,173,172}));
		if(JSONObject.NULL.toString().equals(model.failReason)){
			model.failReason=decrypt_string.decrypt(new int[]{63231});
		}
		model.costTime
			=json.optString(decrypt_string.decrypt(new int[]{55829,118,122,102,97,74,97,124,120,112}));
		if(JSONObject.NULL.toString().equals(model.costTime)){
			model.costTime=decrypt_string.decrypt(new int[]{63231});
		}
	}

	/**
	 * A null json makes the method build and return a new object.
	 */
	private static JSONObject writeFields(com.kwad.sdk.commercial.model.WebViewLoadMsg model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (model.url != null&&!model.url.equals(decrypt_string.decrypt(new int[]{38184}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{64589,56,63,33}), model.url);
		}
		// A state of 0 is omitted; reading the output back gives 0 again, so the value survives
		// the round trip.
		if (model.state != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{8650,185,190,171,190,175}), model.state);
		}
		if (model.interval != null&&!model.interval.equals(decrypt_string.decrypt(new int[]{38184}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{39018,3,4,30,15,24,28,11,6}), model.interval);
		}
		if (model.failReason != null&&!model.failReason.equals(decrypt_string.decrypt(new int[]{38184}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{13953,231,224,232,237,222,243,228,224,242,238,239}), model.failReason);
		}
		if (model.costTime != null&&!model.costTime.equals(decrypt_string.decrypt(new int[]{38184}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{45590,117,121,101,98,73,98,127,123,115}), model.costTime);
		}
		return json;
	}
}
