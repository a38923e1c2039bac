/*
 * Maps one flat ad JSON object onto an AdInfo3 by reading each field under a key produced by
 * decrypt_string.decrypt and assigning it directly. Scalars use the org.json opt getters, so
 * absent or mistyped values fall back to defaults instead of throwing. Nested objects go to
 * AdStatus, AdCardInfo, ActionTextProvider, AdExtras and AdSettings2, and arrays go to ItemInfo
 * and JsonListParser. The parser keeps no state; the info object it receives is changed in place.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class AdInfoParser {
    /**
     * json must not be null, because the first optString call dereferences it. A missing string
     * key gives the empty string. A missing numeric key gives 0 unless a default is passed, and a
     * missing boolean key gives false. Every scalar and list field is therefore overwritten on
     * each call, so parsing a sparse object into an already filled info resets those fields.
     */
    public static void parse(final AdInfo3 info, final JSONObject json) {
        info.adName = json.optString(decrypt_string.decrypt(new int[]{35967, 28, 19}));
        info.subName = json.optString(decrypt_string.decrypt(new int[]{10648, 236, 224, 236}));
        info.iconUrl = json.optString(decrypt_string.decrypt(new int[]{9639, 211, 206, 211, 203, 194}));
        info.imageUrl = json.optString(decrypt_string.decrypt(new int[]{47338, 142, 143, 153, 137}));
        info.url = json.optString(decrypt_string.decrypt(new int[]{9381, 204, 200, 194}));
        info.brandName = json.optString(decrypt_string.decrypt(new int[]{65243, 178, 182, 188, 233}));
        // optInt also converts numeric strings, so "2" and 2 both give 2, while a value such as
        // "abc" gives 0.
        info.adType = json.optInt(decrypt_string.decrypt(new int[]{44366, 62, 39, 45, 17, 57, 39, 42, 58, 38}));
        info.showType = json.optInt(decrypt_string.decrypt(new int[]{23066, 106, 115, 121, 69, 114, 127, 115, 125, 114, 110}));
        info.actionText = json.optString(decrypt_string.decrypt(new int[]{12332, 77, 92, 89, 94, 64}));
        info.clickUrl = json.optString(decrypt_string.decrypt(new int[]{4844, 154, 179, 141, 156, 153, 158, 128}));
        info.deepLink = json.optString(decrypt_string.decrypt(new int[]{62281, 59, 37}));
        info.corporateName = json.optString(decrypt_string.decrypt(new int[]{58585, 186, 172, 170, 173, 182, 180, 176, 163, 188, 189, 169, 176, 183, 190, 172, 171, 181}));
        info.duration = json.optInt(decrypt_string.decrypt(new int[]{37042, 194, 192, 221, 214, 199, 209, 198, 198, 203, 194, 215}));
        info.creativeType = json.optInt(decrypt_string.decrypt(new int[]{2627, 39, 38, 48, 55, 28, 55, 58, 51, 38}));
        info.reportUrl = json.optString(decrypt_string.decrypt(new int[]{33983, 211, 222, 209, 219, 214, 209, 216, 224, 207, 222, 216, 218, 224, 205, 218, 207, 208, 205, 203, 224, 202, 205, 211}));
        info.exposureUrl = json.optString(decrypt_string.decrypt(new int[]{15103, 139, 141, 158, 156, 154, 150, 155}));
        info.clickReportUrl = json.optString(decrypt_string.decrypt(new int[]{59042, 214, 205, 201, 199, 204}));
        info.tagText = json.optString(decrypt_string.decrypt(new int[]{29794, 12, 7, 22, 14, 13, 5, 61, 22, 16, 3, 1, 7, 11, 6}));
        // Only the exact value 1 counts as true (muteFlag too, through isMuted). A missing key, any
        // other number, or a non-numeric value all give false.
        info.autoPlay = (json.optInt(decrypt_string.decrypt(new int[]{28279, 22, 7, 7, 40, 27, 22, 25, 19, 30, 25, 16, 40, 7, 22, 16, 18})) == 1);
        info.muteFlag = json.optInt(decrypt_string.decrypt(new int[]{8033, 0, 13, 17, 5, 13}));
        info.posId = json.optString(decrypt_string.decrypt(new int[]{42315, 63, 46, 38, 59, 39, 42, 63, 46, 20, 34, 47}));
        info.maxDuration = json.optInt(decrypt_string.decrypt(new int[]{63908, 208, 193, 201, 212, 200, 197, 208, 193, 251, 211, 205, 192, 208, 204}));
        info.retryCount = json.optInt(decrypt_string.decrypt(new int[]{16605, 169, 184, 176, 173, 177, 188, 169, 184, 130, 181, 184, 180, 186, 181, 169}));
        info.displayUrl = json.optString(decrypt_string.decrypt(new int[]{23846, 80, 79, 66, 67, 73, 121, 82, 84, 71, 69, 77, 79, 72, 65, 121, 83, 84, 74}));
        // clickType defaults to -1 rather than 0, so a missing key can be told apart from an
        // explicit 0 in the response.
        info.clickType = json.optInt(decrypt_string.decrypt(new int[]{5406, 123, 125, 110, 115}), -1);
        info.traceId = json.optString(decrypt_string.decrypt(new int[]{14249, 204, 202, 217, 196, 246, 197, 204, 223, 204, 197}));
        // adMode defaults to 1 when the key is missing, but an explicit 0 in the response is kept
        // as 0.
        info.adMode = json.optInt(decrypt_string.decrypt(new int[]{59346, 176, 167, 171, 187, 188, 181, 166, 171, 162, 183}), 1);
        // Nested objects are built only when present. When absent, status, card, actionTextProvider
        // and extras keep whatever value the info already had; they are not reset to null.
        final JSONObject optJSONObject = json.optJSONObject(decrypt_string.decrypt(new int[]{14365, 110, 110, 109, 66, 120, 101, 105}));
        if (optJSONObject != null) {
            info.status = new AdStatus(optJSONObject);
        }
        final JSONObject optJSONObject2 = json.optJSONObject(decrypt_string.decrypt(new int[]{16418, 65, 77, 79, 82, 77, 76, 71, 76, 86}));
        if (optJSONObject2 != null) {
            info.card = new AdCardInfo(optJSONObject2);
        }
        info.sortOrder = json.optInt(decrypt_string.decrypt(new int[]{57662, 77, 75, 92, 97, 74, 71, 78, 91}));
        info.pageId = json.optString(decrypt_string.decrypt(new int[]{301, 91, 68, 73, 72, 66}));
        // Unlike the fields compared with == 1, this uses optBoolean. A JSON true or the string
        // "true" gives true, but a numeric 1 gives false.
        info.skipEnabled = json.optBoolean(decrypt_string.decrypt(new int[]{50343, 206, 212, 248, 209, 207, 195}));
        // The explicit default 0 matches plain optInt, so a missing key and a 0 value look the
        // same here.
        info.rewardDelay = json.optInt(decrypt_string.decrypt(new int[]{4522, 220, 245, 222, 211, 218, 207}), 0);
        info.index = json.optInt(decrypt_string.decrypt(new int[]{43863, 33, 62, 51, 50, 56, 8, 32, 62, 51, 35, 63}));
        info.endTime = json.optInt(decrypt_string.decrypt(new int[]{29593, 239, 240, 253, 252, 246, 198, 241, 252, 240, 254, 241, 237}));
        info.flags = json.optInt(decrypt_string.decrypt(new int[]{63727, 153, 134, 139, 138, 128, 176, 139, 154, 157, 142, 155, 134, 128, 129}));
        // optJSONArray gives null both when the key is missing and when it holds a non-array
        // value. That null is handed straight to ItemInfo.listFromJson.
        info.items = ItemInfo.listFromJson(json.optJSONArray(decrypt_string.decrypt(new int[]{65149, 15, 24, 13, 18, 15, 9, 34, 8, 15, 17})));
        info.moreItems = ItemInfo.listFromJson(json.optJSONArray(decrypt_string.decrypt(new int[]{15921, 67, 84, 65, 94, 67, 69, 110, 68, 67, 93, 110, 66, 85, 90})));
        info.urls = JsonListParser.parseStringList(json.optJSONArray(decrypt_string.decrypt(new int[]{61111, 212, 219, 222, 212, 220, 232, 218, 216, 232, 194, 197, 219})));
        info.trackingUrls = JsonListParser.parseStringList(json.optJSONArray(decrypt_string.decrypt(new int[]{11444, 215, 216, 221, 215, 223, 235, 217, 219, 235, 193, 198, 216, 235, 199, 208, 223})));
        info.configKey = json.optString(decrypt_string.decrypt(new int[]{49493, 35, 60, 49, 48, 58, 10, 34, 60, 49, 50, 48, 33, 10, 32, 39, 57}));
        info.adKey = json.optString(decrypt_string.decrypt(new int[]{60520, 10, 29, 28, 28, 7, 6, 55, 28, 16, 28}));
        final JSONObject optJSONObject3 = json.optJSONObject(decrypt_string.decrypt(new int[]{30456, 153, 136, 136, 167, 139, 140, 153, 140, 157, 167, 140, 128, 140}));
        if (optJSONObject3 != null) {
            info.actionTextProvider = new ActionTextProvider(optJSONObject3);
        }
        info.templateId = json.optString(decrypt_string.decrypt(new int[]{17714, 81, 93, 95, 66, 94, 91, 83, 92, 81, 87, 109, 80, 71, 70, 70, 93, 92, 109, 70, 74, 70}));
        info.priority = json.optInt(decrypt_string.decrypt(new int[]{19658, 167, 163, 164, 163, 149, 186, 184, 165, 173, 184, 171, 167, 149, 190, 179, 186, 175}));
        info.deepLinkUrl = json.optString(decrypt_string.decrypt(new int[]{17384, 139, 157, 155, 156, 135, 133, 129, 146, 141, 140, 183, 129, 134, 158, 135, 131, 141, 183, 157, 154, 132}));
        info.showEnabled = (json.optInt(decrypt_string.decrypt(new int[]{52692, 181, 164, 164, 139, 167, 160, 187, 166, 177})) == 1);
        info.secret = json.optString(decrypt_string.decrypt(new int[]{20255, 111, 109, 112, 123, 106, 124, 107, 118, 123}));
        // Unlike status, card, actionTextProvider and extras, settings is always replaced. A new
        // AdSettings2 is built even when the key is absent, in which case it receives null.
        info.settings = new AdSettings2(json.optJSONObject(decrypt_string.decrypt(new int[]{50336, 208, 207, 211, 227, 198, 199})));
        info.whitelist = JsonListParser.parseStringList(json.optJSONArray(decrypt_string.decrypt(new int[]{57486, 253, 237, 252, 235, 235, 224, 253, 230, 225, 250, 209, 251, 252, 226, 209, 226, 231, 253, 250})));
        info.adSpecId = json.optString(decrypt_string.decrypt(new int[]{38459, 90, 75, 75, 100, 82, 85, 93, 84, 100, 78, 73, 87}));
        info.templateEnabled = (json.optInt(decrypt_string.decrypt(new int[]{45501, 223, 197, 218, 226, 207, 216, 206, 201, 207, 212, 222, 201})) == 1);
        // Also read with optBoolean, so only a JSON boolean or a "true"/"false" string is honoured
        // here.
        info.allowed = json.optBoolean(decrypt_string.decrypt(new int[]{53121, 232, 242, 222, 231, 244, 237, 237, 242, 226, 243, 228, 228, 239}));
        info.sessionId = json.optString(decrypt_string.decrypt(new int[]{17389, 129, 130, 142, 140, 129, 178, 153, 159, 140, 142, 136, 178, 132, 137}));
        info.retryInterval = json.optInt(decrypt_string.decrypt(new int[]{32893, 28, 25, 34, 24, 5, 13, 20, 15, 24}));
        info.errorMessage = json.optString(decrypt_string.decrypt(new int[]{39890, 187, 162, 141, 162, 187, 188, 181, 141, 167, 160, 190}));
        info.orderId = json.optString(decrypt_string.decrypt(new int[]{2790, 148, 131, 151, 147, 148, 138}));
        info.ticket = json.optString(decrypt_string.decrypt(new int[]{22969, 206, 220, 218, 209, 216, 205, 230, 218, 216, 215, 207, 216, 202, 230, 220, 193, 205, 230, 208, 215, 223, 214}));
        info.contentId = json.optString(decrypt_string.decrypt(new int[]{15036, 203, 196, 221, 204, 204, 213, 216}));
        info.disabled = (json.optInt(decrypt_string.decrypt(new int[]{14393, 80, 74, 102, 75, 92, 78, 88, 75, 93, 102, 88, 93})) == 1);
        info.nonce = json.optString(decrypt_string.decrypt(new int[]{8151, 164, 164, 161, 136, 165, 178, 167, 184, 165, 163, 136, 162, 165, 187}));
        info.tplUrl = json.optString(decrypt_string.decrypt(new int[]{2853, 75, 80, 87, 73}));
        info.promotionName = json.optString(decrypt_string.decrypt(new int[]{35455, 19, 10, 13, 19}));
        info.interval = json.optInt(decrypt_string.decrypt(new int[]{24662, 63, 56, 34, 51, 36, 55, 53, 34, 63, 32, 51, 9, 34, 47, 38, 51}));
        // Read as a long, so values beyond the int range are kept whole. A missing key gives 0.
        info.expireTime = json.optLong(decrypt_string.decrypt(new int[]{54718, 205, 203, 206, 206, 209, 204, 202, 225, 211, 216}));
        info.loop = (json.optInt(decrypt_string.decrypt(new int[]{42737, 152, 130, 174, 159, 148, 134, 174, 133, 148, 156, 129, 157, 144, 133, 148})) == 1);
        final JSONObject optJSONObject4 = json.optJSONObject(decrypt_string.decrypt(new int[]{8711, 115, 119, 107, 88, 110, 105, 97, 104, 88, 105, 102, 115, 110, 113, 98}));
        if (optJSONObject4 != null) {
            info.extras = new AdExtras(optJSONObject4);
        }
        info.rank = json.optInt(decrypt_string.decrypt(new int[]{29993, 74, 89, 90, 79}));
        // optDouble returns NaN, not 0, for a missing or non-numeric value. Every comparison
        // against ratio is then false, so callers must check for NaN before using it.
        info.ratio = json.optDouble(decrypt_string.decrypt(new int[]{23602, 86, 64}));
        info.payloadKey = json.optString(decrypt_string.decrypt(new int[]{47915, 72, 68, 70, 91, 71, 74, 66, 69, 95, 116, 94, 89, 71}));
        info.adSpec = json.optString(decrypt_string.decrypt(new int[]{16677, 84, 80, 76, 70, 78, 122, 68, 85, 85, 122, 73, 76, 75, 78}));
        info.mode = json.optInt(decrypt_string.decrypt(new int[]{41136, 211, 197, 195, 196, 223, 221, 239, 211, 220, 217, 211, 219, 239, 220, 223, 215, 217, 211}));
        info.deeplinkEnabled = (json.optInt(decrypt_string.decrypt(new int[]{16966, 47, 53, 43, 42})) == 1);
        info.ext = json.optString(decrypt_string.decrypt(new int[]{52005, 64, 93, 81, 22}));
        info.weight = json.optInt(decrypt_string.decrypt(new int[]{43668, 245, 240, 203, 253, 250, 240, 241, 236}));
        info.group = json.optInt(decrypt_string.decrypt(new int[]{31971, 147, 145, 143, 135}));
        // Holds the nested JSONObject itself, or null when the key is missing or not an object.
        info.rawJson = json.optJSONObject(decrypt_string.decrypt(new int[]{3741, 239, 248, 234, 252, 239, 249, 194, 254, 242, 243, 233, 248, 243, 233}));
        // Like expireTime, read with optLong, so a missing key gives 0.
        info.timestamp = json.optLong(decrypt_string.decrypt(new int[]{20637, 252, 249, 222, 252, 254, 245, 248, 249, 201, 244, 240, 248}));
    }
}
