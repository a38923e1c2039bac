/*
 * Builds a JSON object describing the device: manufacturer and model joined by a constant
 * separator, the API level as a decimal string, and a constant platform string. Each value is
 * stored through c.a(json, key, value), which logs failures instead of throwing.
 */
package com.iab.omid.library.vungle.utils;

import android.os.Build;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class b {
    public static String a() {
        return Build.MANUFACTURER + decrypt_string.decrypt(new int[]{10120, 179, 168}) + Build.MODEL;
    }

    public static String b() {
        return decrypt_string.decrypt(new int[]{50000, 17, 62, 52, 34, 63, 57, 52});
    }

    public static String c() {
        // API level as text, e.g. level 30 becomes "30".
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static JSONObject d() {
        JSONObject json = new JSONObject();
        String deviceModel = a();
        c.a(json, decrypt_string.decrypt(new int[]{20582, 2, 3, 16, 15, 5, 3, 50, 31, 22, 3}), deviceModel);
        String sdkVersion = c();
        c.a(json, decrypt_string.decrypt(new int[]{43216, 191, 163, 134, 181, 162, 163, 185, 191, 190}), sdkVersion);
        String platform = b();
        c.a(json, decrypt_string.decrypt(new int[]{3493, 202, 214}), platform);
        return json;
    }
}
