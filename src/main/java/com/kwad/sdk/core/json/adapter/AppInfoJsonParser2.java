/*
 * Converts AppInfo models to and from org.json objects through the generic JsonConverter
 * interface. parseJson and toJson only cast the model and forward to the private static readFields
 * and writeFields, so passing any other JsonModel subtype throws ClassCastException. Every JSON
 * key is decoded at the point of use by decrypt_string.decrypt from its own int array, on both the
 * read and the write path. Reading overwrites each field from the object, while writing adds only
 * fields that hold a value, leaving out zeros and strings that are null or match a decoded
 * sentinel.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Holds no fields, so all work happens in the two static helpers and each call depends only on its
 * arguments.
 */
public final class AppInfoJsonParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AppInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AppInfo) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model untouched. Otherwise all eight fields are replaced, including
     * those whose keys are absent: those become optString's empty string, or 0 from optInt and
     * optLong.
     */
    private static void readFields(AppInfo appInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            appInfo.appName = jSONObject.optString(decrypt_string.decrypt(new int[]{3778, 163, 178, 178, 140, 163, 175, 167}));
            // For a JSON null, optString returns the text of JSONObject.NULL.toString(), so this
            // check catches both a JSON null and a literal string with that text, and stores a
            // decoded fallback instead. The same pattern follows every string field below.
            if (JSONObject.NULL.toString().equals(appInfo.appName)) {
                appInfo.appName = decrypt_string.decrypt(new int[]{14479});
            }
            appInfo.packageName = jSONObject.optString(decrypt_string.decrypt(new int[]{50693, 117, 110, 98, 75, 100, 104, 96}));
            if (JSONObject.NULL.toString().equals(appInfo.packageName)) {
                appInfo.packageName = decrypt_string.decrypt(new int[]{14479});
            }
            appInfo.version = jSONObject.optString(decrypt_string.decrypt(new int[]{40974, 120, 107, 124, 125, 103, 97, 96}));
            if (JSONObject.NULL.toString().equals(appInfo.version)) {
                appInfo.version = decrypt_string.decrypt(new int[]{14479});
            }
            // The numeric fields need no null check, because optInt and optLong give 0 for a
            // missing, null or non-numeric value. A numeric string such as "12" is still coerced
            // to 12.
            appInfo.versionCode = jSONObject.optInt(decrypt_string.decrypt(new int[]{12271, 153, 138, 157, 156, 134, 128, 129, 172, 128, 139, 138}));
            appInfo.apkSize = jSONObject.optLong(decrypt_string.decrypt(new int[]{35127, 86, 71, 71, 100, 94, 77, 82}));
            appInfo.sign = jSONObject.optString(decrypt_string.decrypt(new int[]{20493, 96, 105, 56}));
            if (JSONObject.NULL.toString().equals(appInfo.sign)) {
                appInfo.sign = decrypt_string.decrypt(new int[]{14479});
            }
            appInfo.url = jSONObject.optString(decrypt_string.decrypt(new int[]{20785, 68, 67, 93}));
            if (JSONObject.NULL.toString().equals(appInfo.url)) {
                appInfo.url = decrypt_string.decrypt(new int[]{14479});
            }
            appInfo.icon = jSONObject.optString(decrypt_string.decrypt(new int[]{43458, 171, 161, 173, 172}));
            if (JSONObject.NULL.toString().equals(appInfo.icon)) {
                appInfo.icon = decrypt_string.decrypt(new int[]{14479});
            }
            appInfo.title = jSONObject.optString(decrypt_string.decrypt(new int[]{16575, 219, 218, 204, 220}));
            if (JSONObject.NULL.toString().equals(appInfo.title)) {
                appInfo.title = decrypt_string.decrypt(new int[]{14479});
            }
        }
    }

    /**
     * Writes into the caller's object when one is given, otherwise into a new one, and returns it,
     * so several converters can fill one object. Keys already present that are not written here
     * stay as they were.
     */
    private static JSONObject writeFields(AppInfo appInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = appInfo.appName;
        // A string is written only when it is non-null and not equal to a decoded sentinel. An
        // appName left null, for example, is simply absent from the output rather than written as
        // a JSON null.
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{24572})))) {
            str = appInfo.appName;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{34979, 194, 211, 211, 237, 194, 206, 198}), str);
        }
        str = appInfo.packageName;
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{24572})))) {
            str = appInfo.packageName;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{2890, 58, 33, 45, 4, 43, 39, 47}), str);
        }
        str = appInfo.version;
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{24572})))) {
            str = appInfo.version;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{12722, 196, 215, 192, 193, 219, 221, 220}), str);
        }
        // Zero counts as unset for the numeric fields. A versionCode of 0 is omitted, and
        // readFields maps the missing key back to 0, so the value survives a write followed by a
        // read.
        int i = appInfo.versionCode;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{38861, 187, 168, 191, 190, 164, 162, 163, 142, 162, 169, 168}), i);
        }
        long j = appInfo.apkSize;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{16579, 162, 179, 179, 144, 170, 185, 166}), j);
        }
        str = appInfo.sign;
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{24572})))) {
            str = appInfo.sign;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{36654, 67, 74, 27}), str);
        }
        str = appInfo.url;
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{24572})))) {
            str = appInfo.url;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{22340, 49, 54, 40}), str);
        }
        str = appInfo.icon;
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{24572})))) {
            str = appInfo.icon;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{9522, 91, 81, 93, 92}), str);
        }
        str = appInfo.title;
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{24572})))) {
            str = appInfo.title;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{62109, 249, 248, 238, 254}), str);
        }
        // This is the same instance that was passed in whenever the argument was non-null.
        return jSONObject;
    }
}
