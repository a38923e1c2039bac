/*
 * Maps a patch-ad model to and from a JSONObject field by field, using keys decoded at run time by
 * decrypt_string. parseJson and toJson only cast the model and pass it to a private static reader
 * or writer, so the key each pair uses must match for a field to survive a round trip. The reader
 * treats JSON-null strings as a default and absent numbers as 0. The writer leaves out strings at
 * that default and numbers at 0, except the two close flags, which it writes on every call.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Holds no state, so each call works only on the model and JSON object it is given.
 */
public final class PatchAdInfoConverter implements JsonConverter {

	@Override
	public final void parseJson(JsonModel jsonmodel, JSONObject rawValue) {
		// The cast throws ClassCastException when the model is not a PatchAdInfo.
		readPatchAdInfo((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonmodel, rawValue);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonmodel, JSONObject rawValue) {
		// Returns the writer's result: the passed object when it is non-null, otherwise a new one.
		return writePatchAdInfo((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonmodel, rawValue);
	}

	private static void readPatchAdInfo(AdStyleInfo.PlayDetailInfo.PatchAdInfo jsonBean, JSONObject jsonob) {

		// A null source leaves every bean field untouched, so no defaults are applied either.
		if (jsonob == null) {
			return;
		}
		// optString does not return null; where the library renders a JSON null as its text form,
		// the check below replaces it.
		jsonBean.weakStyleIcon = jsonob.optString(decrypt_string.decrypt(new int[]{9621, 226, 240, 244, 254, 198, 225, 236, 249, 240, 220, 246, 250, 251}));
		// String fields that hold the JSON null literal are replaced by the default value
		String defaultValue = decrypt_string.decrypt(new int[]{20629});
		// The test compares text, so a real string whose text equals that of JSONObject.NULL is
		// also replaced by the default.
		if (JSONObject.NULL.toString().equals(jsonBean.weakStyleIcon)) {
			jsonBean.weakStyleIcon = defaultValue;
		}
		jsonBean.weakStyleTitle = jsonob.optString(decrypt_string.decrypt(new int[]{54925, 250, 232, 236, 230, 222, 249, 244, 225, 232, 217, 228, 249, 225, 232}));
		if (JSONObject.NULL.toString().equals(jsonBean.weakStyleTitle)) {
			jsonBean.weakStyleTitle = defaultValue;
		}
		jsonBean.weakStyleDownloadingTitle = jsonob.optString(decrypt_string.decrypt(new int[]{11135, 8, 26, 30, 20, 44, 11, 6, 19, 26, 59, 16, 8, 17, 19, 16, 30, 27, 22, 17, 24, 43, 22, 11, 19, 26}));
		if (JSONObject.NULL.toString().equals(jsonBean.weakStyleDownloadingTitle)) {
			jsonBean.weakStyleDownloadingTitle = defaultValue;
		}
		jsonBean.weakStyleAdMark = jsonob.optString(decrypt_string.decrypt(new int[]{47077, 146, 128, 132, 142, 182, 145, 156, 137, 128, 164, 129, 168, 132, 151, 142}));
		if (JSONObject.NULL.toString().equals(jsonBean.weakStyleAdMark)) {
			jsonBean.weakStyleAdMark = defaultValue;
		}
		// optLong falls back to 0 for a missing or non-numeric value, and the writer skips 0, so
		// an absent time stays absent across a round trip.
		jsonBean.weakStyleAppearTime = jsonob.optLong(decrypt_string.decrypt(new int[]{35264, 183, 165, 161, 171, 147, 180, 185, 172, 165, 129, 176, 176, 165, 161, 178, 148, 169, 173, 165}));
		String booleanFlag;
		// booleanFlag keeps the decoded text so the strong-style fallback can be built from the
		// same string. new Boolean(String) is true only when that text equals "true" ignoring
		// case, and unboxing gives the primitive fallback.
		boolean weakCloseDefault = new Boolean(booleanFlag = decrypt_string.decrypt(new int[]{43605, 33, 39, 32, 48}));
		// The fallback is used only when the key is missing or its value cannot be read as a
		// boolean.
		jsonBean.weakStyleEnableClose = jsonob
				.optBoolean(decrypt_string.decrypt(new int[]{53429, 194, 208, 212, 222, 230, 193, 204, 217, 208, 240, 219, 212, 215, 217, 208, 246, 217, 218, 198, 208}),
						weakCloseDefault);
		// optInt gives 0 when the key is absent, and 0 is also the value the writer omits.
		jsonBean.typePortrait = jsonob.optInt(decrypt_string.decrypt(new int[]{21814, 66, 79, 70, 83, 102, 89, 68, 66, 68, 87, 95, 66}));
		jsonBean.strongStyleCardUrl = jsonob.optString(decrypt_string.decrypt(new int[]{14448, 3, 4, 2, 31, 30, 23, 35, 4, 9, 28, 21, 51, 17, 2, 20, 37, 2, 28}));
		if (JSONObject.NULL.toString().equals(jsonBean.strongStyleCardUrl)) {
			jsonBean.strongStyleCardUrl = defaultValue;
		}
		jsonBean.strongStyleAppearTime = jsonob
				.optLong(decrypt_string.decrypt(new int[]{39291, 8, 15, 9, 20, 21, 28, 40, 15, 2, 23, 30, 58, 11, 11, 30, 26, 9, 47, 18, 22, 30}));
		jsonBean.strongStyleTitle = jsonob.optString(decrypt_string.decrypt(new int[]{33797, 118, 113, 119, 106, 107, 98, 86, 113, 124, 105, 96, 81, 108, 113, 105, 96}));
		if (JSONObject.NULL.toString().equals(jsonBean.strongStyleTitle)) {
			jsonBean.strongStyleTitle = defaultValue;
		}
		jsonBean.strongStyleSubTitle = jsonob
				.optString(decrypt_string.decrypt(new int[]{62904, 203, 204, 202, 215, 214, 223, 235, 204, 193, 212, 221, 235, 205, 218, 236, 209, 204, 212, 221}));
		if (JSONObject.NULL.toString().equals(jsonBean.strongStyleSubTitle)) {
			jsonBean.strongStyleSubTitle = defaultValue;
		}
		jsonBean.strongStyleAdMark = jsonob
				.optString(decrypt_string.decrypt(new int[]{26522, 233, 238, 232, 245, 244, 253, 201, 238, 227, 246, 255, 219, 254, 215, 251, 232, 241}));
		if (JSONObject.NULL.toString().equals(jsonBean.strongStyleAdMark)) {
			jsonBean.strongStyleAdMark = defaultValue;
		}
		// Built from the same decoded text as the weak-style fallback, so both close flags share
		// one default.
		boolean strongCloseDefault = new Boolean(booleanFlag);
		jsonBean.strongStyleEnableClose = jsonob
				.optBoolean(decrypt_string.decrypt(new int[]{26289, 194, 197, 195, 222, 223, 214, 226, 197, 200, 221, 212, 244, 223, 208, 211, 221, 212, 242, 221, 222, 194, 212}),
						strongCloseDefault);
		// The two show times follow the same rule as the appear times: absent or unreadable means
		// 0.
		jsonBean.weakStyleShowTime = jsonob.optLong(decrypt_string.decrypt(new int[]{27160, 111, 125, 121, 115, 75, 108, 97, 116, 125, 75, 112, 119, 111, 76, 113, 117, 125}));
		jsonBean.strongStyleShowTime = jsonob.optLong(decrypt_string.decrypt(new int[]{5519, 252, 251, 253, 224, 225, 232, 220, 251, 246, 227, 234, 220, 231, 224, 248, 219, 230, 226, 234}));
	}

	/**
	 * Adds this bean's fields into the given object, or into a new one when it is null, and
	 * returns that same object.
	 */
	private static JSONObject writePatchAdInfo(AdStyleInfo.PlayDetailInfo.PatchAdInfo jsonBean, JSONObject jsonob) {
		// Writing into a caller-supplied object keeps any keys that this method does not touch.
		if (jsonob == null) {
			jsonob = new JSONObject();
		}
		// String fields equal to the default value are left out
		String defaultValue = decrypt_string.decrypt(new int[]{56186});
		// Null and the default are both treated as unset and produce no key, so reading the output
		// back yields whatever optString gives for a missing key, not null.
		if (jsonBean.weakStyleIcon != null && !jsonBean.weakStyleIcon
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{22525, 138, 152, 156, 150, 174, 137, 132, 145, 152, 180, 158, 146, 147}), jsonBean.weakStyleIcon);
		}
		if (jsonBean.weakStyleTitle != null && !jsonBean.weakStyleTitle
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{18316, 251, 233, 237, 231, 223, 248, 245, 224, 233, 216, 229, 248, 224, 233}), jsonBean.weakStyleTitle);
		}
		if (jsonBean.weakStyleDownloadingTitle != null && !jsonBean.weakStyleDownloadingTitle
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{51911, 176, 162, 166, 172, 148, 179, 190, 171, 162, 131, 168, 176, 169, 171, 168, 166, 163, 174, 169, 160, 147, 174, 179, 171, 162}), jsonBean.weakStyleDownloadingTitle);
		}
		if (jsonBean.weakStyleAdMark != null && !jsonBean.weakStyleAdMark
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{27322, 205, 223, 219, 209, 233, 206, 195, 214, 223, 251, 222, 247, 219, 200, 209}), jsonBean.weakStyleAdMark);
		}
		// A zero time is skipped, which matches optLong's fallback on read.
		if (jsonBean.weakStyleAppearTime != 0L) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{17320, 223, 205, 201, 195, 251, 220, 209, 196, 205, 233, 216, 216, 205, 201, 218, 252, 193, 197, 205}), jsonBean.weakStyleAppearTime);
		}
		// Both close flags are written even when false. If false were omitted, the next read would
		// replace it with the decoded fallback, which may be true.
		boolean boolValue = jsonBean.weakStyleEnableClose;
		JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{51748, 83, 65, 69, 79, 119, 80, 93, 72, 65, 97, 74, 69, 70, 72, 65, 103, 72, 75, 87, 65}), boolValue);
		int intValue = jsonBean.typePortrait;
		// Zero counts as unset. For example, a typePortrait of 0 writes no key and reads back as
		// 0, while 1 writes a key and reads back as 1.
		if (intValue != 0) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{8099, 215, 218, 211, 198, 243, 204, 209, 215, 209, 194, 202, 215}), intValue);
		}
		if (jsonBean.strongStyleCardUrl != null && !jsonBean.strongStyleCardUrl
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{50744, 75, 76, 74, 87, 86, 95, 107, 76, 65, 84, 93, 123, 89, 74, 92, 109, 74, 84}), jsonBean.strongStyleCardUrl);
		}
		if (jsonBean.strongStyleAppearTime != 0L) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{34464, 211, 212, 210, 207, 206, 199, 243, 212, 217, 204, 197, 225, 208, 208, 197, 193, 210, 244, 201, 205, 197}), jsonBean.strongStyleAppearTime);
		}
		if (jsonBean.strongStyleTitle != null && !jsonBean.strongStyleTitle
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{53211, 168, 175, 169, 180, 181, 188, 136, 175, 162, 183, 190, 143, 178, 175, 183, 190}), jsonBean.strongStyleTitle);
		}
		if (jsonBean.strongStyleSubTitle != null && !jsonBean.strongStyleSubTitle
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{36623, 124, 123, 125, 96, 97, 104, 92, 123, 118, 99, 106, 92, 122, 109, 91, 102, 123, 99, 106}), jsonBean.strongStyleSubTitle);
		}
		if (jsonBean.strongStyleAdMark != null && !jsonBean.strongStyleAdMark
				.equals(defaultValue)) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{38468, 55, 48, 54, 43, 42, 35, 23, 48, 61, 40, 33, 5, 32, 9, 37, 54, 47}), jsonBean.strongStyleAdMark);
		}
		// Written unconditionally for the same reason as the weak-style close flag.
		boolean booleanValue = jsonBean.strongStyleEnableClose;
		JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{8807, 20, 19, 21, 8, 9, 0, 52, 19, 30, 11, 2, 34, 9, 6, 5, 11, 2, 36, 11, 8, 20, 2}), booleanValue);
		// Show times use the same zero-skip rule as the appear times.
		if (jsonBean.weakStyleShowTime != 0L) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{62679, 160, 178, 182, 188, 132, 163, 174, 187, 178, 132, 191, 184, 160, 131, 190, 186, 178}), jsonBean.weakStyleShowTime);
		}
		if (jsonBean.strongStyleShowTime != 0L) {
			JsonUtils.putValue(jsonob, decrypt_string.decrypt(new int[]{11116, 31, 24, 30, 3, 2, 11, 63, 24, 21, 0, 9, 63, 4, 3, 27, 56, 5, 1, 9}), jsonBean.strongStyleShowTime);
		}
		// This method only adds keys and removes none, so entries already in a passed object
		// remain.
		return jsonob;
	}
}
