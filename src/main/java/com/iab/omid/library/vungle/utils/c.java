/*
 * JSON helpers for view state: rectangle objects in density-independent units, fields for output
 * device status, callback data, flags and strings, a children array, and screen size. h compares
 * two such objects field by field. Two static values are shared: density c_3 and WindowManager
 * a_5, both replaced by a(Context). Until then density comes from system resources and a_5 is
 * null, so screen size reads as 0 by 0. Put failures are logged through d.a or printed, and never
 * thrown to the caller.
 */
package com.iab.omid.library.vungle.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.common.decrypt_string;
import com.iab.omid.library.vungle.adsession.OutputDeviceStatus;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c {
    /**
     * Null until a(Context) receives a non-null context; while null, the screen size written by
     * b(JSONObject) is 0 by 0.
     */
    private static WindowManager a_5;
    /**
     * Keys whose values f compares numerically.
     */
    private static String[] b = {decrypt_string.decrypt(new int[]{23772, 164}), decrypt_string.decrypt(new int[]{45804, 149}), decrypt_string.decrypt(new int[]{59315, 196, 218, 215, 199, 219}), decrypt_string.decrypt(new int[]{63643, 243, 254, 242, 252, 243, 239})};
    /**
     * Read from system resources at class load; a(Context) overwrites it with the context's
     * density.
     */
    public static float c_3 = Resources.getSystem().getDisplayMetrics().density;

    public static class b {
        public final float a;
        public final float b;

        public b(float width, float height) {
            this.a = width;
            this.b = height;
        }
    }

    /**
     * Pixels divided by density, e.g. 300 px at density 2.0 gives 150.0.
     */
    public static float a(int i) {
        return i / c_3;
    }

    /**
     * The json argument is unused; getRealSize reports the full display size, and both dimensions
     * stay 0 when a_5 is null.
     */
    private static b a(JSONObject json) {
        float height;
        float width = 0.0f;
        if (a_5 != null) {
            Point point = new Point(0, 0);
            a_5.getDefaultDisplay().getRealSize(point);
            width = a(point.x);
            height = a(point.y);
        } else {
            height = 0.0f;
        }
        return new b(width, height);
    }

    /**
     * Each of the four pixel values is converted with a(int) before it is stored. If a put fails,
     * the error is logged and the partly filled object is still returned.
     */
    public static JSONObject a(int i, int i2, int i3, int i4) {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[]{4434, 42}), a(i));
            json.put(decrypt_string.decrypt(new int[]{55956, 237}), a(i2));
            json.put(decrypt_string.decrypt(new int[]{53489, 134, 152, 149, 133, 153}), a(i3));
            json.put(decrypt_string.decrypt(new int[]{22945, 201, 196, 200, 198, 201, 213}), a(i4));
        } catch (JSONException e) {
            d.a(decrypt_string.decrypt(new int[]{52702, 155, 172, 172, 177, 172, 254, 169, 183, 170, 182, 254, 189, 172, 187, 191, 170, 183, 176, 185, 254, 168, 183, 187, 169, 141, 170, 191, 170, 187, 145, 188, 180, 187, 189, 170}), e);
        }
        return json;
    }

    /**
     * A null context leaves the previous density and WindowManager unchanged.
     */
    public static void a(Context context) {
        if (context != null) {
            c_3 = context.getResources().getDisplayMetrics().density;
            a_5 = (WindowManager) context.getSystemService(decrypt_string.decrypt(new int[]{52803, 52, 42, 45, 39, 44, 52}));
        }
    }

    /**
     * Stores true only when the status is NOT_DETECTED.
     */
    public static void a(JSONObject json, OutputDeviceStatus outputDeviceStatus) {
        boolean isNotDetected = a(outputDeviceStatus);
        try {
            json.put(decrypt_string.decrypt(new int[]{25334, 152, 153, 185, 131, 130, 134, 131, 130, 178, 147, 128, 159, 149, 147}), isNotDetected);
        } catch (JSONException e) {
            d.a(decrypt_string.decrypt(new int[]{53911, 210, 229, 229, 248, 229, 183, 224, 254, 227, 255, 183, 228, 242, 227, 227, 254, 249, 240, 183, 248, 226, 227, 231, 226, 227, 183, 243, 242, 225, 254, 244, 242, 183, 228, 227, 246, 227, 226, 228}), e);
        }
    }

    /**
     * Copies callback.b() into a new array in iteration order, then stores it with three values
     * from callback.a().
     */
    public static void a(JSONObject json, com.iab.omid.library.vungle.walking.a.a_2 callback) {
        com.iab.omid.library.vungle.internal.e details = callback.a();
        JSONArray array = new JSONArray();
        Iterator<String> it = callback.b().iterator();
        while (it.hasNext()) {
            array.put(it.next());
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{54770, 155, 129, 180, 128, 155, 151, 156, 150, 158, 139, 189, 144, 129, 134, 128, 135, 145, 134, 155, 157, 156, 180, 157, 128}), array);
            json.put(decrypt_string.decrypt(new int[]{39779, 5, 17, 10, 6, 13, 7, 15, 26, 44, 1, 16, 23, 17, 22, 0, 23, 10, 12, 13, 32, 15, 2, 16, 16}), details.d());
            json.put(decrypt_string.decrypt(new int[]{26643, 117, 97, 122, 118, 125, 119, 127, 106, 92, 113, 96, 103, 97, 102, 112, 103, 122, 124, 125, 67, 102, 97, 99, 124, 96, 118}), details.b());
            json.put(decrypt_string.decrypt(new int[]{5575, 161, 181, 174, 162, 169, 163, 171, 190, 136, 165, 180, 179, 181, 178, 164, 179, 174, 168, 169, 149, 162, 166, 180, 168, 169}), details.a());
        } catch (JSONException e) {
            d.a(decrypt_string.decrypt(new int[]{6119, 162, 149, 149, 136, 149, 199, 144, 142, 147, 143, 199, 148, 130, 147, 147, 142, 137, 128, 199, 129, 149, 142, 130, 137, 131, 139, 158, 199, 136, 133, 148, 147, 149, 146, 132, 147, 142, 136, 137}), e);
        }
    }

    /**
     * The value is boxed; putting null into a JSONObject removes any existing mapping for the key.
     */
    public static void a(JSONObject json, Boolean bool) {
        try {
            json.put(decrypt_string.decrypt(new int[]{2522, 178, 187, 169, 141, 179, 180, 190, 181, 173, 156, 181, 185, 175, 169}), bool);
        } catch (JSONException e) {
            d.a(decrypt_string.decrypt(new int[]{60159, 186, 141, 141, 144, 141, 223, 136, 150, 139, 151, 223, 140, 154, 139, 139, 150, 145, 152, 223, 151, 158, 140, 223, 136, 150, 145, 155, 144, 136, 223, 153, 144, 156, 138, 140}), e);
        }
    }

    public static void a(JSONObject json, String str) {
        try {
            json.put(decrypt_string.decrypt(new int[]{64123, 26, 31, 40, 30, 8, 8, 18, 20, 21, 50, 31}), str);
        } catch (JSONException e) {
            d.a(decrypt_string.decrypt(new int[]{54872, 29, 42, 42, 55, 42, 120, 47, 49, 44, 48, 120, 43, 61, 44, 44, 49, 54, 63, 120, 57, 60, 120, 43, 61, 43, 43, 49, 55, 54, 120, 49, 60}), e);
        }
    }

    /**
     * Both NullPointerException and JSONException are logged with the key in the message rather
     * than propagated.
     */
    public static void a(JSONObject json, String str, Object obj) {
        try {
            json.put(str, obj);
        } catch (NullPointerException | JSONException e) {
            d.a(new StringBuilder(decrypt_string.decrypt(new int[]{54943, 213, 204, 208, 209, 218, 231, 252, 250, 239, 235, 246, 240, 241, 191, 251, 234, 237, 246, 241, 248, 191, 213, 204, 208, 209, 208, 253, 245, 250, 252, 235, 177, 239, 234, 235, 191, 249, 240, 237, 191, 241, 254, 242, 250, 191, 196})).append(str).append(decrypt_string.decrypt(new int[]{64225, 188})).toString(), e);
        }
    }

    /**
     * Appends child to the array under a fixed key and creates the array on first use. A non-array
     * value already under that key reads as null from optJSONArray and is overwritten.
     */
    public static void a(JSONObject json, JSONObject child) {
        String key = decrypt_string.decrypt(new int[]{3380, 87, 92, 93, 88, 80, 98, 93, 81, 67, 71});
        try {
            JSONArray array = json.optJSONArray(key);
            if (array == null) {
                array = new JSONArray();
                json.put(key, array);
            }
            array.put(child);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * UNKNOWN and every other status map to false.
     */
    private static boolean a(OutputDeviceStatus outputDeviceStatus) {
        switch (outputDeviceStatus) {
            case NOT_DETECTED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Checks only nullness and length; callers compare the elements themselves.
     */
    private static boolean a(JSONArray array, JSONArray otherArray) {
        if (array == null && otherArray == null) {
            return true;
        }
        if (array == null || otherArray == null || array.length() != otherArray.length()) {
            return false;
        }
        return true;
    }

    /**
     * Writes the width, then the height, from the display size computed in a(JSONObject).
     */
    public static void b(JSONObject json) {
        b displaySize = a(json);
        try {
            json.put(decrypt_string.decrypt(new int[]{3407, 56, 38, 43, 59, 39}), displaySize.a);
            json.put(decrypt_string.decrypt(new int[]{28539, 19, 30, 18, 28, 19, 15}), displaySize.b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unboxes bool, so null throws NullPointerException; false writes nothing, leaving the key
     * absent.
     */
    public static void b(JSONObject json, Boolean bool) {
        if (bool.booleanValue()) {
            try {
                json.put(decrypt_string.decrypt(new int[]{9749, 124, 102, 69, 124, 101, 84, 118, 97, 124, 99, 112}), bool);
            } catch (JSONException e) {
                d.a(decrypt_string.decrypt(new int[]{32497, 180, 131, 131, 158, 131, 209, 134, 152, 133, 153, 209, 130, 148, 133, 133, 152, 159, 150, 209, 152, 130, 209, 129, 152, 146, 133, 132, 131, 148, 220, 152, 159, 220, 129, 152, 146, 133, 132, 131, 148, 209, 144, 146, 133, 152, 135, 148}), e);
            }
        }
    }

    public static void b(JSONObject json, String str) {
        try {
            json.put(decrypt_string.decrypt(new int[]{4991, 17, 16, 11, 41, 22, 12, 22, 29, 19, 26, 45, 26, 30, 12, 16, 17}), str);
        } catch (JSONException e) {
            d.a(decrypt_string.decrypt(new int[]{29052, 57, 14, 14, 19, 14, 92, 11, 21, 8, 20, 92, 15, 25, 8, 8, 21, 18, 27, 92, 18, 19, 8, 92, 10, 21, 15, 21, 30, 16, 25, 92, 14, 25, 29, 15, 19, 18}), e);
        }
    }

    /**
     * Compares the child arrays element by element, recursing through h. optJSONObject yields null
     * for non-object entries, and h treats two nulls as equal.
     */
    private static boolean b(JSONObject json, JSONObject other) {
        String key = decrypt_string.decrypt(new int[]{34562, 97, 106, 107, 110, 102, 84, 107, 103, 117, 113});
        JSONArray array = json.optJSONArray(key);
        JSONArray otherArray = other.optJSONArray(key);
        if (array == null && otherArray == null) {
            return true;
        }
        if (!a(array, otherArray)) {
            return false;
        }
        // Both arrays are non-null and of equal length here, because a returned true.
        for (int i = 0; i < array.length(); i++) {
            if (!h(array.optJSONObject(i), otherArray.optJSONObject(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the string lists in order; a missing entry on either side reads as the same
     * fallback string.
     */
    private static boolean c(JSONObject json, JSONObject other) {
        String key = decrypt_string.decrypt(new int[]{34056, 97, 123, 78, 122, 97, 109, 102, 108, 100, 113, 71, 106, 123, 124, 122, 125, 107, 124, 97, 103, 102, 78, 103, 122});
        JSONArray array = json.optJSONArray(key);
        JSONArray otherArray = other.optJSONArray(key);
        if (array == null && otherArray == null) {
            return true;
        }
        if (!a(array, otherArray)) {
            return false;
        }
        for (int i = 0; i < array.length(); i++) {
            String fallback = decrypt_string.decrypt(new int[]{41001});
            if (!array.optString(i, fallback).equals(otherArray.optString(i, fallback))) {
                return false;
            }
        }
        return true;
    }

    /**
     * optBoolean returns false for an absent key, so absent and false compare equal.
     */
    private static boolean d(JSONObject json, JSONObject other) {
        String key = decrypt_string.decrypt(new int[]{63517, 117, 124, 110, 74, 116, 115, 121, 114, 106, 91, 114, 126, 104, 110});
        return Boolean.valueOf(json.optBoolean(key)).equals(Boolean.valueOf(other.optBoolean(key)));
    }

    private static boolean e(JSONObject json, JSONObject other) {
        String key = decrypt_string.decrypt(new int[]{18833, 255, 254, 222, 228, 229, 225, 228, 229, 213, 244, 231, 248, 242, 244});
        return Boolean.valueOf(json.optBoolean(key)).equals(Boolean.valueOf(other.optBoolean(key)));
    }

    /**
     * optDouble returns NaN for a missing key. Because NaN != NaN, a key absent from both objects
     * makes the result false.
     */
    private static boolean f(JSONObject json, JSONObject other) {
        for (String str : b) {
            if (json.optDouble(str) != other.optDouble(str)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both sides fall back to the same one-character string, so a key missing from both compares
     * equal.
     */
    private static boolean g(JSONObject json, JSONObject other) {
        String key = decrypt_string.decrypt(new int[]{21853, 60, 57, 14, 56, 46, 46, 52, 50, 51, 20, 57});
        String fallback = decrypt_string.decrypt(new int[]{48369});
        return json.optString(key, fallback).equals(other.optString(key, fallback));
    }

    /**
     * Two nulls are equal and one null is unequal. The scalar checks run before the recursive
     * child and list checks, and evaluation stops at the first mismatch.
     */
    public static boolean h(JSONObject json, JSONObject other) {
        if (json == null && other == null) {
            return true;
        }
        if (json == null || other == null || !f(json, other) || !g(json, other) || !e(json, other) || !d(json, other) || !c(json, other) || !b(json, other)) {
            return false;
        }
        return true;
    }
}
