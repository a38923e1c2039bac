package com.iab.omid.library.fyber.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.common.decrypt_string;
import com.iab.omid.library.fyber.adsession.OutputDeviceStatus;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * Utility class for handling JSON conversions and UI interaction.
 * This class provides methods for converting between dp and pixel units,
 * creating and manipulating JSON objects, and comparing view data.
 *
 */
public class JsonUtils {

    // Density of the device screen, used for dp to pixel conversions.
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    // The window manager, used to retrieve screen size information.
    private static WindowManager windowManager;

    // List of string properties that represent numeric data, which will be used
    // for comparison in various operations.
    private static String[] numericKeys = {
            decrypt_string.decrypt(new int[]{62047, 39}), decrypt_string.decrypt(new int[]{24606, 103}), decrypt_string.decrypt(new int[]{14778, 205, 211, 222, 206, 210}), decrypt_string.decrypt(new int[]{2633, 33, 44, 32, 46, 33, 61})
    };

    /***
     * Converts pixel values to density-independent pixels (dp).
     * This method is useful for ensuring that sizes appear consistent across different-density screens.
     *
     * @param pixels The size in pixels to be converted.
     * @return The size in dp.
     *
     */
    public static float pxToDp(int pixels) {
        // Divides by the current density: 300 px at density 2.0 gives 150 dp. The density comes
        // from system resources until initialize replaces it.
        return pixels / density;
    }

    /***
     * Retrieves the current screen size and converts it to dp.
     * This method uses the WindowManager to obtain the display dimensions and converts them to dp.
     *
     * @param viewRect Not used.
     * @return A ScreenSize object containing the width and height of the screen in dp.
     *
     */
    private static ScreenSize getScreenSize(JSONObject viewRect) {
        float screenWidthDp = 0.0f;
        float screenHeightDp = 0.0f;

        // Before initialize has stored a window manager, both values stay 0 dp.
        if (windowManager != null) {
            Point screenSize = new Point(0, 0);
            // getRealSize includes system decorations, so the size is the full display rather than
            // the app's area.
            windowManager.getDefaultDisplay().getRealSize(screenSize);
            screenWidthDp = pxToDp(screenSize.x);
            screenHeightDp = pxToDp(screenSize.y);
        }
        return new ScreenSize(screenWidthDp, screenHeightDp);
    }

    /***
     * Converts a rectangle into a JSONObject representation.
     * The four pixel values are converted to dp before being added to the JSONObject.
     *
     * @param absoluteLeft The left coordinate of the rectangle in pixels.
     * @param absoluteTop The top coordinate of the rectangle in pixels.
     * @param width The width of the rectangle in pixels.
     * @param height The height of the rectangle in pixels.
     * @return A JSONObject representing the rectangle's values in dp.
     *
     */
    public static JSONObject toRectJson(int absoluteLeft, int absoluteTop, int width, int height) {
        JSONObject rectJson = new JSONObject();
        try {
            // Convert pixel values to dp and add to the JSON object.
            rectJson.put(decrypt_string.decrypt(new int[]{34317, 117}), pxToDp(absoluteLeft));
            rectJson.put(decrypt_string.decrypt(new int[]{14655, 70}), pxToDp(absoluteTop));
            rectJson.put(decrypt_string.decrypt(new int[]{31026, 69, 91, 86, 70, 90}), pxToDp(width));
            rectJson.put(decrypt_string.decrypt(new int[]{50443, 99, 110, 98, 108, 99, 127}), pxToDp(height));
        } catch (JSONException e) {
            OmidLogger.logError(decrypt_string.decrypt(new int[]{57041, 148, 163, 163, 190, 163, 241, 166, 184, 165, 185, 241, 178, 163, 180, 176, 165, 184, 191, 182, 241, 167, 184, 180, 166, 130, 165, 176, 165, 180, 158, 179, 187, 180, 178, 165}), e);
        }
        return rectJson;
    }

    /***
     * Initializes the density and window manager utilities based on the provided context.
     * This method sets the density to the current display metrics and obtains the WindowManager service.
     *
     * @param context The application context needed to access system resources.
     *
     */
    public static void initialize(Context context) {
        // A null context leaves the system density and any earlier window manager in place.
        if (context != null) {
            // Set the density value based on the device's display metrics.
            density = context.getResources().getDisplayMetrics().density;
            // Obtain the WindowManager system service to get screen size information.
            windowManager = (WindowManager) context.getSystemService(decrypt_string.decrypt(new int[]{35110, 81, 79, 72, 66, 73, 81}));
        }
    }

