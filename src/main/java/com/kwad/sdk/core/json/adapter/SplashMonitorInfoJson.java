/*
 * Converts a SplashMonitorInfo model to and from an org.json JSONObject, with every key obtained
 * at run time from decrypt_string.decrypt instead of a string literal. The two JsonConverter entry
 * points cast the generic JsonModel and hand off to parseFields, which assigns one model field per
 * key, and buildJson, which writes the fields back out. Reading fills absent keys with the opt*
 * getters' defaults and rebuilds the four list fields from scratch. Writing leaves out numeric
 * fields at zero, booleans that are false and strings that are null or equal to a fixed decoded
 * value, while the list fields are passed on without any such check.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields of its own, so a single instance can convert any number of models, and calls
 * share no state between them.
 */
public final class SplashMonitorInfoJson implements JsonConverter {
    /**
     * The cast runs before delegation, so any JsonModel that is not a SplashMonitorInfo throws
     * ClassCastException before a single field is read or written.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((SplashMonitorInfo) jsonModel, jsonObject);
    }

    /**
     * Returns exactly what buildJson returns: the caller's object when one is given, otherwise a
     * new one.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((SplashMonitorInfo) jsonModel, jsonObject);
    }

    /**
     * Assigns straight into the given model, which must be non-null. Every key is read whether or
     * not it is present, so a field whose key is missing is overwritten with the getter's default
     * rather than keeping its earlier value.
     */
    private static void parseFields(SplashMonitorInfo splashMonitorInfo, JSONObject jsonObject) {
        // A null source leaves the model completely untouched, lists included. A present but empty
        // object instead resets every scalar to its default and every list to empty.
        if (jsonObject == null) {
            return;
        }
        // optInt coerces where it can: a numeric string such as "3" becomes 3 and 2.7 becomes 2,
        // while a missing key or a non-numeric value gives 0.
        splashMonitorInfo.status = jsonObject.optInt(decrypt_string.decrypt(new int[]{50591, 236, 235, 254, 235, 234, 236}));
        splashMonitorInfo.type = jsonObject.optInt(decrypt_string.decrypt(new int[]{29810, 6, 11, 2, 23}));
        // optString turns any present value into text, so a number such as 42 is stored as "42".
        splashMonitorInfo.preloadId = jsonObject.optString(decrypt_string.decrypt(new int[]{11755, 155, 153, 142, 135, 132, 138, 143, 180, 130, 143}));
        // A JSON null value comes back from optString as the text of JSONObject.NULL. This
        // comparison swaps it for the fixed value from decrypt_string.decrypt. A real string
        // spelled the same way is swapped as well, because only the text is compared.
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.preloadId)) {
            splashMonitorInfo.preloadId = decrypt_string.decrypt(new int[]{31123});
        }
        splashMonitorInfo.errorCode = jsonObject.optInt(decrypt_string.decrypt(new int[]{22303, 122, 109, 109, 112, 109, 64, 124, 112, 123, 122}));
        splashMonitorInfo.errorMsg = jsonObject.optString(decrypt_string.decrypt(new int[]{42856, 13, 26, 26, 7, 26, 55, 5, 27, 15}));
        // Applies the same null-text substitution as preloadId, so errorMsg never keeps the
        // literal text of JSONObject.NULL.
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.errorMsg)) {
            splashMonitorInfo.errorMsg = decrypt_string.decrypt(new int[]{31123});
        }
        splashMonitorInfo.checkStatus = jsonObject.optInt(decrypt_string.decrypt(new int[]{37116, 159, 148, 153, 159, 151, 163, 143, 136, 157, 136, 137, 143}));
        // optLong truncates fractional input, so 12.9 is stored as 12. A missing key or a
        // non-numeric value yields 0.
        splashMonitorInfo.loadDataTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{43200, 172, 175, 161, 164, 159, 164, 161, 180, 161, 159, 164, 181, 178, 161, 180, 169, 175, 174, 159, 173, 179}));
        splashMonitorInfo.beforeLoadDataTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{20334, 12, 11, 8, 1, 28, 11, 49, 2, 1, 15, 10, 49, 10, 15, 26, 15, 49, 10, 27, 28, 15, 26, 7, 1, 0, 49, 3, 29}));
        splashMonitorInfo.checkDataTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{52370, 241, 250, 247, 241, 249, 205, 246, 243, 230, 243, 205, 246, 231, 224, 243, 230, 251, 253, 252, 205, 255, 225}));
        splashMonitorInfo.loadAndCheckDataTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{22147, 239, 236, 226, 231, 220, 226, 237, 231, 220, 224, 235, 230, 224, 232, 220, 231, 226, 247, 226, 220, 231, 246, 241, 226, 247, 234, 236, 237, 220, 238, 240}));
        splashMonitorInfo.costTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{47278, 202, 219, 220, 207, 218, 199, 193, 192, 241, 195, 221}));
        // A fresh list is installed on every parse, so ids from an earlier parse are dropped even
        // when the key is absent. After this method, the list is never null.
        splashMonitorInfo.ids = new ArrayList();
        // optJSONArray returns null both for a missing key and for a value that is not an array,
        // and either case leaves the list empty.
        JSONArray idArray = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{6772, 29, 16, 7}));
        if (idArray != null) {
            for (int i = 0; i < idArray.length(); i++) {
                // opt(i) hands back the raw element, so the String cast accepts only string
                // elements. A number element, or a JSON null (stored as JSONObject.NULL), throws
                // ClassCastException partway through, and any elements added before it stay in the
                // list.
                splashMonitorInfo.ids.add((String) idArray.opt(i));
            }
        }
        splashMonitorInfo.count = jsonObject.optInt(decrypt_string.decrypt(new int[]{13819, 152, 148, 142, 149, 143}));
        splashMonitorInfo.cacheValidTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{8098, 212, 195, 206, 203, 198, 203, 214, 219, 253, 210, 199, 208, 203, 205, 198, 253, 207, 209}));
        splashMonitorInfo.size = jsonObject.optLong(decrypt_string.decrypt(new int[]{25090, 113, 107, 120, 103}));
        splashMonitorInfo.url = jsonObject.optString(decrypt_string.decrypt(new int[]{61242, 79, 72, 86}));
        // The url gets the same null-text substitution as the other string fields.
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.url)) {
            splashMonitorInfo.url = decrypt_string.decrypt(new int[]{31123});
        }
        splashMonitorInfo.creativeId = jsonObject.optLong(decrypt_string.decrypt(new int[]{27048, 203, 218, 205, 201, 220, 193, 222, 205, 247, 193, 204}));
        splashMonitorInfo.materialType = jsonObject.optInt(decrypt_string.decrypt(new int[]{18033, 28, 16, 5, 20, 3, 24, 16, 29, 46, 5, 8, 1, 20}));
        splashMonitorInfo.totalCount = jsonObject.optInt(decrypt_string.decrypt(new int[]{37676, 88, 67, 88, 77, 64, 115, 79, 67, 89, 66, 88}));
        // This field is reset to a new list just like ids, so stale creative ids never survive a
        // parse.
        splashMonitorInfo.creativeIds = new ArrayList();
        JSONArray creativeIdArray = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{49357, 174, 191, 168, 172, 185, 164, 187, 168, 146, 164, 169, 190}));
        if (creativeIdArray != null) {
            for (int i = 0; i < creativeIdArray.length(); i++) {
                // Only string elements pass the cast: ["123"] works, but [123] throws
                // ClassCastException because the element is a number.
                splashMonitorInfo.creativeIds.add((String) creativeIdArray.opt(i));
            }
        }
        // Follows the same reset-then-fill pattern as the other lists, so preloadIds ends up empty
        // when its key is absent or is not an array.
        splashMonitorInfo.preloadIds = new ArrayList();
        JSONArray preloadIdArray = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{24423, 23, 21, 2, 11, 8, 6, 3, 56, 14, 3, 20}));
        if (preloadIdArray != null) {
            for (int i = 0; i < preloadIdArray.length(); i++) {
                splashMonitorInfo.preloadIds.add((String) preloadIdArray.opt(i));
            }
        }
        splashMonitorInfo.posId = jsonObject.optLong(decrypt_string.decrypt(new int[]{42389, 229, 250, 230, 202, 220, 241}));
        splashMonitorInfo.viewSource = jsonObject.optInt(decrypt_string.decrypt(new int[]{29126, 176, 175, 163, 177, 153, 181, 169, 179, 180, 165, 163}));
        splashMonitorInfo.elementTypes = new ArrayList();
        JSONArray elementTypeArray = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{48476, 57, 48, 57, 49, 57, 50, 40, 3, 40, 37, 44, 57, 47}));
        if (elementTypeArray != null) {
            for (int i = 0; i < elementTypeArray.length(); i++) {
                // The Integer cast depends on how the JSON text was parsed. A small whole number
                // such as 3 arrives as Integer and passes. A value beyond int range arrives as
                // Long and 1.5 arrives as Double, and both throw ClassCastException.
                splashMonitorInfo.elementTypes.add((Integer) elementTypeArray.opt(i));
            }
        }
        splashMonitorInfo.interactiveStyle = jsonObject.optString(decrypt_string.decrypt(new int[]{55903, 54, 49, 43, 58, 45, 62, 60, 43, 54, 41, 58, 0, 44, 43, 38, 51, 58}));
        // The two style strings each get their own substitution, so either one can fall back
        // independently of the other.
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactiveStyle)) {
            splashMonitorInfo.interactiveStyle = decrypt_string.decrypt(new int[]{31123});
        }
        splashMonitorInfo.interactivityDefaultStyle = jsonObject.optString(decrypt_string.decrypt(new int[]{52286, 87, 80, 74, 91, 76, 95, 93, 74, 87, 72, 87, 74, 71, 97, 90, 91, 88, 95, 75, 82, 74, 97, 77, 74, 71, 82, 91}));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactivityDefaultStyle)) {
            splashMonitorInfo.interactivityDefaultStyle = decrypt_string.decrypt(new int[]{31123});
        }
        splashMonitorInfo.showEndTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{33906, 1, 26, 29, 5, 45, 23, 28, 22, 45, 6, 27, 31, 23}));
        // optBoolean accepts true or the string "true" in any letter case. A missing key or any
        // other value gives false.
        splashMonitorInfo.isRotateComposeTimeout = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{10248, 97, 123, 87, 122, 103, 124, 105, 124, 109, 87, 107, 103, 101, 120, 103, 123, 109, 87, 124, 97, 101, 109, 103, 125, 124}));
        splashMonitorInfo.tkDefaultTimeout = jsonObject.optLong(decrypt_string.decrypt(new int[]{12513, 149, 138, 190, 133, 132, 135, 128, 148, 141, 149, 190, 149, 136, 140, 132, 142, 148, 149}));
        splashMonitorInfo.soSource = jsonObject.optInt(decrypt_string.decrypt(new int[]{40185, 138, 150, 166, 138, 150, 140, 139, 154, 156}));
        splashMonitorInfo.soLoadTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{61058, 241, 237, 221, 238, 237, 227, 230, 221, 246, 235, 239, 231}));
        splashMonitorInfo.offlineSource = jsonObject.optInt(decrypt_string.decrypt(new int[]{3488, 207, 198, 198, 204, 201, 206, 197, 255, 211, 207, 213, 210, 195, 197}));
        splashMonitorInfo.offlineLoadTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{41794, 45, 36, 36, 46, 43, 44, 39, 29, 46, 45, 35, 38, 29, 54, 43, 47, 39}));
        splashMonitorInfo.tkFileLoadTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{19582, 10, 21, 33, 24, 23, 18, 27, 33, 18, 17, 31, 26, 33, 10, 23, 19, 27}));
        splashMonitorInfo.tkInitTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{47723, 31, 0, 52, 2, 5, 2, 31, 52, 31, 2, 6, 14}));
        splashMonitorInfo.tkRenderTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{29433, 141, 146, 166, 139, 156, 151, 157, 156, 139, 166, 141, 144, 148, 156}));
        splashMonitorInfo.nativeLoadTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{7832, 246, 249, 236, 241, 238, 253, 199, 244, 247, 249, 252, 199, 236, 241, 245, 253}));
        splashMonitorInfo.isWebTimeout = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{29864, 193, 219, 247, 223, 205, 202, 247, 220, 193, 197, 205, 199, 221, 220}));
        splashMonitorInfo.webLoadTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{45921, 22, 4, 3, 62, 13, 14, 0, 5, 62, 21, 8, 12, 4}));
        splashMonitorInfo.templateId = jsonObject.optString(decrypt_string.decrypt(new int[]{24940, 24, 9, 1, 28, 0, 13, 24, 9, 51, 5, 8}));
        // templateId gets the same null-text substitution as every other string field read here.
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.templateId)) {
            splashMonitorInfo.templateId = decrypt_string.decrypt(new int[]{31123});
        }
        splashMonitorInfo.templateVersionCode = jsonObject.optInt(decrypt_string.decrypt(new int[]{62111, 235, 250, 242, 239, 243, 254, 235, 250, 192, 233, 250, 237, 236, 246, 240, 241, 192, 252, 240, 251, 250}));
        splashMonitorInfo.tkTotalTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{7480, 76, 83, 103, 76, 87, 76, 89, 84, 103, 76, 81, 85, 93}));
        // Like the other int fields, a missing actionType reads as 0.
        splashMonitorInfo.actionType = jsonObject.optInt(decrypt_string.decrypt(new int[]{108, 13, 15, 24, 5, 3, 2, 51, 24, 21, 28, 9}));
        splashMonitorInfo.callbackType = jsonObject.optInt(decrypt_string.decrypt(new int[]{15175, 36, 38, 43, 43, 37, 38, 36, 44, 24, 51, 62, 55, 34}));
        // tkRenderType and loadProcessType are read as long, unlike the other type fields, so they
        // keep values beyond int range instead of going through optInt.
        splashMonitorInfo.tkRenderType = jsonObject.optLong(decrypt_string.decrypt(new int[]{3690, 30, 1, 53, 24, 15, 4, 14, 15, 24, 53, 30, 19, 26, 15}));
        splashMonitorInfo.loadProcessType = jsonObject.optLong(decrypt_string.decrypt(new int[]{30281, 37, 38, 40, 45, 22, 57, 59, 38, 42, 44, 58, 58, 22, 61, 48, 57, 44}));
    }

    /**
     * Writes into the caller's object when one is given. Keys already in it stay, and a skipped
     * field leaves any existing value under its key in place instead of removing it.
     */
    private static JSONObject buildJson(SplashMonitorInfo splashMonitorInfo, JSONObject jsonObject) {
        // Creating an object here means the method never returns null, whatever the caller passes.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int status = splashMonitorInfo.status;
        // A zero status is treated as unset and produces no key. This matches parseFields, where
        // optInt reads a missing key back as 0.
        if (status != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{22280, 123, 124, 105, 124, 125, 123}), status);
        }
        int type = splashMonitorInfo.type;
        if (type != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{15450, 46, 35, 42, 63}), type);
        }
        String preloadId = splashMonitorInfo.preloadId;
        // A string is written only when it is non-null and differs from the value
        // decrypt_string.decrypt returns for this one-element array. Any other string, including
        // whitespace, is written.
        if (preloadId != null && !preloadId.equals(decrypt_string.decrypt(new int[]{4287}))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{56934, 22, 20, 3, 10, 9, 7, 2, 57, 15, 2}), preloadId);
        }
        int errorCode = splashMonitorInfo.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{3182, 11, 28, 28, 1, 28, 49, 13, 1, 10, 11}), errorCode);
        }
        String errorMsg = splashMonitorInfo.errorMsg;
        if (errorMsg != null && !errorMsg.equals(decrypt_string.decrypt(new int[]{4287}))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{14417, 52, 35, 35, 62, 35, 14, 60, 34, 54}), errorMsg);
        }
        int checkStatus = splashMonitorInfo.checkStatus;
        if (checkStatus != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{24926, 61, 54, 59, 61, 53, 1, 45, 42, 63, 42, 43, 45}), checkStatus);
        }
        long loadDataTime = splashMonitorInfo.loadDataTime;
        // The long is compared with the int literal 0 after widening, so only an exact zero is
        // skipped, while negative values are written.
        if (loadDataTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{52490, 102, 101, 107, 110, 85, 110, 107, 126, 107, 85, 110, 127, 120, 107, 126, 99, 101, 100, 85, 103, 121}), loadDataTime);
        }
        long beforeLoadDataTime = splashMonitorInfo.beforeLoadDataTime;
        if (beforeLoadDataTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{58207, 61, 58, 57, 48, 45, 58, 0, 51, 48, 62, 59, 0, 59, 62, 43, 62, 0, 59, 42, 45, 62, 43, 54, 48, 49, 0, 50, 44}), beforeLoadDataTime);
        }
        long checkDataTime = splashMonitorInfo.checkDataTime;
        if (checkDataTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{40235, 72, 67, 78, 72, 64, 116, 79, 74, 95, 74, 116, 79, 94, 89, 74, 95, 66, 68, 69, 116, 70, 88}), checkDataTime);
        }
        long loadAndCheckDataTime = splashMonitorInfo.loadAndCheckDataTime;
        if (loadAndCheckDataTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{43504, 156, 159, 145, 148, 175, 145, 158, 148, 175, 147, 152, 149, 147, 155, 175, 148, 145, 132, 145, 175, 148, 133, 130, 145, 132, 153, 159, 158, 175, 157, 131}), loadAndCheckDataTime);
        }
        long costTime = splashMonitorInfo.costTime;
        if (costTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{16885, 145, 128, 135, 148, 129, 156, 154, 155, 170, 152, 134}), costTime);
        }
        // Unlike the scalar fields, ids is handed to JsonUtils.putValue with no null or empty
        // check. What ends up in the object for a null list is decided by putValue.
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{5687, 94, 83, 68}), splashMonitorInfo.ids);
        int count = splashMonitorInfo.count;
        if (count != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{64865, 2, 14, 20, 15, 21}), count);
        }
        long cacheValidTime = splashMonitorInfo.cacheValidTime;
        if (cacheValidTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{44328, 94, 73, 68, 65, 76, 65, 92, 81, 119, 88, 77, 90, 65, 71, 76, 119, 69, 91}), cacheValidTime);
        }
        long size = splashMonitorInfo.size;
        if (size != 0) {
            // size follows the same zero-skip rule as the other long fields.
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{17293, 254, 228, 247, 232}), size);
        }
        String url = splashMonitorInfo.url;
        // A url is written only when it is non-null and differs from the decoded comparison value,
        // the same check used for preloadId.
        if (url != null && !url.equals(decrypt_string.decrypt(new int[]{4287}))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{30439, 146, 149, 139}), url);
        }
        long creativeId = splashMonitorInfo.creativeId;
        if (creativeId != 0) {
            // creativeId is skipped at zero. The list of creative ids further down is written
            // separately and is not tied to this field.
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{31004, 127, 110, 121, 125, 104, 117, 106, 121, 67, 117, 120}), creativeId);
        }
        int materialType = splashMonitorInfo.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{41576, 5, 9, 28, 13, 26, 1, 9, 4, 55, 28, 17, 24, 13}), materialType);
        }
        int totalCount = splashMonitorInfo.totalCount;
        if (totalCount != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{61405, 169, 178, 169, 188, 177, 130, 190, 178, 168, 179, 169}), totalCount);
        }
        // Both id lists go out unconditionally, just like ids, so an empty list still reaches
        // putValue.
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{50391, 180, 165, 178, 182, 163, 190, 161, 178, 136, 190, 179, 164}), splashMonitorInfo.creativeIds);
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{51483, 107, 105, 126, 119, 116, 122, 127, 68, 114, 127, 104}), splashMonitorInfo.preloadIds);
        long posId = splashMonitorInfo.posId;
        if (posId != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{55894, 38, 57, 37, 9, 31, 50}), posId);
        }
        int viewSource = splashMonitorInfo.viewSource;
        if (viewSource != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{44299, 125, 98, 110, 124, 84, 120, 100, 126, 121, 104, 110}), viewSource);
        }
        // elementTypes is passed through as a list of Integer with no filtering.
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{28836, 193, 200, 193, 201, 193, 202, 208, 251, 208, 221, 212, 193, 215}), splashMonitorInfo.elementTypes);
        String interactiveStyle = splashMonitorInfo.interactiveStyle;
        if (interactiveStyle != null && !interactiveStyle.equals(decrypt_string.decrypt(new int[]{4287}))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{8276, 61, 58, 32, 49, 38, 53, 55, 32, 61, 34, 49, 11, 39, 32, 45, 56, 49}), interactiveStyle);
        }
        String interactivityDefaultStyle = splashMonitorInfo.interactivityDefaultStyle;
        // Each style string is checked on its own, so one can be written while the other is left
        // out.
        if (interactivityDefaultStyle != null && !interactivityDefaultStyle.equals(decrypt_string.decrypt(new int[]{4287}))) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{63024, 89, 94, 68, 85, 66, 81, 83, 68, 89, 70, 89, 68, 73, 111, 84, 85, 86, 81, 69, 92, 68, 111, 67, 68, 73, 92, 85}), interactivityDefaultStyle);
        }
        long showEndTime = splashMonitorInfo.showEndTime;
        if (showEndTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{55587, 80, 75, 76, 84, 124, 70, 77, 71, 124, 87, 74, 78, 70}), showEndTime);
        }
        boolean isRotateComposeTimeout = splashMonitorInfo.isRotateComposeTimeout;
        // A boolean is written only when true, so false and absent look the same to a reader. On
        // the way back in, optBoolean turns both into false.
        if (isRotateComposeTimeout) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{46034, 187, 161, 141, 160, 189, 166, 179, 166, 183, 141, 177, 189, 191, 162, 189, 161, 183, 141, 166, 187, 191, 183, 189, 167, 166}), isRotateComposeTimeout);
        }
        long tkDefaultTimeout = splashMonitorInfo.tkDefaultTimeout;
        if (tkDefaultTimeout != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{5379, 119, 104, 92, 103, 102, 101, 98, 118, 111, 119, 92, 119, 106, 110, 102, 108, 118, 119}), tkDefaultTimeout);
        }
        int soSource = splashMonitorInfo.soSource;
        if (soSource != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{46704, 3, 31, 47, 3, 31, 5, 2, 19, 21}), soSource);
        }
        long soLoadTime = splashMonitorInfo.soLoadTime;
        if (soLoadTime != 0) {
            // soLoadTime is written only when it is non-zero, in the same way as the other timing
            // fields.
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{57218, 241, 237, 221, 238, 237, 227, 230, 221, 246, 235, 239, 231}), soLoadTime);
        }
        int offlineSource = splashMonitorInfo.offlineSource;
        if (offlineSource != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{56792, 183, 190, 190, 180, 177, 182, 189, 135, 171, 183, 173, 170, 187, 189}), offlineSource);
        }
        long offlineLoadTime = splashMonitorInfo.offlineLoadTime;
        if (offlineLoadTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{53011, 124, 117, 117, 127, 122, 125, 118, 76, 127, 124, 114, 119, 76, 103, 122, 126, 118}), offlineLoadTime);
        }
        long tkFileLoadTime = splashMonitorInfo.tkFileLoadTime;
        if (tkFileLoadTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{51259, 79, 80, 100, 93, 82, 87, 94, 100, 87, 84, 90, 95, 100, 79, 82, 86, 94}), tkFileLoadTime);
        }
        long tkInitTime = splashMonitorInfo.tkInitTime;
        if (tkInitTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{7808, 244, 235, 223, 233, 238, 233, 244, 223, 244, 233, 237, 229}), tkInitTime);
        }
        long tkRenderTime = splashMonitorInfo.tkRenderTime;
        if (tkRenderTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{47714, 22, 9, 61, 16, 7, 12, 6, 7, 16, 61, 22, 11, 15, 7}), tkRenderTime);
        }
        long nativeLoadTime = splashMonitorInfo.nativeLoadTime;
        if (nativeLoadTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{38134, 152, 151, 130, 159, 128, 147, 169, 154, 153, 151, 146, 169, 130, 159, 155, 147}), nativeLoadTime);
        }
        boolean isWebTimeout = splashMonitorInfo.isWebTimeout;
        if (isWebTimeout) {
            // isWebTimeout follows the same true-only rule as isRotateComposeTimeout.
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{52273, 88, 66, 110, 70, 84, 83, 110, 69, 88, 92, 84, 94, 68, 69}), isWebTimeout);
        }
        long webLoadTime = splashMonitorInfo.webLoadTime;
        if (webLoadTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{53980, 171, 185, 190, 131, 176, 179, 189, 184, 131, 168, 181, 177, 185}), webLoadTime);
        }
        String templateId = splashMonitorInfo.templateId;
        if (templateId != null && !templateId.equals(decrypt_string.decrypt(new int[]{4287}))) {
            // templateId is written under the same non-null, non-matching rule as the other
            // strings, so its version code below can appear without it.
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{22229, 161, 176, 184, 165, 185, 180, 161, 176, 138, 188, 177}), templateId);
        }
        int templateVersionCode = splashMonitorInfo.templateVersionCode;
        if (templateVersionCode != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{17026, 246, 231, 239, 242, 238, 227, 246, 231, 221, 244, 231, 240, 241, 235, 237, 236, 221, 225, 237, 230, 231}), templateVersionCode);
        }
        long tkTotalTime = splashMonitorInfo.tkTotalTime;
        if (tkTotalTime != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{65145, 13, 18, 38, 13, 22, 13, 24, 21, 38, 13, 16, 20, 28}), tkTotalTime);
        }
        int actionType = splashMonitorInfo.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{47399, 70, 68, 83, 78, 72, 73, 120, 83, 94, 87, 66}), actionType);
        }
        int callbackType = splashMonitorInfo.callbackType;
        if (callbackType != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{35476, 247, 245, 248, 248, 246, 245, 247, 255, 203, 224, 237, 228, 241}), callbackType);
        }
        long tkRenderType = splashMonitorInfo.tkRenderType;
        if (tkRenderType != 0) {
            // The two long type fields are skipped only at exactly zero, so a negative value is
            // still written.
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{42669, 217, 198, 242, 223, 200, 195, 201, 200, 223, 242, 217, 212, 221, 200}), tkRenderType);
        }
        long loadProcessType = splashMonitorInfo.loadProcessType;
        if (loadProcessType != 0) {
            JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{52819, 63, 60, 50, 55, 12, 35, 33, 60, 48, 54, 32, 32, 12, 39, 42, 35, 54}), loadProcessType);
        }
        // This is the same instance the caller passed in, when there was one, so a caller that
        // ignores the return value still sees every written key.
        return jsonObject;
    }
}
