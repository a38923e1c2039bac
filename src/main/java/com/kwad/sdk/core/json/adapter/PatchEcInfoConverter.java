/*
 * Converts a patch e-commerce model to and from a JSONObject. parseJson and toJson cast the model
 * and pass it to a private static reader and writer, which use matching keys decoded at run time
 * by decrypt_string. Nine string fields and one int are handled. On read, strings holding a JSON
 * null become a default. On write, strings that are null or equal to the default, and an int of 0,
 * produce no key.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Keeps no state between calls; all data flows through the arguments.
 */
public final class PatchEcInfoConverter implements JsonConverter {

	@Override
	public final void parseJson(JsonModel jsonmodel, JSONObject rawValue) {
		// The cast throws ClassCastException when the model is not a PatchEcInfo.
		readPatchEcInfo((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonmodel, rawValue);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonmodel, JSONObject rawValue) {
		// The returned object is the one passed in, or a new one when that was null.
		return writePatchEcInfo((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonmodel, rawValue);
	}

	private static void readPatchEcInfo(AdStyleInfo.PlayDetailInfo.PatchEcInfo jsonBean, JSONObject jsonob) {

		// With no source object, the bean keeps its current values and no defaults are applied.
		if (jsonob == null) {
			return;
		}
		// optString never yields null here; where the library turns a JSON null into text, the
		// check below replaces it.
		jsonBean.strongStyleItemId = jsonob.optString(decrypt_string.decrypt(new int[]{55114, 57, 62, 56, 37, 36, 45, 25, 62, 51, 38, 47, 3, 62, 47, 39, 3, 46}));
		// String fields that hold the JSON null literal are replaced by the default value
		String defaultValue = decrypt_string.decrypt(new int[]{16903});
		// The match is on text, so a genuine string equal to the text of JSONObject.NULL is also
		// swapped for the default.
		if (JSONObject.NULL.toString().equals(jsonBean.strongStyleItemId)) {
			jsonBean.strongStyleItemId = defaultValue;
		}
		jsonBean.strongStylePicUrl = jsonob.optString(decrypt_string.decrypt(new int[]{45260, 191, 184, 190, 163, 162, 171, 159, 184, 181, 160, 169, 156, 165, 175, 153, 190, 160}));
		if (JSONObject.NULL.toString().equals(jsonBean.strongStylePicUrl)) {
			jsonBean.strongStylePicUrl = defaultValue;
		}
		jsonBean.strongStyleItemUrl = jsonob.optString(decrypt_string.decrypt(new int[]{55723, 216, 223, 217, 196, 197, 204, 248, 223, 210, 199, 206, 226, 223, 206, 198, 254, 217, 199}));
		if (JSONObject.NULL.toString().equals(jsonBean.strongStyleItemUrl)) {
			jsonBean.strongStyleItemUrl = defaultValue;
		}
		jsonBean.strongStyleItemPrice = jsonob.optString(decrypt_string.decrypt(new int[]{55555, 112, 119, 113, 108, 109, 100, 80, 119, 122, 111, 102, 74, 119, 102, 110, 83, 113, 106, 96, 102}));
		if (JSONObject.NULL.toString().equals(jsonBean.strongStyleItemPrice)) {
			jsonBean.strongStyleItemPrice = defaultValue;
		}
		jsonBean.strongStylePriceAfterComm = jsonob
				.optString(decrypt_string.decrypt(new int[]{63993, 138, 141, 139, 150, 151, 158, 170, 141, 128, 149, 156, 169, 139, 144, 154, 156, 184, 159, 141, 156, 139, 186, 150, 148, 148}));
		if (JSONObject.NULL.toString().equals(jsonBean.strongStylePriceAfterComm)) {
			jsonBean.strongStylePriceAfterComm = defaultValue;
		}
		// Each remaining string goes through the same read-then-replace step, so every string
		// field ends up non-null after a read.
		jsonBean.strongStyleUserCommAmountBuying = jsonob
				.optString(decrypt_string
						.decrypt(new int[]{888, 11, 12, 10, 23, 22, 31, 43, 12, 1, 20, 29, 45, 11, 29, 10, 59, 23, 21, 21, 57, 21, 23, 13, 22, 12, 58, 13, 1, 17, 22, 31}));
		if (JSONObject.NULL.toString().equals(jsonBean.strongStyleUserCommAmountBuying)) {
			jsonBean.strongStyleUserCommAmountBuying = defaultValue;
		}
		jsonBean.strongStyleUserCommAmountSharing = jsonob
				.optString(decrypt_string
						.decrypt(new int[]{58123, 120, 127, 121, 100, 101, 108, 88, 127, 114, 103, 110, 94, 120, 110, 121, 72, 100, 102, 102, 74, 102, 100, 126, 101, 127, 88, 99, 106, 121, 98, 101, 108}));
		if (JSONObject.NULL.toString().equals(jsonBean.strongStyleUserCommAmountSharing)) {
			jsonBean.strongStyleUserCommAmountSharing = defaultValue;
		}
		jsonBean.nebulaKwaiLink = jsonob.optString(decrypt_string.decrypt(new int[]{39229, 83, 88, 95, 72, 81, 92, 118, 74, 92, 84, 113, 84, 83, 86}));
		if (JSONObject.NULL.toString().equals(jsonBean.nebulaKwaiLink)) {
			jsonBean.nebulaKwaiLink = defaultValue;
		}
		jsonBean.linkCode = jsonob.optString(decrypt_string.decrypt(new int[]{48486, 10, 15, 8, 13, 37, 9, 2, 3}));
		if (JSONObject.NULL.toString().equals(jsonBean.linkCode)) {
			jsonBean.linkCode = defaultValue;
		}
		// optInt returns 0 when the key is missing or its value is not numeric, which matches the
		// writer's rule of omitting 0.
		jsonBean.platformTypeCode = jsonob.optInt(decrypt_string.decrypt(new int[]{55002, 170, 182, 187, 174, 188, 181, 168, 183, 142, 163, 170, 191, 153, 181, 190, 191}));
	}

	/**
	 * Writes each set field into the given object, or into a new one when it is null, and returns
	 * that object.
	 */
	private static JSONObject writePatchEcInfo(AdStyleInfo.PlayDetailInfo.PatchEcInfo jsonBean, JSONObject jsonob) {
		// Reusing a caller-supplied object keeps any keys this method does not write.
		if (jsonob == null) {
			jsonob = new JSONObject();
		}
		// String fields equal to the default value are left out
		String defaultValue = decrypt_string.decrypt(new int[]{5194});
		// For example, an item id that is null or equal to the default adds nothing, while any
		// other text is put under its key.
		if (jsonBean.strongStyleItemId != null && !jsonBean.strongStyleItemId
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{24497, 194, 197, 195, 222, 223, 214, 226, 197, 200, 221, 212, 248, 197, 212, 220, 248, 213}), jsonBean.strongStyleItemId);
		}
		if (jsonBean.strongStylePicUrl != null && !jsonBean.strongStylePicUrl
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{4094, 141, 138, 140, 145, 144, 153, 173, 138, 135, 146, 155, 174, 151, 157, 171, 140, 146}), jsonBean.strongStylePicUrl);
		}
		if (jsonBean.strongStyleItemUrl != null && !jsonBean.strongStyleItemUrl
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{48858, 169, 174, 168, 181, 180, 189, 137, 174, 163, 182, 191, 147, 174, 191, 183, 143, 168, 182}), jsonBean.strongStyleItemUrl);
		}
		if (jsonBean.strongStyleItemPrice != null && !jsonBean.strongStyleItemPrice
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{25424, 35, 36, 34, 63, 62, 55, 3, 36, 41, 60, 53, 25, 36, 53, 61, 0, 34, 57, 51, 53}), jsonBean.strongStyleItemPrice);
		}
		if (jsonBean.strongStylePriceAfterComm != null && !jsonBean.strongStylePriceAfterComm
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{4239, 252, 251, 253, 224, 225, 232, 220, 251, 246, 227, 234, 223, 253, 230, 236, 234, 206, 233, 251, 234, 253, 204, 224, 226, 226}), jsonBean.strongStylePriceAfterComm);
		}
		// The commission amounts are kept as strings, so they are compared to the default as text
		// and not as numbers.
		if (jsonBean.strongStyleUserCommAmountBuying != null && !jsonBean.strongStyleUserCommAmountBuying
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string
					.decrypt(new int[]{65271, 132, 131, 133, 152, 153, 144, 164, 131, 142, 155, 146, 162, 132, 146, 133, 180, 152, 154, 154, 182, 154, 152, 130, 153, 131, 181, 130, 142, 158, 153, 144}),
					jsonBean.strongStyleUserCommAmountBuying);
		}
		if (jsonBean.strongStyleUserCommAmountSharing != null && !jsonBean.strongStyleUserCommAmountSharing
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string
					.decrypt(new int[]{37088, 147, 148, 146, 143, 142, 135, 179, 148, 153, 140, 133, 181, 147, 133, 146, 163, 143, 141, 141, 161, 141, 143, 149, 142, 148, 179, 136, 129, 146, 137, 142,
							135}), jsonBean.strongStyleUserCommAmountSharing);
		}
		if (jsonBean.nebulaKwaiLink != null && !jsonBean.nebulaKwaiLink
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{24737, 207, 196, 195, 212, 205, 192, 234, 214, 192, 200, 237, 200, 207, 202}), jsonBean.nebulaKwaiLink);
		}
		if (jsonBean.linkCode != null && !jsonBean.linkCode
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{31945, 165, 160, 167, 162, 138, 166, 173, 172}), jsonBean.linkCode);
		}
		// A platform type code of 0 writes no key and reads back as 0, so the value is the same
		// either way.
		int intValue = jsonBean.platformTypeCode;
		if (intValue != 0) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{15429, 53, 41, 36, 49, 35, 42, 55, 40, 17, 60, 53, 32, 6, 42, 33, 32}), intValue);
		}
		// Keys are only added, never removed, so entries already in a passed object remain.
		return jsonob;
	}
}
