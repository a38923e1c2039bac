/*
 * Converts an AdInfo.AdBaseInfo model to and from org.json objects under the SDK's JsonConverter
 * contract. parseJson and toJson only cast the model and hand it to two private static helpers,
 * one that reads fields and one that writes them. Every JSON key and every string default is
 * produced at run time by decrypt_string.decrypt from an int array, so no key text appears in the
 * source. Reading fills each field from its key with library or decoded fallbacks, and writing
 * leaves out most scalar values equal to zero, false or a fixed decoded string.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can convert any number of models, from any caller, in any
 * order.
 */
public final class AdBaseInfoConverter implements JsonConverter {

    /**
     * Overwrites nearly every field of adBaseInfo. A missing key does not keep the old value: it
     * takes the opt* fallback, which is 0, false, the library's missing-key string, or an explicit
     * decoded fallback where one is passed. The nested appImageSize, mABParams and apiExpParam are
     * replaced with new instances on each call.
     */
    private static void parseAdBaseInfo(AdInfo.AdBaseInfo adBaseInfo, JSONObject jsonObject) {
        // A null source returns before any assignment, so the model keeps whatever it held and no
        // nested objects are created. That matters because toAdBaseInfo calls mABParams.toJson()
        // without a null check.
        if (jsonObject == null) {
            return;
        }

        // optLong and optInt coerce numeric strings and other numbers as org.json does. They yield
        // 0 when the key is missing or the value can't be coerced, and toAdBaseInfo then leaves
        // that 0 out.
        adBaseInfo.creativeId = jsonObject.optLong(decrypt_string.decrypt(new int[]{6022,229,244,227,231,242,239,240,227,207,226}));
        adBaseInfo.adSourceType = jsonObject.optInt(decrypt_string.decrypt(new int[]{45868,77,72,127,67,89,94,79,73,120,85,92,73}));
        // optString turns any non-null value into text, so a numeric value here arrives as its
        // decimal string rather than failing.
        adBaseInfo.liveStreamId = jsonObject.optString(decrypt_string.decrypt(new int[]{22964,216,221,194,209,231,192,198,209,213,217,253,208}));
        // A JSON null read as text is replaced by the default value
        if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
            // A literal JSON null and a string whose text equals JSONObject.NULL's text can't be
            // told apart after optString, so both are replaced. The same read-then-check pattern
            // repeats for every String field below.
            adBaseInfo.liveStreamId = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.universeLiveType = jsonObject.optInt(decrypt_string.decrypt(new int[]{25064,157,134,129,158,141,154,155,141,164,129,158,141,188,145,152,141}));
        adBaseInfo.viewCount = jsonObject.optLong(decrypt_string.decrypt(new int[]{63754,124,99,111,125,73,101,127,100,126}));
        adBaseInfo.sdkExtraData = jsonObject.optString(decrypt_string.decrypt(new int[]{26835,160,183,184,150,171,167,161,178,151,178,167,178}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
            adBaseInfo.sdkExtraData = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.adDescription = jsonObject.optString(decrypt_string.decrypt(new int[]{9322,11,14,46,15,25,9,24,3,26,30,3,5,4}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
            adBaseInfo.adDescription = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.installAppLabel = jsonObject.optString(decrypt_string.decrypt(new int[]{802,75,76,81,86,67,78,78,99,82,82,110,67,64,71,78}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
            adBaseInfo.installAppLabel = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.openAppLabel = jsonObject.optString(decrypt_string.decrypt(new int[]{7024,31,0,21,30,49,0,0,60,17,18,21,28}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
            adBaseInfo.openAppLabel = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.adMarkIcon = jsonObject.optString(decrypt_string.decrypt(new int[]{55494,167,162,139,167,180,173,143,165,169,168}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
            adBaseInfo.adMarkIcon = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.adGrayMarkIcon = jsonObject.optString(decrypt_string.decrypt(new int[]{2298,155,158,189,136,155,131,183,155,136,145,179,153,149,148}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
            adBaseInfo.adGrayMarkIcon = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.adSourceDescription = jsonObject.optString(decrypt_string.decrypt(new int[]{57694,63,58,13,49,43,44,61,59,26,59,45,61,44,55,46,42,55,49,48}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
            adBaseInfo.adSourceDescription = decrypt_string.decrypt(new int[]{62506});
        }
        // optInt truncates a fractional JSON number, so 2.9 is stored as 2.
        adBaseInfo.adOperationType = jsonObject.optInt(decrypt_string.decrypt(new int[]{46757,196,193,234,213,192,215,196,209,204,202,203,241,220,213,192}));
        adBaseInfo.adActionDescription = jsonObject.optString(decrypt_string.decrypt(new int[]{41724,157,152,189,159,136,149,147,146,184,153,143,159,142,149,140,136,149,147,146}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
            adBaseInfo.adActionDescription = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.adActionBarColor = jsonObject.optString(decrypt_string.decrypt(new int[]{59809,192,197,224,194,213,200,206,207,227,192,211,226,206,205,206,211}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
            adBaseInfo.adActionBarColor = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.adShowDuration = jsonObject.optInt(decrypt_string.decrypt(new int[]{65020,157,152,175,148,147,139,184,137,142,157,136,149,147,146}));
        adBaseInfo.appName = jsonObject.optString(decrypt_string.decrypt(new int[]{47784,201,216,216,230,201,197,205}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
            adBaseInfo.appName = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.appIconUrl = jsonObject.optString(decrypt_string.decrypt(new int[]{49152,97,112,112,73,99,111,110,85,114,108}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
            adBaseInfo.appIconUrl = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.appPackageName = jsonObject.optString(decrypt_string.decrypt(new int[]{9304,57,40,40,8,57,59,51,57,63,61,22,57,53,61}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
            adBaseInfo.appPackageName = decrypt_string.decrypt(new int[]{62506});
        }
        // appScore is an int, so a fractional score such as 4.5 is stored as 4, and toAdBaseInfo
        // later writes 4.
        adBaseInfo.appScore = jsonObject.optInt(decrypt_string.decrypt(new int[]{25211,26,11,11,40,24,20,9,30}));
        adBaseInfo.appDownloadCountDesc = jsonObject.optString(decrypt_string.decrypt(new int[]{49837,204,221,221,233,194,218,195,193,194,204,201,238,194,216,195,217,233,200,222,206}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
            adBaseInfo.appDownloadCountDesc = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.appCategory = jsonObject.optString(decrypt_string.decrypt(new int[]{51819,10,27,27,40,10,31,14,12,4,25,18}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
            adBaseInfo.appCategory = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.appVersion = jsonObject.optString(decrypt_string.decrypt(new int[]{12837,68,85,85,115,64,87,86,76,74,75}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
            adBaseInfo.appVersion = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.corporationName = jsonObject.optString(decrypt_string.decrypt(new int[]{53555,80,92,65,67,92,65,82,71,90,92,93,125,82,94,86}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
            adBaseInfo.corporationName = decrypt_string.decrypt(new int[]{62506});
        }
        // packageSize uses optLong, so sizes beyond the int range survive. For example, 3000000000
        // is kept whole, where an int field would not hold it.
        adBaseInfo.packageSize = jsonObject.optLong(decrypt_string.decrypt(new int[]{44102,54,39,37,45,39,33,35,21,47,60,35}));
        // The list is replaced on every parse, even when the array key is missing, so earlier URLs
        // never carry over. With no array it stays empty, and toAdBaseInfo still writes it.
        adBaseInfo.appImageUrl = new ArrayList();
        JSONArray imageUrls = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{17359,174,191,191,134,162,174,168,170,154,189,163}));
        if (imageUrls != null) {
            for (int i = 0; i < imageUrls.length(); i++) {
                // opt(i) returns the raw element, and the cast requires a String. A numeric entry,
                // an object entry or a JSON null entry throws ClassCastException. Nothing here
                // catches it, so the parse ends with all later fields unassigned.
                adBaseInfo.appImageUrl.add((String) imageUrls.opt(i));
            }
        }
        // The MaterialSize is created before its source is looked up, so the field is non-null
        // after any non-null source, even when the nested object is absent. optJSONObject passes
        // null to parseJson in that case.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        AdInfo.MaterialSize materialSize = adBaseInfo.appImageSize;
        materialSize.parseJson(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{21716,181,164,164,157,185,181,179,177,135,189,174,177})));
        adBaseInfo.appDescription = jsonObject.optString(decrypt_string.decrypt(new int[]{2128,49,32,32,20,53,35,51,34,57,32,36,57,63,62}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
            adBaseInfo.appDescription = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.enableSkipAd = jsonObject.optInt(decrypt_string.decrypt(new int[]{15660,73,66,77,78,64,73,127,71,69,92,109,72}));
        // The adCacheSwitch fallback is decoded text turned into an int by new Integer, which
        // throws NumberFormatException for non-numeric text.
        String defaultCacheSwitch = decrypt_string.decrypt(new int[]{10480,192});
        // The two-argument optInt returns this fallback, not 0, when the key is missing or not
        // numeric. That is why toAdBaseInfo writes this field unconditionally.
        adBaseInfo.adCacheSwitch = jsonObject.optInt(decrypt_string.decrypt(new int[]{34204,253,248,223,253,255,244,249,207,235,245,232,255,244}), new Integer(defaultCacheSwitch).intValue());
        // adCacheSecond takes a long fallback, decoded and parsed the same way through new Long.
        adBaseInfo.adCacheSecond = jsonObject.optLong(decrypt_string.decrypt(new int[]{11362,3,6,33,3,1,10,7,49,7,1,13,12,6}), new Long(decrypt_string.decrypt(new int[]{27109,212,221,213,213})).longValue());
        // One decoded value serves as the fallback for both adCacheStrategy and adCacheSize.
        String defaultCacheValue = decrypt_string.decrypt(new int[]{57574,215});
        adBaseInfo.adCacheStrategy = jsonObject.optInt(decrypt_string.decrypt(new int[]{10693,164,161,134,164,166,173,160,150,177,183,164,177,160,162,188}), new Integer(defaultCacheValue).intValue());
        adBaseInfo.adCacheSize = jsonObject.optInt(decrypt_string.decrypt(new int[]{52065,0,5,34,0,2,9,4,50,8,27,4}), new Integer(defaultCacheValue).intValue());
        // skipSecond has no explicit fallback, so a missing key reads as 0 and toAdBaseInfo then
        // omits it.
        adBaseInfo.skipSecond = jsonObject.optInt(decrypt_string.decrypt(new int[]{49672,123,99,97,120,91,109,107,103,102,108}));
        adBaseInfo.ecpm = jsonObject.optInt(decrypt_string.decrypt(new int[]{44100,33,39,52,41}));
        adBaseInfo.videoPlayedNS = jsonObject.optString(decrypt_string.decrypt(new int[]{48478,40,55,58,59,49,14,50,63,39,59,58,16,13}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
            adBaseInfo.videoPlayedNS = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.productName = jsonObject.optString(decrypt_string.decrypt(new int[]{1097,57,59,38,45,60,42,61,7,40,36,44}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
            adBaseInfo.productName = decrypt_string.decrypt(new int[]{62506});
        }
        // mABParams is replaced before its source is read, so it is non-null after parsing even
        // when the nested data is missing or malformed.
        adBaseInfo.mABParams = new ABParams();
        ABParams abParams = adBaseInfo.mABParams;
        // The AB parameters are expected as a string holding JSON text. optString also turns an
        // object value into its JSON text, so both the string form and a nested object parse.
        String paramsJson = jsonObject.optString(decrypt_string.decrypt(new int[]{30060,9,20,28,60,13,30,13,1}));
        try {
            // When the key is missing, optString's fallback is not a JSON object and the
            // constructor throws. The empty catch swallows that and any error from
            // ABParams.parseJson, leaving the fresh ABParams as far as it got.
            abParams.parseJson(new JSONObject(paramsJson));
        } catch (Exception e) {
        }
        adBaseInfo.showUrl = jsonObject.optString(decrypt_string.decrypt(new int[]{29827,240,235,236,244,214,241,239}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
            adBaseInfo.showUrl = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.clickUrl = jsonObject.optString(decrypt_string.decrypt(new int[]{64790,117,122,127,117,125,67,100,122}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
            adBaseInfo.clickUrl = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.convUrl = jsonObject.optString(decrypt_string.decrypt(new int[]{13351,68,72,73,81,114,85,75}));
        if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
            adBaseInfo.convUrl = decrypt_string.decrypt(new int[]{62506});
        }
        adBaseInfo.adAttributeType = jsonObject.optInt(decrypt_string.decrypt(new int[]{17562,251,254,219,238,238,232,243,248,239,238,255,206,227,234,255}));
        // apiExpParam follows the appImageSize pattern: a new H5Config is filled from the nested
        // object and is created even when that object is absent.
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        AdInfo.H5Config h5Config = adBaseInfo.apiExpParam;
        h5Config.parseJson(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{26033,208,193,216,244,201,193,225,208,195,208,220})));
        adBaseInfo.taskType = jsonObject.optInt(decrypt_string.decrypt(new int[]{23894,34,55,37,61,2,47,38,51}));
        adBaseInfo.campaignType = jsonObject.optInt(decrypt_string.decrypt(new int[]{3134,93,95,83,78,95,87,89,80,106,71,78,91}));
        adBaseInfo.itemType = jsonObject.optInt(decrypt_string.decrypt(new int[]{40038,15,18,3,11,50,31,22,3}));
        adBaseInfo.industryFirstLevelId = jsonObject.optInt(decrypt_string.decrypt(new int[]{51627,194,197,207,222,216,223,217,210,237,194,217,216,223,231,206,221,206,199,226,207}));
        // optBoolean gives false for a missing key and also accepts the strings true and false in
        // any letter case. toAdBaseInfo writes these two flags only when they are true.
        adBaseInfo.extraClickReward = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{4651,78,83,95,89,74,104,71,66,72,64,121,78,92,74,89,79}));
        adBaseInfo.enableClientProofreadTime = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{58766,235,224,239,236,226,235,205,226,231,235,224,250,222,252,225,225,232,252,235,239,234,218,231,227,235}));
    }

    /**
     * Writes the model into jsonObject, or into a new object when it is null, and returns that
     * object. A field skipped by its check leaves whatever the passed-in object already held under
     * that key untouched.
     */
    private static JSONObject toAdBaseInfo(AdInfo.AdBaseInfo adBaseInfo, JSONObject jsonObject) {
        JSONObject result = jsonObject == null ? new JSONObject() : jsonObject;
        long creativeId = adBaseInfo.creativeId;
        // Zero counts as unset for plain numeric fields. Dropping a real 0 loses nothing on the
        // way back, since optLong and optInt read an absent key as 0.
        if (creativeId != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{9580,15,30,9,13,24,5,26,9,37,8}), creativeId);
        }
        int adSourceType = adBaseInfo.adSourceType;
        if (adSourceType != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{36833,128,133,178,142,148,147,130,132,181,152,145,132}), adSourceType);
        }
        // Strings equal to the default value are left out
        String liveStreamId = adBaseInfo.liveStreamId;
        // Null is tested first because equals is called on the field itself. Only strings that
        // differ from the decoded comparison value are written.
        if (liveStreamId != null && !liveStreamId.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{42651,247,242,237,254,200,239,233,254,250,246,210,255}), adBaseInfo.liveStreamId);
        }
        int universeLiveType = adBaseInfo.universeLiveType;
        if (universeLiveType != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{24104,93,70,65,94,77,90,91,77,100,65,94,77,124,81,88,77}), universeLiveType);
        }
        long viewCount = adBaseInfo.viewCount;
        if (viewCount != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{4087,129,158,146,128,180,152,130,153,131}), viewCount);
        }
        String sdkExtraData = adBaseInfo.sdkExtraData;
        if (sdkExtraData != null && !sdkExtraData.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{7673,138,157,146,188,129,141,139,152,189,152,141,152}), adBaseInfo.sdkExtraData);
        }
        String adDescription = adBaseInfo.adDescription;
        if (adDescription != null && !adDescription.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{2185,232,237,205,236,250,234,251,224,249,253,224,230,231}), adBaseInfo.adDescription);
        }
        String installAppLabel = adBaseInfo.installAppLabel;
        if (installAppLabel != null && !installAppLabel.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{34175,22,17,12,11,30,19,19,62,15,15,51,30,29,26,19}), adBaseInfo.installAppLabel);
        }
        String openAppLabel = adBaseInfo.openAppLabel;
        if (openAppLabel != null && !openAppLabel.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{64410,245,234,255,244,219,234,234,214,251,248,255,246}), adBaseInfo.openAppLabel);
        }
        String adMarkIcon = adBaseInfo.adMarkIcon;
        if (adMarkIcon != null && !adMarkIcon.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{58932,85,80,121,85,70,95,125,87,91,90}), adBaseInfo.adMarkIcon);
        }
        String adGrayMarkIcon = adBaseInfo.adGrayMarkIcon;
        if (adGrayMarkIcon != null && !adGrayMarkIcon.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{22913,224,229,198,243,224,248,204,224,243,234,200,226,238,239}), adBaseInfo.adGrayMarkIcon);
        }
        String adSourceDescription = adBaseInfo.adSourceDescription;
        if (adSourceDescription != null && !adSourceDescription.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{61997,76,73,126,66,88,95,78,72,105,72,94,78,95,68,93,89,68,66,67}), adBaseInfo.adSourceDescription);
        }
        int adOperationType = adBaseInfo.adOperationType;
        if (adOperationType != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{49212,93,88,115,76,89,78,93,72,85,83,82,104,69,76,89}), adOperationType);
        }
        String adActionDescription = adBaseInfo.adActionDescription;
        if (adActionDescription != null && !adActionDescription.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{23490,163,166,131,161,182,171,173,172,134,167,177,161,176,171,178,182,171,173,172}), adBaseInfo.adActionDescription);
        }
        String adActionBarColor = adBaseInfo.adActionBarColor;
        if (adActionBarColor != null && !adActionBarColor.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{8503,86,83,118,84,67,94,88,89,117,86,69,116,88,91,88,69}), adBaseInfo.adActionBarColor);
        }
        int adShowDuration = adBaseInfo.adShowDuration;
        if (adShowDuration != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{20843,10,15,56,3,4,28,47,30,25,10,31,2,4,5}), adShowDuration);
        }
        String appName = adBaseInfo.appName;
        if (appName != null && !appName.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{23940,229,244,244,202,229,233,225}), adBaseInfo.appName);
        }
        String appIconUrl = adBaseInfo.appIconUrl;
        if (appIconUrl != null && !appIconUrl.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{2419,18,3,3,58,16,28,29,38,1,31}), adBaseInfo.appIconUrl);
        }
        String appPackageName = adBaseInfo.appPackageName;
        if (appPackageName != null && !appPackageName.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{61197,108,125,125,93,108,110,102,108,106,104,67,108,96,104}), adBaseInfo.appPackageName);
        }
        int appScore = adBaseInfo.appScore;
        // A parsed score of 4.5 became 4 and is written as 4. A score below 1 truncates to 0 and
        // is dropped entirely: 0.8 reads as 0 and produces no key.
        if (appScore != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{37195,42,59,59,24,40,36,57,46}), appScore);
        }
        String appDownloadCountDesc = adBaseInfo.appDownloadCountDesc;
        if (appDownloadCountDesc != null && !appDownloadCountDesc.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{43,74,91,91,111,68,92,69,71,68,74,79,104,68,94,69,95,111,78,88,72}), adBaseInfo.appDownloadCountDesc);
        }
        String appCategory = adBaseInfo.appCategory;
        if (appCategory != null && !appCategory.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{20338,19,2,2,49,19,6,23,21,29,0,11}), adBaseInfo.appCategory);
        }
        String appVersion = adBaseInfo.appVersion;
        if (appVersion != null && !appVersion.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{46103,118,103,103,65,114,101,100,126,120,121}), adBaseInfo.appVersion);
        }
        String corporationName = adBaseInfo.corporationName;
        if (corporationName != null && !corporationName.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{1494,181,185,164,166,185,164,183,162,191,185,184,152,183,187,179}), adBaseInfo.corporationName);
        }
        long packageSize = adBaseInfo.packageSize;
        // packageSize is a long, so the zero check and the write keep values beyond the int range
        // intact.
        if (packageSize != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{30570,26,11,9,1,11,13,15,57,3,16,15}), packageSize);
        }
        List<String> appImageUrl = adBaseInfo.appImageUrl;
        // The image list is written with no null or empty check, so its key appears even when the
        // list is empty.
        JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{57500,253,236,236,213,241,253,251,249,201,238,240}), appImageUrl);
        AdInfo.MaterialSize materialSize = adBaseInfo.appImageSize;
        // The nested MaterialSize is handed to putJsonModel on every call, unlike the scalar
        // fields, which are checked first.
        JsonUtils.putJsonModel(result, decrypt_string.decrypt(new int[]{62397,220,205,205,244,208,220,218,216,238,212,199,216}), materialSize);
        String appDescription = adBaseInfo.appDescription;
        if (appDescription != null && !appDescription.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{50483,82,67,67,119,86,64,80,65,90,67,71,90,92,93}), adBaseInfo.appDescription);
        }
        int enableSkipAd = adBaseInfo.enableSkipAd;
        if (enableSkipAd != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{57287,162,169,166,165,171,162,148,172,174,183,134,163}), enableSkipAd);
        }
        // The four cache fields are written without a zero check. parse gives them decoded
        // fallbacks, so if a stored 0 were omitted, the next parse would take the fallback instead
        // of 0.
        JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{29620,213,208,247,213,215,220,209,231,195,221,192,215,220}), adBaseInfo.adCacheSwitch);
        JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{26066,179,182,145,179,177,186,183,129,183,177,189,188,182}), adBaseInfo.adCacheSecond);
        JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{3884,77,72,111,77,79,68,73,127,88,94,77,88,73,75,85}), adBaseInfo.adCacheStrategy);
        JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{27599,174,171,140,174,172,167,170,156,166,181,170}), adBaseInfo.adCacheSize);
        int skipSecond = adBaseInfo.skipSecond;
        if (skipSecond != 0) {
            // skipSecond follows the zero rule, matching its parse, which reads a missing key as
            // 0.
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{17107,160,184,186,163,128,182,176,188,189,183}), skipSecond);
        }
        int ecpm = adBaseInfo.ecpm;
        if (ecpm != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{28922,159,153,138,151}), ecpm);
        }
        String videoPlayedNS = adBaseInfo.videoPlayedNS;
        if (videoPlayedNS != null && !videoPlayedNS.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{55308,122,101,104,105,99,92,96,109,117,105,104,66,95}), adBaseInfo.videoPlayedNS);
        }
        String productName = adBaseInfo.productName;
        if (productName != null && !productName.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{12313,105,107,118,125,108,122,109,87,120,116,124}), adBaseInfo.productName);
        }
        // mABParams is serialized to text and stored as a string, which matches the string form
        // parseAdBaseInfo reads. It must be non-null here, which holds after any parse of a
        // non-null source.
        JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{60102,163,190,182,150,167,180,167,171}), adBaseInfo.mABParams.toJson().toString());
        String showUrl = adBaseInfo.showUrl;
        if (showUrl != null && !showUrl.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{60185,106,113,118,110,76,107,117}), adBaseInfo.showUrl);
        }
        String clickUrl = adBaseInfo.clickUrl;
        if (clickUrl != null && !clickUrl.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{12632,59,52,49,59,51,13,42,52}), adBaseInfo.clickUrl);
        }
        String convUrl = adBaseInfo.convUrl;
        if (convUrl != null && !convUrl.equals(decrypt_string.decrypt(new int[]{51641}))) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{32165,198,202,203,211,240,215,201}), adBaseInfo.convUrl);
        }
        int adAttributeType = adBaseInfo.adAttributeType;
        if (adAttributeType != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{2890,43,46,11,62,62,56,35,40,63,62,47,30,51,58,47}), adAttributeType);
        }
        AdInfo.H5Config h5Config = adBaseInfo.apiExpParam;
        // apiExpParam goes through putJsonModel unconditionally, like appImageSize.
        JsonUtils.putJsonModel(result, decrypt_string.decrypt(new int[]{33393,16,1,24,52,9,1,33,16,3,16,28}), h5Config);
        int taskType = adBaseInfo.taskType;
        if (taskType != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{27784,252,233,251,227,220,241,248,237}), taskType);
        }
        int campaignType = adBaseInfo.campaignType;
        if (campaignType != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{26807,212,214,218,199,214,222,208,217,227,206,199,210}), campaignType);
        }
        int itemType = adBaseInfo.itemType;
        if (itemType != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{28139,130,159,142,134,191,146,155,142}), itemType);
        }
        int industryFirstLevelId = adBaseInfo.industryFirstLevelId;
        if (industryFirstLevelId != 0) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{40430,135,128,138,155,157,154,156,151,168,135,156,157,154,162,139,152,139,130,167,138}), industryFirstLevelId);
        }
        boolean extraClickReward = adBaseInfo.extraClickReward;
        // Booleans are written only when true, since optBoolean already reads an absent key as
        // false.
        if (extraClickReward) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{1210,223,194,206,200,219,249,214,211,217,209,232,223,205,219,200,222}), extraClickReward);
        }
        boolean enableClientProofreadTime = adBaseInfo.enableClientProofreadTime;
        if (enableClientProofreadTime) {
            JsonUtils.putValue(result, decrypt_string.decrypt(new int[]{34389,48,59,52,55,57,48,22,57,60,48,59,33,5,39,58,58,51,39,48,52,49,1,60,56,48}), enableClientProofreadTime);
        }
        // When the caller passed an object, that same instance comes back with the new keys added.
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast requires the model to be an AdInfo.AdBaseInfo; any other JsonModel throws
        // ClassCastException before parsing starts.
        parseAdBaseInfo((AdInfo.AdBaseInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The same cast rule applies here, and a null jsonObject makes toAdBaseInfo build and
        // return a fresh object.
        return toAdBaseInfo((AdInfo.AdBaseInfo) jsonModel, jsonObject);
    }
}
