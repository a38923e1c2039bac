/*
 * Copies the fields of a HybridPackageInfo bean from a JSONObject and back. The two JsonConverter
 * methods cast the generic JsonModel and hand off to private static helpers. One helper reads each
 * key with org.json's opt getters. The other writes only the fields that differ from their unset
 * values. Each key string is built at runtime by decrypt_string.decrypt from an int array.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.downloadinfo.HybridPackageInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ApkInfoParser implements JsonConverter {
	@Override
	public final void parseJson(JsonModel bean, JSONObject json) {
		// The bean must really be a HybridPackageInfo, since any other JsonModel fails this cast
		// with ClassCastException before any key is read.
		ApkInfoParser.parseApk((HybridPackageInfo) bean, json);
	}
	@Override
	public final JSONObject toJson(JsonModel bean, JSONObject json) {
		return ApkInfoParser.toJsonApk((HybridPackageInfo) bean, json);
	}
	/**
	 * A null json returns at once and leaves every field as it was; nothing is reset.
	 */
	private static void parseApk(HybridPackageInfo bean, JSONObject json) {
		if (json == null) {
			return;
		}
		bean.appName = json.optString(decrypt_string.decrypt(new int[]{17153, 113, 96, 98, 106, 96, 102, 100, 72, 101}));
		// optString gives the text of JSONObject.NULL for an explicit JSON null, so this check
		// swaps that text (whether sent as a real null or as a literal string) for a fixed decoded
		// default. Every string field below follows the same pattern.
		if (JSONObject.NULL.toString().equals(bean.appName)) {
			bean.appName = decrypt_string.decrypt(new int[]{52935});
		}
		bean.md5 = json.optString(decrypt_string.decrypt(new int[]{32239, 149, 134, 159, 169, 134, 131, 138, 161, 142, 130, 138}));
		if (JSONObject.NULL.toString().equals(bean.md5)) {
			bean.md5 = decrypt_string.decrypt(new int[]{52935});
		}
		bean.savePath = json.optString(decrypt_string.decrypt(new int[]{2124, 54, 37, 60, 28, 45, 56, 36}));
		if (JSONObject.NULL.toString().equals(bean.savePath)) {
			bean.savePath = decrypt_string.decrypt(new int[]{52935});
		}
		bean.packageUrl = json.optString(decrypt_string.decrypt(new int[]{18852, 212, 197, 199, 207, 197, 195, 193, 241, 214, 200}));
		if (JSONObject.NULL.toString().equals(bean.packageUrl)) {
			bean.packageUrl = decrypt_string.decrypt(new int[]{52935});
		}
		bean.version = json.optString(decrypt_string.decrypt(new int[]{14872, 110, 125, 106, 107, 113, 119, 118}));
		if (JSONObject.NULL.toString().equals(bean.version)) {
			bean.version = decrypt_string.decrypt(new int[]{52935});
		}
		bean.packageName = json.optString(decrypt_string.decrypt(new int[]{60044, 239, 228, 233, 239, 231, 255, 249, 225}));
		if (JSONObject.NULL.toString().equals(bean.packageName)) {
			bean.packageName = decrypt_string.decrypt(new int[]{52935});
		}
		// optInt and optBoolean never throw: a missing or unconvertible value gives 0 or false,
		// which the writer also treats as unset.
		bean.loadType = json.optInt(decrypt_string.decrypt(new int[]{21626, 22, 21, 27, 30, 46, 3, 10, 31}));
		bean.packageType = json.optInt(decrypt_string.decrypt(new int[]{2226, 194, 211, 209, 217, 211, 213, 215, 230, 203, 194, 215}));
		bean.autoInstall = json.optBoolean(decrypt_string.decrypt(new int[]{24067, 115, 118, 97, 111, 106, 96}));
	}
	/**
	 * Keys are added to the passed object, overwriting any that are already there, and a new
	 * object is made only when null is passed; that same instance is returned.
	 */
	private static JSONObject toJsonApk(HybridPackageInfo bean, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A text field is written only when it is non-null and differs from a decoded sentinel
		// value, so unset fields leave no key behind.
		if (bean.appName != null && !bean.appName.equals(decrypt_string.decrypt(new int[]{40523}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{48942, 94, 79, 77, 69, 79, 73, 75, 103, 74}), bean.appName);
		}
		if (bean.md5 != null && !bean.md5.equals(decrypt_string.decrypt(new int[]{40523}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{62561, 27, 8, 17, 39, 8, 13, 4, 47, 0, 12, 4}), bean.md5);
		}
		if (bean.savePath != null && !bean.savePath.equals(decrypt_string.decrypt(new int[]{40523}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{4685, 55, 36, 61, 29, 44, 57, 37}), bean.savePath);
		}
		if (bean.packageUrl != null && !bean.packageUrl.equals(decrypt_string.decrypt(new int[]{40523}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{64694, 198, 215, 213, 221, 215, 209, 211, 227, 196, 218}), bean.packageUrl);
		}
		if (bean.version != null && !bean.version.equals(decrypt_string.decrypt(new int[]{40523}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{52642, 212, 199, 208, 209, 203, 205, 204}), bean.version);
		}
		if (bean.packageName != null && !bean.packageName.equals(decrypt_string.decrypt(new int[]{40523}))) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{37451, 40, 35, 46, 40, 32, 56, 62, 38}), bean.packageName);
		}
		// Zero counts as unset. A loadType of 0 is left out, and reading that output back through
		// optInt gives 0 again, so the round trip holds.
		if (bean.loadType != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{7331, 207, 204, 194, 199, 247, 218, 211, 198}), bean.loadType);
		}
		if (bean.packageType != 0) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{30650, 202, 219, 217, 209, 219, 221, 223, 238, 195, 202, 223}), bean.packageType);
		}
		// Only true is written, which matches the false that optBoolean returns for a missing key.
		if (bean.autoInstall) {
			JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{63709, 173, 168, 191, 177, 180, 190}), bean.autoInstall);
		}
		return json;
	}
}
