/*
 * Maps an AdReportInfo to and from a JSONObject: two long fields, two int fields and one string
 * field, each under a key decoded at run time by decrypt_string.decrypt. parseJson casts the model
 * and fills it through readJson. toJson casts it and writes through writeJson, which fills the
 * given object or a new one. Zero numbers and a null or default source are left out, and left-out
 * numbers read back as 0 because optLong and optInt fall back to 0.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.AdReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdReportJsonParser implements JsonConverter {
    /**
     * When the object is present, every field is overwritten, so keys absent from it reset the
     * model rather than keep earlier values. A null object leaves the model unchanged.
     */
    private static void readJson(AdReportInfo adReportInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A key that is missing or not numeric yields 0, which is the same value writeJson treats
        // as absent.
        adReportInfo.llsid = json.optLong(decrypt_string.decrypt(new int[]{14267, 215, 215, 200, 210, 223}));
        adReportInfo.creativeId = json.optLong(decrypt_string.decrypt(new int[]{35025, 178, 163, 180, 176, 165, 184, 167, 180, 142, 184, 181}));
        adReportInfo.score = json.optInt(decrypt_string.decrypt(new int[]{64620, 31, 15, 3, 30, 9}));
        adReportInfo.auctionCount = json.optInt(decrypt_string.decrypt(new int[]{35771, 210, 200, 228, 217, 210, 223, 223, 210, 213, 220}));
        adReportInfo.source = json.optString(decrypt_string.decrypt(new int[]{13600, 83, 79, 85, 82, 67, 69}));
        // optString returns the text of JSONObject.NULL for JSON nulls; replace it with the default
        if (JSONObject.NULL.toString().equals(adReportInfo.source)) {
            adReportInfo.source = decrypt_string.decrypt(new int[]{25209});
        }
    }

    // Null, default and zero values are left out of the output.
    private static JSONObject writeJson(AdReportInfo adReportInfo, JSONObject json) {
        // Keys written here are added to a caller's object. Any key already present stays if its
        // field is skipped.
        if (json == null) {
            json = new JSONObject();
        }
        long llsid = adReportInfo.llsid;
        if (llsid != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{33374, 50, 50, 45, 55, 58}), llsid);
        }
        long creativeId = adReportInfo.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{28339, 208, 193, 214, 210, 199, 218, 197, 214, 236, 218, 215}), creativeId);
        }
        int score = adReportInfo.score;
        if (score != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{18407, 148, 132, 136, 149, 130}), score);
        }
        int auctionCount = adReportInfo.auctionCount;
        if (auctionCount != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{65190, 207, 213, 249, 196, 207, 194, 194, 207, 200, 193}), auctionCount);
        }
        String source = adReportInfo.source;
        // The default compared here is decoded separately from the one in readJson. A null source
        // is skipped rather than written as JSON null.
        if (!(source == null || source.equals(decrypt_string.decrypt(new int[]{56787})))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{12499, 160, 188, 166, 161, 176, 182}), source);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        AdReportInfo adReportInfo = (AdReportInfo) jsonModel;
        readJson(adReportInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if handed a model that is not an AdReportInfo.
        AdReportInfo adReportInfo = (AdReportInfo) jsonModel;
        return writeJson(adReportInfo, json);
    }
}
