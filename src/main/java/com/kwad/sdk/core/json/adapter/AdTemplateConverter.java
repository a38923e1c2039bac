/*
 * Maps an AdTemplate model to and from an org.json JSONObject. The two interface methods cast the
 * model to AdTemplate and hand off to static helpers. The parse helper reads each scalar field
 * with the opt* getters, replaces any string that came back as the JSON null text with a decoded
 * constant, rebuilds the AdInfo list and creates a fresh nested model for each sub-object before
 * parsing into it. The build helper writes those fields back, mostly skipping zero, false or
 * marked string values, and returns the object it filled. Every JSON key is produced at the point
 * of use by decrypt_string.decrypt.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless converter with no fields, so one instance can serve any number of AdTemplate objects;
 * all work happens in the two static helpers below.
 */
public final class AdTemplateConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject object1) {
        // The cast throws ClassCastException if the model is not an AdTemplate, so callers must
        // pair this converter only with AdTemplate instances.
        parseAdTemplate((AdTemplate) object, object1);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject object1) {
        // Same cast rule as parseJson; the returned object is the one passed in when it is
        // non-null, otherwise a new one, as decided in buildAdTemplateJson.
        return buildAdTemplateJson((AdTemplate) object, object1);
    }

    /**
     * Overwrites the template's fields from the JSON in place; keys absent from the JSON fall back
     * to the opt* defaults (0, false, or the explicit fallback given), not to the template's
     * previous values.
     */
    private static void parseAdTemplate(AdTemplate adTemplate, JSONObject jSONObject) {
        // A null source leaves every field of the template untouched, including the list and
        // nested models, rather than resetting them.
        if (jSONObject == null) {
            return;
        }
        // optString turns a JSON null value into the text that JSONObject.NULL.toString() returns,
        // so the check below is needed to stop that text from being stored as real data.
        adTemplate.mOriginJString = jSONObject.optString(decrypt_string.decrypt(new int[]{48751, 2, 32, 29, 6, 8, 6, 1, 37, 60, 27, 29, 6, 1, 8}));
        // The same null-text replacement is repeated for each of the string fields that follow.
        if (JSONObject.NULL.toString().equals(adTemplate.mOriginJString)) {
            adTemplate.mOriginJString = decrypt_string.decrypt(new int[]{4427});
        }
        // Numeric fields use optLong/optInt, which yield 0 when the key is missing or cannot be
        // coerced; buildAdTemplateJson relies on 0 meaning absent and skips writing it.
        adTemplate.posId = jSONObject.optLong(decrypt_string.decrypt(new int[]{9147, 203, 212, 200, 242, 223}));
        adTemplate.adStyle = jSONObject.optInt(decrypt_string.decrypt(new int[]{13189, 228, 225, 214, 241, 252, 233, 224}));
        adTemplate.type = jSONObject.optInt(decrypt_string.decrypt(new int[]{60815, 251, 246, 255, 234}));
        adTemplate.contentType = jSONObject.optInt(decrypt_string.decrypt(new int[]{23334, 69, 73, 72, 82, 67, 72, 82, 114, 95, 86, 67}));
        // The list is replaced with a new one on every parse, so entries from an earlier parse
        // never carry over, and it is non-null even when the array key is missing.
        adTemplate.adInfoList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(decrypt_string.decrypt(new int[]{62281, 40, 45, 0, 39, 47, 38}));
        if (optJSONArray != null) {
            // One AdInfo is added per array slot, whatever the slot holds; an array of three
            // elements always yields a list of three AdInfo objects, in the same order.
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdInfo adInfo = new AdInfo();
                // optJSONObject returns null for a slot that is not an object, and that null is
                // handed straight to AdInfo.parseJson.
                adInfo.parseJson(optJSONArray.optJSONObject(i));
                adTemplate.adInfoList.add(adInfo);
            }
        }
        adTemplate.impAdExtra = jSONObject.optString(decrypt_string.decrypt(new int[]{64649, 224, 228, 249, 200, 237, 204, 241, 253, 251, 232}));
        if (JSONObject.NULL.toString().equals(adTemplate.impAdExtra)) {
            adTemplate.impAdExtra = decrypt_string.decrypt(new int[]{4427});
        }
        // Read as a long like posId; a missing key leaves it at 0, which the build step then
        // omits.
        adTemplate.llsid = jSONObject.optLong(decrypt_string.decrypt(new int[]{25605, 105, 105, 118, 108, 97}));
        // Booleans read without a fallback default to false when missing, matching the build step,
        // which writes these flags only when true.
        adTemplate.mIsFromContent = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{52034, 47, 11, 49, 4, 48, 45, 47, 1, 45, 44, 54, 39, 44, 54}));
        adTemplate.extra = jSONObject.optString(decrypt_string.decrypt(new int[]{12508, 185, 164, 168, 174, 189}));
        if (JSONObject.NULL.toString().equals(adTemplate.extra)) {
            adTemplate.extra = decrypt_string.decrypt(new int[]{4427});
        }
        adTemplate.mUniqueId = jSONObject.optString(decrypt_string.decrypt(new int[]{8166, 139, 179, 136, 143, 151, 147, 131, 175, 130}));
        if (JSONObject.NULL.toString().equals(adTemplate.mUniqueId)) {
            adTemplate.mUniqueId = decrypt_string.decrypt(new int[]{4427});
        }
        // Read with optLong, so a fractional JSON number is truncated to its whole part.
        adTemplate.mBidEcpm = jSONObject.optLong(decrypt_string.decrypt(new int[]{34552, 149, 186, 145, 156, 189, 155, 136, 149}));
        // The scene object is created and attached before parsing so the template always gets a
        // new, non-null SceneImpl even when the sub-object is missing from the JSON.
        SceneImpl adScene = new SceneImpl();
        adTemplate.mAdScene = adScene;
        // optJSONObject yields null when the key is missing or not an object; how SceneImpl
        // handles that null is left to its own parseJson.
        adScene.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{1971, 222, 242, 215, 224, 208, 214, 221, 214})));
        adTemplate.realShowType = jSONObject.optInt(decrypt_string.decrypt(new int[]{46280, 186, 173, 169, 164, 155, 160, 167, 191, 156, 177, 184, 173}));
        adTemplate.mInitVoiceStatus = jSONObject.optInt(decrypt_string.decrypt(new int[]{60940, 97, 69, 98, 101, 120, 90, 99, 101, 111, 105, 95, 120, 109, 120, 121, 127}));
        adTemplate.mMediaPlayerType = jSONObject.optInt(decrypt_string.decrypt(new int[]{49937, 124, 92, 116, 117, 120, 112, 65, 125, 112, 104, 116, 99, 69, 104, 97, 116}));
        // Same pattern as the scene: a new VideoPlayerStatus replaces any earlier one and is
        // attached before it is filled.
        VideoPlayerStatus videoPlayerStatus = new VideoPlayerStatus();
        adTemplate.mVideoPlayerStatus = videoPlayerStatus;
        videoPlayerStatus.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{41367, 250, 193, 254, 243, 242, 248, 199, 251, 246, 238, 242, 229, 196, 227, 246, 227, 226, 228})));
        // Unlike most longs here, this one is read with an explicit fallback parsed from a decoded
        // string; new Long(String) throws NumberFormatException if that text is not a valid long.
        adTemplate.mOutClickTimeParam = jSONObject.optLong(decrypt_string.decrypt(new int[]{55005, 176, 146, 168, 169, 158, 177, 180, 190, 182, 137, 180, 176, 184, 141, 188, 175, 188, 176}), new Long(decrypt_string.decrypt(new int[]{38744, 117, 105})).longValue());
        // Uses the same decoded fallback as the previous field, so both default identically when
        // their keys are missing.
        adTemplate.mVisibleTimeParam = jSONObject.optLong(decrypt_string.decrypt(new int[]{41931, 166, 157, 162, 184, 162, 169, 167, 174, 159, 162, 166, 174, 155, 170, 185, 170, 166}), new Long(decrypt_string.decrypt(new int[]{38744, 117, 105})).longValue());
        adTemplate.mIsLeftSlipStatus = jSONObject.optInt(decrypt_string.decrypt(new int[]{49577, 196, 224, 218, 229, 204, 207, 221, 250, 197, 192, 217, 250, 221, 200, 221, 220, 218}));
        adTemplate.mPhotoResponseType = jSONObject.optInt(decrypt_string.decrypt(new int[]{24425, 4, 57, 1, 6, 29, 6, 59, 12, 26, 25, 6, 7, 26, 12, 61, 16, 25, 12}));
        // PageInfo follows the create, attach, then parse order used for every nested model in
        // this method.
        PageInfo pageInfo = new PageInfo();
        adTemplate.mPageInfo = pageInfo;
        pageInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{21663, 242, 207, 254, 248, 250, 214, 241, 249, 240})));
        // Read with an explicit fallback built by new Boolean(String), which is true only when the
        // decoded text equals "true" ignoring case.
        adTemplate.mIsForceJumpLandingPage = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{11654, 235, 207, 245, 192, 233, 244, 229, 227, 204, 243, 235, 246, 202, 231, 232, 226, 239, 232, 225, 214, 231, 225, 227}), new Boolean(decrypt_string.decrypt(new int[]{64036, 66, 69, 72, 87, 65})).booleanValue());
        adTemplate.mIsAudioEnable = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{50649, 180, 144, 170, 152, 172, 189, 176, 182, 156, 183, 184, 187, 181, 188}));
        adTemplate.mRewardVerifyCalled = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{36300, 161, 158, 169, 187, 173, 190, 168, 154, 169, 190, 165, 170, 181, 143, 173, 160, 160, 169, 168}));
        adTemplate.isWebViewDownload = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{22603, 34, 56, 28, 46, 41, 29, 34, 46, 60, 15, 36, 60, 37, 39, 36, 42, 47}));
        adTemplate.watched = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{28964, 83, 69, 80, 71, 76, 65, 64}));
        adTemplate.converted = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{37919, 124, 112, 113, 105, 122, 109, 107, 122, 123}));
        // Shares the decoded fallback with the forced-jump flag above, so both flags default the
        // same way when their keys are missing.
        adTemplate.fromCache = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{50628, 162, 182, 171, 169, 135, 165, 167, 172, 161}), new Boolean(decrypt_string.decrypt(new int[]{64036, 66, 69, 72, 87, 65})).booleanValue());
        // Timing values are plain longs with a 0 default; no unit or range check is applied here.
        adTemplate.loadDataTime = jSONObject.optLong(decrypt_string.decrypt(new int[]{30974, 146, 145, 159, 154, 186, 159, 138, 159, 170, 151, 147, 155}));
        adTemplate.showStartTime = jSONObject.optLong(decrypt_string.decrypt(new int[]{22889, 26, 1, 6, 30, 58, 29, 8, 27, 29, 61, 0, 4, 12}));
        adTemplate.notNetworkRequest = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{8244, 90, 91, 64, 122, 81, 64, 67, 91, 70, 95, 102, 81, 69, 65, 81, 71, 64}));
        adTemplate.downloadDuration = jSONObject.optLong(decrypt_string.decrypt(new int[]{51581, 25, 18, 10, 19, 17, 18, 28, 25, 57, 8, 15, 28, 9, 20, 18, 19}));
        adTemplate.adLoadTotalTime = jSONObject.optLong(decrypt_string.decrypt(new int[]{1299, 114, 119, 95, 124, 114, 119, 71, 124, 103, 114, 127, 71, 122, 126, 118}));
        adTemplate.adShowStartTimeStamp = jSONObject.optLong(decrypt_string.decrypt(new int[]{50822, 231, 226, 213, 238, 233, 241, 213, 242, 231, 244, 242, 210, 239, 235, 227, 213, 242, 231, 235, 246}));
        // The status info and the pre-cache config below are each replaced with new instances on
        // every parse, like the other nested models.
        AdStatusInfo adStatusInfo = new AdStatusInfo();
        adTemplate.mAdStatusInfo = adStatusInfo;
        adStatusInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{58257, 252, 208, 245, 194, 229, 240, 229, 228, 226, 216, 255, 247, 254})));
        AdVideoPreCacheConfig adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adTemplate.adVideoPreCacheConfig = adVideoPreCacheConfig;
        adVideoPreCacheConfig.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{38504, 9, 12, 62, 1, 12, 13, 7, 56, 26, 13, 43, 9, 11, 0, 13, 43, 7, 6, 14, 1, 15})));
        // These remaining flags default to false and round-trip through the build step's
        // write-only-if-true checks.
        adTemplate.isNativeRewardPreview = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{49085, 212, 206, 243, 220, 201, 212, 203, 216, 239, 216, 202, 220, 207, 217, 237, 207, 216, 203, 212, 216, 202}));
        adTemplate.mInstallApkFromSDK = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{9496, 117, 81, 118, 107, 108, 121, 116, 116, 89, 104, 115, 94, 106, 119, 117, 75, 92, 83}));
        adTemplate.mInstallApkFormUser = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{26666, 71, 99, 68, 89, 94, 75, 70, 70, 107, 90, 65, 108, 69, 88, 71, 127, 89, 79, 88}));
        adTemplate.mClickOpenAppStore = jSONObject.optBoolean(decrypt_string.decrypt(new int[]{57526, 219, 245, 218, 223, 213, 221, 249, 198, 211, 216, 247, 198, 198, 229, 194, 217, 196, 211}));
    }

    /**
     * Writes into the caller's object when one is given, so keys already there that this method
     * does not write are kept.
     */
    private static JSONObject buildAdTemplateJson(AdTemplate adTemplate, JSONObject jSONObject) {
        // A null target is replaced with a new object, so the method never returns null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String originJString = adTemplate.mOriginJString;
        // string fields equal to this value are not written
        String omittedValue = decrypt_string.decrypt(new int[]{49239});
        // Null strings and strings equal to the marked value are both left out; the null check is
        // done on the local copy before equals is called on the field.
        if (originJString != null && !adTemplate.mOriginJString.equals(omittedValue)) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{47186, 63, 29, 32, 59, 53, 59, 60, 24, 1, 38, 32, 59, 60, 53}), adTemplate.mOriginJString);
        }
        // Each numeric field is copied to a local and written only when non-zero, so a zero value
        // leaves the key absent, and parsing that absent key gives 0 back.
        long posId = adTemplate.posId;
        if (posId != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{37018, 234, 245, 233, 211, 254}), posId);
        }
        int adStyle = adTemplate.adStyle;
        if (adStyle != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{47738, 27, 30, 41, 14, 3, 22, 31}), adStyle);
        }
        int type = adTemplate.type;
        if (type != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{58415, 91, 86, 95, 74}), type);
        }
        int contentType = adTemplate.contentType;
        if (contentType != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{36893, 126, 114, 115, 105, 120, 115, 105, 73, 100, 109, 120}), contentType);
        }
        // Written without a check, so the list key appears in every output; JsonUtils.putValue
        // decides how the AdInfo list is rendered.
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{44959, 254, 251, 214, 241, 249, 240}), adTemplate.adInfoList);
        String impAdExtra = adTemplate.impAdExtra;
        if (impAdExtra != null && !impAdExtra.equals(omittedValue)) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{60803, 234, 238, 243, 194, 231, 198, 251, 247, 241, 226}), adTemplate.impAdExtra);
        }
        long llsid = adTemplate.llsid;
        if (llsid != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{7814, 234, 234, 245, 239, 226}), llsid);
        }
        // Booleans that parse with a default of false are written only when true; a false flag
        // leaves no key, and parsing the missing key gives false back.
        boolean fromContent = adTemplate.mIsFromContent;
        if (fromContent) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{888, 21, 49, 11, 62, 10, 23, 21, 59, 23, 22, 12, 29, 22, 12}), fromContent);
        }
        String extra = adTemplate.extra;
        if (extra != null && !extra.equals(omittedValue)) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{56633, 92, 65, 77, 75, 88}), adTemplate.extra);
        }
        String uniqueId = adTemplate.mUniqueId;
        if (uniqueId != null && !uniqueId.equals(omittedValue)) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{54909, 16, 40, 19, 20, 12, 8, 24, 52, 25}), adTemplate.mUniqueId);
        }
        long bidEcpm = adTemplate.mBidEcpm;
        if (bidEcpm != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{47762, 255, 208, 251, 246, 215, 241, 226, 255}), bidEcpm);
        }
        // Nested models go through JsonUtils.putModel without a null check, so what happens for a
        // template that was never parsed depends on that helper.
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{52739, 110, 66, 103, 80, 96, 102, 109, 102}), adTemplate.mAdScene);
        int realShowType = adTemplate.realShowType;
        if (realShowType != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{25707, 25, 14, 10, 7, 56, 3, 4, 28, 63, 18, 27, 14}), realShowType);
        }
        int initVoiceStatus = adTemplate.mInitVoiceStatus;
        if (initVoiceStatus != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{45269, 184, 156, 187, 188, 161, 131, 186, 188, 182, 176, 134, 161, 180, 161, 160, 166}), initVoiceStatus);
        }
        int mediaPlayerType = adTemplate.mMediaPlayerType;
        if (mediaPlayerType != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{41915, 214, 246, 222, 223, 210, 218, 235, 215, 218, 194, 222, 201, 239, 194, 203, 222}), mediaPlayerType);
        }
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{51910, 171, 144, 175, 162, 163, 169, 150, 170, 167, 191, 163, 180, 149, 178, 167, 178, 179, 181}), adTemplate.mVideoPlayerStatus);
        // The two time parameters are always written because parsing reads them with an explicit
        // fallback; writing even a 0 keeps a reparse from swapping the stored value for that
        // fallback.
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{14116, 73, 107, 81, 80, 103, 72, 77, 71, 79, 112, 77, 73, 65, 116, 69, 86, 69, 73}), adTemplate.mOutClickTimeParam);
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{23083, 70, 125, 66, 88, 66, 73, 71, 78, 127, 66, 70, 78, 123, 74, 89, 74, 70}), adTemplate.mVisibleTimeParam);
        int leftSlipStatus = adTemplate.mIsLeftSlipStatus;
        if (leftSlipStatus != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{31444, 185, 157, 167, 152, 177, 178, 160, 135, 184, 189, 164, 135, 160, 181, 160, 161, 167}), leftSlipStatus);
        }
        int photoResponseType = adTemplate.mPhotoResponseType;
        if (photoResponseType != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{41773, 64, 125, 69, 66, 89, 66, 127, 72, 94, 93, 66, 67, 94, 72, 121, 84, 93, 72}), photoResponseType);
        }
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{42276, 73, 116, 69, 67, 65, 109, 74, 66, 75}), adTemplate.mPageInfo);
        // Always written for the same reason: the flag is parsed with a decoded fallback, so a
        // false value must be present in the JSON to survive a round trip.
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{34788, 137, 173, 151, 162, 139, 150, 135, 129, 174, 145, 137, 148, 168, 133, 138, 128, 141, 138, 131, 180, 133, 131, 129}), adTemplate.mIsForceJumpLandingPage);
        boolean audioEnable = adTemplate.mIsAudioEnable;
        if (audioEnable) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{24994, 207, 235, 209, 227, 215, 198, 203, 205, 231, 204, 195, 192, 206, 199}), audioEnable);
        }
        boolean rewardVerifyCalled = adTemplate.mRewardVerifyCalled;
        if (rewardVerifyCalled) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{10169, 212, 235, 220, 206, 216, 203, 221, 239, 220, 203, 208, 223, 192, 250, 216, 213, 213, 220, 221}), rewardVerifyCalled);
        }
        boolean isWebViewDownload = adTemplate.isWebViewDownload;
        if (isWebViewDownload) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{35664, 57, 35, 7, 53, 50, 6, 57, 53, 39, 20, 63, 39, 62, 60, 63, 49, 52}), isWebViewDownload);
        }
        boolean watched = adTemplate.watched;
        if (watched) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{31295, 72, 94, 75, 92, 87, 90, 91}), watched);
        }
        boolean converted = adTemplate.converted;
        if (converted) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{2573, 110, 98, 99, 123, 104, 127, 121, 104, 105}), converted);
        }
        // Written unconditionally like the forced-jump flag, since it too is parsed with an
        // explicit fallback rather than plain false.
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{57602, 100, 112, 109, 111, 65, 99, 97, 106, 103}), adTemplate.fromCache);
        // The timing longs that follow go back to the skip-if-zero rule, matching their plain
        // optLong reads.
        long loadDataTime = adTemplate.loadDataTime;
        if (loadDataTime != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{22478, 162, 161, 175, 170, 138, 175, 186, 175, 154, 167, 163, 171}), loadDataTime);
        }
        long showStartTime = adTemplate.showStartTime;
        if (showStartTime != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{1177, 234, 241, 246, 238, 202, 237, 248, 235, 237, 205, 240, 244, 252}), showStartTime);
        }
        boolean notNetworkRequest = adTemplate.notNetworkRequest;
        if (notNetworkRequest) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{27139, 109, 108, 119, 77, 102, 119, 116, 108, 113, 104, 81, 102, 114, 118, 102, 112, 119}), notNetworkRequest);
        }
        long downloadDuration = adTemplate.downloadDuration;
        if (downloadDuration != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{54419, 247, 252, 228, 253, 255, 252, 242, 247, 215, 230, 225, 242, 231, 250, 252, 253}), downloadDuration);
        }
        long adLoadTotalTime = adTemplate.adLoadTotalTime;
        if (adLoadTotalTime != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{20172, 173, 168, 128, 163, 173, 168, 152, 163, 184, 173, 160, 152, 165, 161, 169}), adLoadTotalTime);
        }
        long adShowStartTimeStamp = adTemplate.adShowStartTimeStamp;
        if (adShowStartTimeStamp != 0) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{11092, 53, 48, 7, 60, 59, 35, 7, 32, 53, 38, 32, 0, 61, 57, 49, 7, 32, 53, 57, 36}), adShowStartTimeStamp);
        }
        // Status info and pre-cache config are written with putModel on every call, mirroring the
        // parse step that always creates them.
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{3070, 147, 191, 154, 173, 138, 159, 138, 139, 141, 183, 144, 152, 145}), adTemplate.mAdStatusInfo);
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{1953, 192, 197, 247, 200, 197, 196, 206, 241, 211, 196, 226, 192, 194, 201, 196, 226, 206, 207, 199, 200, 198}), adTemplate.adVideoPreCacheConfig);
        // The last four flags use the write-only-if-true rule, matching their plain optBoolean
        // reads.
        boolean isNativeRewardPreview = adTemplate.isNativeRewardPreview;
        if (isNativeRewardPreview) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{45790, 183, 173, 144, 191, 170, 183, 168, 187, 140, 187, 169, 191, 172, 186, 142, 172, 187, 168, 183, 187, 169}), isNativeRewardPreview);
        }
        boolean installApkFromSdk = adTemplate.mInstallApkFromSDK;
        if (installApkFromSdk) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{27378, 159, 187, 156, 129, 134, 147, 158, 158, 179, 130, 153, 180, 128, 157, 159, 161, 182, 185}), installApkFromSdk);
        }
        boolean installApkFormUser = adTemplate.mInstallApkFormUser;
        if (installApkFormUser) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{26333, 176, 148, 179, 174, 169, 188, 177, 177, 156, 173, 182, 155, 178, 175, 176, 136, 174, 184, 175}), installApkFormUser);
        }
        boolean clickOpenAppStore = adTemplate.mClickOpenAppStore;
        if (clickOpenAppStore) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{9336, 21, 59, 20, 17, 27, 19, 55, 8, 29, 22, 57, 8, 8, 43, 12, 23, 10, 29}), clickOpenAppStore);
        }
        // Returns the same object that was filled, either the caller's or the one created at the
        // start.
        return jSONObject;
    }
}