    /****
     * Puts the output device status into a JSON object as a boolean flag.
     *
     * @param json The JSONObject to which the status will be added.
     * @param outputDeviceStatus The current status of the output device.
     *
     */
    public static void putOutputDeviceStatus(JSONObject json, OutputDeviceStatus outputDeviceStatus) {
        // The flag is true only for NOT_DETECTED; UNKNOWN and every other status give false.
        boolean detected = isDetected(outputDeviceStatus);
        try {
            json.put(decrypt_string.decrypt(new int[]{48926, 112, 113, 81, 107, 106, 110, 107, 106, 90, 123, 104, 119, 125, 123}), detected);
        } catch (JSONException e) {
            OmidLogger.logError(decrypt_string.decrypt(new int[]{48252, 57, 14, 14, 19, 14, 92, 11, 21, 8, 20, 92, 15, 25, 8, 8, 21, 18, 27, 92, 19, 9, 8, 12, 9, 8, 92, 24, 25, 10, 21, 31, 25, 92, 15, 8, 29, 8, 9, 15}), e);
        }
    }

    /***
     * Puts the state of a view into a JSON object.
     * This method adds the view state's list of reasons and three values of its view
     * information to the JSON object.
     *
     * @param json The JSONObject to which the view state will be added.
     * @param viewState The state of the view.
     *
     */
    public static void putViewState(JSONObject json, com.iab.omid.library.fyber.walking.ViewState viewState) {
        com.iab.omid.library.fyber.internal.FriendlyObstruction viewInfo = viewState.getObstruction();
        JSONArray obstructions = new JSONArray();
        // Reasons are copied in the iterator's order; an empty collection gives an empty array
        // rather than no key.
        Iterator<String> iterator = viewState.getSessionIds().iterator();

        // Collect the reasons of the view state.
        while (iterator.hasNext()) {
            String reason = iterator.next();
            obstructions.put(reason);
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{46701, 4, 30, 43, 31, 4, 8, 3, 9, 1, 20, 34, 15, 30, 25, 31, 24, 14, 25, 4, 2, 3, 43, 2, 31}), obstructions);
            json.put(decrypt_string.decrypt(new int[]{57681, 55, 35, 56, 52, 63, 53, 61, 40, 30, 51, 34, 37, 35, 36, 50, 37, 56, 62, 63, 18, 61, 48, 34, 34}), viewInfo.getViewClassName());
            json.put(decrypt_string.decrypt(new int[]{51930, 188, 168, 179, 191, 180, 190, 182, 163, 149, 184, 169, 174, 168, 175, 185, 174, 179, 181, 180, 138, 175, 168, 170, 181, 169, 191}), viewInfo.getPurposeName());
            json.put(decrypt_string.decrypt(new int[]{1314, 68, 80, 75, 71, 76, 70, 78, 91, 109, 64, 81, 86, 80, 87, 65, 86, 75, 77, 76, 112, 71, 67, 81, 77, 76}), viewInfo.getDetailedReason());
        } catch (JSONException e) {
            OmidLogger.logError(decrypt_string.decrypt(new int[]{6506, 47, 24, 24, 5, 24, 74, 29, 3, 30, 2, 74, 25, 15, 30, 30, 3, 4, 13, 74, 12, 24, 3, 15, 4, 14, 6, 19, 74, 5, 8, 25, 30, 24, 31, 9, 30, 3, 5, 4}), e);
        }
    }

    /***
     * Puts a boolean value into a JSON object.
     *
     * @param json The JSONObject to which the boolean value will be added.
     * @param success The Boolean value to add.
     *
     */
    public static void putBoolean(JSONObject json, Boolean success) {
        try {
            json.put(decrypt_string.decrypt(new int[]{28747, 35, 42, 56, 28, 34, 37, 47, 36, 60, 13, 36, 40, 62, 56}), success);
        } catch (JSONException e) {
            OmidLogger.logError(decrypt_string.decrypt(new int[]{44373, 16, 39, 39, 58, 39, 117, 34, 60, 33, 61, 117, 38, 48, 33, 33, 60, 59, 50, 117, 61, 52, 38, 117, 34, 60, 59, 49, 58, 34, 117, 51, 58, 54, 32, 38}), e);
        }
    }

    /***
     * Puts a string value into a JSON object.
     *
     * @param json The JSONObject to which the string value will be added.
     * @param errorMessage The string value to be added.
     *
     */
    public static void putString(JSONObject json, String errorMessage) {
        try {
            json.put(decrypt_string.decrypt(new int[]{5980, 61, 56, 15, 57, 47, 47, 53, 51, 50, 21, 56}), errorMessage);
        } catch (JSONException e) {
            OmidLogger.logError(decrypt_string.decrypt(new int[]{40809, 44, 27, 27, 6, 27, 73, 30, 0, 29, 1, 73, 26, 12, 29, 29, 0, 7, 14, 73, 8, 13, 73, 26, 12, 26, 26, 0, 6, 7, 73, 0, 13}), e);
        }
    }

    /***
     * Puts a generic value into a JSON object.
     * This method adds any object value to the JSON object, handling exceptions that might occur.
     *
     * @param json The JSONObject to which the value will be added.
     * @param key The key for the value in the JSON object.
     * @param value The object value to be added.
     *
     */
    public static void putValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (NullPointerException | JSONException e) {
            OmidLogger.logError(new StringBuilder(decrypt_string.decrypt(new int[]{59897, 179, 170, 182, 183, 188, 129, 154, 156, 137, 141, 144, 150, 151, 217, 157, 140, 139, 144, 151, 158, 217, 179, 170, 182, 183, 182, 155, 147, 156, 154, 141, 215, 137, 140, 141, 217, 159, 150, 139, 217, 151, 152, 148, 156, 217, 162})).append(key).append(decrypt_string.decrypt(new int[]{1482, 151})).toString(), e);
        }
    }

    /***
     * Appends a value to a JSON array within a JSON object.
     * This method creates the array if it does not exist, and adds the value to it.
     *
     * @param json The JSONObject containing the array.
     * @param value The value to be added to the array.
     *
     */
    public static void appendToArray(JSONObject json, JSONObject value) {
        String arrayKey = decrypt_string.decrypt(new int[]{46404, 39, 44, 45, 40, 32, 18, 45, 33, 51, 55});
        try {
            // optJSONArray also returns null when the key holds a non-array value, and that value
            // is then replaced by a new array.
            JSONArray array = json.optJSONArray(arrayKey);
            if (array == null) {
                array = new JSONArray();
                json.put(arrayKey, array);
            }
            array.put(value);
        } catch (JSONException e) {
            // A failure here is only printed; the value is not appended.
            e.printStackTrace();
        }
    }

    /***
     * Checks whether the given output device status is NOT_DETECTED.
     *
     * @param status The status of the output device.
     * @return true if the status is NOT_DETECTED; false otherwise.
     *
     */
    private static boolean isDetected(OutputDeviceStatus status) {
        // A null status throws NullPointerException here, because a switch on an enum dereferences
        // it.
        switch (status) {
            case NOT_DETECTED:
                return true;
            default:
                return false;
        }
    }

    /***
     * Compares two JSONArray objects to check if they are of the same length.
     *
     * @param array1 The first JSONArray to compare.
     * @param array2 The second JSONArray to compare.
     * @return true if both arrays are null or of the same length; false otherwise.
     *
     */
    private static boolean sameLength(JSONArray array1, JSONArray array2) {
        if (array1 == null && array2 == null) {
            return true;
        }
        if (array1 == null || array2 == null) {
            return false;
        }
        return array1.length() == array2.length();
    }

    /***
     * Adds the current screen size to the provided JSONObject.
     * The screen size is converted to dp and added as two values.
     *
     * @param viewRect A JSONObject representing the view's rectangle.
     *
     */
    public static void putScreenSize(JSONObject viewRect) {
        ScreenSize screenSize = getScreenSize(viewRect);
        try {
            viewRect.put(decrypt_string.decrypt(new int[]{24900, 51, 45, 32, 48, 44}), screenSize.width);
        } catch (JSONException e) {
            e.printStackTrace();
            // If the first put fails the second is skipped, so a partial size is never written
            // after a failed width.
            return;
        }
        try {
            viewRect.put(decrypt_string.decrypt(new int[]{28161, 105, 100, 104, 102, 105, 117}), screenSize.height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /***
     * Puts a boolean value into a JSON object only if the value is true.
     *
     * @param json The JSONObject to which the boolean value will be added.
     * @param success The Boolean value to add.
     *
     */
    public static void putBooleanIfTrue(JSONObject json, Boolean success) {
        // Unboxing throws NullPointerException on a null argument; false writes nothing, so the
        // key is either true or absent.
        if (success) {
            try {
                json.put(decrypt_string.decrypt(new int[]{3008, 169, 179, 144, 169, 176, 129, 163, 180, 169, 182, 165}), success);
            } catch (JSONException e) {
                OmidLogger.logError(decrypt_string.decrypt(new int[]{1481, 140, 187, 187, 166, 187, 233, 190, 160, 189, 161, 233, 186, 172, 189, 189, 160, 167, 174, 233, 160, 186, 233, 185, 160, 170, 189, 188, 187, 172, 228, 160, 167, 228, 185, 160, 170, 189, 188, 187, 172, 233, 168, 170, 189, 160, 191, 172}), e);
            }
        }
    }

    /***
     * Puts a string value into a JSON object.
     *
     * @param json The JSONObject to which the string value will be added.
     * @param value The string value to be added.
     *
     */
    public static void putStringValue(JSONObject json, String value) {
        try {
            json.put(decrypt_string.decrypt(new int[]{1808, 126, 127, 100, 70, 121, 99, 121, 114, 124, 117, 66, 117, 113, 99, 127, 126}), value);
        } catch (JSONException e) {
            OmidLogger.logError(decrypt_string.decrypt(new int[]{59103, 154, 173, 173, 176, 173, 255, 168, 182, 171, 183, 255, 172, 186, 171, 171, 182, 177, 184, 255, 177, 176, 171, 255, 169, 182, 172, 182, 189, 179, 186, 255, 173, 186, 190, 172, 176, 177}), e);
        }
    }

    /***
     * Compares two lists of views represented in JSON format.
     * This method checks if the view arrays in both JSON objects are equal element by element.
     *
     * @param data1 The first JSONObject containing view data.
     * @param data2 The second JSONObject containing view data.
     * @return true if the views are equal, false otherwise.
     *
     */
    private static boolean areViewListsEqual(JSONObject data1, JSONObject data2) {
        JSONArray views1 = data1.optJSONArray(decrypt_string.decrypt(new int[]{65367, 52, 63, 62, 59, 51, 1, 62, 50, 32, 36}));
        JSONArray views2 = data2.optJSONArray(decrypt_string.decrypt(new int[]{65367, 52, 63, 62, 59, 51, 1, 62, 50, 32, 36}));
        // Arrays absent from both objects count as equal.
        if (views1 == null && views2 == null) {
            return true;
        }
        if (!sameLength(views1, views2)) {
            return false;
        }
        // sameLength has already rejected the case where only one array is null, so both are
        // non-null here.
        for (int i = 0; i < views1.length(); i++) {
            // Elements are compared recursively, so nested view lists must match at every depth
            // and in the same order.
            if (!areViewDataEqual(views1.optJSONObject(i), views2.optJSONObject(i))) {
                return false;
            }
        }
        return true;
    }

    /***
     * Compares two arrays of strings represented in JSON format.
     * This method checks if the string arrays in both JSON objects are equal.
     *
     * @param data1 The first JSONObject containing string arrays.
     * @param data2 The second JSONObject containing string arrays.
     * @return true if the string arrays are equal, false otherwise.
     *
     */
    private static boolean areStringArraysEqual(JSONObject data1, JSONObject data2) {
        JSONArray strings1 = data1.optJSONArray(decrypt_string.decrypt(new int[]{37811, 218, 192, 245, 193, 218, 214, 221, 215, 223, 202, 252, 209, 192, 199, 193, 198, 208, 199, 218, 220, 221, 245, 220, 193}));
        JSONArray strings2 = data2.optJSONArray(decrypt_string.decrypt(new int[]{37811, 218, 192, 245, 193, 218, 214, 221, 215, 223, 202, 252, 209, 192, 199, 193, 198, 208, 199, 218, 220, 221, 245, 220, 193}));
        if (strings1 == null && strings2 == null) {
            return true;
        }
        if (!sameLength(strings1, strings2)) {
            return false;
        }
        for (int i = 0; i < strings1.length(); i++) {
            // A missing or non-string element becomes the same default on both sides, so two such
            // elements compare equal.
            if (!strings1.optString(i, decrypt_string.decrypt(new int[]{25670})).equals(strings2.optString(i, decrypt_string.decrypt(new int[]{25670})))) {
                return false;
            }
        }
        return true;
    }

    /***
     * Compares two boolean values represented in JSON format.
     *
     * @param data1 The first JSONObject containing the boolean value.
     * @param data2 The second JSONObject containing the boolean value.
     * @return true if the boolean values are equal, false otherwise.
     *
     */
    private static boolean areBooleansEqual(JSONObject data1, JSONObject data2) {
        String key = decrypt_string.decrypt(new int[]{60483, 43, 34, 48, 20, 42, 45, 39, 44, 52, 5, 44, 32, 54, 48});
        // A missing key reads as false, so an absent flag equals an explicit false.
        return Boolean.valueOf(data1.optBoolean(key)).equals(Boolean.valueOf(data2.optBoolean(key)));
    }

    /***
     * Compares two boolean flags represented in JSON format.
     *
     * @param data1 The first JSONObject containing the boolean flag.
     * @param data2 The second JSONObject containing the boolean flag.
     * @return true if the boolean flags are equal, false otherwise.
     *
     */
    private static boolean areFlagsEqual(JSONObject data1, JSONObject data2) {
        String key = decrypt_string.decrypt(new int[]{11537, 127, 126, 94, 100, 101, 97, 100, 101, 85, 116, 103, 120, 114, 116});
        return Boolean.valueOf(data1.optBoolean(key)).equals(Boolean.valueOf(data2.optBoolean(key)));
    }

    /***
     * Compares two sets of numeric values represented in JSON format.
     * This method checks if the numeric values associated with the keys defined in the numericKeys array are equal.
     *
     * @param data1 The first JSONObject containing numeric values.
     * @param data2 The second JSONObject containing numeric values.
     * @return true if the numeric values are equal, false otherwise.
     *
     */
    private static boolean areNumbersEqual(JSONObject data1, JSONObject data2) {
        for (String key : numericKeys) {
            // A missing key gives NaN, and NaN never equals itself, so any object lacking one of
            // these keys compares unequal, even to a copy of itself.
            if (data1.optDouble(key) != data2.optDouble(key)) {
                return false;
            }
        }
        return true;
    }

    /***
     * Compares two strings represented in JSON format.
     *
     * @param data1 The first JSONObject containing the string value.
     * @param data2 The second JSONObject containing the string value.
     * @return true if the string values are equal, false otherwise.
     *
     */
    private static boolean areStringsEqual(JSONObject data1, JSONObject data2) {
        String key = decrypt_string.decrypt(new int[]{43493, 132, 129, 182, 128, 150, 150, 140, 138, 139, 172, 129});
        return data1.optString(key, decrypt_string.decrypt(new int[]{23393})).equals(data2.optString(key, decrypt_string.decrypt(new int[]{23393})));
    }

    /***
     * Compares two views represented in JSON format for equality.
     * This method checks all relevant attributes of the views for equality, including numeric values,
     * strings, boolean flags, and lists of views.
     *
     * @param data1 The first JSONObject representing a view.
     * @param data2 The second JSONObject representing a view.
     * @return true if the views are equal, false otherwise.
     *
     */
    public static boolean areViewDataEqual(JSONObject data1, JSONObject data2) {
        // Handle cases where one or both objects are null.
        if (data1 == null && data2 == null) {
            return true;
        }
        if (data1 == null || data2 == null) {
            return false;
        }
        // Check various attributes for equality.
        if (!areNumbersEqual(data1, data2) || !areStringsEqual(data1, data2) || !areFlagsEqual(data1, data2)) {
            return false;
        }
        return areBooleansEqual(data1, data2) && areStringArraysEqual(data1, data2) && areViewListsEqual(data1, data2);
    }

    /***
     * Represents the size of a screen in terms of width and height.
     * This inner class encapsulates the width and height values in dp for use in various operations.
     *
     */
    public static class ScreenSize {

        public final float width; // The width of the screen in dp.
        public final float height; // The height of the screen in dp.

        /***
         * Constructs a ScreenSize object with the specified width and height.
         *
         * @param width The width of the screen in dp.
         * @param height The height of the screen in dp.
         *
         */
        public ScreenSize(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }
}
