/*
 * Maps a widget ad info model, made of an icon, five button labels and an integer type, to and
 * from JSON. Each label falls back to a decrypted default text when its key is missing, while the
 * icon and type take the optString and optInt defaults. writeFields always writes the five labels
 * but writes the icon and type only when they differ from their unset values.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WidgetAdInfoParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel model, JSONObject json){
		readFields((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json){
		return writeFields((com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, json);
	}

	/**
	 * A null json returns at once, so no label defaults are applied either.
	 */
	private static void readFields(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.WidgetAdInfo model, JSONObject json) {
		if (json == null) {
			return;
		}
		
		model.widgetAdIcon
			=json.optString(decrypt_string.decrypt(new int[]{64885,2,28,17,18,16,1,52,17,60,22,26,27}));
		// Only the icon gets the check against the string form of JSONObject.NULL; the labels
		// below have no such check.
		if(JSONObject.NULL.toString().equals(model.widgetAdIcon)){
			model.widgetAdIcon=decrypt_string.decrypt(new int[]{17197});
		}
		// The two-argument optString returns the decrypted fallback when the key is absent, so
		// each label is filled even on an empty object.
		model.downloadStartLabel
			=json.optString(decrypt_string.decrypt(new int[]{24183,19,24,0,25,27,24,22,19,36,3,22,5,3,59,22,21,18,27}),new String(decrypt_string.decrypt(new int[]{62294,109654,109213,114013,97323})));
		model.downloadOngoingLabel
			=json.optString(decrypt_string.decrypt(new int[]{54889,13,6,30,7,5,6,8,13,38,7,14,6,0,7,14,37,8,11,12,5}),new String(decrypt_string.decrypt(new int[]{55880,103491,87349,103525})));
		model.downloadResumeLabel
			=json.optString(decrypt_string.decrypt(new int[]{46181,1,10,18,11,9,10,4,1,55,0,22,16,8,0,41,4,7,0,9}),new String(decrypt_string.decrypt(new int[]{33268,123286,121081,118783,69257})));
		model.installAppLabel
			=json.optString(decrypt_string.decrypt(new int[]{20862,23,16,13,10,31,18,18,63,14,14,50,31,28,27,18}),new String(decrypt_string.decrypt(new int[]{8679,98023,96300,96878,108834})));
		model.openAppLabel
			=json.optString(decrypt_string.decrypt(new int[]{6853,170,181,160,171,132,181,181,137,164,167,160,169}),new String(decrypt_string.decrypt(new int[]{15190,82333,92525,88325,91222})));
		// type becomes 0 when the key is missing or not numeric.
		model.type
			=json.optInt(decrypt_string.decrypt(new int[]{60640,148,153,144,133}));
	}

	/**
	 * A null json is replaced by a new object, which is returned.
	 */
	private static JSONObject writeFields(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.WidgetAdInfo model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// The icon is written only when non-null and not equal to a decrypted marker string.
		if (model.widgetAdIcon != null&&!model.widgetAdIcon.equals(decrypt_string.decrypt(new int[]{39942}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{49216,55,41,36,39,37,52,1,36,9,35,47,46}), model.widgetAdIcon);
		}
		// The labels are written without any check, so the defaults filled in by readFields are
		// written out as if they came from the input.
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{48998,2,9,17,8,10,9,7,2,53,18,7,20,18,42,7,4,3,10}), model.downloadStartLabel);
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{27539,247,252,228,253,255,252,242,247,220,253,244,252,250,253,244,223,242,241,246,255}), model.downloadOngoingLabel);
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{18724,64,75,83,74,72,75,69,64,118,65,87,81,73,65,104,69,70,65,72}), model.downloadResumeLabel);
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{21531,114,117,104,111,122,119,119,90,107,107,87,122,121,126,119}), model.installAppLabel);
		JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{41769,70,89,76,71,104,89,89,101,72,75,76,69}), model.openAppLabel);
		// A type of 0 counts as unset and is left out.
		if (model.type != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{41782,66,79,70,83}), model.type);
		}
		return json;
	}
}
