/*
 * Builds a device-description JSON object from the build manufacturer and model, the SDK level and
 * a fixed decoded string, each stored under a decoded key. Writes go through c.a(json, key,
 * value), which logs a failed put instead of throwing, so d() always returns an object.
 */
package com.iab.omid.library.unity3d.utils;

import android.os.Build;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class b {
    public static String a() {
        StringBuilder sb = new StringBuilder();
        sb.append(Build.MANUFACTURER);
        sb.append(decrypt_string.decrypt(new int[]{44339, 8, 19}));
        sb.append(Build.MODEL);
        return sb.toString();
    }

    public static String b() {
        return decrypt_string.decrypt(new int[]{29548, 45, 2, 8, 30, 3, 5, 8});
    }

    public static String c() {
        // Gives the API level as decimal text, so 33 becomes "33".
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static JSONObject d() {
        JSONObject json = new JSONObject();
        String deviceName = a();
        int[] encodedKey = {21500, 152, 153, 138, 149, 159, 153, 168, 133, 140, 153};
        c.a(json, decrypt_string.decrypt(encodedKey), deviceName);
        String sdkVersion = c();
        int[] encodedKey2 = {39903, 176, 172, 137, 186, 173, 172, 182, 176, 177};
        c.a(json, decrypt_string.decrypt(encodedKey2), sdkVersion);
        String platformName = b();
        int[] encodedKey3 = {29859, 204, 208};
        c.a(json, decrypt_string.decrypt(encodedKey3), platformName);
        return json;
    }
}
