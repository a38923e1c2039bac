/*
 * Static helpers that write ad-view measurements and flags into JSON objects and compare two such
 * objects. Pixel values become density-independent units by dividing by c_3. c_3 starts from the
 * system display density and is replaced, along with the window manager used for the screen size,
 * when a(Context) runs. Each writer catches exceptions from put and logs them through d.a or
 * prints the stack trace, so a failed put skips that key rather than throwing. h compares two
 * objects field by field and recurses into their child arrays.
 */
package com.iab.omid.library.ironsrc.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.common.decrypt_string;
import com.iab.omid.library.ironsrc.adsession.OutputDeviceStatus;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c
{
    /**
     * Keys whose numeric values f compares; set once in the static block.
     */
    private static String[] b;
    /**
     * Null until a(Context) receives a context; while it is null, the screen size reads as 0 by 0.
     */
    private static WindowManager a_5;
    public static float c_3;
    
    static {
        c.b = new String[] { decrypt_string.decrypt(new int[] { 58082, 154 }), decrypt_string.decrypt(new int[] { 43430, 223 }), decrypt_string.decrypt(new int[] { 64991, 168, 182, 187, 171, 183 }), decrypt_string.decrypt(new int[] { 59490, 10, 7, 11, 5, 10, 22 }) };
        // System resources give a density before any context is available; a(Context) later
        // overwrites it with the app's own density.
        c.c_3 = Resources.getSystem().getDisplayMetrics().density;
    }
    
    /**
     * Converts pixels to density-independent units: with density 2.0, 300 px gives 150.0, and with
     * 0.75, 3 px gives 4.0.
     */
    public static float a(final int n) {
        return n / c.c_3;
    }
    
    /**
     * getRealSize gives the full display size without subtracting system decorations, and both
     * sides go through a(int).
     */
    private static b a(final JSONObject jsonObject) {
        float x;
        float y;
        if (c.a_5 != null) {
            final Point point = new Point(0, 0);
            c.a_5.getDefaultDisplay().getRealSize(point);
            x = a(point.x);
            y = a(point.y);
        }
        else {
            y = (x = 0.0f);
        }
        return new b(x, y);
    }
    
    /**
     * Builds a rectangle object from four pixel values, each converted by a(int) before it is
     * stored. A failure is logged and the partly filled object is still returned.
     */
    public static JSONObject a(final int n, final int n2, final int n3, final int n4) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decrypt_string.decrypt(new int[] { 47277, 213 }), a(n));
            jsonObject.put(decrypt_string.decrypt(new int[] { 38533, 252 }), a(n2));
            jsonObject.put(decrypt_string.decrypt(new int[] { 37800, 223, 193, 204, 220, 192 }), a(n3));
            jsonObject.put(decrypt_string.decrypt(new int[] { 21167, 199, 202, 198, 200, 199, 219 }), a(n4));
        }
        catch (JSONException ex) {
            d.a(decrypt_string.decrypt(new int[] { 28392, 173, 154, 154, 135, 154, 200, 159, 129, 156, 128, 200, 139, 154, 141, 137, 156, 129, 134, 143, 200, 158, 129, 141, 159, 187, 156, 137, 156, 141, 167, 138, 130, 141, 139, 156 }), ex);
        }
        return jsonObject;
    }
    
    /**
     * A null context is ignored, and the earlier density and window manager stay in place.
     */
    public static void a(final Context context) {
        if (context != null) {
            c.c_3 = context.getResources().getDisplayMetrics().density;
            c.a_5 = (WindowManager)context.getSystemService(decrypt_string.decrypt(new int[] { 24960, 247, 233, 238, 228, 239, 247 }));
        }
    }
    
    /**
     * Stores true only when the status is NOT_DETECTED, and false for every other status.
     */
    public static void a(final JSONObject jsonObject, final OutputDeviceStatus status) {
        final boolean notDetected = a(status);
        try {
            jsonObject.put(decrypt_string.decrypt(new int[] { 51295, 49, 48, 16, 42, 43, 47, 42, 43, 27, 58, 41, 54, 60, 58 }), notDetected);
        }
        catch (JSONException ex) {
            d.a(decrypt_string.decrypt(new int[] { 43715, 134, 177, 177, 172, 177, 227, 180, 170, 183, 171, 227, 176, 166, 183, 183, 170, 173, 164, 227, 172, 182, 183, 179, 182, 183, 227, 167, 166, 181, 170, 160, 166, 227, 176, 183, 162, 183, 182, 176 }), ex);
        }
    }
    
    /**
     * Copies every string from entry.b() into a JSONArray in iteration order, then stores that
     * array and three values from entry.a() under their own keys. A failed put skips the puts
     * after it.
     */
    public static void a(final JSONObject jsonObject, final com.iab.omid.library.ironsrc.walking.a.a_2 entry) {
        final com.iab.omid.library.ironsrc.internal.e info = entry.a();
        final JSONArray array = new JSONArray();
        final Iterator<String> iterator = entry.b().iterator();
        while (iterator.hasNext()) {
            array.put(iterator.next());
        }
        try {
            jsonObject.put(decrypt_string.decrypt(new int[] { 21132, 229, 255, 202, 254, 229, 233, 226, 232, 224, 245, 195, 238, 255, 248, 254, 249, 239, 248, 229, 227, 226, 202, 227, 254 }), array);
            jsonObject.put(decrypt_string.decrypt(new int[] { 58732, 10, 30, 5, 9, 2, 8, 0, 21, 35, 14, 31, 24, 30, 25, 15, 24, 5, 3, 2, 47, 0, 13, 31, 31 }), info.d());
            jsonObject.put(decrypt_string.decrypt(new int[] { 21378, 228, 240, 235, 231, 236, 230, 238, 251, 205, 224, 241, 246, 240, 247, 225, 246, 235, 237, 236, 210, 247, 240, 242, 237, 241, 231 }), info.b());
            jsonObject.put(decrypt_string.decrypt(new int[] { 52749, 107, 127, 100, 104, 99, 105, 97, 116, 66, 111, 126, 121, 127, 120, 110, 121, 100, 98, 99, 95, 104, 108, 126, 98, 99 }), info.a());
        }
        catch (JSONException ex) {
            d.a(decrypt_string.decrypt(new int[] { 11301, 96, 87, 87, 74, 87, 5, 82, 76, 81, 77, 5, 86, 64, 81, 81, 76, 75, 66, 5, 67, 87, 76, 64, 75, 65, 73, 92, 5, 74, 71, 86, 81, 87, 80, 70, 81, 76, 74, 75 }), ex);
        }
    }
    
    public static void a(final JSONObject jsonObject, final Boolean obj) {
        try {
            jsonObject.put(decrypt_string.decrypt(new int[] { 58744, 16, 25, 11, 47, 17, 22, 28, 23, 15, 62, 23, 27, 13, 11 }), obj);
        }
        catch (JSONException ex) {
            d.a(decrypt_string.decrypt(new int[] { 27828, 241, 198, 198, 219, 198, 148, 195, 221, 192, 220, 148, 199, 209, 192, 192, 221, 218, 211, 148, 220, 213, 199, 148, 195, 221, 218, 208, 219, 195, 148, 210, 219, 215, 193, 199 }), ex);
        }
    }
    
    public static void a(final JSONObject jsonObject, final String obj) {
        try {
            jsonObject.put(decrypt_string.decrypt(new int[] { 37431, 86, 83, 100, 82, 68, 68, 94, 88, 89, 126, 83 }), obj);
        }
        catch (JSONException ex) {
            d.a(decrypt_string.decrypt(new int[] { 38277, 192, 247, 247, 234, 247, 165, 242, 236, 241, 237, 165, 246, 224, 241, 241, 236, 235, 226, 165, 228, 225, 165, 246, 224, 246, 246, 236, 234, 235, 165, 236, 225 }), ex);
        }
    }
    
    /**
     * Puts a value under a key chosen by the caller. Both NullPointerException and JSONException
     * from put are caught and logged with the key embedded in the message.
     */
    public static void a(final JSONObject jsonObject, final String str, final Object obj) {
        try {
            jsonObject.put(str, obj);
        }
        catch (NullPointerException ex) {
            d.a(decrypt_string.decrypt(new int[] { 32650, 192, 217, 197, 196, 207, 242, 233, 239, 250, 254, 227, 229, 228, 170, 238, 255, 248, 227, 228, 237, 170, 192, 217, 197, 196, 197, 232, 224, 239, 233, 254, 164, 250, 255, 254, 170, 236, 229, 248, 170, 228, 235, 231, 239, 170, 209 }) + str + decrypt_string.decrypt(new int[] { 58762, 215 }), ex);
        }
        catch (JSONException ex2) {
            d.a(decrypt_string.decrypt(new int[] { 32650, 192, 217, 197, 196, 207, 242, 233, 239, 250, 254, 227, 229, 228, 170, 238, 255, 248, 227, 228, 237, 170, 192, 217, 197, 196, 197, 232, 224, 239, 233, 254, 164, 250, 255, 254, 170, 236, 229, 248, 170, 228, 235, 231, 239, 170, 209 }) + str + decrypt_string.decrypt(new int[] { 58762, 215 }), ex2);
        }
    }
    
    /**
     * Appends the child to an array under a fixed key, creating and attaching the array on first
     * use, so repeated calls build a list of children in call order.
     */
    public static void a(final JSONObject jsonObject, final JSONObject jsonObject2) {
        final String decrypt = decrypt_string.decrypt(new int[] { 57492, 247, 252, 253, 248, 240, 194, 253, 241, 227, 231 });
        try {
            JSONArray jsonArray;
            if ((jsonArray = jsonObject.optJSONArray(decrypt)) == null) {
                jsonArray = new JSONArray();
                jsonObject.put(decrypt, jsonArray);
            }
            jsonArray.put(jsonObject2);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    
    private static boolean a(final OutputDeviceStatus o) {
        return o == OutputDeviceStatus.NOT_DETECTED;
    }
    
    /**
     * True when both arrays are null, or when both exist with equal length; contents are not
     * compared here.
     */
    private static boolean a(final JSONArray jsonArray, final JSONArray jsonArray2) {
        return jsonArray == null && jsonArray2 == null || (jsonArray != null && jsonArray2 != null && jsonArray.length() == jsonArray2.length());
    }
    
    /**
     * Writes the screen width and height from a(JSONObject), already in density-independent units;
     * with no window manager both are 0.
     */
    public static void b(final JSONObject jsonObject) {
        final b displaySize = a(jsonObject);
        try {
            jsonObject.put(decrypt_string.decrypt(new int[] { 53630, 9, 23, 26, 10, 22 }), displaySize.a);
            jsonObject.put(decrypt_string.decrypt(new int[] { 32780, 100, 105, 101, 107, 100, 120 }), displaySize.b);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Writes the key only when the flag is true; a false value leaves the object untouched.
     */
    public static void b(final JSONObject jsonObject, final Boolean obj) {
        if (obj) {
            try {
                jsonObject.put(decrypt_string.decrypt(new int[] { 55194, 243, 233, 202, 243, 234, 219, 249, 238, 243, 236, 255 }), obj);
            }
            catch (JSONException ex) {
                d.a(decrypt_string.decrypt(new int[] { 25315, 166, 145, 145, 140, 145, 195, 148, 138, 151, 139, 195, 144, 134, 151, 151, 138, 141, 132, 195, 138, 144, 195, 147, 138, 128, 151, 150, 145, 134, 206, 138, 141, 206, 147, 138, 128, 151, 150, 145, 134, 195, 130, 128, 151, 138, 149, 134 }), ex);
            }
        }
    }
    
    public static void b(final JSONObject jsonObject, final String obj) {
        try {
            jsonObject.put(decrypt_string.decrypt(new int[] { 44954, 244, 245, 238, 204, 243, 233, 243, 248, 246, 255, 200, 255, 251, 233, 245, 244 }), obj);
        }
        catch (JSONException ex) {
            d.a(decrypt_string.decrypt(new int[] { 27563, 238, 217, 217, 196, 217, 139, 220, 194, 223, 195, 139, 216, 206, 223, 223, 194, 197, 204, 139, 197, 196, 223, 139, 221, 194, 216, 194, 201, 199, 206, 139, 217, 206, 202, 216, 196, 197 }), ex);
        }
    }
    
    /**
     * Child arrays must match in length and pairwise under h, so the check recurses down the whole
     * tree. A missing array on both sides counts as equal.
     */
    private static boolean b(final JSONObject jsonObject, final JSONObject jsonObject2) {
        final String decrypt = decrypt_string.decrypt(new int[] { 50489, 90, 81, 80, 85, 93, 111, 80, 92, 78, 74 });
        final JSONArray optJSONArray = jsonObject.optJSONArray(decrypt);
        final JSONArray optJSONArray2 = jsonObject2.optJSONArray(decrypt);
        if (optJSONArray == null && optJSONArray2 == null) {
            return true;
        }
        if (!a(optJSONArray, optJSONArray2)) {
            return false;
        }
        for (int i = 0; i < optJSONArray.length(); ++i) {
            if (!h(optJSONArray.optJSONObject(i), optJSONArray2.optJSONObject(i))) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Compares string arrays position by position, reading each element with optString and the
     * same fallback on both sides, so a missing element matches only when the other side also
     * yields that fallback.
     */
    private static boolean c(final JSONObject jsonObject, final JSONObject jsonObject2) {
        final String decrypt = decrypt_string.decrypt(new int[] { 59037, 244, 238, 219, 239, 244, 248, 243, 249, 241, 228, 210, 255, 238, 233, 239, 232, 254, 233, 244, 242, 243, 219, 242, 239 });
        final JSONArray optJSONArray = jsonObject.optJSONArray(decrypt);
        final JSONArray optJSONArray2 = jsonObject2.optJSONArray(decrypt);
        if (optJSONArray == null && optJSONArray2 == null) {
            return true;
        }
        if (!a(optJSONArray, optJSONArray2)) {
            return false;
        }
        for (int i = 0; i < optJSONArray.length(); ++i) {
            final String decrypt2 = decrypt_string.decrypt(new int[] { 5651 });
            if (!optJSONArray.optString(i, decrypt2).equals(optJSONArray2.optString(i, decrypt2))) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * optBoolean returns false for an absent key, so an absent flag equals an explicit false.
     */
    private static boolean d(final JSONObject jsonObject, final JSONObject jsonObject2) {
        final String decrypt = decrypt_string.decrypt(new int[] { 54217, 161, 168, 186, 158, 160, 167, 173, 166, 190, 143, 166, 170, 188, 186 });
        return Boolean.valueOf(jsonObject.optBoolean(decrypt)).equals(jsonObject2.optBoolean(decrypt));
    }
    
    /**
     * Same rule as d, for a different flag: absent and false compare equal.
     */
    private static boolean e(final JSONObject jsonObject, final JSONObject jsonObject2) {
        final String decrypt = decrypt_string.decrypt(new int[] { 33911, 25, 24, 56, 2, 3, 7, 2, 3, 51, 18, 1, 30, 20, 18 });
        return Boolean.valueOf(jsonObject.optBoolean(decrypt)).equals(jsonObject2.optBoolean(decrypt));
    }
    
    /**
     * Each key listed in b is read as a double on both sides and compared with !=, so 1 and 1.0
     * match.
     */
    private static boolean f(final JSONObject jsonObject, final JSONObject jsonObject2) {
        for (final String key : c.b) {
            if (jsonObject.optDouble(key) != jsonObject2.optDouble(key)) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * String field compared with a shared fallback, so it matches when both sides lack it.
     */
    private static boolean g(final JSONObject jsonObject, final JSONObject jsonObject2) {
        final String decrypt = decrypt_string.decrypt(new int[] { 26082, 131, 134, 177, 135, 145, 145, 139, 141, 140, 171, 134 });
        final String decrypt2 = decrypt_string.decrypt(new int[] { 56036 });
        return jsonObject.optString(decrypt, decrypt2).equals(jsonObject2.optString(decrypt, decrypt2));
    }
    
    /**
     * Both null counts as equal and one null as unequal. Otherwise all six checks must pass; they
     * are tried in the order f, g, e, d, c, b and stop at the first failure.
     */
    public static boolean h(final JSONObject jsonObject, final JSONObject jsonObject2) {
        if (jsonObject == null && jsonObject2 == null) {
            return true;
        }
        if (jsonObject == null || jsonObject2 == null) {
            return false;
        }
        if (f(jsonObject, jsonObject2)) {
            if (g(jsonObject, jsonObject2)) {
                if (e(jsonObject, jsonObject2)) {
                    if (d(jsonObject, jsonObject2)) {
                        if (c(jsonObject, jsonObject2)) {
                            if (b(jsonObject, jsonObject2)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Screen size pair: the constructor puts the width into a and the height into b.
     */
    public static class b
    {
        public final float b;
        public final float a;
        
        public b(final float width, final float height) {
            this.a = width;
            this.b = height;
        }
    }
}
