/*
 * Converts pixel values to density-independent units and writes view, screen and device fields
 * into JSONObjects, logging any failed put instead of throwing. The density c_3 and the window
 * manager a_5 are shared static state, set together by a(Context). Until then the density comes
 * from system resources and the screen reads as zero by zero. h compares two such objects by
 * chaining private per-field comparers, recursing into child arrays.
 */
package com.iab.omid.library.unity3d.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.common.decrypt_string;
import com.iab.omid.library.unity3d.adsession.OutputDeviceStatus;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c {
    /**
     * Null until a(Context) runs with a non-null context; while it is null, the screen size is
     * reported as 0 by 0.
     */
    private static WindowManager a_5;
    /**
     * Four keys whose numeric values f compares as doubles.
     */
    private static String[] b = {decrypt_string.decrypt(new int[]{60950, 110}), decrypt_string.decrypt(new int[]{21353, 16}), decrypt_string.decrypt(new int[]{7110, 177, 175, 162, 178, 174}), decrypt_string.decrypt(new int[]{20720, 152, 149, 153, 151, 152, 132})};
    /**
     * Public and mutable. It starts from system display metrics and is replaced by a(Context),
     * which changes every later a(int) conversion.
     */
    public static float c_3 = Resources.getSystem().getDisplayMetrics().density;

    /**
     * An immutable width and height pair, already converted to density-independent units.
     */
    public static class b {
        public final float a;
        public final float b;

        public b(float width, float height) {
            this.a = width;
            this.b = height;
        }
    }

    /**
     * Float division by the current density: 300 px at density 2.0 gives 150.0. At density 0 the
     * result is infinite, or NaN for 0 px.
     */
    public static float a(int i) {
        return i / c_3;
    }

    private static b a(JSONObject json) {
        WindowManager windowManager = a_5;
        float width = 0.0f;
        float height = 0.0f;
        if (windowManager != null) {
            Point point = new Point(0, 0);
            // getRealSize fills in the full display size in pixels, and each axis is then
            // converted with a(int).
            a_5.getDefaultDisplay().getRealSize(point);
            width = a(point.x);
            height = a(point.y);
        }
        return new b(width, height);
    }

    /**
     * Each value passes through a(int) first. JSONObject.put rejects NaN and infinite doubles with
     * a JSONException, which is logged, and keys written before the failure remain in the returned
     * object.
     */
    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        int[] encodedKey = {34782, 166};
        try {
            json.put(decrypt_string.decrypt(encodedKey), a(x));
            int[] encodedKey2 = {63810, 59};
            json.put(decrypt_string.decrypt(encodedKey2), a(y));
            int[] encodedKey3 = {40123, 204, 210, 223, 207, 211};
            json.put(decrypt_string.decrypt(encodedKey3), a(width));
            int[] encodedKey4 = {52420, 172, 161, 173, 163, 172, 176};
            json.put(decrypt_string.decrypt(encodedKey4), a(height));
        } catch (JSONException e) {
            int[] encodedMessage = {24188, 57, 14, 14, 19, 14, 92, 11, 21, 8, 20, 92, 31, 14, 25, 29, 8, 21, 18, 27, 92, 10, 21, 25, 11, 47, 8, 29, 8, 25, 51, 30, 22, 25, 31, 8};
            d.a(decrypt_string.decrypt(encodedMessage), e);
        }
        return json;
    }

    /**
     * Updates the density and the window manager together; a null context leaves both unchanged.
     */
    public static void a(Context context) {
        if (context != null) {
            c_3 = context.getResources().getDisplayMetrics().density;
            int[] encodedService = {44723, 196, 218, 221, 215, 220, 196};
            a_5 = (WindowManager) context.getSystemService(decrypt_string.decrypt(encodedService));
        }
    }

    /**
     * Writes true only for NOT_DETECTED and false for every other status. A null status makes the
     * enum switch in a(OutputDeviceStatus) throw NullPointerException, which is not caught here.
     */
    public static void a(JSONObject json, OutputDeviceStatus outputDeviceStatus) {
        boolean notDetected = a(outputDeviceStatus);
        int[] encodedKey = {62314, 4, 5, 37, 31, 30, 26, 31, 30, 46, 15, 28, 3, 9, 15};
        try {
            json.put(decrypt_string.decrypt(encodedKey), notDetected);
        } catch (JSONException e) {
            int[] encodedMessage = {45143, 18, 37, 37, 56, 37, 119, 32, 62, 35, 63, 119, 36, 50, 35, 35, 62, 57, 48, 119, 56, 34, 35, 39, 34, 35, 119, 51, 50, 33, 62, 52, 50, 119, 36, 35, 54, 35, 34, 36};
            d.a(decrypt_string.decrypt(encodedMessage), e);
        }
    }

    /**
     * Copies entry.b() into a JSON array in iteration order, then writes the array and three
     * values from entry.a(). A failed put stops the sequence, so the later keys are left out.
     */
    public static void a(JSONObject json, com.iab.omid.library.unity3d.walking.a.a_2 entry) {
        com.iab.omid.library.unity3d.internal.e info = entry.a();
        JSONArray array = new JSONArray();
        Iterator<String> it = entry.b().iterator();
        while (it.hasNext()) {
            array.put(it.next());
        }
        int[] encodedKey = {6279, 238, 244, 193, 245, 238, 226, 233, 227, 235, 254, 200, 229, 244, 243, 245, 242, 228, 243, 238, 232, 233, 193, 232, 245};
        try {
            json.put(decrypt_string.decrypt(encodedKey), array);
            int[] encodedKey2 = {691, 213, 193, 218, 214, 221, 215, 223, 202, 252, 209, 192, 199, 193, 198, 208, 199, 218, 220, 221, 240, 223, 210, 192, 192};
            json.put(decrypt_string.decrypt(encodedKey2), info.d());
            int[] encodedKey3 = {8330, 236, 248, 227, 239, 228, 238, 230, 243, 197, 232, 249, 254, 248, 255, 233, 254, 227, 229, 228, 218, 255, 248, 250, 229, 249, 239};
            json.put(decrypt_string.decrypt(encodedKey3), info.b());
            int[] encodedKey4 = {22944, 198, 210, 201, 197, 206, 196, 204, 217, 239, 194, 211, 212, 210, 213, 195, 212, 201, 207, 206, 242, 197, 193, 211, 207, 206};
            json.put(decrypt_string.decrypt(encodedKey4), info.a());
        } catch (JSONException e) {
            int[] encodedMessage = {8784, 21, 34, 34, 63, 34, 112, 39, 57, 36, 56, 112, 35, 53, 36, 36, 57, 62, 55, 112, 54, 34, 57, 53, 62, 52, 60, 41, 112, 63, 50, 35, 36, 34, 37, 51, 36, 57, 63, 62};
            d.a(decrypt_string.decrypt(encodedMessage), e);
        }
    }

    /**
     * With a null value, JSONObject.put removes any existing mapping for the key rather than
     * storing null.
     */
    public static void a(JSONObject json, Boolean value) {
        int[] encodedKey = {42709, 189, 180, 166, 130, 188, 187, 177, 186, 162, 147, 186, 182, 160, 166};
        try {
            json.put(decrypt_string.decrypt(encodedKey), value);
        } catch (JSONException e) {
            int[] encodedMessage = {2463, 218, 237, 237, 240, 237, 191, 232, 246, 235, 247, 191, 236, 250, 235, 235, 246, 241, 248, 191, 247, 254, 236, 191, 232, 246, 241, 251, 240, 232, 191, 249, 240, 252, 234, 236};
            d.a(decrypt_string.decrypt(encodedMessage), e);
        }
    }

    public static void a(JSONObject json, String str) {
        int[] encodedKey = {4716, 13, 8, 63, 9, 31, 31, 5, 3, 2, 37, 8};
        try {
            json.put(decrypt_string.decrypt(encodedKey), str);
        } catch (JSONException e) {
            int[] encodedMessage = {42670, 235, 220, 220, 193, 220, 142, 217, 199, 218, 198, 142, 221, 203, 218, 218, 199, 192, 201, 142, 207, 202, 142, 221, 203, 221, 221, 199, 193, 192, 142, 199, 202};
            d.a(decrypt_string.decrypt(encodedMessage), e);
        }
    }

    /**
     * Puts a value under a key supplied by the caller. Both NullPointerException and JSONException
     * are caught and logged with the key embedded in the message, so callers never see either.
     */
    public static void a(JSONObject json, String str, Object obj) {
        try {
            json.put(str, obj);
        } catch (NullPointerException | JSONException e) {
            StringBuilder sb = new StringBuilder();
            int[] encodedMessage = {32224, 170, 179, 175, 174, 165, 152, 131, 133, 144, 148, 137, 143, 142, 192, 132, 149, 146, 137, 142, 135, 192, 170, 179, 175, 174, 175, 130, 138, 133, 131, 148, 206, 144, 149, 148, 192, 134, 143, 146, 192, 142, 129, 141, 133, 192, 187};
            sb.append(decrypt_string.decrypt(encodedMessage));
            sb.append(str);
            int[] encodedSuffix = {3513, 228};
            sb.append(decrypt_string.decrypt(encodedSuffix));
            d.a(sb.toString(), e);
        }
    }

    /**
     * Appends child to an array under a decoded key, creating and storing the array on first use.
     * optJSONArray also yields null when the key holds a non-array, which is then replaced.
     * Failures go to printStackTrace, not d.a.
     */
    public static void a(JSONObject json, JSONObject child) {
        int[] encodedKey = {61580, 239, 228, 229, 224, 232, 218, 229, 233, 251, 255};
        String key = decrypt_string.decrypt(encodedKey);
        try {
            JSONArray children = json.optJSONArray(key);
            if (children == null) {
                children = new JSONArray();
                json.put(key, children);
            }
            children.put(child);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean a(OutputDeviceStatus outputDeviceStatus) {
        switch (outputDeviceStatus) {
            case NOT_DETECTED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Treats two arrays as matching when both are null or their lengths are equal; the callers'
     * loops compare the contents.
     */
    private static boolean a(JSONArray first, JSONArray second) {
        boolean z = false;
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        if (first.length() == second.length()) {
            z = true;
        }
        return z;
    }

    public static void b(JSONObject json) {
        b screenSize = a(json);
        int[] encodedKey = {20752, 103, 121, 116, 100, 120};
        try {
            json.put(decrypt_string.decrypt(encodedKey), screenSize.a);
        } catch (JSONException e) {
            e.printStackTrace();
            // Returning here skips the height, so a failed width write leaves neither dimension
            // from this call.
            return;
        }
        int[] encodedKey2 = {27393, 105, 100, 104, 102, 105, 117};
        try {
            json.put(decrypt_string.decrypt(encodedKey2), screenSize.b);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    public static void b(JSONObject json, String str) {
        int[] encodedKey = {29021, 51, 50, 41, 11, 52, 46, 52, 63, 49, 56, 15, 56, 60, 46, 50, 51};
        try {
            json.put(decrypt_string.decrypt(encodedKey), str);
        } catch (JSONException e) {
            int[] encodedMessage = {16605, 152, 175, 175, 178, 175, 253, 170, 180, 169, 181, 253, 174, 184, 169, 169, 180, 179, 186, 253, 179, 178, 169, 253, 171, 180, 174, 180, 191, 177, 184, 253, 175, 184, 188, 174, 178, 179};
            d.a(decrypt_string.decrypt(encodedMessage), e);
        }
    }

    /**
     * Compares child arrays element by element through h, so nested children are compared to any
     * depth. optJSONObject gives null for a non-object element, and two such nulls count as equal.
     * After the both-null return, a(...) returns false if only one array is null, so the loop
     * reads from two non-null arrays.
     */
    private static boolean b(JSONObject first, JSONObject second) {
        int[] encodedKey = {27223, 52, 63, 62, 59, 51, 1, 62, 50, 32, 36};
        String key = decrypt_string.decrypt(encodedKey);
        JSONArray firstArray = first.optJSONArray(key);
        JSONArray secondArray = second.optJSONArray(key);
        if (firstArray == null && secondArray == null) {
            return true;
        }
        if (!a(firstArray, secondArray)) {
            return false;
        }
        for (int i = 0; i < firstArray.length(); i++) {
            if (!h(firstArray.optJSONObject(i), secondArray.optJSONObject(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares string entries by index, reading any absent entry as the same decoded fallback on
     * both sides.
     */
    private static boolean c(JSONObject first, JSONObject second) {
        int[] encodedKey = {23743, 214, 204, 249, 205, 214, 218, 209, 219, 211, 198, 240, 221, 204, 203, 205, 202, 220, 203, 214, 208, 209, 249, 208, 205};
        String key = decrypt_string.decrypt(encodedKey);
        JSONArray firstArray = first.optJSONArray(key);
        JSONArray secondArray = second.optJSONArray(key);
        if (firstArray == null && secondArray == null) {
            return true;
        }
        if (!a(firstArray, secondArray)) {
            return false;
        }
        for (int i = 0; i < firstArray.length(); i++) {
            int[] encodedFallback = {46866};
            String fallback = decrypt_string.decrypt(encodedFallback);
            if (!firstArray.optString(i, fallback).equals(secondArray.optString(i, fallback))) {
                return false;
            }
        }
        return true;
    }

    /**
     * optBoolean yields false for a missing key, so an absent key matches an explicit false.
     */
    private static boolean d(JSONObject first, JSONObject second) {
        int[] encodedKey = {46733, 229, 236, 254, 218, 228, 227, 233, 226, 250, 203, 226, 238, 248, 254};
        String key = decrypt_string.decrypt(encodedKey);
        return Boolean.valueOf(first.optBoolean(key)).equals(Boolean.valueOf(second.optBoolean(key)));
    }

    private static boolean e(JSONObject first, JSONObject second) {
        int[] encodedKey = {40328, 230, 231, 199, 253, 252, 248, 253, 252, 204, 237, 254, 225, 235, 237};
        String key = decrypt_string.decrypt(encodedKey);
        return Boolean.valueOf(first.optBoolean(key)).equals(Boolean.valueOf(second.optBoolean(key)));
    }

    /**
     * optDouble gives NaN for a missing key, and NaN never equals NaN. So a key absent from both
     * objects makes them unequal, and if both lack the first key the method returns false at once.
     */
    private static boolean f(JSONObject first, JSONObject second) {
        for (String str : b) {
            if (first.optDouble(str) != second.optDouble(str)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A key missing from both objects reads as the fallback on each side and so compares equal.
     */
    private static boolean g(JSONObject first, JSONObject second) {
        int[] encodedKey = {18761, 40, 45, 26, 44, 58, 58, 32, 38, 39, 0, 45};
        String key = decrypt_string.decrypt(encodedKey);
        int[] encodedFallback = {42906};
        String fallback = decrypt_string.decrypt(encodedFallback);
        return first.optString(key, fallback).equals(second.optString(key, fallback));
    }

    /**
     * Two nulls are equal and one null is not; otherwise every comparer must agree. The && chain
     * stops at the first mismatch, so the recursive child comparison in b runs only after all
     * other fields match.
     */
    public static boolean h(JSONObject first, JSONObject second) {
        if (first == null && second == null) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        return f(first, second) && g(first, second) && e(first, second) && d(first, second) && c(first, second) && b(first, second);
    }
}
