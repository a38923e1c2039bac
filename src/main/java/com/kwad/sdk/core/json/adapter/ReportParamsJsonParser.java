/*
 * Converts ReportParams to and from JSON, carrying a single list of strings under one decoded key.
 * Parsing replaces itemList with a new ArrayList before reading, so an absent or non-array value
 * leaves an empty list rather than the previous contents. Building hands the list to JsonUtils
 * unchanged.
 */
package com.kwad.sdk.core.json.adapter;

public final class ReportParamsJsonParser
        implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        parseReportFields((com.kwad.sdk.core.report.model.ReportParams) jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        return buildReportJson((com.kwad.sdk.core.report.model.ReportParams) jsonModel, jsonObject);
    }

    private static void parseReportFields(com.kwad.sdk.core.report.model.ReportParams reportParams, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        reportParams.itemList = new java.util.ArrayList<>();
        org.json.JSONArray array = jsonObject.optJSONArray(com.common.decrypt_string.decrypt(new int[]{43826, 80, 94, 83, 81, 89, 126, 91, 65, 70}));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Each element is cast to String. An array holding a number, for example [1],
                // throws ClassCastException partway through and leaves the list partly filled.
                reportParams.itemList.add((java.lang.String) array.opt(i));
            }
        }
    }

    private static org.json.JSONObject buildReportJson(com.kwad.sdk.core.report.model.ReportParams reportParams, org.json.JSONObject jsonObject) {
        org.json.JSONObject result = jsonObject;
        if (jsonObject == null) {
            result = new org.json.JSONObject();
        }
        java.util.List<java.lang.String> itemList = reportParams.itemList;
        // The list goes to putValue even when it is null or empty; how each case is rendered
        // depends on JsonUtils.
        com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{13267, 177, 191, 178, 176, 184, 159, 186, 160, 167}), itemList);
        return result;
    }
}
