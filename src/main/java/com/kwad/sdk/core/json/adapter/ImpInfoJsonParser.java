/*
 * Maps an ImpInfo request model to and from a JSONObject. It covers numeric scene, position, size
 * and rate fields, several strings, and a nested URLPackage. parseJson and toJson cast the model
 * and delegate to a private static reader and writer that visit the fields in a fixed order.
 * Reading overwrites every listed field, defaulting missing numbers to 0. Writing omits zero
 * numbers and sentinel strings, but always passes the nested package on.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.scene.URLPackage;

import org.json.JSONObject;

public final class ImpInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsObj) {
        // The cast throws ClassCastException unless the model really is an ImpInfo.
        readImpInfo((ImpInfo) model, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsArg) {
        return writeImpInfo((ImpInfo) model, jsArg);
    }

    private static void readImpInfo(ImpInfo imp, JSONObject json) {
        if (json == null) return;
        // Long fields use optLong, so an absent or non-numeric key resets the field to 0 rather
        // than keeping its earlier value.
        imp.pageScene = json.optLong(decrypt_string.decrypt(new int[]{4403, 67, 82, 84, 86, 96, 80, 86, 93, 86}));
        imp.subPageScene = json.optLong(decrypt_string.decrypt(new int[]{55733, 198, 192, 215, 229, 212, 210, 208, 230, 214, 208, 219, 208}));
        imp.sdkExtraData = json.optString(decrypt_string.decrypt(new int[]{47399, 84, 67, 76, 98, 95, 83, 85, 70, 99, 70, 83, 70}));
        // An explicit JSON null comes back from optString as the text "null"; that text is
        // replaced with a decoded fallback so it is not stored as real data.
        if (JSONObject.NULL.toString()
                .equals(imp.sdkExtraData)) {
            imp.sdkExtraData = decrypt_string.decrypt(new int[]{50085});
        }
        imp.posId = json.optLong(decrypt_string.decrypt(new int[]{40973, 125, 98, 126, 68, 105}));
        imp.entryScene = json.optLong(decrypt_string.decrypt(new int[]{64315, 94, 85, 79, 73, 66, 104, 88, 94, 85, 94}));
        // Int fields use optInt with a 0 default. A missing adNum, action, width or height
        // therefore reads as 0, which is exactly the value the writer omits.
        imp.adNum = json.optInt(decrypt_string.decrypt(new int[]{721, 176, 181, 159, 164, 188}));
        imp.action = json.optInt(decrypt_string.decrypt(new int[]{36384, 65, 67, 84, 73, 79, 78}));
        imp.width = json.optInt(decrypt_string.decrypt(new int[]{57648, 71, 89, 84, 68, 88}));
        imp.height = json.optInt(decrypt_string.decrypt(new int[]{50236, 84, 89, 85, 91, 84, 72}));
        imp.cpmBidFloor = json.optLong(decrypt_string.decrypt(new int[]{41496, 123, 104, 117, 90, 113, 124, 94, 116, 119, 119, 106}));
        imp.adStyle = json.optInt(decrypt_string.decrypt(new int[]{24044, 141, 136, 191, 152, 149, 128, 137}));
        // A fresh URLPackage is attached on every parse, replacing any earlier one, before it is
        // filled from the nested object.
        URLPackage urlPackage = new URLPackage();
        imp.urlPackage = urlPackage;
        // optJSONObject hands null to URLPackage.parseJson when the key is absent or not an
        // object.
        urlPackage.parseJson(json.optJSONObject(decrypt_string.decrypt(new int[]{30833, 4, 3, 29, 33, 16, 18, 26, 16, 22, 20})));
        // The same "null"-text replacement is applied to promoteId, comment, backUrl and
        // extraData.
        imp.promoteId = json.optString(decrypt_string.decrypt(new int[]{64718, 190, 188, 161, 163, 161, 186, 171, 135, 170}));
        if (JSONObject.NULL.toString()
                .equals(imp.promoteId)) {
            imp.promoteId = decrypt_string.decrypt(new int[]{50085});
        }
        imp.comment = json.optString(decrypt_string.decrypt(new int[]{16374, 149, 153, 155, 155, 147, 152, 130}));
        if (JSONObject.NULL.toString()
                .equals(imp.comment)) {
            imp.comment = decrypt_string.decrypt(new int[]{50085});
        }
        imp.backUrl = json.optString(decrypt_string.decrypt(new int[]{9169, 179, 176, 178, 186, 132, 163, 189}));
        if (JSONObject.NULL.toString()
                .equals(imp.backUrl)) {
            imp.backUrl = decrypt_string.decrypt(new int[]{50085});
        }
        // Both commission-rate fields are read as longs, matching the longs the writer emits for
        // them.
        imp.userCommRateBuying = json.optLong(decrypt_string.decrypt(new int[]{63724, 153, 159, 137, 158, 175, 131, 129, 129, 190, 141, 152, 137, 174, 153, 149, 133, 130, 139}));
        imp.userCommRateSharing = json.optLong(decrypt_string.decrypt(new int[]{27454, 75, 77, 91, 76, 125, 81, 83, 83, 108, 95, 74, 91, 109, 86, 95, 76, 87, 80, 89}));
        imp.screenOrientation = json.optInt(decrypt_string.decrypt(new int[]{47378, 97, 113, 96, 119, 119, 124, 93, 96, 123, 119, 124, 102, 115, 102, 123, 125, 124}));
        imp.extraData = json.optString(decrypt_string.decrypt(new int[]{26664, 77, 80, 92, 90, 73, 108, 73, 92, 73}));
        if (JSONObject.NULL.toString()
                .equals(imp.extraData)) {
            imp.extraData = decrypt_string.decrypt(new int[]{50085});
        }
    }

    /**
     * A null target causes a new JSONObject to be created; otherwise keys are added to the
     * caller's object, and that same object is returned.
     */
    private static JSONObject writeImpInfo(ImpInfo imp, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Numeric fields are written only when non-zero. For example, an ImpInfo with only posId
        // set yields an object holding the posId key plus the urlPackage entry.
        if (imp.pageScene != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{35859, 99, 114, 116, 118, 64, 112, 118, 125, 118}), imp.pageScene);
        }
        if (imp.subPageScene != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{6280, 251, 253, 234, 216, 233, 239, 237, 219, 235, 237, 230, 237}), imp.subPageScene);
        }
        // Strings are written only when non-null and different from a decoded sentinel, so
        // empty-looking values are left out.
        if (imp.sdkExtraData != null
                && !imp.sdkExtraData.equals(decrypt_string.decrypt(new int[]{59695}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{20383, 236, 251, 244, 218, 231, 235, 237, 254, 219, 254, 235, 254}), imp.sdkExtraData);
        }
        if (imp.posId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{30217, 121, 102, 122, 64, 109}), imp.posId);
        }
        if (imp.entryScene != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{54565, 64, 75, 81, 87, 92, 118, 70, 64, 75, 64}), imp.entryScene);
        }
        if (imp.adNum != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{6181, 68, 65, 107, 80, 72}), imp.adNum);
        }
        if (imp.action != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{25934, 47, 45, 58, 39, 33, 32}), imp.action);
        }
        if (imp.width != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{62672, 167, 185, 180, 164, 184}), imp.width);
        }
        if (imp.height != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{56522, 162, 175, 163, 173, 162, 190}), imp.height);
        }
        if (imp.cpmBidFloor != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{45894, 37, 54, 43, 4, 47, 34, 0, 42, 41, 41, 52}), imp.cpmBidFloor);
        }
        if (imp.adStyle != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{24158, 63, 58, 13, 42, 39, 50, 59}), imp.adStyle);
        }
        // Unlike the scalar fields, the nested package goes to putObject with no null or zero
        // check.
        com.kwad.sdk.utils.JsonUtils.putObject(json, decrypt_string.decrypt(new int[]{60160, 117, 114, 108, 80, 97, 99, 107, 97, 103, 101}), imp.urlPackage);
        if (imp.promoteId != null
                && !imp.promoteId.equals(decrypt_string.decrypt(new int[]{59695}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{12249, 169, 171, 182, 180, 182, 173, 188, 144, 189}), imp.promoteId);
        }
        if (imp.comment != null
                && !imp.comment.equals(decrypt_string.decrypt(new int[]{59695}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{32418, 193, 205, 207, 207, 199, 204, 214}), imp.comment);
        }
        if (imp.backUrl != null
                && !imp.backUrl.equals(decrypt_string.decrypt(new int[]{59695}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{11108, 6, 5, 7, 15, 49, 22, 8}), imp.backUrl);
        }
        // The same non-zero rule applies to the long rate fields and to screenOrientation, so a
        // value of 0 is never written and reads back as 0 through the defaults.
        if (imp.userCommRateBuying != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{27622, 147, 149, 131, 148, 165, 137, 139, 139, 180, 135, 146, 131, 164, 147, 159, 143, 136, 129}), imp.userCommRateBuying);
        }
        if (imp.userCommRateSharing != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{4472, 13, 11, 29, 10, 59, 23, 21, 21, 42, 25, 12, 29, 43, 16, 25, 10, 17, 22, 31}), imp.userCommRateSharing);
        }
        if (imp.screenOrientation != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{51950, 157, 141, 156, 139, 139, 128, 161, 156, 135, 139, 128, 154, 143, 154, 135, 129, 128}), imp.screenOrientation);
        }
        if (imp.extraData != null
                && !imp.extraData.equals(decrypt_string.decrypt(new int[]{59695}))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{23095, 82, 79, 67, 69, 86, 115, 86, 67, 86}), imp.extraData);
        }
        return json;
    }
}
