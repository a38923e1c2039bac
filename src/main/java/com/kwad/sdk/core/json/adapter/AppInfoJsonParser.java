/*
 * Converts an AppInfoHandler.AppInfoResult to and from a JSONObject for the shared JsonConverter
 * interface. Both parseJson and toJson cast the JsonModel to AppInfoResult and pass it to a
 * private static helper, so passing any other model type throws ClassCastException. Parsing reads
 * every field with the opt getters, so a missing key gives 0, false or an empty string instead of
 * an exception. String fields that hold JSON null are replaced with a decoded constant. Building
 * writes into the caller's object, or into a new one when none is passed, and leaves out zero
 * ints, false booleans, and strings that are null or equal to a decoded constant.
 */
package com.kwad.sdk.core.json.adapter;

public final class AppInfoJsonParser
        implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        parseAppInfoFields((com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfoResult) jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        return buildAppInfoJson((com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfoResult) jsonModel, jsonObject);
    }

    /**
     * Fills appInfoResult in place from jsonObject. A null jsonObject returns before any
     * assignment, so every field keeps its previous value instead of being reset. Each key is
     * decoded from its int array on every call, so each read also costs a decode.
     */
    private static void parseAppInfoFields(com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfoResult appInfoResult, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 when the key is absent or its value can't be coerced to a number. For
        // example, a value of "12" gives 12, while "abc" gives 0.
        appInfoResult.type = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{10022, 82, 95, 86, 67}));
        appInfoResult.appName = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{17810, 243, 226, 226, 220, 243, 255, 247}));
        // optString renders a JSON null as the text "null", so this check catches both an explicit
        // null and the literal string "null" and substitutes the decoded fallback. The same
        // pattern guards every string field below.
        if (org.json.JSONObject.NULL.toString().equals(appInfoResult.appName)) {
            appInfoResult.appName = com.common.decrypt_string.decrypt(new int[]{43248});
        }
        appInfoResult.appLabel = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{8804, 20, 15, 3, 42, 5, 9, 1}));
        if (org.json.JSONObject.NULL.toString().equals(appInfoResult.appLabel)) {
            appInfoResult.appLabel = com.common.decrypt_string.decrypt(new int[]{43248});
        }
        appInfoResult.version = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{22199, 193, 210, 197, 196, 222, 216, 217}));
        if (org.json.JSONObject.NULL.toString().equals(appInfoResult.version)) {
            appInfoResult.version = com.common.decrypt_string.decrypt(new int[]{43248});
        }
        // versionCode and appFlags need no null check because optInt already turns a null or
        // missing value into 0.
        appInfoResult.versionCode = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{11851, 61, 46, 57, 56, 34, 36, 37, 8, 36, 47, 46}));
        appInfoResult.appFlags = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{12910, 15, 30, 30, 61, 7, 20, 11}));
        appInfoResult.appTag = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{25182, 51, 58, 107}));
        if (org.json.JSONObject.NULL.toString().equals(appInfoResult.appTag)) {
            appInfoResult.appTag = com.common.decrypt_string.decrypt(new int[]{43248});
        }
        appInfoResult.url = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{15444, 33, 38, 56}));
        if (org.json.JSONObject.NULL.toString().equals(appInfoResult.url)) {
            appInfoResult.url = com.common.decrypt_string.decrypt(new int[]{43248});
        }
        appInfoResult.appDetail = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{5713, 48, 33, 33, 29, 56, 63, 58}));
        if (org.json.JSONObject.NULL.toString().equals(appInfoResult.appDetail)) {
            appInfoResult.appDetail = com.common.decrypt_string.decrypt(new int[]{43248});
        }
        appInfoResult.icon = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{29238, 95, 85, 89, 88}));
        if (org.json.JSONObject.NULL.toString().equals(appInfoResult.icon)) {
            appInfoResult.icon = com.common.decrypt_string.decrypt(new int[]{43248});
        }
        appInfoResult.appSummary = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{43745, 133, 132, 146, 130}));
        if (org.json.JSONObject.NULL.toString().equals(appInfoResult.appSummary)) {
            appInfoResult.appSummary = com.common.decrypt_string.decrypt(new int[]{43248});
        }
        appInfoResult.appId = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{37259, 234, 251, 251, 194, 239}));
        if (org.json.JSONObject.NULL.toString().equals(appInfoResult.appId)) {
            appInfoResult.appId = com.common.decrypt_string.decrypt(new int[]{43248});
        }
        appInfoResult.appExtra = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{43880, 5, 9, 26, 3, 13, 28, 61, 26, 1}));
        if (org.json.JSONObject.NULL.toString().equals(appInfoResult.appExtra)) {
            appInfoResult.appExtra = com.common.decrypt_string.decrypt(new int[]{43248});
        }
        // optBoolean gives false for a missing key and accepts the strings "true" and "false" in
        // any case. These three flags therefore default to off.
        appInfoResult.primaryEnabled = jsonObject.optBoolean(com.common.decrypt_string.decrypt(new int[]{62618, 254, 243, 233, 251, 248, 246, 255, 214, 251, 244, 254, 243, 244, 253, 202, 251, 253, 255, 222, 255, 255, 234, 214, 243, 244, 241}));
        appInfoResult.secondaryEnabled = jsonObject.optBoolean(com.common.decrypt_string.decrypt(new int[]{15943, 46, 52, 11, 38, 41, 35, 52, 36, 38, 55, 34, 20, 50, 55, 55, 40, 53, 51, 34, 35}));
        appInfoResult.extraEnabled = jsonObject.optBoolean(com.common.decrypt_string.decrypt(new int[]{37833, 160, 186, 143, 187, 166, 164, 133, 160, 191, 172}));
    }

    /**
     * Writes the set fields of appInfoResult into jsonObject, or into a new JSONObject when
     * jsonObject is null, and returns that object. Keys already in a passed-in object that this
     * method does not write are left as they were.
     */
    private static org.json.JSONObject buildAppInfoJson(com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfoResult appInfoResult, org.json.JSONObject jsonObject) {
        org.json.JSONObject result = jsonObject;
        if (jsonObject == null) {
            result = new org.json.JSONObject();
        }
        int type = appInfoResult.type;
        // A type of 0 is treated as unset and left out, so no key is written for it. Parsing the
        // output back still yields 0 through optInt, so the value survives a round trip.
        if (type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{24603, 111, 98, 107, 126}), type);
        }
        java.lang.String appName = appInfoResult.appName;
        // A string field is written only when it is non-null and differs from a decoded constant.
        // A field that fails either test produces no key, and reading it back through optString
        // gives an empty string.
        if (appName != null && !appName.equals(com.common.decrypt_string.decrypt(new int[]{28985}))) {
            java.lang.String appNameValue = appInfoResult.appName;
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{51627, 202, 219, 219, 229, 202, 198, 206}), appNameValue);
        }
        java.lang.String appLabel = appInfoResult.appLabel;
        if (appLabel != null && !appLabel.equals(com.common.decrypt_string.decrypt(new int[]{28985}))) {
            java.lang.String appLabelValue = appInfoResult.appLabel;
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{44082, 66, 89, 85, 124, 83, 95, 87}), appLabelValue);
        }
        java.lang.String version = appInfoResult.version;
        if (version != null && !version.equals(com.common.decrypt_string.decrypt(new int[]{28985}))) {
            java.lang.String versionValue = appInfoResult.version;
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{39194, 108, 127, 104, 105, 115, 117, 116}), versionValue);
        }
        int versionCode = appInfoResult.versionCode;
        // versionCode and appFlags follow the same rule as type: 0 is left out, and any other
        // value, negative ones included, is written.
        if (versionCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{21341, 43, 56, 47, 46, 52, 50, 51, 30, 50, 57, 56}), versionCode);
        }
        int appFlags = appInfoResult.appFlags;
        if (appFlags != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{46427, 58, 43, 43, 8, 50, 33, 62}), appFlags);
        }
        java.lang.String appTag = appInfoResult.appTag;
        if (appTag != null && !appTag.equals(com.common.decrypt_string.decrypt(new int[]{28985}))) {
            java.lang.String appTagValue = appInfoResult.appTag;
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{21100, 1, 8, 89}), appTagValue);
        }
        java.lang.String url = appInfoResult.url;
        if (url != null && !url.equals(com.common.decrypt_string.decrypt(new int[]{28985}))) {
            java.lang.String urlValue = appInfoResult.url;
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{19195, 142, 137, 151}), urlValue);
        }
        java.lang.String appDetail = appInfoResult.appDetail;
        if (appDetail != null && !appDetail.equals(com.common.decrypt_string.decrypt(new int[]{28985}))) {
            java.lang.String appDetailValue = appInfoResult.appDetail;
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{25061, 132, 149, 149, 169, 140, 139, 142}), appDetailValue);
        }
        java.lang.String icon = appInfoResult.icon;
        if (icon != null && !icon.equals(com.common.decrypt_string.decrypt(new int[]{28985}))) {
            java.lang.String iconValue = appInfoResult.icon;
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{36111, 102, 108, 96, 97}), iconValue);
        }
        java.lang.String appSummary = appInfoResult.appSummary;
        if (appSummary != null && !appSummary.equals(com.common.decrypt_string.decrypt(new int[]{28985}))) {
            java.lang.String appSummaryValue = appInfoResult.appSummary;
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{63390, 250, 251, 237, 253}), appSummaryValue);
        }
        java.lang.String appId = appInfoResult.appId;
        if (appId != null && !appId.equals(com.common.decrypt_string.decrypt(new int[]{28985}))) {
            java.lang.String appIdValue = appInfoResult.appId;
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{21430, 215, 198, 198, 255, 210}), appIdValue);
        }
        java.lang.String appExtra = appInfoResult.appExtra;
        if (appExtra != null && !appExtra.equals(com.common.decrypt_string.decrypt(new int[]{28985}))) {
            java.lang.String appExtraValue = appInfoResult.appExtra;
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{18728, 69, 73, 90, 67, 77, 92, 125, 90, 65}), appExtraValue);
        }
        boolean primaryEnabled = appInfoResult.primaryEnabled;
        // Booleans are written only when true. A false flag is omitted and reads back as false
        // through optBoolean.
        if (primaryEnabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{63274, 78, 67, 89, 75, 72, 70, 79, 102, 75, 68, 78, 67, 68, 77, 122, 75, 77, 79, 110, 79, 79, 90, 102, 67, 68, 65}), primaryEnabled);
        }
        boolean secondaryEnabled = appInfoResult.secondaryEnabled;
        if (secondaryEnabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{35650, 43, 49, 14, 35, 44, 38, 49, 33, 35, 50, 39, 17, 55, 50, 50, 45, 48, 54, 39, 38}), secondaryEnabled);
        }
        boolean extraEnabled = appInfoResult.extraEnabled;
        if (extraEnabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{62542, 39, 61, 8, 60, 33, 35, 2, 39, 56, 43}), extraEnabled);
        }
        // Returns the caller's object when one was passed, so the caller may ignore the return
        // value in that case.
        return result;
    }
}
