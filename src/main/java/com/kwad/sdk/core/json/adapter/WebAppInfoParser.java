/*
 * Converts a DeviceAppInfo, a record of device and app details, to and from a flat JSONObject
 * whose keys decrypt_string.decrypt decodes at each use. parseJson and toJson cast the JsonModel
 * and hand off to readInto and buildJson, so the model must be a DeviceAppInfo. readInto fills
 * every field and turns an explicit JSON null in any string field into a decoded fallback.
 * buildJson skips zero ints and null or sentinel strings, so those fields produce no key and read
 * back as 0 or as the empty result of optString.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.DeviceInfoHandler.DeviceAppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebAppInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject model) {
        readInto((DeviceAppInfo) object, model);
    }

    @Override
    public final JSONObject toJson(JsonModel output, JSONObject extra) {
        return buildJson((DeviceAppInfo) output, extra);
    }

    /**
     * Returns early for a null source, leaving every field of input as it was; otherwise each
     * field is overwritten, even when its key is missing.
     */
    private static void readInto(DeviceAppInfo input, JSONObject source) {
        if (source == null) {
            return;
        }
        // optString gives an empty string for a missing key and the text "null" for a JSON null.
        // Comparing with JSONObject.NULL.toString() catches that second case, so the field holds a
        // decoded fallback rather than the literal word. The same pattern repeats for each string
        // field below.
        input.osVersion = source.optString(decrypt_string.decrypt(new int[]{42159, 252, 235, 228, 249, 202, 221, 220, 198, 192, 193}));
        if (JSONObject.NULL.toString().equals(input.osVersion)) {
            input.osVersion = decrypt_string.decrypt(new int[]{59171});
        }

        // Int fields use optInt, which returns 0 for a missing key or for a value that cannot be
        // coerced to a number, such as a non-numeric string.
        input.osType = source.optInt(decrypt_string.decrypt(new int[]{39397, 182, 161, 174, 179, 128, 151, 150, 140, 138, 139, 166, 138, 129, 128}));

        input.deviceBrand = source.optString(decrypt_string.decrypt(new int[]{26049, 178, 165, 170, 128, 177, 168, 151, 164, 179, 178, 168, 174, 175}));
        if (JSONObject.NULL.toString().equals(input.deviceBrand)) {
            input.deviceBrand = decrypt_string.decrypt(new int[]{59171});
        }

        // The screen dimensions are two separate keys, each becoming 0 when missing, so a partial
        // object can yield, for example, width 720 and height 0.
        input.screenWidth = source.optInt(decrypt_string.decrypt(new int[]{30264, 75, 92, 83, 121, 72, 81, 110, 93, 74, 75, 81, 87, 86, 123, 87, 92, 93}));
        input.screenHeight = source.optInt(decrypt_string.decrypt(new int[]{50244, 55, 32, 47, 16, 61, 52, 33}));

        input.appVersion = source.optString(decrypt_string.decrypt(new int[]{55979, 202, 219, 219, 253, 206, 217, 216, 194, 196, 197}));
        if (JSONObject.NULL.toString().equals(input.appVersion)) {
            input.appVersion = decrypt_string.decrypt(new int[]{59171});
        }

        input.appName = source.optString(decrypt_string.decrypt(new int[]{3145, 40, 57, 57, 7, 40, 36, 44}));
        if (JSONObject.NULL.toString().equals(input.appName)) {
            input.appName = decrypt_string.decrypt(new int[]{59171});
        }

        input.appId = source.optString(decrypt_string.decrypt(new int[]{6825, 200, 217, 217, 224, 205}));
        if (JSONObject.NULL.toString().equals(input.appId)) {
            input.appId = decrypt_string.decrypt(new int[]{59171});
        }

        // deviceId and oaid are stored as whatever string the source holds; nothing here checks
        // their format or length.
        input.deviceId = source.optString(decrypt_string.decrypt(new int[]{30986, 100, 111, 126, 125, 101, 120, 97, 94, 115, 122, 111}));
        if (JSONObject.NULL.toString().equals(input.deviceId)) {
            input.deviceId = decrypt_string.decrypt(new int[]{59171});
        }

        input.oaid = source.optString(decrypt_string.decrypt(new int[]{10710, 187, 183, 184, 163, 176, 183, 181, 162, 163, 164, 179, 164}));
        if (JSONObject.NULL.toString().equals(input.oaid)) {
            input.oaid = decrypt_string.decrypt(new int[]{59171});
        }

        input.model = source.optString(decrypt_string.decrypt(new int[]{53073, 60, 62, 53, 52, 61}));
        if (JSONObject.NULL.toString().equals(input.model)) {
            input.model = decrypt_string.decrypt(new int[]{59171});
        }

        input.manufacturer = source.optString(decrypt_string.decrypt(new int[]{20318, 58, 59, 40, 55, 61, 59, 28, 44, 63, 48, 58}));
        if (JSONObject.NULL.toString().equals(input.manufacturer)) {
            input.manufacturer = decrypt_string.decrypt(new int[]{59171});
        }

        // networkType and statusBarHeight sit among string fields but are plain ints read with
        // optInt, so a JSON null for either reads as 0 rather than as a fallback string.
        input.networkType = source.optInt(decrypt_string.decrypt(new int[]{53723, 180, 168, 143, 162, 171, 190}));

        // language, ipAddress and timezone get the same explicit-null handling. A string read from
        // a missing key is kept as optString returned it.
        input.language = source.optString(decrypt_string.decrypt(new int[]{27244, 31, 21, 31, 24, 9, 1, 58, 9, 30, 31, 5, 3, 2}));
        if (JSONObject.NULL.toString().equals(input.language)) {
            input.language = decrypt_string.decrypt(new int[]{59171});
        }

        input.statusBarHeight = source.optInt(decrypt_string.decrypt(new int[]{35845, 106, 118, 68, 117, 108}));

        input.ipAddress = source.optString(decrypt_string.decrypt(new int[]{39806, 18, 31, 16, 25, 11, 31, 25, 27}));
        if (JSONObject.NULL.toString().equals(input.ipAddress)) {
            input.ipAddress = decrypt_string.decrypt(new int[]{59171});
        }

        input.timezone = source.optString(decrypt_string.decrypt(new int[]{64966, 170, 169, 165, 167, 170, 163}));
        if (JSONObject.NULL.toString().equals(input.timezone)) {
            input.timezone = decrypt_string.decrypt(new int[]{59171});
        }

        // The four numeric fields below all default to 0, and optInt truncates a fractional JSON
        // number, so 3.7 becomes 3.
        input.ramSize = source.optInt(decrypt_string.decrypt(new int[]{21333, 38, 54, 39, 48, 48, 59, 2, 60, 49, 33, 61}));
        input.romSize = source.optInt(decrypt_string.decrypt(new int[]{36413, 78, 94, 79, 88, 88, 83, 117, 88, 84, 90, 85, 73}));
        input.cpuCount = source.optInt(decrypt_string.decrypt(new int[]{23284, 135, 128, 149, 128, 129, 135, 182, 149, 134, 188, 145, 157, 147, 156, 128}));
        input.batteryLevel = source.optInt(decrypt_string.decrypt(new int[]{22392, 12, 17, 12, 20, 29, 58, 25, 10, 48, 29, 17, 31, 16, 12}));
    }

    /**
     * Reuses the caller's object when one is given, so keys already there are kept, and creates a
     * new one only for null; the filled object is returned.
     */
    private static JSONObject buildJson(DeviceAppInfo output, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        String temp = output.osVersion;
        // A string field is emitted only when it is non-null and not equal to a decoded sentinel,
        // and the test is repeated for each field. For example, a null osVersion adds no key, and
        // parsing that output then gives the empty string from optString, not null.
        if (temp != null && !temp.equals(decrypt_string.decrypt(new int[]{23259}))) {
            temp = output.osVersion;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{13137, 2, 21, 26, 7, 52, 35, 34, 56, 62, 63}), temp);
        }

        int iTemp = output.osType;
        // Int fields are emitted only when non-zero, so readInto cannot tell a 0 from a missing
        // key and reads both as 0.
        if (iTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{51418, 137, 158, 145, 140, 191, 168, 169, 179, 181, 180, 153, 181, 190, 191}), iTemp);
        }

        temp = output.deviceBrand;
        if (temp != null && !temp.equals(decrypt_string.decrypt(new int[]{23259}))) {
            temp = output.deviceBrand;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{17492, 39, 48, 63, 21, 36, 61, 2, 49, 38, 39, 61, 59, 58}), temp);
        }

        // Example: screenWidth 1080 and screenHeight 0 produce a key for width only, and parsing
        // that output sets width to 1080 and height back to 0.
        iTemp = output.screenWidth;
        if (iTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{57610, 121, 110, 97, 75, 122, 99, 92, 111, 120, 121, 99, 101, 100, 73, 101, 110, 111}), iTemp);
        }

        iTemp = output.screenHeight;
        if (iTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{5137, 98, 117, 122, 69, 104, 97, 116}), iTemp);
        }

        temp = output.appVersion;
        if (temp != null && !temp.equals(decrypt_string.decrypt(new int[]{23259}))) {
            temp = output.appVersion;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{56253, 220, 205, 205, 235, 216, 207, 206, 212, 210, 211}), temp);
        }

        temp = output.appName;
        if (temp != null && !temp.equals(decrypt_string.decrypt(new int[]{23259}))) {
            temp = output.appName;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{44318, 127, 110, 110, 80, 127, 115, 123}), temp);
        }

        temp = output.appId;
        if (temp != null && !temp.equals(decrypt_string.decrypt(new int[]{23259}))) {
            temp = output.appId;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{62800, 49, 32, 32, 25, 52}), temp);
        }

        temp = output.deviceId;
        if (temp != null && !temp.equals(decrypt_string.decrypt(new int[]{23259}))) {
            temp = output.deviceId;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{56573, 147, 152, 137, 138, 146, 143, 150, 169, 132, 141, 152}), temp);
        }

        temp = output.oaid;
        if (temp != null && !temp.equals(decrypt_string.decrypt(new int[]{23259}))) {
            temp = output.oaid;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{25260, 193, 205, 194, 217, 202, 205, 207, 216, 217, 222, 201, 222}), temp);
        }

        temp = output.model;
        if (temp != null && !temp.equals(decrypt_string.decrypt(new int[]{23259}))) {
            temp = output.model;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{49742, 35, 33, 42, 43, 34}), temp);
        }

        temp = output.manufacturer;
        if (temp != null && !temp.equals(decrypt_string.decrypt(new int[]{23259}))) {
            temp = output.manufacturer;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{7353, 221, 220, 207, 208, 218, 220, 251, 203, 216, 215, 221}), temp);
        }

        // A networkType of 0 is dropped here and restored by the optInt default on read.
        iTemp = output.networkType;
        if (iTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{48847, 160, 188, 155, 182, 191, 170}), iTemp);
        }

        temp = output.language;
        if (temp != null && !temp.equals(decrypt_string.decrypt(new int[]{23259}))) {
            temp = output.language;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{10762, 121, 115, 121, 126, 111, 103, 92, 111, 120, 121, 99, 101, 100}), temp);
        }

        iTemp = output.statusBarHeight;
        if (iTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{2029, 130, 158, 172, 157, 132}), iTemp);
        }

        temp = output.ipAddress;
        if (temp != null && !temp.equals(decrypt_string.decrypt(new int[]{23259}))) {
            temp = output.ipAddress;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{27732, 56, 53, 58, 51, 33, 53, 51, 49}), temp);
        }

        temp = output.timezone;
        if (temp != null && !temp.equals(decrypt_string.decrypt(new int[]{23259}))) {
            temp = output.timezone;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{41188, 136, 139, 135, 133, 136, 129}), temp);
        }

        // ramSize, romSize, cpuCount and batteryLevel follow the same non-zero rule; a negative
        // value is still written, since only 0 is skipped.
        iTemp = output.ramSize;
        if (iTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{19366, 213, 197, 212, 195, 195, 200, 241, 207, 194, 210, 206}), iTemp);
        }

        iTemp = output.romSize;
        if (iTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{63824, 35, 51, 34, 53, 53, 62, 24, 53, 57, 55, 56, 36}), iTemp);
        }

        iTemp = output.cpuCount;
        if (iTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{21702, 181, 178, 167, 178, 179, 181, 132, 167, 180, 142, 163, 175, 161, 174, 178}), iTemp);
        }

        iTemp = output.batteryLevel;
        if (iTemp != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{57567, 171, 182, 171, 179, 186, 157, 190, 173, 151, 186, 182, 184, 183, 171}), iTemp);
        }

        return json;
    }
}
