/*
 * Converts a JsAppInfoHandler.AppInfoParams model to and from a JSONObject, field by field, as a
 * JsonConverter. parseJson reads each of the 32 fields with org.json's opt accessors, so an absent
 * or mistyped key never throws but falls back to the optString, optInt or optBoolean default, and
 * a string spelled like JSONObject.NULL is swapped for a decrypted default. toJson walks the same
 * fields in the same order and writes only values that differ from their defaults. Every key and
 * default comes from decrypt_string.decrypt at call time, so the two methods share no state and
 * can be called in any order.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.JsAppInfoHandler;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can be reused for any number of models; all behaviour lives in
 * the two overridden methods.
 */
public final class AppInfoParamsCodec implements JsonConverter {

    /**
     * Fills the model in place. The cast runs before the null check, so a model of another type
     * throws ClassCastException even when jsonObject is null. A null jsonObject with the right
     * model type returns and leaves every field untouched. A null model with a non-null jsonObject
     * fails on the first field write.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        JsAppInfoHandler.AppInfoParams params = (JsAppInfoHandler.AppInfoParams) jsonModel;
        // Past this check every field below is assigned whether its key is present or not. Reusing
        // a model with a smaller JSON object therefore overwrites earlier values with the opt
        // fallbacks, such as 0 for the ints and false for isRooted.
        if (jsonObject == null) {
            return;
        }
        // a literal JSON null read as a string is replaced by the default value
        {
            // optString turns a non-string value into its text, so a number 7 under this key is
            // stored as "7". A JSON null comes back as the text of JSONObject.NULL, which the next
            // check catches.
            params.appPackage = jsonObject.optString(decrypt_string.decrypt(new int[]{2541,190,169,166,187,136,159,158,132,130,131}));
            // A genuine string spelled exactly like JSONObject.NULL's text cannot be told apart
            // from a JSON null here, and it is replaced as well.
            if (JSONObject.NULL.toString()
                    .equals(params.appPackage)) {
                // The same single-element array is decrypted for every string field in this
                // method, so all 22 string fields share one default, rebuilt by a fresh decrypt
                // call each time.
                params.appPackage = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            // optInt gives 0 for a missing key or for a value it cannot read as a number. Numeric
            // text such as "12" is parsed, and a double such as 12.9 is narrowed to 12.
            params.appVersionCode = jsonObject.optInt(decrypt_string.decrypt(new int[]{13086,77,90,85,72,123,108,109,119,113,112,93,113,122,123}));
        }

        {
            params.sdkVersion = jsonObject.optString(decrypt_string.decrypt(new int[]{25173,33,62,3,48,39,38,60,58,59}));
            if (JSONObject.NULL.toString()
                    .equals(params.sdkVersion)) {
                params.sdkVersion = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            params.osVersion = jsonObject.optString(decrypt_string.decrypt(new int[]{48735,44,59,52,30,47,54,9,58,45,44,54,48,49}));
            if (JSONObject.NULL.toString()
                    .equals(params.osVersion)) {
                params.osVersion = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            // Width and height are read separately, so if only one of the two keys is present the
            // other becomes 0, which toJson will then leave out.
            params.screenWidth = jsonObject.optInt(decrypt_string.decrypt(new int[]{14801,162,181,186,144,161,184,135,180,163,162,184,190,191,146,190,181,180}));
        }

        {
            params.screenHeight = jsonObject.optInt(decrypt_string.decrypt(new int[]{32762,137,158,145,174,131,138,159}));
        }

        {
            params.appVersion = jsonObject.optString(decrypt_string.decrypt(new int[]{18656,129,144,144,182,133,146,147,137,143,142}));
            if (JSONObject.NULL.toString()
                    .equals(params.appVersion)) {
                params.appVersion = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            params.appName = jsonObject.optString(decrypt_string.decrypt(new int[]{14081,96,113,113,79,96,108,100}));
            if (JSONObject.NULL.toString()
                    .equals(params.appName)) {
                params.appName = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            params.appId = jsonObject.optString(decrypt_string.decrypt(new int[]{56037,132,149,149,172,129}));
            if (JSONObject.NULL.toString()
                    .equals(params.appId)) {
                params.appId = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            // Identifier strings like this one are stored exactly as read. Nothing is trimmed,
            // lower-cased or checked for format, so padding or malformed text passes straight
            // through.
            params.deviceId = jsonObject.optString(decrypt_string.decrypt(new int[]{17302,241,250,249,244,247,250,223,242}));
            if (JSONObject.NULL.toString()
                    .equals(params.deviceId)) {
                params.deviceId = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            params.imei = jsonObject.optString(decrypt_string.decrypt(new int[]{51601,244,214,248,245}));
            if (JSONObject.NULL.toString()
                    .equals(params.imei)) {
                params.imei = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            params.oaid = jsonObject.optString(decrypt_string.decrypt(new int[]{39188,112,113,98,125,119,113,71,125,115}));
            if (JSONObject.NULL.toString()
                    .equals(params.oaid)) {
                params.oaid = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            params.androidId = jsonObject.optString(decrypt_string.decrypt(new int[]{63716,138,129,144,147,139,150,143,176,157,148,129}));
            if (JSONObject.NULL.toString()
                    .equals(params.androidId)) {
                params.androidId = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            params.manufacturer = jsonObject.optString(decrypt_string.decrypt(new int[]{24732,241,253,242,233,250,253,255,232,233,238,249,238}));
            if (JSONObject.NULL.toString()
                    .equals(params.manufacturer)) {
                params.manufacturer = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            params.model = jsonObject.optString(decrypt_string.decrypt(new int[]{24091,118,116,127,126,119}));
            if (JSONObject.NULL.toString()
                    .equals(params.model)) {
                params.model = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            params.brand = jsonObject.optString(decrypt_string.decrypt(new int[]{47230,26,27,8,23,29,27,60,12,31,16,26}));
            if (JSONObject.NULL.toString()
                    .equals(params.brand)) {
                params.brand = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            // Read through optInt, so a number beyond int range is narrowed by Number.intValue:
            // 4294967297 becomes 1, and 2147483648 becomes -2147483648.
            params.totalMemory = jsonObject.optInt(decrypt_string.decrypt(new int[]{8723,124,96,71,106,99,118}));
        }

        {
            params.romVersion = jsonObject.optString(decrypt_string.decrypt(new int[]{26101,134,140,134,129,144,152,163,144,135,134,156,154,155}));
            if (JSONObject.NULL.toString()
                    .equals(params.romVersion)) {
                params.romVersion = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            // After parsing, a networkType of 0 looks the same as a missing key, since optInt
            // returns 0 for both.
            params.networkType = jsonObject.optInt(decrypt_string.decrypt(new int[]{17189,74,86,100,85,76}));
        }

        {
            params.language = jsonObject.optString(decrypt_string.decrypt(new int[]{56192,236,225,238,231,245,225,231,229}));
            if (JSONObject.NULL.toString()
                    .equals(params.language)) {
                params.language = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            params.country = jsonObject.optString(decrypt_string.decrypt(new int[]{41819,55,52,56,58,55,62}));
            if (JSONObject.NULL.toString()
                    .equals(params.country)) {
                params.country = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            params.locale = jsonObject.optString(decrypt_string.decrypt(new int[]{63145,220,220,192,205}));
            if (JSONObject.NULL.toString()
                    .equals(params.locale)) {
                params.locale = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            // optBoolean gives false for a missing key. Besides real booleans it accepts the
            // strings "true" and "false" ignoring case, and any other value yields false.
            params.isRooted = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{2896,57,35,20,41,62,49,61,57,51}));
        }

        {
            params.cpuCount = jsonObject.optInt(decrypt_string.decrypt(new int[]{59215,60,44,61,42,42,33,24,38,43,59,39}));
        }

        {
            // Narrowed to int in the same way as totalMemory, so very large sizes wrap around
            // instead of failing.
            params.storageSize = jsonObject.optInt(decrypt_string.decrypt(new int[]{6314,217,201,216,207,207,196,226,207,195,205,194,222}));
        }

        {
            params.ssid = jsonObject.optString(decrypt_string.decrypt(new int[]{52354,235,239,231,235}));
            if (JSONObject.NULL.toString()
                    .equals(params.ssid)) {
                params.ssid = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            params.bssid = jsonObject.optString(decrypt_string.decrypt(new int[]{6982,41,39,47,34}));
            if (JSONObject.NULL.toString()
                    .equals(params.bssid)) {
                params.bssid = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            params.carrier = jsonObject.optString(decrypt_string.decrypt(new int[]{49573,196,203,193,215,202,204,193,236,193}));
            if (JSONObject.NULL.toString()
                    .equals(params.carrier)) {
                params.carrier = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            params.appKey = jsonObject.optString(decrypt_string.decrypt(new int[]{44387,14,2,0}));
            if (JSONObject.NULL.toString()
                    .equals(params.appKey)) {
                params.appKey = decrypt_string.decrypt(new int[]{25136});
            }
        }

        {
            // A negative level such as -1 is kept as it is; only values that cannot be read as
            // numbers collapse to 0.
            params.batteryLevel = jsonObject.optInt(decrypt_string.decrypt(new int[]{36616,123,124,105,124,125,123,74,105,122,64,109,97,111,96,124}));
        }

        {
            params.orientation = jsonObject.optInt(decrypt_string.decrypt(new int[]{63152,196,217,196,220,213,242,209,194,248,213,217,215,216,196}));
        }

        {
            // No read depends on another, so the blocks in this method can be reordered or removed
            // one at a time without changing the results for the other fields.
            params.userAgent = jsonObject.optString(decrypt_string.decrypt(new int[]{22880,2,18,9,4,7,5,54,5,18,19,9,15,14}));
            if (JSONObject.NULL.toString()
                    .equals(params.userAgent)) {
                params.userAgent = decrypt_string.decrypt(new int[]{25136});
            }
        }
    }

    /**
     * When jsonObject is passed in, values are added to that same instance and it is returned;
     * this method itself removes none of its existing keys. Otherwise a new JSONObject is created.
     * The model is cast first, so a wrong type fails before anything is written.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        JsAppInfoHandler.AppInfoParams params = (JsAppInfoHandler.AppInfoParams) jsonModel;
        if (null == jsonObject) {
            jsonObject = new JSONObject();
        }
        // fields holding their default value are left out
        {
            // A string is written only if it is non-null and differs from the sentinel decrypted
            // below. For example, a null appPackage leaves its key absent.
            String s = params.appPackage;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{1758,141,154,149,136,187,172,173,183,177,176}), params.appPackage);
            }
        }

        {
            // Ints are written only when non-zero, so -1 is kept and 0 is dropped. parseJson's
            // optInt restores that 0 from the missing key, so zero still round-trips.
            int i = params.appVersionCode;
            if (i != 0) {
                // Write keys are decrypted from arrays separate from the ones parseJson reads
                // with, so changing the key for this field means editing the array in both
                // methods.
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{59628,191,168,167,186,137,158,159,133,131,130,175,131,136,137}), i);
            }
        }

        {
            String s = params.sdkVersion;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{32299,95,64,125,78,89,88,66,68,69}), params.sdkVersion);
            }
        }

        {
            String s = params.osVersion;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{61190,117,98,109,71,118,111,80,99,116,117,111,105,104}), params.osVersion);
            }
        }

        {
            // Skipped at 0 independently of screenHeight, so the output may hold one dimension
            // without the other.
            int i = params.screenWidth;
            if (i != 0) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{54533,118,97,110,68,117,108,83,96,119,118,108,106,107,70,106,97,96}), i);
            }
        }

        {
            int i = params.screenHeight;
            if (i != 0) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{25300,167,176,191,128,173,164,177}), i);
            }
        }

        {
            String s = params.appVersion;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{58068,181,164,164,130,177,166,167,189,187,186}), params.appVersion);
            }
        }

        {
            String s = params.appName;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{55752,169,184,184,134,169,165,173}), params.appName);
            }
        }

        {
            String s = params.appId;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{10618,27,10,10,51,30}), params.appId);
            }
        }

        {
            String s = params.deviceId;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{15754,237,230,229,232,235,230,195,238}), params.deviceId);
            }
        }

        {
            String s = params.imei;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{8897,164,134,168,165}), params.imei);
            }
        }

        {
            String s = params.oaid;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{50091,207,206,221,194,200,206,248,194,204}), params.oaid);
            }
        }

        {
            String s = params.androidId;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{5715,61,54,39,36,60,33,56,7,42,35,54}), params.androidId);
            }
        }

        {
            String s = params.manufacturer;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{51012,41,37,42,49,34,37,39,48,49,54,33,54}), params.manufacturer);
            }
        }

        {
            String s = params.model;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{28356,169,171,160,161,168}), params.model);
            }
        }

        {
            String s = params.brand;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{49571,199,198,213,202,192,198,225,209,194,205,199}), params.brand);
            }
        }

        {
            // Copied from the model as given; no unit conversion happens between the field and the
            // JSON value.
            int i = params.totalMemory;
            if (i != 0) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{20036,43,55,16,61,52,33}), i);
            }
        }

        {
            String s = params.romVersion;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{21360,3,9,3,4,21,29,38,21,2,3,25,31,30}), params.romVersion);
            }
        }

        {
            int i = params.networkType;
            if (i != 0) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{12218,213,201,251,202,211}), i);
            }
        }

        {
            String s = params.language;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{39315,255,242,253,244,230,242,244,246}), params.language);
            }
        }

        {
            String s = params.country;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{54349,33,34,46,44,33,40}), params.country);
            }
        }

        {
            String s = params.locale;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{4155,78,78,82,95}), params.locale);
            }
        }

        {
            // Only true is written. False is omitted, and parseJson's optBoolean reads the missing
            // key back as false, so both values round-trip.
            boolean isRooted = params.isRooted;
            if (isRooted) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{55715,202,208,231,218,205,194,206,202,192}), isRooted);
            }
        }

        {
            int i = params.cpuCount;
            if (i != 0) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{2929,2,18,3,20,20,31,38,24,21,5,25}), i);
            }
        }

        {
            int i = params.storageSize;
            if (i != 0) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{55758,189,173,188,171,171,160,134,171,167,169,166,186}), i);
            }
        }

        {
            String s = params.ssid;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{48747,2,6,14,2}), params.ssid);
            }
        }

        {
            String s = params.bssid;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{47872,111,97,105,100}), params.bssid);
            }
        }

        {
            String s = params.carrier;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{3748,197,202,192,214,203,205,192,237,192}), params.carrier);
            }
        }

        {
            // appKey is written as stored, with no masking or shortening, once it passes the same
            // null-and-sentinel check as the other strings.
            String s = params.appKey;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{32927,242,254,252}), params.appKey);
            }
        }

        {
            int i = params.batteryLevel;
            if (i != 0) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{51160,171,172,185,172,173,171,154,185,170,144,189,177,191,176,172}), i);
            }
        }

        {
            int i = params.orientation;
            if (i != 0) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{34175,11,22,11,19,26,61,30,13,55,26,22,24,23,11}), i);
            }
        }

        {
            String s = params.userAgent;
            if (s != null && !s.equals(decrypt_string.decrypt(new int[]{32385}))) {
                JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{53744,146,130,153,148,151,149,166,149,130,131,153,159,158}), params.userAgent);
            }
        }

        // Returned even when nothing was added. With jsonObject null and every field at its
        // default, the result is a new, empty JSONObject.
        return jsonObject;
    }
}
