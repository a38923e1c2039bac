/*
 * Converts an AdInfo model to and from an org.json JSONObject, working behind the JsonConverter
 * interface so callers only handle JsonModel. parseJson and toJson cast the model to AdInfo and
 * pass it to a private static worker. Every JSON key is built at run time by
 * decrypt_string.decrypt from an int array, so reading and writing agree on a field only while
 * both arrays decode to the same key. Nested models are rebuilt through their own parseJson,
 * scalars are read with org.json opt* defaults, and on output zero numbers and some strings are
 * left out.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any model that is not an AdInfo; a null json
        // leaves the model untouched.
        parseAdInfo((AdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Returns the caller's json filled in, or a new JSONObject when json is null.
        return buildAdInfoJson((AdInfo) model, json);
    }

    private static JSONObject buildAdInfoJson(AdInfo adInfo, JSONObject json) {
        // Reusing a caller-supplied object keeps its other keys; keys written below replace any
        // existing entry with the same name.
        if (json == null) {
            json = new JSONObject();
        }
        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        // Nested models go through JsonUtils.putModel, so how a null model is treated is decided
        // by that helper, not here.
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{10237, 156, 153, 191, 156, 142, 152, 180, 147, 155, 146}), adBaseInfo);
        AdInfo.AdvertiserInfo advertiserInfo = adInfo.advertiserInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{0xf7e8, 0x89, 0x8c, 0x9e, 0x8d, 0x9a, 0x9c, 0x81, 0x9b, 0x8d, 0x9a, 0xa1, 0x86, 0x8e, 0x87}), advertiserInfo);
        AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{0x3a17, 0x76, 0x73, 0x54, 0x78, 0x79, 0x61, 0x72, 0x65, 0x64, 0x7e, 0x78, 0x79, 0x5e, 0x79, 0x71, 0x78}), adConversionInfo);
        AdInfo.AdMaterialInfo adMaterialInfo = adInfo.adMaterialInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{0x11a4, 0xc5, 0xc0, 0xe9, 0xc5, 0xd0, 0xc1, 0xd6, 0xcd, 0xc5, 0xc8, 0xed, 0xca, 0xc2, 0xcb}), adMaterialInfo);
        List<AdInfo.AdTrackInfo> list = adInfo.adTrackInfoList;
        // The track list is written with putValue rather than putModel, which leaves the
        // conversion of its elements to JsonUtils.
        JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{26554, 219, 222, 238, 200, 219, 217, 209, 243, 212, 220, 213}), list);
        AdInfo.DownloadSafeInfo downloadSafeInfo = adInfo.downloadSafeInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{0x9b96, 0xf2, 0xf9, 0xe1, 0xf8, 0xfa, 0xf9, 0xf7, 0xf2, 0xc5, 0xf7, 0xf0, 0xf3, 0xdf, 0xf8, 0xf0, 0xf9}), downloadSafeInfo);
        AdInfo.UnDownloadConf unDownloadConf = adInfo.unDownloadConf;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{55333, 80, 75, 97, 74, 82, 75, 73, 74, 68, 65, 102, 74, 75, 67}), unDownloadConf);
        int status = adInfo.status;
        // Zero counts as unset, so a status of 0 writes no key. On parsing, optInt returns 0 for a
        // missing key, so the field still comes back as 0. The same pairing covers progress,
        // soFarBytes, totalBytes, mStartDownloadTime and ocpcActionType.
        if (status != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{0x1f5, 0x86, 0x81, 0x94, 0x81, 0x80, 0x86}), status);
        }
        int progress = adInfo.progress;
        if (progress != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{14925, 61, 63, 34, 42, 63, 40, 62, 62}), progress);
        }
        long soFarBytes = adInfo.soFarBytes;
        // The int literal 0 is widened to long, so only an exact byte count of 0 is skipped.
        if (soFarBytes != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{58456, 43, 55, 30, 57, 42, 26, 33, 44, 61, 43}), soFarBytes);
        }
        long totalBytes = adInfo.totalBytes;
        if (totalBytes != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{0x9f39, 0x4d, 0x56, 0x4d, 0x58, 0x55, 0x7b, 0x40, 0x4d, 0x5c, 0x4a}), totalBytes);
        }
        String filePath = adInfo.downloadFilePath;
        // Strings equal to this value are left out of the output
        String skipValue = decrypt_string.decrypt(new int[]{0x983a});
        // A null string is skipped as well. For example, a null downloadFilePath and one equal to
        // skipValue both produce no key. The same test guards downloadId, serverExt and trace.
        if (filePath != null && !filePath.equals(skipValue)) {
            // Reads the field again instead of reusing filePath; nothing between the two reads
            // changes it, so both hold the same reference.
            String currentFilePath = adInfo.downloadFilePath;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{48841, 173, 166, 190, 167, 165, 166, 168, 173, 143, 160, 165, 172, 153, 168, 189, 161}), currentFilePath);
        }
        String downloadId = adInfo.downloadId;
        if (downloadId != null && !downloadId.equals(skipValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{52019, 87, 92, 68, 93, 95, 92, 82, 87, 122, 87}), downloadId);
        }
        // Written only when non-zero, matching optLong's default of 0 on the parse side.
        long startDownloadTime = adInfo.mStartDownloadTime;
        if (startDownloadTime != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{0xbe27, 0x4a, 0x74, 0x53, 0x46, 0x55, 0x53, 0x63, 0x48, 0x50, 0x49, 0x4b, 0x48, 0x46, 0x43, 0x73, 0x4e, 0x4a, 0x42}), startDownloadTime);
        }
        AdInfo.AdPreloadInfo adPreloadInfo = adInfo.adPreloadInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{0x8c28, 0x49, 0x4c, 0x78, 0x5a, 0x4d, 0x44, 0x47, 0x49, 0x4c, 0x61, 0x46, 0x4e, 0x47}), adPreloadInfo);
        AdInfo.AdSplashInfo adSplashInfo = adInfo.adSplashInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{40615, 198, 195, 244, 215, 203, 198, 212, 207, 238, 201, 193, 200}), adSplashInfo);
        AdStyleInfo adStyleInfo = adInfo.adStyleInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{0xb07a, 0x1b, 0x1e, 0x29, 0xe, 0x3, 0x16, 0x1f, 0x33, 0x14, 0x1c, 0x15}), adStyleInfo);
        // The second style model goes under its own key, independent of adStyleInfo.
        AdStyleInfo adStyleInfo2 = adInfo.adStyleInfo2;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{5688, 89, 92, 107, 76, 65, 84, 93, 113, 86, 94, 87, 10}), adStyleInfo2);
        AdInfo.AdAggregateInfo adAggregateInfo = adInfo.adAggregateInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{5325, 172, 169, 140, 170, 170, 191, 168, 170, 172, 185, 168, 132, 163, 171, 162}), adAggregateInfo);
        AdInfo.AdRewardInfo adRewardInfo = adInfo.adRewardInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{57535, 222, 219, 237, 218, 200, 222, 205, 219, 246, 209, 217, 208}), adRewardInfo);
        String serverExt = adInfo.serverExt;
        if (serverExt != null && !serverExt.equals(skipValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{3331, 112, 102, 113, 117, 102, 113, 70, 123, 119}), serverExt);
        }
        AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{36792, 217, 220, 235, 204, 193, 212, 221, 251, 215, 214, 222, 241, 214, 222, 215}), adStyleConfInfo);
        AdInfo.FullScreenVideoInfo fullScreenVideoInfo = adInfo.fullScreenVideoInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{29174, 144, 131, 154, 154, 165, 149, 132, 147, 147, 152, 160, 159, 146, 147, 153, 191, 152, 144, 153}), fullScreenVideoInfo);
        AdInfo.AdFeedInfo adFeedInfo = adInfo.adFeedInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{58831, 174, 171, 137, 170, 170, 171, 134, 161, 169, 160}), adFeedInfo);
        AdInfo.AdInsertScreenInfo adInsertScreenInfo = adInfo.adInsertScreenInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{1260, 141, 136, 165, 130, 159, 137, 158, 152, 191, 143, 158, 137, 137, 130, 165, 130, 138, 131}), adInsertScreenInfo);
        AdProductInfo adProductInfo = adInfo.adProductInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{55127, 54, 51, 7, 37, 56, 51, 34, 52, 35, 30, 57, 49, 56}), adProductInfo);
        int ocpcActionType = adInfo.ocpcActionType;
        // A zero action type is dropped like the other numeric fields.
        if (ocpcActionType != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{35226, 245, 249, 234, 249, 219, 249, 238, 243, 245, 244, 206, 227, 234, 255}), ocpcActionType);
        }
        AdMatrixInfo adMatrixInfo = adInfo.adMatrixInfo;
        JsonUtils.putModel(json, decrypt_string.decrypt(new int[]{12771, 130, 135, 174, 130, 151, 145, 138, 155, 170, 141, 133, 140}), adMatrixInfo);
        String trace = adInfo.trace;
        if (trace != null && !trace.equals(skipValue)) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{49332, 192, 198, 213, 215, 209}), trace);
        }
        // The same object that was filled in is returned, so a caller-supplied json is changed in
        // place.
        return json;
    }

    /**
     * Each nested model is replaced by a fresh instance before parsing, so earlier values on
     * adInfo are overwritten, not merged. A null json returns early and leaves adInfo exactly as
     * it was.
     */
    private static void parseAdInfo(AdInfo adInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        String key = decrypt_string.decrypt(new int[]{0xb99a, 0xfb, 0xfe, 0xd8, 0xfb, 0xe9, 0xff, 0xd3, 0xf4, 0xfc, 0xf5});
        // optJSONObject returns null when the key is missing or not an object. The fresh
        // instance's parseJson then receives that null, and its handling is up to that class.
        adInfo.adBaseInfo.parseJson(json.optJSONObject(key));
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        key = decrypt_string.decrypt(new int[]{1686, 247, 242, 224, 243, 228, 226, 255, 229, 243, 228, 223, 248, 240, 249});
        adInfo.advertiserInfo.parseJson(json.optJSONObject(key));
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        key = decrypt_string.decrypt(new int[]{0x6d48, 0x29, 0x2c, 0xb, 0x27, 0x26, 0x3e, 0x2d, 0x3a, 0x3b, 0x21, 0x27, 0x26, 1, 0x26, 0x2e, 0x27});
        adInfo.adConversionInfo.parseJson(json.optJSONObject(key));
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        key = decrypt_string.decrypt(new int[]{0x3668, 0x9, 0xc, 0x25, 0x9, 0x1c, 0xd, 0x1a, 0x1, 0x9, 0x4, 0x21, 0x6, 0xe, 0x7});
        adInfo.adMaterialInfo.parseJson(json.optJSONObject(key));
        // The list is always replaced by a new empty ArrayList, so a missing or non-array key
        // gives an empty list rather than null.
        adInfo.adTrackInfoList = new ArrayList();
        JSONArray array = json.optJSONArray(decrypt_string.decrypt(new int[]{40546, 3, 6, 54, 16, 3, 1, 9, 43, 12, 4, 13}));
        if (array != null) {
            int i = 0;
            // The length is read once. optJSONObject(i) gives null for entries that are not
            // objects, yet each item is still added. For example, an array of 3 with one string
            // entry still yields 3 AdTrackInfo items.
            for (int length = array.length(); i < length; i++) {
                ParsableModel trackInfo = new AdInfo.AdTrackInfo();
                trackInfo.parseJson(array.optJSONObject(i));
                ((List) adInfo.adTrackInfoList).add(trackInfo);
            }
        }
        adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        key = decrypt_string.decrypt(new int[]{16519, 227, 232, 240, 233, 235, 232, 230, 227, 212, 230, 225, 226, 206, 233, 225, 232});
        adInfo.downloadSafeInfo.parseJson(json.optJSONObject(key));
        adInfo.unDownloadConf = new AdInfo.UnDownloadConf();
        key = decrypt_string.decrypt(new int[]{49251, 22, 13, 39, 12, 20, 13, 15, 12, 2, 7, 32, 12, 13, 5});
        adInfo.unDownloadConf.parseJson(json.optJSONObject(key));
        // optInt returns 0 when the key is missing or its value cannot be converted.
        adInfo.status = json.optInt(decrypt_string.decrypt(new int[]{39230, 77, 74, 95, 74, 75, 77}));
        adInfo.progress = json.optInt(decrypt_string.decrypt(new int[]{17423, 127, 125, 96, 104, 125, 106, 124, 124}));
        // optLong also accepts numeric strings and falls back to 0, so both byte counts are never
        // left unset.
        adInfo.soFarBytes = json.optLong(decrypt_string.decrypt(new int[]{48133, 118, 106, 67, 100, 119, 71, 124, 113, 96, 118}));
        adInfo.totalBytes = json.optLong(decrypt_string.decrypt(new int[]{0x9fb8, 0xcc, 0xd7, 0xcc, 0xd9, 0xd4, 0xfa, 0xc1, 0xcc, 0xdd, 0xcb}));
        // optString returns an empty string for a missing key. An explicit JSON null comes back as
        // the text of JSONObject.NULL, which the next line tests for.
        adInfo.downloadFilePath = json.optString(decrypt_string.decrypt(new int[]{32692, 208, 219, 195, 218, 216, 219, 213, 208, 242, 221, 216, 209, 228, 213, 192, 220}));
        // A real string whose text equals JSONObject.NULL's text is also treated as null and
        // replaced.
        boolean filePathIsNull = JSONObject.NULL.toString().equals(adInfo.downloadFilePath);
        // Replacement for string fields that hold the JSON null literal
        String nullReplacement = decrypt_string.decrypt(new int[]{0xd8c6});
        if (filePathIsNull) {
            adInfo.downloadFilePath = nullReplacement;
        }
        // Same null-text replacement as downloadFilePath, using the shared nullReplacement.
        adInfo.downloadId = json.optString(decrypt_string.decrypt(new int[]{0xfc48, 0x2c, 0x27, 0x3f, 0x26, 0x24, 0x27, 0x29, 0x2c, 1, 0x2c}));
        if (JSONObject.NULL.toString().equals(adInfo.downloadId)) {
            adInfo.downloadId = nullReplacement;
        }
        // Defaults to 0 when missing, which toJson then leaves out again.
        adInfo.mStartDownloadTime = json.optLong(decrypt_string.decrypt(new int[]{57131, 70, 120, 95, 74, 89, 95, 111, 68, 92, 69, 71, 68, 74, 79, 127, 66, 70, 78}));
        adInfo.adPreloadInfo = new AdInfo.AdPreloadInfo();
        key = decrypt_string.decrypt(new int[]{0x1f27, 0x46, 0x43, 0x77, 0x55, 0x42, 0x4b, 0x48, 0x46, 0x43, 0x6e, 0x49, 0x41, 0x48});
        adInfo.adPreloadInfo.parseJson(json.optJSONObject(key));
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        key = decrypt_string.decrypt(new int[]{17638, 135, 130, 181, 150, 138, 135, 149, 142, 175, 136, 128, 137});
        adInfo.adSplashInfo.parseJson(json.optJSONObject(key));
        adInfo.adStyleInfo = new AdStyleInfo();
        key = decrypt_string.decrypt(new int[]{41156, 165, 160, 151, 176, 189, 168, 161, 141, 170, 162, 171});
        adInfo.adStyleInfo.parseJson(json.optJSONObject(key));
        // A second, separate AdStyleInfo; the two style models never share an instance.
        adInfo.adStyleInfo2 = new AdStyleInfo();
        key = decrypt_string.decrypt(new int[]{6250, 11, 14, 57, 30, 19, 6, 15, 35, 4, 12, 5, 88});
        adInfo.adStyleInfo2.parseJson(json.optJSONObject(key));
        adInfo.adAggregateInfo = new AdInfo.AdAggregateInfo();
        key = decrypt_string.decrypt(new int[]{31946, 171, 174, 139, 173, 173, 184, 175, 173, 171, 190, 175, 131, 164, 172, 165});
        adInfo.adAggregateInfo.parseJson(json.optJSONObject(key));
        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        key = decrypt_string.decrypt(new int[]{40648, 169, 172, 154, 173, 191, 169, 186, 172, 129, 166, 174, 167});
        adInfo.adRewardInfo.parseJson(json.optJSONObject(key));
        // serverExt gets the same null-text check as the other string fields.
        adInfo.serverExt = json.optString(decrypt_string.decrypt(new int[]{18030, 29, 11, 28, 24, 11, 28, 43, 22, 26}));
        if (JSONObject.NULL.toString().equals(adInfo.serverExt)) {
            adInfo.serverExt = nullReplacement;
        }
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        key = decrypt_string.decrypt(new int[]{0X7466, 0X07, 0X02, 0X35, 0X12, 0X1F, 0X0A, 0X03, 0X25, 0X09, 0X08, 0X00, 0X2F, 0X08, 0X00, 0X09});
        adInfo.adStyleConfInfo.parseJson(json.optJSONObject(key));
        adInfo.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
        key = decrypt_string.decrypt(new int[]{0X123, 0X45, 0X56, 0X4F, 0X4F, 0X70, 0X40, 0X51, 0X46, 0X46, 0X4D, 0X75, 0X4A, 0X47, 0X46, 0X4C, 0X6A, 0X4D, 0X45, 0X4C});
        adInfo.fullScreenVideoInfo.parseJson(json.optJSONObject(key));
        adInfo.adFeedInfo = new AdInfo.AdFeedInfo();
        key = decrypt_string.decrypt(new int[]{0X37F0, 0X91, 0X94, 0XB6, 0X95, 0X95, 0X94, 0XB9, 0X9E, 0X96, 0X9F});
        adInfo.adFeedInfo.parseJson(json.optJSONObject(key));
        adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        key = decrypt_string.decrypt(new int[]{5297, 208, 213, 248, 223, 194, 212, 195, 197, 226, 210, 195, 212, 212, 223, 248, 223, 215, 222});
        adInfo.adInsertScreenInfo.parseJson(json.optJSONObject(key));
        adInfo.adProductInfo = new AdProductInfo();
        key = decrypt_string.decrypt(new int[]{6142, 159, 154, 174, 140, 145, 154, 139, 157, 138, 183, 144, 152, 145});
        adInfo.adProductInfo.parseJson(json.optJSONObject(key));
        // Read before adMatrixInfo. The order carries no dependency, since each field uses only
        // its own key.
        adInfo.ocpcActionType = json.optInt(decrypt_string.decrypt(new int[]{0X398F, 0XE0, 0XEC, 0XFF, 0XEC, 0XCE, 0XEC, 0XFB, 0XE6, 0XE0, 0XE1, 0XDB, 0XF6, 0XFF, 0XEA}));
        adInfo.adMatrixInfo = new AdMatrixInfo();
        key = decrypt_string.decrypt(new int[]{60169, 104, 109, 68, 104, 125, 123, 96, 113, 64, 103, 111, 102});
        adInfo.adMatrixInfo.parseJson(json.optJSONObject(key));
        // trace is the last of the four string fields given the JSONObject.NULL check.
        adInfo.trace = json.optString(decrypt_string.decrypt(new int[]{23037, 137, 143, 156, 158, 152}));
        if (JSONObject.NULL.toString().equals(adInfo.trace)) {
            adInfo.trace = nullReplacement;
        }
    }
}
