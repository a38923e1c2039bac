/*
 * Converts an ad data model to and from a JSON object, one named field at a time. parseJson and
 * toJson both cast the incoming JsonModel to AdMatrixInfo.AdDataV2 and hand it to a private static
 * helper. Reading fills a list of TemplateData from a JSON array, then builds a new instance for
 * each nested info field and lets that instance parse its own sub-object. Writing walks the same
 * fields in the same order and puts each one back under its own key. The two helpers keep no state
 * between calls, so each call depends only on the model and JSON object passed in.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link AdMatrixInfo.AdDataV2} from and to JSON.
 */
public final class AdMatrixInfoJsonConverter implements JsonConverter {
    /**
     * Entry point for reading; the JsonModel given here must be an AdDataV2, or the cast below
     * throws ClassCastException before any field is touched.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast is the only type check; all parsing work happens in the static helper so that
        // it can be tested or reused without an instance.
        parseAdDataV2((com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2) jsonModel, jSONObject);
    }

    /**
     * Fills every field of adDataV2 from jSONObject in a fixed sequence: the template list first,
     * then each nested info model, each from its own optional sub-object.
     */
    private static void parseAdDataV2(com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        // A null input returns at once and leaves every field of adDataV2 exactly as it was, so a
        // model parsed twice keeps its earlier values when the second source is null.
        if (jSONObject == null) {
            return;
        }
        // The list is replaced, not cleared, so any list the model held before is dropped, and
        // after a non-null parse templateDataList is never null even if the array is missing.
        adDataV2.templateDataList = new ArrayList();
        // optJSONArray yields null when the key is absent or its value is not a JSON array; in
        // that case the loop is skipped and the list stays empty.
        JSONArray optJSONArray = jSONObject.optJSONArray(decrypt_string.decrypt(new int[]{18718, 106, 123, 115, 110, 114, 127, 106, 123, 90, 127, 106, 127, 109}));
        if (optJSONArray != null) {
            // Walks the array by index; for an array of length zero the body never runs and the
            // list stays empty.
            for (int i = 0; i < optJSONArray.length(); i++) {
                com.kwad.sdk.core.response.model.AdMatrixInfo.TemplateData templateData = new com.kwad.sdk.core.response.model.AdMatrixInfo.TemplateData();
                // optJSONObject returns null for an element that is not a JSON object, and that
                // null is passed straight to TemplateData.parseJson.
                templateData.parseJson(optJSONArray.optJSONObject(i));
                // Each element is appended whatever it held, so the list length always equals the
                // array length; an array of three entries, one of them a plain number, still gives
                // three TemplateData objects.
                adDataV2.templateDataList.add(templateData);
            }
        }
        // Every nested field is assigned a fresh instance before its parseJson call, so after a
        // non-null parse each of these fields is non-null even when its key is missing and
        // optJSONObject passes null.
        adDataV2.bottomBannerInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo();
        adDataV2.bottomBannerInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{40232, 74, 71, 92, 92, 71, 69, 106, 73, 70, 70, 77, 90, 97, 70, 78, 71})));
        adDataV2.actionBarInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.ActionBarInfoNew();
        // ActionBarInfoNew is the type stored in the actionBarInfo field; the name of the field
        // and of its class differ, so match them by the assignment, not by the name.
        adDataV2.actionBarInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{42864, 17, 19, 4, 25, 31, 30, 50, 17, 2, 57, 30, 22, 31})));
        adDataV2.aggregationCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo();
        adDataV2.aggregationCardInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{57865, 104, 110, 110, 123, 108, 110, 104, 125, 96, 102, 103, 74, 104, 123, 109, 64, 103, 111, 102})));
        // BaseMatrixTemplate is the shared type for many fields here (halfCardInfo,
        // complianceCardInfo, downloadConfirmCardInfo and the TK fields below); each field still
        // gets its own instance, so changing one never affects another.
        adDataV2.halfCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.halfCardInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{6365, 181, 188, 177, 187, 158, 188, 175, 185, 148, 179, 187, 178})));
        adDataV2.endCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo();
        adDataV2.endCardInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{54075, 94, 85, 95, 120, 90, 73, 95, 114, 85, 93, 84})));
        adDataV2.interstitialCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo();
        adDataV2.interstitialCardInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{34106, 83, 84, 78, 95, 72, 73, 78, 83, 78, 83, 91, 86, 121, 91, 72, 94, 115, 84, 92, 85})));
        // FeedInfo backs three fields: feedInfo here and the two adUnion fields below, each parsed
        // from a different key into a separate object.
        adDataV2.feedInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo();
        adDataV2.feedInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{18601, 207, 204, 204, 205, 224, 199, 207, 198})));
        // feedTKCardInfo holds a FeedTKInfo, not a FeedInfo, even though it follows feedInfo; keep
        // the two types apart when editing.
        adDataV2.feedTKCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.FeedTKInfo();
        adDataV2.feedTKCardInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{44385, 7, 4, 4, 5, 53, 42, 34, 0, 19, 5, 40, 15, 7, 14})));
        // Second FeedInfo field, read from its own key; it does not share data with feedInfo
        // above.
        adDataV2.adUnionFeedLiveMediaInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveMediaInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{20447, 190, 187, 138, 177, 182, 176, 177, 153, 186, 186, 187, 147, 182, 169, 186, 146, 186, 187, 182, 190, 150, 177, 185, 176})));
        // Third FeedInfo field, again a separate instance from a separate key.
        adDataV2.adUnionFeedLiveTemplateInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo();
        adDataV2.adUnionFeedLiveTemplateInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{59071, 222, 219, 234, 209, 214, 208, 209, 249, 218, 218, 219, 243, 214, 201, 218, 235, 218, 210, 207, 211, 222, 203, 218, 246, 209, 217, 208})));
        // Compliance card data is read as a generic BaseMatrixTemplate, with no type of its own.
        adDataV2.complianceCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.complianceCardInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{56363, 72, 68, 70, 91, 71, 66, 74, 69, 72, 78, 104, 74, 89, 79, 98, 69, 77, 68})));
        adDataV2.downloadConfirmCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.downloadConfirmCardInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{36079, 139, 128, 152, 129, 131, 128, 142, 139, 172, 128, 129, 137, 134, 157, 130, 172, 142, 157, 139, 166, 129, 137, 128})));
        // SplashInfo is one of several splash-related fields; the play-card, end-card and
        // action-bar splash fields below are read under their own keys into their own types.
        adDataV2.splashInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo();
        adDataV2.splashInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{26495, 12, 15, 19, 30, 12, 23, 54, 17, 25, 16})));
        adDataV2.neoVideoInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.NeoVideoInfo();
        adDataV2.neoVideoInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{57417, 39, 44, 38, 31, 32, 45, 44, 38, 0, 39, 47, 38})));
        // Full-screen data uses a dedicated FullScreenInfo type, unlike the TK template fields
        // that follow, which reuse BaseMatrixTemplate.
        adDataV2.fullScreenInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo();
        adDataV2.fullScreenInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{27701, 83, 64, 89, 89, 102, 86, 71, 80, 80, 91, 124, 91, 83, 90})));
        adDataV2.middleTKCardInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.middleTKCardInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{44196, 201, 205, 192, 192, 200, 193, 240, 239, 231, 197, 214, 192, 237, 202, 194, 203})));
        adDataV2.actionBarTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.actionBarTKInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{19759, 78, 76, 91, 70, 64, 65, 109, 78, 93, 123, 100, 102, 65, 73, 64})));
        adDataV2.topBarTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.topBarTKInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{8046, 26, 1, 30, 44, 15, 28, 58, 37, 39, 0, 8, 1})));
        // SplashPlayCardTKInfo and SplashEndCardTKInfo have their own classes, while
        // splashActionBarInfo further down is a BaseMatrixTemplate.
        adDataV2.splashPlayCardTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo();
        adDataV2.splashPlayCardTKInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{11642, 9, 10, 22, 27, 9, 18, 42, 22, 27, 3, 57, 27, 8, 30, 46, 49, 51, 20, 28, 21})));
        adDataV2.splashEndCardTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo();
        adDataV2.splashEndCardTKInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{55443, 224, 227, 255, 242, 224, 251, 214, 253, 247, 208, 242, 225, 247, 199, 216, 218, 253, 245, 252})));
        adDataV2.topFloorTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.TopFloorTKInfo();
        adDataV2.topFloorTKInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{37092, 144, 139, 148, 162, 136, 139, 139, 150, 176, 175, 173, 138, 130, 139})));
        // ActivityMiddlePageInfo is parsed here; activityTKInfo below is a separate
        // BaseMatrixTemplate read from a different key.
        adDataV2.activityMiddlePageInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo();
        adDataV2.activityMiddlePageInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{21216, 129, 131, 148, 137, 150, 137, 148, 153, 173, 137, 132, 132, 140, 133, 176, 129, 135, 133, 169, 142, 134, 143})));
        adDataV2.confirmTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.confirmTKInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{15124, 119, 123, 122, 114, 125, 102, 121, 64, 95, 93, 122, 114, 123})));
        adDataV2.playendTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.playendTKInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{57288, 184, 164, 169, 177, 173, 166, 172, 156, 131, 129, 166, 174, 167})));
        adDataV2.activityTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.activityTKInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{20978, 147, 145, 134, 155, 132, 155, 134, 139, 166, 185, 187, 156, 148, 157})));
        // neoTKInfo is a BaseMatrixTemplate and is independent of neoVideoInfo, which has its own
        // NeoVideoInfo type.
        adDataV2.neoTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.neoTKInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{50798, 0, 11, 1, 58, 37, 39, 0, 8, 1})));
        // The three reward fields (video interact, video task and web task close) each have their
        // own class and key.
        adDataV2.rewardVideoInteractInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo();
        adDataV2.rewardVideoInteractInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{15469, 31, 8, 26, 12, 31, 9, 59, 4, 9, 8, 2, 36, 3, 25, 8, 31, 12, 14, 25, 36, 3, 11, 2})));
        adDataV2.rewardVideoTaskInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo();
        adDataV2.rewardVideoTaskInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{56263, 181, 162, 176, 166, 181, 163, 145, 174, 163, 162, 168, 147, 166, 180, 172, 142, 169, 161, 168})));
        adDataV2.rewardWebTaskCloseInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.RewardWebTaskCloseInfo();
        adDataV2.rewardWebTaskCloseInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{53557, 71, 80, 66, 84, 71, 81, 98, 80, 87, 97, 84, 70, 94, 118, 89, 90, 70, 80, 124, 91, 83, 90})));
        // MerchantLiveReservationInfo has its own class; like every field here it ends up non-null
        // after a non-null parse.
        adDataV2.merchantLiveReservationInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo();
        adDataV2.merchantLiveReservationInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{29832, 229, 237, 250, 235, 224, 233, 230, 252, 196, 225, 254, 237, 218, 237, 251, 237, 250, 254, 233, 252, 225, 231, 230, 193, 230, 238, 231})));
        // PushTKInfo has its own class, unlike most TK fields, which share BaseMatrixTemplate.
        adDataV2.pushTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.PushTKInfo();
        adDataV2.pushTKInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{52768, 80, 85, 83, 72, 116, 107, 105, 78, 70, 79})));
        adDataV2.splashActionBarInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.splashActionBarInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{57802, 185, 186, 166, 171, 185, 162, 139, 169, 190, 163, 165, 164, 136, 171, 184, 131, 164, 172, 165})));
        adDataV2.videoLiveTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoLiveTKInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{52151, 193, 222, 211, 210, 216, 251, 222, 193, 210, 227, 252, 254, 217, 209, 216})));
        // PreLandingPageTKInfo and InstalledActivateInfo each have their own class;
        // videoImageTKInfo, last, goes back to BaseMatrixTemplate.
        adDataV2.preLandingPageTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo();
        adDataV2.preLandingPageTKInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{18046, 14, 12, 27, 50, 31, 16, 26, 23, 16, 25, 46, 31, 25, 27, 42, 53, 55, 16, 24, 17})));
        adDataV2.installedActivateInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo();
        adDataV2.installedActivateInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{30999, 126, 121, 100, 99, 118, 123, 123, 114, 115, 86, 116, 99, 126, 97, 118, 99, 114, 94, 121, 113, 120})));
        // Final field read; any field added to AdDataV2 needs a matching step here and a matching
        // putModel call in buildAdDataJson, or it will not survive a parse and write cycle.
        adDataV2.videoImageTKInfo = new com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate();
        adDataV2.videoImageTKInfo.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{9172, 162, 189, 176, 177, 187, 157, 185, 181, 179, 177, 128, 159, 157, 186, 178, 187})));
    }

    /**
     * Entry point for writing; as with parseJson, the model must be an AdDataV2 or the cast
     * throws.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The returned object is whatever buildAdDataJson returns: the caller's object when one
        // was given, otherwise a new one.
        return buildAdDataJson((com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2) jsonModel, jSONObject);
    }

    /**
     * Writes each field of adDataV2 into jSONObject under its own key, in the same order
     * parseAdDataV2 reads them, and returns the object written to.
     */
    private static JSONObject buildAdDataJson(com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2 adDataV2, JSONObject jSONObject) {
        // A null target is replaced with a new empty JSONObject; a non-null target is written into
        // in place, so the caller's object is changed and is also the return value.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The template list is the only field written with putValue; every other field is a
        // JsonModel and goes through putModel.
        List<com.kwad.sdk.core.response.model.AdMatrixInfo.TemplateData> list = adDataV2.templateDataList;
        // The list is handed over as it stands; how JsonUtils.putValue turns its TemplateData
        // items into JSON, or handles a null list, is decided inside JsonUtils.
        JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{4902, 82, 67, 75, 86, 74, 71, 82, 67, 98, 71, 82, 71, 85}), list);
        com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo bottomBannerInfo = adDataV2.bottomBannerInfo;
        // From here each nested model is read into a local and written with putModel; a model
        // never parsed, or set to null elsewhere, is passed through as null.
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{25421, 47, 34, 57, 57, 34, 32, 15, 44, 35, 35, 40, 63, 4, 35, 43, 34}), bottomBannerInfo);
        com.kwad.sdk.core.response.model.AdMatrixInfo.ActionBarInfoNew actionBarInfoNew = adDataV2.actionBarInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{28377, 184, 186, 173, 176, 182, 183, 155, 184, 171, 144, 183, 191, 182}), actionBarInfoNew);
        com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo aggregationCardInfo = adDataV2.aggregationCardInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{59894, 151, 145, 145, 132, 147, 145, 151, 130, 159, 153, 152, 181, 151, 132, 146, 191, 152, 144, 153}), aggregationCardInfo);
        // The BaseMatrixTemplate locals are numbered in field order (baseMatrixTemplate,
        // baseMatrixTemplate2 and so on), which is why the numbers say nothing about meaning.
        com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate = adDataV2.halfCardInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{49398, 158, 151, 154, 144, 181, 151, 132, 146, 191, 152, 144, 153}), baseMatrixTemplate);
        com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo endCardInfo = adDataV2.endCardInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{14364, 121, 114, 120, 95, 125, 110, 120, 85, 114, 122, 115}), endCardInfo);
        com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo interstitialCardInfo = adDataV2.interstitialCardInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{16022, 255, 248, 226, 243, 228, 229, 226, 255, 226, 255, 247, 250, 213, 247, 228, 242, 223, 248, 240, 249}), interstitialCardInfo);
        com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo feedInfo = adDataV2.feedInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{41690, 188, 191, 191, 190, 147, 180, 188, 181}), feedInfo);
        com.kwad.sdk.core.response.model.AdMatrixInfo.FeedTKInfo feedTKInfo = adDataV2.feedTKCardInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{4010, 204, 207, 207, 206, 254, 225, 233, 203, 216, 206, 227, 196, 204, 197}), feedTKInfo);
        // feedInfo2 and feedInfo3 are the two adUnion FeedInfo fields, written under keys separate
        // from feedInfo's.
        com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo feedInfo2 = adDataV2.adUnionFeedLiveMediaInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{47422, 95, 90, 107, 80, 87, 81, 80, 120, 91, 91, 90, 114, 87, 72, 91, 115, 91, 90, 87, 95, 119, 80, 88, 81}), feedInfo2);
        com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo feedInfo3 = adDataV2.adUnionFeedLiveTemplateInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{20212, 149, 144, 161, 154, 157, 155, 154, 178, 145, 145, 144, 184, 157, 130, 145, 160, 145, 153, 132, 152, 149, 128, 145, 189, 154, 146, 155}), feedInfo3);
        // Compliance and download-confirm cards are written as BaseMatrixTemplate models, matching
        // how they were read.
        com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate2 = adDataV2.complianceCardInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{56847, 108, 96, 98, 127, 99, 102, 110, 97, 108, 106, 76, 110, 125, 107, 70, 97, 105, 96}), baseMatrixTemplate2);
        com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate3 = adDataV2.downloadConfirmCardInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{43732, 176, 187, 163, 186, 184, 187, 181, 176, 151, 187, 186, 178, 189, 166, 185, 151, 181, 166, 176, 157, 186, 178, 187}), baseMatrixTemplate3);
        // Splash and video fields are written in the same order they were parsed, so the read and
        // write lists can be compared line by line when adding a field.
        com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo splashInfo = adDataV2.splashInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{55436, 255, 252, 224, 237, 255, 228, 197, 226, 234, 227}), splashInfo);
        com.kwad.sdk.core.response.model.AdMatrixInfo.NeoVideoInfo neoVideoInfo = adDataV2.neoVideoInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{43159, 249, 242, 248, 193, 254, 243, 242, 248, 222, 249, 241, 248}), neoVideoInfo);
        com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo fullScreenInfo = adDataV2.fullScreenInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{7806, 24, 11, 18, 18, 45, 29, 12, 27, 27, 16, 55, 16, 24, 17}), fullScreenInfo);
        com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate4 = adDataV2.middleTKCardInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{35889, 92, 88, 85, 85, 93, 84, 101, 122, 114, 80, 67, 85, 120, 95, 87, 94}), baseMatrixTemplate4);
        com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate5 = adDataV2.actionBarTKInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{26308, 165, 167, 176, 173, 171, 170, 134, 165, 182, 144, 143, 141, 170, 162, 171}), baseMatrixTemplate5);
        com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate6 = adDataV2.topBarTKInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{23922, 6, 29, 2, 48, 19, 0, 38, 57, 59, 28, 20, 29}), baseMatrixTemplate6);
        // The splash play-card and end-card models keep their own types here as well, matching the
        // parse side.
        com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo = adDataV2.splashPlayCardTKInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{47619, 112, 115, 111, 98, 112, 107, 83, 111, 98, 122, 64, 98, 113, 103, 87, 72, 74, 109, 101, 108}), splashPlayCardTKInfo);
        com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo = adDataV2.splashEndCardTKInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{40608, 211, 208, 204, 193, 211, 200, 229, 206, 196, 227, 193, 210, 196, 244, 235, 233, 206, 198, 207}), splashEndCardTKInfo);
        com.kwad.sdk.core.response.model.AdMatrixInfo.TopFloorTKInfo topFloorTKInfo = adDataV2.topFloorTKInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{24147, 39, 60, 35, 21, 63, 60, 60, 33, 7, 24, 26, 61, 53, 60}), topFloorTKInfo);
        // Activity middle-page data is written here, and activityTKInfo follows later as a
        // separate template.
        com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo = adDataV2.activityMiddlePageInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{39121, 176, 178, 165, 184, 167, 184, 165, 168, 156, 184, 181, 181, 189, 180, 129, 176, 182, 180, 152, 191, 183, 190}), activityMiddlePageInfo);
        com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate7 = adDataV2.confirmTKInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{50400, 131, 143, 142, 134, 137, 146, 141, 180, 171, 169, 142, 134, 143}), baseMatrixTemplate7);
        com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate8 = adDataV2.playendTKInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{23431, 247, 235, 230, 254, 226, 233, 227, 211, 204, 206, 233, 225, 232}), baseMatrixTemplate8);
        com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate9 = adDataV2.activityTKInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{24941, 12, 14, 25, 4, 27, 4, 25, 20, 57, 38, 36, 3, 11, 2}), baseMatrixTemplate9);
        com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate10 = adDataV2.neoTKInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{9250, 76, 71, 77, 118, 105, 107, 76, 68, 77}), baseMatrixTemplate10);
        // Reward interact, reward task and web-task-close models are written one after another, in
        // the same order as on the parse side.
        com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo = adDataV2.rewardVideoInteractInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{63797, 71, 80, 66, 84, 71, 81, 99, 92, 81, 80, 90, 124, 91, 65, 80, 71, 84, 86, 65, 124, 91, 83, 90}), rewardVideoInteractInfo);
        com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo = adDataV2.rewardVideoTaskInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{55465, 219, 204, 222, 200, 219, 205, 255, 192, 205, 204, 198, 253, 200, 218, 194, 224, 199, 207, 198}), rewardVideoTaskInfo);
        com.kwad.sdk.core.response.model.AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo = adDataV2.rewardWebTaskCloseInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{41538, 48, 39, 53, 35, 48, 38, 21, 39, 32, 22, 35, 49, 41, 1, 46, 45, 49, 39, 11, 44, 36, 45}), rewardWebTaskCloseInfo);
        com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo = adDataV2.merchantLiveReservationInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{4986, 23, 31, 8, 25, 18, 27, 20, 14, 54, 19, 12, 31, 40, 31, 9, 31, 8, 12, 27, 14, 19, 21, 20, 51, 20, 28, 21}), merchantLiveReservationInfo);
        // PushTKInfo is written with putModel like the other typed fields; only the template list
        // used putValue.
        com.kwad.sdk.core.response.model.AdMatrixInfo.PushTKInfo pushTKInfo = adDataV2.pushTKInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{4700, 44, 41, 47, 52, 8, 23, 21, 50, 58, 51}), pushTKInfo);
        // The splash action bar is written as a generic template, matching its BaseMatrixTemplate
        // type in parseAdDataV2.
        com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate11 = adDataV2.splashActionBarInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{63007, 108, 111, 115, 126, 108, 119, 94, 124, 107, 118, 112, 113, 93, 126, 109, 86, 113, 121, 112}), baseMatrixTemplate11);
        com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate12 = adDataV2.videoLiveTKInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{37028, 210, 205, 192, 193, 203, 232, 205, 210, 193, 240, 239, 237, 202, 194, 203}), baseMatrixTemplate12);
        // Pre-landing-page and installed-activate models are the last typed fields before the
        // final generic template.
        com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo = adDataV2.preLandingPageTKInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{10981, 149, 151, 128, 169, 132, 139, 129, 140, 139, 130, 181, 132, 130, 128, 177, 174, 172, 139, 131, 138}), preLandingPageTKInfo);
        com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo installedActivateInfo = adDataV2.installedActivateInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{64150, 255, 248, 229, 226, 247, 250, 250, 243, 242, 215, 245, 226, 255, 224, 247, 226, 243, 223, 248, 240, 249}), installedActivateInfo);
        // videoImageTKInfo is the last field written, mirroring its position at the end of
        // parseAdDataV2.
        com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate13 = adDataV2.videoImageTKInfo;
        JsonUtils.putModel(jSONObject, decrypt_string.decrypt(new int[]{53026, 84, 75, 70, 71, 77, 107, 79, 67, 69, 71, 118, 105, 107, 76, 68, 77}), baseMatrixTemplate13);
        // Returns the same object that was filled, so a caller that passed its own JSONObject gets
        // that object back, now holding all these entries.
        return jSONObject;
    }
}
