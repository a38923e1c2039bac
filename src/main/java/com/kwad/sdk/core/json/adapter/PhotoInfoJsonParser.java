/*
 * Maps the basic fields of PhotoInfo.BaseInfo to and from a JSONObject: ids, counts, times, text
 * fields, two watermark settings and a toolbar flag. The two interface methods cast the model and
 * hand off to private static helpers, which walk the fields in the same order. All keys, the
 * string sentinel and two numeric defaults are decoded at runtime by decrypt_string.decrypt.
 * Writing omits a field that holds its parse default. The exception is the two watermark fields,
 * which are always written.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

public final class PhotoInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((PhotoInfo.BaseInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((PhotoInfo.BaseInfo) jsonModel, jsonObject);
    }

    /**
     * Null input returns without touching the model. Otherwise every field is assigned. Absent
     * keys reset longs and ints to 0, strings to optString's empty default and the toolbar flag to
     * false. The watermark pair instead gets its decoded defaults.
     */
    private static void parseFields(PhotoInfo.BaseInfo baseInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        baseInfo.photoId = jsonObject.optLong(decrypt_string.decrypt(new int[]{42665, 217, 193, 198, 221, 198, 224, 205}));
        baseInfo.sdkExtraData = jsonObject.optString(decrypt_string.decrypt(new int[]{39363, 176, 167, 168, 134, 187, 183, 177, 162, 135, 162, 183, 162}));
        // This sentinel is shared by all text fields here. optString reports a JSON null as the
        // text "null", and each check below replaces that text with this value.
        String sentinel = decrypt_string.decrypt(new int[]{11243});
        if (JSONObject.NULL.toString().equals(baseInfo.sdkExtraData)) {
            baseInfo.sdkExtraData = sentinel;
        }
        baseInfo.title = jsonObject.optString(decrypt_string.decrypt(new int[]{43216, 164, 185, 164, 188, 181}));
        if (JSONObject.NULL.toString().equals(baseInfo.title)) {
            baseInfo.title = sentinel;
        }
        baseInfo.photoDescribeSize = jsonObject.optInt(decrypt_string.decrypt(new int[]{63398, 214, 206, 201, 210, 201, 226, 195, 213, 197, 212, 207, 196, 195, 245, 207, 220, 195}));
        baseInfo.photoTitleSize = jsonObject.optInt(decrypt_string.decrypt(new int[]{26046, 206, 214, 209, 202, 209, 234, 215, 202, 210, 219, 237, 215, 196, 219}));
        baseInfo.shareUrl = jsonObject.optString(decrypt_string.decrypt(new int[]{17920, 115, 104, 97, 114, 101, 85, 114, 108}));
        if (JSONObject.NULL.toString().equals(baseInfo.shareUrl)) {
            baseInfo.shareUrl = sentinel;
        }
        // Unlike the other ints, a missing or non-numeric position falls back to a default parsed
        // from a decoded string. Java evaluates arguments first, so that parse runs on every call,
        // even when the key is present.
        baseInfo.waterMarkPosition = jsonObject.optInt(decrypt_string.decrypt(new int[]{38092, 187, 173, 184, 169, 190, 129, 173, 190, 167, 156, 163, 191, 165, 184, 165, 163, 162}), new Integer(decrypt_string.decrypt(new int[]{39983, 30})).intValue());
        // The duration uses the same pattern, with a Long parsed from its own decoded string as
        // the fallback.
        baseInfo.waterMarkShowDuration = jsonObject.optLong(decrypt_string.decrypt(new int[]{41770, 93, 75, 94, 79, 88, 103, 75, 88, 65, 121, 66, 69, 93, 110, 95, 88, 75, 94, 67, 69, 68}), new Long(decrypt_string.decrypt(new int[]{10810, 23, 11})).longValue());
        baseInfo.recoExt = jsonObject.optString(decrypt_string.decrypt(new int[]{44351, 77, 90, 92, 80, 122, 71, 75}));
        if (JSONObject.NULL.toString().equals(baseInfo.recoExt)) {
            baseInfo.recoExt = sentinel;
        }
        baseInfo.likeCount = jsonObject.optLong(decrypt_string.decrypt(new int[]{65004, 128, 133, 135, 137, 175, 131, 153, 130, 152}));
        baseInfo.commentCount = jsonObject.optLong(decrypt_string.decrypt(new int[]{1106, 49, 61, 63, 63, 55, 60, 38, 17, 61, 39, 60, 38}));
        baseInfo.viewCount = jsonObject.optLong(decrypt_string.decrypt(new int[]{44062, 104, 119, 123, 105, 93, 113, 107, 112, 106}));
        baseInfo.createTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{7777, 2, 19, 4, 0, 21, 4, 53, 8, 12, 4}));
        baseInfo.videoDesc = jsonObject.optString(decrypt_string.decrypt(new int[]{37466, 44, 51, 62, 63, 53, 30, 63, 41, 57}));
        if (JSONObject.NULL.toString().equals(baseInfo.videoDesc)) {
            baseInfo.videoDesc = sentinel;
        }
        baseInfo.playTimes = jsonObject.optLong(decrypt_string.decrypt(new int[]{29228, 92, 64, 77, 85, 120, 69, 65, 73, 95}));
        baseInfo.videoUrlCacheTime = jsonObject.optLong(decrypt_string.decrypt(new int[]{41744, 102, 121, 116, 117, 127, 69, 98, 124, 83, 113, 115, 120, 117, 68, 121, 125, 117}));
        baseInfo.contentSourceType = jsonObject.optInt(decrypt_string.decrypt(new int[]{63779, 64, 76, 77, 87, 70, 77, 87, 112, 76, 86, 81, 64, 70, 119, 90, 83, 70}));
        // optBoolean gives false when the key is missing or its value cannot be read as a boolean.
        baseInfo.toolbarDisable = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{36124, 104, 115, 115, 112, 126, 125, 110, 88, 117, 111, 125, 126, 112, 121}));
    }

    private static JSONObject toJsonFields(PhotoInfo.BaseInfo baseInfo, JSONObject jsonObject) {
        // A null target gets a new JSONObject; a given one is filled in place and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long photoId = baseInfo.photoId;
        // 0 stands for unset and is skipped. The same rule applies to every numeric field below
        // except the watermark pair.
        if (photoId != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{34597, 85, 77, 74, 81, 74, 108, 65}), photoId);
        }
        String sdkExtraData = baseInfo.sdkExtraData;
        // This sentinel is decoded from a different array than the parse-side one. Each text field
        // is skipped when it is null or equals this value.
        String sentinel = decrypt_string.decrypt(new int[]{31495});
        if (sdkExtraData != null && !sdkExtraData.equals(sentinel)) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{32824, 75, 92, 83, 125, 64, 76, 74, 89, 124, 89, 76, 89}), sdkExtraData);
        }
        String title = baseInfo.title;
        if (title != null && !title.equals(sentinel)) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{37759, 11, 22, 11, 19, 26}), title);
        }
        int photoDescribeSize = baseInfo.photoDescribeSize;
        if (photoDescribeSize != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{10095, 31, 7, 0, 27, 0, 43, 10, 28, 12, 29, 6, 13, 10, 60, 6, 21, 10}), photoDescribeSize);
        }
        int photoTitleSize = baseInfo.photoTitleSize;
        if (photoTitleSize != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{60455, 87, 79, 72, 83, 72, 115, 78, 83, 75, 66, 116, 78, 93, 66}), photoTitleSize);
        }
        String shareUrl = baseInfo.shareUrl;
        if (shareUrl != null && !shareUrl.equals(sentinel)) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{6213, 54, 45, 36, 55, 32, 16, 55, 41}), shareUrl);
        }
        // The watermark pair is written even when it is 0. Whatever value parsing stored,
        // including the decoded fallback for a missing key, is written back rather than dropped.
        int waterMarkPosition = baseInfo.waterMarkPosition;
        JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{34915, 20, 2, 23, 6, 17, 46, 2, 17, 8, 51, 12, 16, 10, 23, 10, 12, 13}), waterMarkPosition);
        long waterMarkShowDuration = baseInfo.waterMarkShowDuration;
        JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{54172, 235, 253, 232, 249, 238, 209, 253, 238, 247, 207, 244, 243, 235, 216, 233, 238, 253, 232, 245, 243, 242}), waterMarkShowDuration);
        String recoExt = baseInfo.recoExt;
        if (recoExt != null && !recoExt.equals(sentinel)) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{64008, 122, 109, 107, 103, 77, 112, 124}), recoExt);
        }
        long likeCount = baseInfo.likeCount;
        if (likeCount != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{27128, 148, 145, 147, 157, 187, 151, 141, 150, 140}), likeCount);
        }
        long commentCount = baseInfo.commentCount;
        if (commentCount != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{49933, 110, 98, 96, 96, 104, 99, 121, 78, 98, 120, 99, 121}), commentCount);
        }
        long viewCount = baseInfo.viewCount;
        if (viewCount != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{61587, 229, 250, 246, 228, 208, 252, 230, 253, 231}), viewCount);
        }
        long createTime = baseInfo.createTime;
        if (createTime != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{14922, 41, 56, 47, 43, 62, 47, 30, 35, 39, 47}), createTime);
        }
        String videoDesc = baseInfo.videoDesc;
        if (videoDesc != null && !videoDesc.equals(sentinel)) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{4447, 41, 54, 59, 58, 48, 27, 58, 44, 60}), videoDesc);
        }
        long playTimes = baseInfo.playTimes;
        if (playTimes != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{20165, 181, 169, 164, 188, 145, 172, 168, 160, 182}), playTimes);
        }
        long videoUrlCacheTime = baseInfo.videoUrlCacheTime;
        if (videoUrlCacheTime != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{54324, 66, 93, 80, 81, 91, 97, 70, 88, 119, 85, 87, 92, 81, 96, 93, 89, 81}), videoUrlCacheTime);
        }
        int contentSourceType = baseInfo.contentSourceType;
        if (contentSourceType != 0) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{41928, 171, 167, 166, 188, 173, 166, 188, 155, 167, 189, 186, 171, 173, 156, 177, 184, 173}), contentSourceType);
        }
        boolean toolbarDisable = baseInfo.toolbarDisable;
        // Only true is written. False is the parse default, so omitting it reads back the same.
        if (toolbarDisable) {
            JsonHelper.putValue(jsonObject, decrypt_string.decrypt(new int[]{28279, 3, 24, 24, 27, 21, 22, 5, 51, 30, 4, 22, 21, 27, 18}), toolbarDisable);
        }
        return jsonObject;
    }
}
