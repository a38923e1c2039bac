/*
 * Maps an ad's compliance settings between an AdInfo.ComplianceInfo model and a JSONObject,
 * reading and writing four integer fields under keys produced at run time by
 * decrypt_string.decrypt. parseJson and toJson are the JsonConverter entry points; each casts the
 * model and hands off to a private static helper, so passing any other model type throws
 * ClassCastException. Reading is lenient and writing is sparse: a zero field is never written, and
 * a missing key reads back as zero, so the two sides agree on a round trip.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ComplianceInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFromJson((AdInfo.ComplianceInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((AdInfo.ComplianceInfo) model, json);
    }

    private static void parseFromJson(AdInfo.ComplianceInfo complianceInfo, JSONObject json) {
        // A null source leaves every field of the model as it was rather than resetting it to
        // zero.
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value cannot be read as a number, so a
        // malformed entry quietly becomes 0.
        complianceInfo.materialJumpType = json.optInt(decrypt_string.decrypt(new int[]{60901, 136, 132, 145, 128, 151, 140, 132, 137, 175, 144, 136, 149, 177, 156, 149, 128}));
        complianceInfo.actionBarType = json.optInt(decrypt_string.decrypt(new int[]{15808, 161, 163, 180, 169, 175, 174, 130, 161, 178, 148, 185, 176, 165}));
        complianceInfo.describeBarType = json.optInt(decrypt_string.decrypt(new int[]{65081, 93, 92, 74, 90, 75, 80, 91, 92, 123, 88, 75, 109, 64, 73, 92}));
        complianceInfo.titleBarTextSwitch = json.optInt(decrypt_string.decrypt(new int[]{28823, 227, 254, 227, 251, 242, 213, 246, 229, 195, 242, 239, 227, 196, 224, 254, 227, 244, 255}));
    }

    private static JSONObject writeToJson(AdInfo.ComplianceInfo complianceInfo, JSONObject json) {
        // With no target supplied a fresh object is built and returned; otherwise keys are added
        // to the caller's object and that same instance comes back.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero means unset: for example materialJumpType 2 is written, while 0 adds no key, which
        // optInt on the next parse reads back as 0 anyway.
        if (complianceInfo.materialJumpType != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{48259, 238, 226, 247, 230, 241, 234, 226, 239, 201, 246, 238, 243, 215, 250, 243, 230}), complianceInfo.materialJumpType);
        }
        if (complianceInfo.actionBarType != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{53787, 122, 120, 111, 114, 116, 117, 89, 122, 105, 79, 98, 107, 126}), complianceInfo.actionBarType);
        }
        if (complianceInfo.describeBarType != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{44945, 245, 244, 226, 242, 227, 248, 243, 244, 211, 240, 227, 197, 232, 225, 244}), complianceInfo.describeBarType);
        }
        if (complianceInfo.titleBarTextSwitch != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{32782, 122, 103, 122, 98, 107, 76, 111, 124, 90, 107, 118, 122, 93, 121, 103, 122, 109, 102}), complianceInfo.titleBarTextSwitch);
        }
        return json;
    }
}
