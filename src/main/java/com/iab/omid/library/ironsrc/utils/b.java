/*
 * Builds a JSON object describing the device from three values, each stored through c.a under its
 * own key: a manufacturer-and-model string from a(), the SDK level from c() and a fixed label from
 * b().
 */
package com.iab.omid.library.ironsrc.utils;

import android.os.Build;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class b
{
    public static JSONObject d() {
        final JSONObject jsonObject = new JSONObject();
        final String device = a();
        c.a(jsonObject, decrypt_string.decrypt(new int[] { 57957, 1, 0, 19, 12, 6, 0, 49, 28, 21, 0 }), device);
        final String apiLevel = c();
        c.a(jsonObject, decrypt_string.decrypt(new int[] { 2611, 92, 64, 101, 86, 65, 64, 90, 92, 93 }), apiLevel);
        final String label = b();
        c.a(jsonObject, decrypt_string.decrypt(new int[] { 42897, 254, 226 }), label);
        return jsonObject;
    }
    
    public static String a() {
        return Build.MANUFACTURER + decrypt_string.decrypt(new int[] { 48544, 155, 128 }) + Build.MODEL;
    }
    
    public static String c() {
        // Decimal form of the running SDK level; for example, 30 becomes "30".
        return Integer.toString(Build.VERSION.SDK_INT);
    }
    
    public static String b() {
        return decrypt_string.decrypt(new int[] { 11908, 197, 234, 224, 246, 235, 237, 224 });
    }
}
