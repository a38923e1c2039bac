/*
 * Converts a FeedPageInfo feed monitoring record to and from an org.json JSONObject. The two
 * JsonConverter entry points cast the generic JsonModel to FeedPageInfo and hand it to a private
 * static reader or writer that cover the same set of fields. Every key is built at run time by
 * decrypt_string.decrypt, and the reader and writer each make their own calls for it. When
 * writing, a zero number or a null or default string is left out; when reading, a missing number
 * comes back as zero. The nested material array is read element by element into
 * FeedPageInfo.MaterialInfo objects.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoJsonParser implements JsonConverter {

    /**
     * Any JsonModel is accepted here, but one that is not a FeedPageInfo makes the cast throw
     * ClassCastException before any field is touched.
     */
    @Override
    public final void parseJson(JsonModel jsonModel,JSONObject jSONObject) {
        parseFeedPageInfo((FeedPageInfo) jsonModel, jSONObject);
    }

    /**
     * Returns the object the writer filled: the one passed in, or a new one when null is given.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel,JSONObject jSONObject) {
        return toFeedPageInfoJson((FeedPageInfo) jsonModel, jSONObject);
    }

    /**
     * Fills the given record in place. A null object returns at once and leaves every field as it
     * was, including the material list.
     */
    private static void parseFeedPageInfo(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
        if (jSONObject == null){
            return;
        }
        // optInt and optLong give 0 for a missing key or a value they cannot coerce, so an absent
        // number reads as zero. That matches the writer, which never emits zeros.
        feedPageInfo.status = jSONObject.optInt(decrypt_string.decrypt(new int[]{58303, 204, 203, 222, 203, 202, 204}));
        feedPageInfo.loadStatus = jSONObject.optInt(decrypt_string.decrypt(new int[]{26306, 174, 173, 163, 166, 157, 177, 182, 163, 182, 183, 177}));
        feedPageInfo.adNum = jSONObject.optInt(decrypt_string.decrypt(new int[]{4216, 25, 28, 39, 22, 13, 21}));
        feedPageInfo.type = jSONObject.optInt(decrypt_string.decrypt(new int[]{47649, 85, 88, 81, 68}));
        // loadType is read with optLong, unlike the other type fields, which are ints.
        feedPageInfo.loadType = jSONObject.optLong(decrypt_string.decrypt(new int[]{16952, 84, 87, 89, 92, 103, 76, 65, 72, 93}));
        feedPageInfo.loadDataDuration = jSONObject.optLong(decrypt_string.decrypt(new int[]{38387, 159, 156, 146, 151, 172, 151, 146, 135, 146, 172, 151, 134, 129, 146, 135, 154, 156, 157, 172, 158, 128}));
        feedPageInfo.resourceLoadDuration = jSONObject.optLong(decrypt_string.decrypt(new int[]{10446, 188, 171, 189, 161, 187, 188, 173, 171, 145, 162, 161, 175, 170, 145, 170, 187, 188, 175, 186, 167, 161, 160, 145, 163, 189}));
        feedPageInfo.materialType = jSONObject.optInt(decrypt_string.decrypt(new int[]{65044, 121, 117, 96, 113, 102, 125, 117, 120, 75, 96, 109, 100, 113}));
        // optString returns an empty string, not null, for a missing key, so materialUrl is
        // non-null once this line has run.
        feedPageInfo.materialUrl = jSONObject.optString(decrypt_string.decrypt(new int[]{29794, 15, 3, 22, 7, 16, 11, 3, 14, 61, 23, 16, 14}));
        // replaces a literal "null" text value read from the JSON
        String defaultString = decrypt_string.decrypt(new int[]{5417});
        // This check and the three like it below all reuse the one defaultString decrypted just
        // above.
        if (JSONObject.NULL.toString().equals(feedPageInfo.materialUrl)) {
            feedPageInfo.materialUrl = defaultString;
        }
        // The duration fields are all longs read with optLong, so values beyond the int range are
        // kept.
        feedPageInfo.renderDuration = jSONObject.optLong(decrypt_string.decrypt(new int[]{58077, 175, 184, 179, 185, 184, 175, 130, 185, 168, 175, 188, 169, 180, 178, 179, 130, 176, 174}));
        feedPageInfo.renderType = jSONObject.optInt(decrypt_string.decrypt(new int[]{17974, 68, 83, 88, 82, 83, 68, 105, 66, 79, 70, 83}));
        feedPageInfo.expectedRenderType = jSONObject.optInt(decrypt_string.decrypt(new int[]{10737, 148, 137, 129, 148, 146, 133, 148, 149, 174, 131, 148, 159, 149, 148, 131, 174, 133, 136, 129, 148}));
        feedPageInfo.convertDuration = jSONObject.optLong(decrypt_string.decrypt(new int[]{59817, 202, 198, 199, 223, 204, 219, 221, 246, 205, 220, 200, 219, 221, 192, 198, 199, 246, 196, 218}));
        // errorCode falls back to 0 and errorMsg to empty text when their keys are missing.
        feedPageInfo.errorCode = jSONObject.optInt(decrypt_string.decrypt(new int[]{35591, 98, 117, 117, 104, 117, 88, 100, 104, 99, 98}));
        feedPageInfo.errorMsg = jSONObject.optString(decrypt_string.decrypt(new int[]{52320, 5, 18, 18, 15, 18, 63, 13, 19, 7}));
        if (JSONObject.NULL.toString().equals(feedPageInfo.errorMsg)) {
            feedPageInfo.errorMsg = defaultString;
        }
        feedPageInfo.extMsg = jSONObject.optString(decrypt_string.decrypt(new int[]{1330, 87, 74, 70, 109, 95, 65, 85}));
        if (JSONObject.NULL.toString().equals(feedPageInfo.extMsg)) {
            feedPageInfo.extMsg = defaultString;
        }
        feedPageInfo.abParams = jSONObject.optString(decrypt_string.decrypt(new int[]{22325, 84, 87, 106, 69, 84, 71, 84, 88, 70}));
        if (JSONObject.NULL.toString().equals(feedPageInfo.abParams)) {
            feedPageInfo.abParams = defaultString;
        }
        feedPageInfo.callbackType = jSONObject.optInt(decrypt_string.decrypt(new int[]{7111, 164, 166, 171, 171, 165, 166, 164, 172, 152, 179, 190, 183, 162}));
        // The list is replaced on every parse, so entries from an earlier parse are dropped. A
        // missing or non-array value, where optJSONArray gives null, leaves an empty list rather
        // than null.
        feedPageInfo.materialInfoList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(decrypt_string.decrypt(new int[]{60469, 88, 84, 65, 80, 71, 92, 84, 89, 106, 92, 91, 83, 90}));
        if (optJSONArray != null) {
            // Each index adds exactly one entry, in array order. For an element that is not an
            // object, optJSONObject gives null, and that null is passed to MaterialInfo.parseJson
            // as it is.
            for (int i = 0; i < optJSONArray.length(); i++) {
                FeedPageInfo.MaterialInfo materialInfo = new FeedPageInfo.MaterialInfo();
                materialInfo.parseJson(optJSONArray.optJSONObject(i));
                feedPageInfo.materialInfoList.add(materialInfo);
            }
        }
    }

    /**
     * Writes the record into jSONObject, creating a fresh object when null is passed, and returns
     * it.
     */
    private static JSONObject toFeedPageInfoJson(FeedPageInfo feedPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int status = feedPageInfo.status;
        // Zero counts as unset and its key is left out. For example, status 0 adds nothing while
        // status 2 adds the key with value 2, and the reader turns a missing key back into 0.
        if (status != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{47554, 177, 182, 163, 182, 183, 177}), status);
        }
        int loadStatus = feedPageInfo.loadStatus;
        if (loadStatus != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{32670, 242, 241, 255, 250, 193, 237, 234, 255, 234, 235, 237}), loadStatus);
        }
        int adNum = feedPageInfo.adNum;
        if (adNum != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{40049, 16, 21, 46, 31, 4, 28}), adNum);
        }
        int type = feedPageInfo.type;
        if (type != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{6550, 226, 239, 230, 243}), type);
        }
        // loadType is tested and stored as a long, so its full 64-bit value is kept.
        long loadType = feedPageInfo.loadType;
        if (loadType != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{47076, 136, 139, 133, 128, 187, 144, 157, 148, 129}), loadType);
        }
        long loadDataDuration = feedPageInfo.loadDataDuration;
        if (loadDataDuration != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{22477, 161, 162, 172, 169, 146, 169, 172, 185, 172, 146, 169, 184, 191, 172, 185, 164, 162, 163, 146, 160, 190}), loadDataDuration);
        }
        long resourceLoadDuration = feedPageInfo.resourceLoadDuration;
        if (resourceLoadDuration != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{1408, 242, 229, 243, 239, 245, 242, 227, 229, 223, 236, 239, 225, 228, 223, 228, 245, 242, 225, 244, 233, 239, 238, 223, 237, 243}), resourceLoadDuration);
        }
        int materialType = feedPageInfo.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{55847, 74, 70, 83, 66, 85, 78, 70, 75, 120, 83, 94, 87, 66}), materialType);
        }
        String materialUrl = feedPageInfo.materialUrl;
        // string values equal to this default are left out of the output
        String defaultString = decrypt_string.decrypt(new int[]{49080});
        // Strings follow the same skip rule as numbers: a null string, or one equal to the
        // decrypted default, is treated as unset.
        if (materialUrl != null && !materialUrl.equals(defaultString)) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{60498, 63, 51, 38, 55, 32, 59, 51, 62, 13, 39, 32, 62}), feedPageInfo.materialUrl);
        }

        long renderDuration = feedPageInfo.renderDuration;
        if (renderDuration != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{59887, 157, 138, 129, 139, 138, 157, 176, 139, 154, 157, 142, 155, 134, 128, 129, 176, 130, 156}), renderDuration);
        }
        int renderType = feedPageInfo.renderType;
        if (renderType != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{13445, 247, 224, 235, 225, 224, 247, 218, 241, 252, 245, 224}), renderType);
        }
        int expectedRenderType = feedPageInfo.expectedRenderType;
        if (expectedRenderType != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{41682, 183, 170, 162, 183, 177, 166, 183, 182, 141, 160, 183, 188, 182, 183, 160, 141, 166, 171, 162, 183}), expectedRenderType);
        }
        long convertDuration = feedPageInfo.convertDuration;
        if (convertDuration != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{64191, 220, 208, 209, 201, 218, 205, 203, 224, 219, 202, 222, 205, 203, 214, 208, 209, 224, 210, 204}), convertDuration);
        }
        int errorCode = feedPageInfo.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{2327, 114, 101, 101, 120, 101, 72, 116, 120, 115, 114}), errorCode);
        }
        String errorMsg = feedPageInfo.errorMsg;
        // errorMsg, extMsg and abParams use the same defaultString, decrypted once for this write
        // in a call separate from the reader's.
        if (errorMsg != null && !errorMsg.equals(defaultString)) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{58603, 142, 153, 153, 132, 153, 180, 134, 152, 140}), feedPageInfo.errorMsg);
        }
        String extMsg = feedPageInfo.extMsg;
        if (extMsg != null && !extMsg.equals(defaultString)) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{10371, 230, 251, 247, 220, 238, 240, 228}), feedPageInfo.extMsg);
        }
        String abParams = feedPageInfo.abParams;
        if (abParams != null && !abParams.equals(defaultString)) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{50370, 163, 160, 157, 178, 163, 176, 163, 175, 177}), feedPageInfo.abParams);
        }
        int callbackType = feedPageInfo.callbackType;
        if (callbackType != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{24465, 242, 240, 253, 253, 243, 240, 242, 250, 206, 229, 232, 225, 244}), callbackType);
        }
        // Unlike every field above, the material list goes to JsonUtils.putValue with no null,
        // empty or zero check.
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{43213, 160, 172, 185, 168, 191, 164, 172, 161, 146, 164, 163, 171, 162}), feedPageInfo.materialInfoList);
        return jSONObject;
    }
}
