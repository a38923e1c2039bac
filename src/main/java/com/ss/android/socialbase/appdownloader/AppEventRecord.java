/*
 * Holds five public fields that describe an app and converts them to and from JSON. toJson and
 * toJsonString both build on fillJson, which writes every field into a given object. fromJson
 * rebuilds a record from text and tolerates missing or malformed values.
 */
package com.ss.android.socialbase.appdownloader;

import android.text.TextUtils;

import com.common.decrypt_string;

import org.json.JSONObject;

public class AppEventRecord {
    public String url;
    /**
     * -1 means no version code, and fromJson keeps it when the stored value is empty or won't
     * parse.
     */
    public int versionCode = -1;
    public String packageName;
    public String versionName;
    public String label;

    public AppEventRecord() {

    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        fillJson(json);
        return json;
    }

    public String toJsonString() {
        JSONObject json = toJson();
        return json.toString();
    }

    public void fillJson(JSONObject json) {
        if (null == json) {
            return;
        }
        // Any failure is swallowed, so keys put before it stay in the object and the rest are
        // missing.
        try {
            json.put(decrypt_string.decrypt(new int[]{24035, 130, 139, 188, 147, 143, 130, 141, 188, 151, 154, 147, 134}), url);
            // The code is stored as text, e.g. 42 becomes "42", which fromJson turns back with
            // parseInt.
            json.put(decrypt_string.decrypt(new int[]{18525, 56, 47, 47, 50, 47, 2, 62, 50, 57, 56}), String.valueOf(versionCode));
            json.put(decrypt_string.decrypt(new int[]{46731, 238, 249, 249, 228, 249, 212, 230, 248, 236}), packageName);
            json.put(decrypt_string.decrypt(new int[]{27262, 12, 27, 31, 18, 33, 26, 27, 8, 23, 29, 27, 33, 14, 18, 31, 16}), versionName);
            json.put(decrypt_string.decrypt(new int[]{14206, 26, 27, 8, 23, 29, 27, 33, 14, 18, 31, 16, 13}), label);
        } catch (Throwable t) {}
    }

    public static AppEventRecord fromJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            // Null or empty input gives null rather than an empty record.
            return null;
        }
        AppEventRecord mr = new AppEventRecord();
        try {
            JSONObject json = new JSONObject(jsonStr);
            mr.label = json.optString(decrypt_string.decrypt(new int[]{9999, 107, 106, 121, 102, 108, 106, 80, 127, 99, 110, 97, 124}), null);
            mr.versionName = json.optString(decrypt_string.decrypt(new int[]{22127, 29, 10, 14, 3, 48, 11, 10, 25, 6, 12, 10, 48, 31, 3, 14, 1}), null);
            mr.packageName = json.optString(decrypt_string.decrypt(new int[]{35901, 88, 79, 79, 82, 79, 98, 80, 78, 90}), null);
            mr.url = json.optString(decrypt_string.decrypt(new int[]{41505, 64, 73, 126, 81, 77, 64, 79, 126, 85, 88, 81, 68}), null);
            // With no fallback given, a missing key reads as an empty string, which the check
            // below maps to -1.
            String vcStr = json.optString(decrypt_string.decrypt(new int[]{36950, 51, 36, 36, 57, 36, 9, 53, 57, 50, 51}));
            if (TextUtils.isEmpty(vcStr)) {
                mr.versionCode = -1;
            } else {
                // A non-numeric value such as "abc" throws here; the catch then returns the record
                // with versionCode still -1 and the four strings read above kept.
                mr.versionCode = Integer.parseInt(vcStr);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mr;
    }

}
